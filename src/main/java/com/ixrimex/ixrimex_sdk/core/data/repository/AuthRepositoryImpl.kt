/*
 * Handles the OTP step of authentication. Each method sends one request through
 * NetworkModule.apiService, keyed by the identificationId in LocalDataModule.userPreferences,
 * validates the reply with checkApiResult inside safeApiCall, and maps success to
 * ApiResult.Success(true).
 */
package com.ixrimex.ixrimex_sdk.core.data.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.safeApiCall
import com.ixrimex.ixrimex_sdk.core.base.network.BaseNetworkHandler
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.NetworkModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.OtpRequest
import com.ixrimex.ixrimex_sdk.core.domain.repository.AuthRepository

internal class AuthRepositoryImpl : BaseNetworkHandler(), AuthRepository {

    override suspend fun sendSms(
        phoneNumber: String,
        nationalCode: String,
        shahkaar: Boolean
    ): ApiResult<Boolean> {
        // identificationId is read from preferences at call time, so it must already be stored
        // when this runs.
        val result = safeApiCall(
            call = {
                val response = NetworkModule.apiService.sendSms(
                    LocalDataModule.userPreferences.identificationId,
                    OtpRequest(
                        contact = phoneNumber,
                        nationalCode = nationalCode,
                        shahkaar = shahkaar
                    )
                )
                checkApiResult(response)
            },
            error = "sendSms error"
        )

        return when (result) {
            is ApiResult.Success -> {
                // The contact, national code and flag are saved only after the server accepts the
                // request. On error, the values stored earlier stay unchanged.
                LocalDataModule.userPreferences.savePhoneNumber(phoneNumber)
                LocalDataModule.userPreferences.saveNationalCode(nationalCode)
                LocalDataModule.userPreferences.saveCheckShahkaar(shahkaar)
                ApiResult.Success(true)
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

    /**
     * Only otp is set in the request. The server matches the code against the identification
     * stored in preferences.
     */
    override suspend fun verifyOtpCode(code: String): ApiResult<Boolean> {
        val result = safeApiCall(
            call = {
                val response = NetworkModule.apiService.verifyOtpCode(
                    LocalDataModule.userPreferences.identificationId,
                    OtpRequest(otp = code)
                )
                checkApiResult(response)
            },
            error = "verifyOtpCode error"
        )

        // Any payload from checkApiResult is dropped. Success always becomes true, and an error is
        // rebuilt from the same exception to fit ApiResult<Boolean>.
        return when (result) {
            is ApiResult.Success -> {
                ApiResult.Success(true)
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }

}
