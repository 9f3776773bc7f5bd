/*
 * Adapts InitializeCallback to an (Int?, String?) function type. A null code becomes
 * E_SDK_C_GET_TOKEN_FAILURE and a null message becomes a fixed default text, so onFailure always
 * receives both values.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure

internal class DoInitializeErrorLambda(private val callback: InitializeCallback) :
    (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMessage: String?) {
        callback.onFailure(
            failure = EFailure(
                code = errorCode ?: ESDKErrorCode.E_SDK_C_GET_TOKEN_FAILURE,
                description = errorMessage
                    ?: "در دریافت توکن دسترسی مشکلی بوجود آمده است"
            )
        )
    }
}
