/*
 * Builds JSON command messages for a socket. Each factory in the companion sets only the command,
 * taken from a SocketCommand entry, and leaves every other field at its default. The result is
 * serialized with the shared AppModule Gson instance.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.ixrimex.ixrimex_sdk.core.data.enums.SocketCommand
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.google.gson.annotations.SerializedName

/**
 * data and hash are nullable with null defaults, so whether they appear in the JSON depends on how
 * AppModule.gson handles nulls.
 */
data class SocketConfigRequest(
    @SerializedName("command")
    val command: String,
    @SerializedName("issuer")
    val issuer: String = "",
    @SerializedName("keyUsages")
    val keyUsages:String = "",
    @SerializedName("info")
    val info: String = "YOUR_INFO_KEY",
    @SerializedName("src")
    val src: String = "dastine.apk",
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("hash")
    val hash: String? = null,
) {
    companion object {
        /**
         * Returns the serialized JSON string rather than a SocketConfigRequest instance.
         */
        fun createSelectCertificateConfig() = AppModule.gson.toJson(SocketConfigRequest(
            command = SocketCommand.SELECT_CERTIFICATE_FROM_UI.command,
        ))

        /**
         * Matches the selection config except for the GET_SELECTED_CERTIFICATE command.
         */
        fun createGetSelectedCertificateConfig() = AppModule.gson.toJson(SocketConfigRequest(
            command = SocketCommand.GET_SELECTED_CERTIFICATE.command,
        ))
    }
}
