/*
 * Declares two suspend calls, one sending an SMS for a phone number and national code with a
 * shahkaar flag and one checking a code, both returning ApiResult<Boolean>.
 */
package com.ixrimex.ixrimex_sdk.core.domain.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult

internal interface AuthRepository {
	suspend fun sendSms(
		phoneNumber: String,
		nationalCode: String,
		shahkaar: Boolean
	): ApiResult<Boolean>

	suspend fun verifyOtpCode(
		code: String
	): ApiResult<Boolean>
}
