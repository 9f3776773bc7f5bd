/*
 * Connects to a WebSocket service on the local machine, sends certificate-selection commands, and
 * routes the replies to the certificate listener. connect builds an OkHttp client and opens the
 * socket with a WebSocketClientListener, which parses each message and calls back into
 * handleResponse. The socketTaskType fixed at construction decides who receives results.
 * selectCertificate and getSelectedCertificate rely on connect having run first, because they use
 * the lateinit socket.
 */
package com.ixrimex.ixrimex_sdk.core.socket

import com.ixrimex.ixrimex_sdk.core.common.consts.SocketErrorCode
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.enums.SocketCommand
import com.ixrimex.ixrimex_sdk.core.data.network.model.SocketResponse
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.SocketConfigRequest
import com.ixrimex.ixrimex_sdk.core.domain.enums.SocketTaskType
import com.ixrimex.ixrimex_sdk.core.socket.certificate.GetCertificateWebSocketListener
import com.ixrimex.ixrimex_sdk.core.util.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class WebSocketClient(
    internal val getCertificateWebSocketListener: GetCertificateWebSocketListener? = null,
    internal val onOpen: ((Boolean) -> Unit)? = null,
    internal val socketTaskType: SocketTaskType
) {

    /**
     * Created lazily, only once per client, so every connect reuses the same listener bound to
     * this instance.
     */
    private val webSocketListener by lazy {
        WebSocketClientListener(this)
    }

    private var client: OkHttpClient? = null

    private lateinit var webSocket: WebSocket

    private fun initWebSocket() {
        client = OkHttpClient.Builder().build()
        val request: Request = Request.Builder()
            .url(SOCKET_URL)
            .build()
        webSocket = client!!.newWebSocket(request, webSocketListener)
        client?.dispatcher?.executorService?.shutdown()
    }

    fun connect() {
        initWebSocket()
    }

    fun disconnect() {
        // The isInitialized check lets disconnect run before connect without throwing. 1000 is the
        // normal-closure code.
        if (this::webSocket.isInitialized) webSocket.close(1000, WEB_SOCKET_CLOSE_REASON)
    }

    /**
     * Throws UninitializedPropertyAccessException if connect has not run yet, as does
     * getSelectedCertificate below.
     */
    fun selectCertificate() {
        webSocket.send(SocketConfigRequest.createSelectCertificateConfig())
    }

    fun getSelectedCertificate() {
        webSocket.send(SocketConfigRequest.createGetSelectedCertificateConfig())
    }

    /**
     * Called by the listener for every parsed message. On success, a SELECT_CERTIFICATE_FROM_UI
     * reply only notifies the listener. A GET_SELECTED_CERTIFICATE reply whose result is a String
     * is saved to certificate preferences and then passed on; a null or non-String result is
     * ignored. On failure, the result is read as a string and turned into an error name for
     * onSocketError. Task types other than GET_CERTIFICATE do nothing.
     */
    internal fun handleResponse(response: SocketResponse) {
        Logger.l("//// DASTINE RESPONSE ////")
        Logger.l(response)
        if (response.isResultSuccess()) {
            when (socketTaskType) {
                SocketTaskType.GET_CERTIFICATE -> {
                    val command = response.command
                    when (command) {
                        SocketCommand.SELECT_CERTIFICATE_FROM_UI.command -> {
                            getCertificateWebSocketListener?.onGetSelectedCertificate()
                        }

                        SocketCommand.GET_SELECTED_CERTIFICATE.command -> {
                            val certificate = response.result
                            if (certificate != null && certificate is String) {
                                LocalDataModule.certificatePreferences
                                    .saveCertificate(certificate)
                                getCertificateWebSocketListener?.onGetCertificate(certificate)
                            }
                        }
                    }
                }
                else -> {}
            }
        } else {
            val errorCode =
                SocketErrorCode.getErrorName(response.result as String)
            when (socketTaskType) {
                SocketTaskType.GET_CERTIFICATE -> {
                    getCertificateWebSocketListener?.onSocketError(errorCode)
                }
                else -> {}
            }
        }
    }

    companion object {
        private const val SOCKET_URL = "ws://127.0.0.1:51356"
        private const val WEB_SOCKET_CLOSE_REASON = "SOCKET_DESTROYED"
    }
}
