/*
 * Reports a successful certificate revocation with a message, or a failure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface RevokeCertificateCallback : BaseCallback {
    fun onSuccess(successMessage: String)
}
