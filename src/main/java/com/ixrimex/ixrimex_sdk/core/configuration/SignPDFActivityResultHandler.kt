package com.ixrimex.ixrimex_sdk.core.configuration

import androidx.activity.result.ActivityResult

import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback

internal class SignPDFActivityResultHandler(
    private val callback: SignPDFCallback
) : (ActivityResult) -> Unit {
    /**
     * Every activity result is routed to IxrimexSDKManager together with the callback captured at
     * construction.
     */
    override fun invoke(result: ActivityResult) {
        IxrimexSDKManager.onSignPDFActivityResult(result, callback)
    }
}
