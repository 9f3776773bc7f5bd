/*
 * Adapts SignPDFCallback to a no-argument function that reports onSuccess with a fixed message.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback

internal class DoSignPdfSuccessLambda(private val callback: SignPDFCallback) : () -> Unit {
    override fun invoke() {
        callback.onSuccess(successMessage = "سند امضا شد")
    }
}
