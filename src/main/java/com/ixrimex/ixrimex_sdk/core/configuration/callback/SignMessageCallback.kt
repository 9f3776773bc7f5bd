/*
 * Delivers a signed message as Base64 text, or a failure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface SignMessageCallback : BaseCallback {
    fun onMessageSigned(base64SignedMessage: String)
}
