package com.ixrimex.ixrimex_sdk.core.socket.certificate

import com.ixrimex.ixrimex_sdk.core.socket.WebSocketClient

/**
 * Holds the socket of the GET_CERTIFICATE task; close() ends it, and does nothing when none is
 * open.
 */
object GetCertificateBySocket {
    private var webSocketClient: WebSocketClient? = null

    fun close() {
        // Clearing the field after disconnecting makes a second close do nothing.
        webSocketClient?.disconnect()
        webSocketClient = null
    }
}
