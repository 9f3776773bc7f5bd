/*
 * Returns the text signing result as a string, or a failure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface SignTextCallback : BaseCallback {
    fun onSuccess(result: String)
}
