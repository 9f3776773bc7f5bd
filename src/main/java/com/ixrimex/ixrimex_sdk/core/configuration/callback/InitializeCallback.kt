/*
 * Signals that initialization has finished, or reports a failure through onFailure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface InitializeCallback : BaseCallback {
    fun onReady()
}
