/*
 * Issues and revokes the user's signing certificate through the remote API, and keeps local
 * storage in step with the outcome. Each method runs its API call through safeApiCall with
 * checkApiResult. It then maps the result to ApiResult<Boolean>, so callers see either true or the
 * carried exception. Issuing stores the returned certificate, phone number and national code only
 * after a Success. Revoking deletes the local key pair first and clears certificate preferences
 * only after a Success.
 */
package com.ixrimex.ixrimex_sdk.core.data.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.safeApiCall
import com.ixrimex.ixrimex_sdk.core.base.network.BaseNetworkHandler
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.NetworkModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.RevokeCertificateRequest
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.ixrimex.ixrimex_sdk.core.domain.repository.CertificateRepository

internal class CertificateRepositoryImpl : BaseNetworkHandler(), CertificateRepository {
    override suspend fun issueCertificate(userInformation: UserInformation): ApiResult<Boolean> {
        val apiResult =
            safeApiCall({
                checkApiResult(
                    NetworkModule.apiService.issueCertificate(
                        identificationId = LocalDataModule.userPreferences.identificationId,
                        userInformation = userInformation,
                    ),
                )
            }, "issueCertificate error")
        return when (apiResult) {
            is ApiResult.Success -> {
                // The certificate is read with a safe call, so when the response data is null,
                // saveCertificate receives null. This branch is the only place the phone number
                // and national code are saved.
                LocalDataModule.certificatePreferences.saveCertificate(apiResult.data?.certificate)
                LocalDataModule.userPreferences.savePhoneNumber(userInformation.phoneNumber)
                LocalDataModule.userPreferences.saveNationalCode(userInformation.nationalCode)
                ApiResult.Success(true)
            }

            is ApiResult.Error -> ApiResult.Error(apiResult.exception)
        }
    }

    override suspend fun revokeCertificate(): ApiResult<Boolean> {
        // The key pair is deleted before the request is sent. So it is already gone when the
        // revoke call returns Error, even though the certificate preferences are then left in
        // place.
        AppModule.ixrimexCrypto.deleteKeyPair()
        val apiResult =
            safeApiCall({
                checkApiResult(
                    NetworkModule.apiService.revokeCertificate(
                        request = RevokeCertificateRequest(0),
                    ),
                )
            }, "issueCertificate error")
        return when (apiResult) {
            is ApiResult.Success -> {
                LocalDataModule.certificatePreferences.removeAllValues()
                ApiResult.Success(true)
            }

            is ApiResult.Error -> ApiResult.Error(apiResult.exception)
        }
    }
}
