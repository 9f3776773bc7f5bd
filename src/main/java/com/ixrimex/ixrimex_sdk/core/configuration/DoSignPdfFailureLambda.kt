/*
 * Adapts SignPDFCallback to a (type, message) function. The type's EFailure is copied with the
 * message as its description, and a null type or null getFailure result reports nothing.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback
import com.ixrimex.ixrimex_sdk.core.domain.enums.SignPDFErrorType

internal class DoSignPdfFailureLambda(private val callback: SignPDFCallback) :
    (SignPDFErrorType?, String?) -> Unit {
    override fun invoke(type: SignPDFErrorType?, message: String?) {
        type?.getFailure()?.let { failure ->
            callback.onFailure(failure.copy(description = message))
        }
    }
}
