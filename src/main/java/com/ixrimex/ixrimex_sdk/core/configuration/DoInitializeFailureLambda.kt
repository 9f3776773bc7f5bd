/*
 * Adapts InitializeCallback to a non-null (Int, String) function type. It forwards code and
 * message unchanged into an EFailure, with none of the defaults used by DoInitializeErrorLambda.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure

internal class DoInitializeFailureLambda(private val callback: InitializeCallback) :
    (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMessage: String) {
        callback.onFailure(
            failure = EFailure(
                code = errorCode,
                description = errorMessage
            )
        )
    }
}
