package com.ixrimex.ixrimex_sdk.core.socket.certificate

import com.ixrimex.ixrimex_sdk.core.socket.BaseWebSocketListener

/**
 * Events of the GET_CERTIFICATE task: the user picked a certificate in the signer app, the
 * certificate arrived, or the socket failed or reported an error code.
 */
interface GetCertificateWebSocketListener : BaseWebSocketListener {
    fun onFailure(message: String)
    fun onGetSelectedCertificate()
    fun onGetCertificate(certificate: String)
    /**
     * The code arrives as text, as the socket sent it. onFailure covers failures of the connection
     * itself.
     */
    fun onSocketError(errorCode: String)
}
