/*
 * Declares a single onOpen callback for socket listeners.
 */
package com.ixrimex.ixrimex_sdk.core.socket

interface BaseWebSocketListener {
    fun onOpen()
}
