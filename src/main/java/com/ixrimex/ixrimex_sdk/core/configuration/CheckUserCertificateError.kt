/*
 * Turns a failed certificate check into an EFailure for the callback, using E_SDK_C_API_ERROR when
 * the parsed error carries no code of its own.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.ExceptionHelper
import com.ixrimex.ixrimex_sdk.core.configuration.callback.CheckUserCertificateCallback
import com.ixrimex.ixrimex_sdk.core.data.network.model.CheckUserCertificateResponse
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure

internal suspend fun checkUserCertificateError(
    apiResult: ApiResult<CheckUserCertificateResponse>,
    callback: CheckUserCertificateCallback,
) {
    // apiResult must be an ApiResult.Error; any other subtype makes this cast throw
    // ClassCastException.
    val error = ExceptionHelper.getError((apiResult as ApiResult.Error).exception)
    callback.onFailure(
        failure = EFailure(
            error.code
                ?: ESDKErrorCode.E_SDK_C_API_ERROR, error.errorMessage
        )
    )
}
