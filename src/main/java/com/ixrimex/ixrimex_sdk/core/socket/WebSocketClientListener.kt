/*
 * Bridges OkHttp socket events to the WebSocketClient that owns this listener. Gson parses each
 * text message into a SocketResponse, which is handed to handleResponse. Opening reports true to
 * the client's onOpen callback and failure reports false. For GET_CERTIFICATE tasks, each event is
 * also forwarded to the certificate listener. Handling a failure ends by calling disconnect on the
 * client.
 */
package com.ixrimex.ixrimex_sdk.core.socket

import com.ixrimex.ixrimex_sdk.core.data.network.model.SocketResponse
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.ixrimex.ixrimex_sdk.core.domain.enums.SocketTaskType
import com.ixrimex.ixrimex_sdk.core.util.Logger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class WebSocketClientListener(
    private val client: WebSocketClient
) : WebSocketListener() {

    override fun onMessage(webSocket: WebSocket, text: String) {
        val response = AppModule.gson.fromJson(
            text,
            SocketResponse::class.java
        )
        client.handleResponse(response!!)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.l("onOpen, response: $response")
        client.onOpen?.invoke(true)
        when (client.socketTaskType) {
            SocketTaskType.GET_CERTIFICATE -> {
                client.getCertificateWebSocketListener?.onOpen()
            }
            else -> {}
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logger.l("onFailure, t: $t, response: $response")
        client.onOpen?.invoke(false)
        when (client.socketTaskType) {
            SocketTaskType.GET_CERTIFICATE -> {
                client.getCertificateWebSocketListener?.onFailure(t.message.toString())
            }
            else -> {}
        }
        // disconnect closes the socket only if connect has assigned it, and that has always
        // happened before this callback can fire.
        client.disconnect()
    }
}
