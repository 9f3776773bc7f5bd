/*
 * Receives a generated CSR as Base64 text, or a failure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface CSRCallback : BaseCallback {
    fun onGenerateCSR(base64CSR: String)
}
