/*
 * Reports an empty revoke response to the callback as a failure, using
 * E_SDK_C_API_NO_CONTENT_RESPONSE and a fixed message.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.RevokeCertificateCallback
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure

internal suspend fun notifyRevokeNotFound(callback: RevokeCertificateCallback) {
    callback.onFailure(EFailure(ESDKErrorCode.E_SDK_C_API_NO_CONTENT_RESPONSE, "ریسپانس یافت نشد"))
}
