/*
 * Maps a successful certificate check response to one status code on the callback by comparing the
 * server's flags with whether a certificate is stored locally. Expiry is checked first, then the
 * server's hasCertificate flag, and then local storage and the payment flag.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.configuration.callback.CheckUserCertificateCallback
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.CheckUserCertificateResponse
import com.ixrimex.ixrimex_sdk.core.domain.enums.CheckUserCertificateStatus

internal suspend fun checkUserCertificateSuccess(
    apiResult: ApiResult<CheckUserCertificateResponse>,
    callback: CheckUserCertificateCallback,
) {
    // The cast requires an ApiResult.Success, but data may still be null. A null data fails every
    // flag check and ends in CERTIFICATE_NOT_IN_SDK_NOT_IN_SERVER.
    val data = (apiResult as ApiResult.Success).data
    if (data?.certificateIsExpired == true) {
        callback.onCheckCertificate(status = CheckUserCertificateStatus.CERTIFICATE_IS_EXPIRED.code)
    } else {
        if (data?.hasCertificate == true) {
            val isCertificateExistInSideSdk =
                !LocalDataModule.certificatePreferences.getCertificate()
                    .isNullOrEmpty()
            callback.onCheckCertificate(
                status = if (!isCertificateExistInSideSdk) {
                    CheckUserCertificateStatus.CERTIFICATE_NOT_IN_SDK_IN_SERVER.code
                } else {
                    CheckUserCertificateStatus.CERTIFICATE_IN_SDK_IN_SERVER.code
                }
            )
        } else {
            val isCertificateExistInSideSdk =
                !LocalDataModule.certificatePreferences.getCertificate()
                    .isNullOrEmpty()
            // The server reports no certificate but one is stored locally. Both preference stores
            // are cleared before reporting, so a later check finds no local certificate.
            if (isCertificateExistInSideSdk) {
                LocalDataModule.certificatePreferences.removeAllValues()
                LocalDataModule.userPreferences.removeAllValues()
                callback.onCheckCertificate(status = CheckUserCertificateStatus.CERTIFICATE_NOT_IN_SDK_NOT_IN_SERVER.code)
            } else {
                // This is reached only when neither side holds a certificate.
                // hasPaymentResponsible set to true selects the not-payment-owner status instead
                // of the plain one.
                if (data?.hasPaymentResponsible == true) {
                    callback.onCheckCertificate(
                        status = CheckUserCertificateStatus.CERTIFICATE_NOT_IN_SDK_NOT_IN_SERVER_USER_IS_NOT_PAYMENT_OWNER.code
                    )
                } else {
                    callback.onCheckCertificate(
                        status = CheckUserCertificateStatus.CERTIFICATE_NOT_IN_SDK_NOT_IN_SERVER.code
                    )
                }
            }
        }
    }
}
