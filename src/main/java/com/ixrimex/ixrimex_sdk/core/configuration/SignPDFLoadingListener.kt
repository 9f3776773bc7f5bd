/*
 * Adapts a SignPDFCallback into a (Boolean) -> Unit function, passing each loading flag unchanged
 * to onLoading.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback

internal class SignPDFLoadingListener(
    private val callback: SignPDFCallback
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        callback.onLoading(isLoading)
    }

}
