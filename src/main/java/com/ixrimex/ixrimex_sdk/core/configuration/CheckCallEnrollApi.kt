package com.ixrimex.ixrimex_sdk.core.configuration

import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.ExceptionHelper
import com.ixrimex.ixrimex_sdk.core.configuration.callback.EnrollCallback
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.core.util.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the identification id for the current user and device, then either reports
 * an already existing certificate or starts the enrollment. Callbacks run on the main thread.
 */
internal suspend fun checkCallEnrollApiWithNationalCode(
    activity: FragmentActivity,
    callback: EnrollCallback,
    resultRegistry: ActivityResultRegistry,
) {
    // The device information is gathered and encoded before the request, so the call always
    // carries the current device alongside the phone number and national code.
    val deviceUtil = DeviceUtil(activity)
    val userRepository = RepositoryModule.userRepository
    val phoneNumber = IxrimexSDKManager.phoneNumber
    val nationalCode = IxrimexSDKManager.nationalCode
    val device = deviceUtil.getDeviceInformationEncoded()

    // Request the identification id from the server.
    when (val result = userRepository.getIdentificationId(
        phoneNumber = phoneNumber,
        nationalCode = nationalCode,
        deviceInformation = device
    )) {
        is ApiResult.Success -> {
            val data = result.data
            // Every callback below is invoked inside this main-thread context, so callers can
            // touch UI directly; moving a call outside would break that promise.
            withContext(Dispatchers.Main) {
                if (data != null) {
                    // A null hasCertificate is treated like false, so the enrollment starts unless
                    // the server explicitly reports an existing certificate.
                    if (data.hasCertificate == true) {
                        // If a certificate exists, check the state of the client.
                        val isCertificateExistInSideSdk =
                            !LocalDataModule.certificatePreferences.getCertificate()
                                .isNullOrEmpty()
                        // An existing server certificate is always reported as a failure: code 103
                        // when the local store is null or empty, code 102 when both sides hold
                        // one.
                        callback.onFailure(
                            if (!isCertificateExistInSideSdk) {
                                // The certificate does not exist in the SDK, but exists in the server.
                                EFailure(
                                    code = ESDKErrorCode.E_SDK_C_ENROLL_HAS_CERTIFICATE_IN_SERVER_NOT_IN_SDK,
                                    description = activity.getString(R.string.ixrimex_sdk_revoke_certificate_description)
                                )
                            } else {
                                // The certificate exists in both the SDK and the server.
                                EFailure(
                                    code = ESDKErrorCode.E_SDK_C_ENROLL_HAS_CERTIFICATE_IN_SERVER_IN_SDK,
                                    description = activity.getString(R.string.ixrimex_sdk_revoke_certificate_in_server_and_sdk_description)
                                )
                            }
                        )
                    } else {
                        // The certificate does not exist, start the enrollment process.
                        IxrimexSDKManager.doEnroll(
                            activity = activity,
                            registry = resultRegistry,
                            enrollModel = data,
                            enrollCallback = callback
                        )
                    }
                } else {
                    // A success result with no body is reported as failure 908 rather than
                    // starting enrollment with missing data.
                    callback.onFailure(
                        EFailure(
                            ESDKErrorCode.E_SDK_C_API_NO_CONTENT_RESPONSE,
                            "ریسپانس یافت نشد"
                        )
                    )
                }
            }
        }

        is ApiResult.Error -> {
            // Handle API-related failures.
            withContext(Dispatchers.Main) {
                // When the mapped error carries no code, 907 is used, matching the certificate
                // check error path.
                val error = ExceptionHelper.getError(result.exception)
                callback.onFailure(
                    failure = EFailure(
                        error.code
                            ?: ESDKErrorCode.E_SDK_C_API_ERROR, error.errorMessage
                    )
                )
            }
        }
    }
}
