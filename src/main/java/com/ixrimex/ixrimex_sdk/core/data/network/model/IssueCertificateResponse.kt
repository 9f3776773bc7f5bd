/*
 * Holds the certificate string Gson reads from the "certificate" JSON field.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

internal data class IssueCertificateResponse(

	@SerializedName("certificate")
	val certificate: String?
)
