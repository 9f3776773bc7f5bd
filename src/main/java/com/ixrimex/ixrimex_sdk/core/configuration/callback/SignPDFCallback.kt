/*
 * Reports PDF signing success and loading state changes, or a failure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface SignPDFCallback : BaseCallback {
    fun onSuccess(successMessage: String)
    fun onLoading(isLoading: Boolean)
}
