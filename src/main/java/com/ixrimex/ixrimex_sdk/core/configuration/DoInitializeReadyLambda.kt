/*
 * Adapts InitializeCallback to a no-argument function that only calls onReady.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.InitializeCallback

internal class DoInitializeReadyLambda(private val callback: InitializeCallback) : () -> Unit {
    override fun invoke() {
        callback.onReady()
    }
}
