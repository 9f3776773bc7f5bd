/*
 * Turns a failed revoke-certificate API result into an EFailure and passes it to the callback's
 * onFailure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.ExceptionHelper
import com.ixrimex.ixrimex_sdk.core.configuration.callback.RevokeCertificateCallback
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure

internal suspend fun notifyRevokeError(
    apiResult: ApiResult<Boolean>,
    callback: RevokeCertificateCallback
) {
    // The cast requires an ApiResult.Error. Any other result type throws ClassCastException.
    val eFailure = ExceptionHelper.getError((apiResult as ApiResult.Error).exception)
    // A null extracted code falls back to E_SDK_C_API_ERROR.
    callback.onFailure(EFailure(eFailure.code ?: ESDKErrorCode.E_SDK_C_API_ERROR, eFailure.errorMessage))
}
