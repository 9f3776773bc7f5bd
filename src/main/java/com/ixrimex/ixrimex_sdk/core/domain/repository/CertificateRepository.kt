/*
 * Declares suspend calls to issue a certificate from a UserInformation request and to revoke one
 * with no arguments, each returning ApiResult<Boolean>.
 */
package com.ixrimex.ixrimex_sdk.core.domain.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation

internal interface CertificateRepository {

	suspend fun issueCertificate(
		userInformation: UserInformation
	): ApiResult<Boolean>

	suspend fun revokeCertificate(
	): ApiResult<Boolean>
}
