/*
 * Declares a two-step PDF signing contract: getDigest returns a digest string for a certificate,
 * document, participant and signature settings, and sign sends back a signed digest with the same
 * certificate and settings.
 */
package com.ixrimex.ixrimex_sdk.core.domain.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult

internal interface SignPDFRepository {

	suspend fun getDigest(
		certificate: String,
		documentId: String,
		participantId: String,
		certificationLevel: Int,
		reason: String,
		location: String
	): ApiResult<String>

	suspend fun sign(
		signerCertificate: String,
		documentId: String,
		participantId: String,
		certificationLevel: Int,
		reason: String,
		location: String,
		signedDigest: String
	): ApiResult<Boolean>
}
