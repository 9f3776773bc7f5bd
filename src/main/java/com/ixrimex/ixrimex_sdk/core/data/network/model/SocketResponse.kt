/*
 * Carries a socket reply's untyped Result and its command name, judging success per command.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.ixrimex.ixrimex_sdk.core.common.extension.isValidBase64
import com.ixrimex.ixrimex_sdk.core.data.enums.SocketCommand
import com.google.gson.annotations.SerializedName

data class SocketResponse(
	@SerializedName("Result")
	val result  : Any?,
	@SerializedName("command")
	val command : String?
) {
	/**
	 * Any other command, null included, counts as failure, and so does any non-String result.
	 */
	fun isResultSuccess() : Boolean {
		if (command == SocketCommand.SELECT_CERTIFICATE_FROM_UI.command) {
			return result is String && (result == "0" || result == "00")
		} else if (command == SocketCommand.GET_SELECTED_CERTIFICATE.command) {
			return result is String && result.isNotEmpty() && result.isValidBase64()
		}
		return false
	}
}
