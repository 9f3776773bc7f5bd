package com.ixrimex.ixrimex_sdk.core.data.enums

/**
 * Enum class representing the available socket commands used for communication
 * between the application and a certificate hardware token or external service.
 *
 * @property command The string representation of the socket command.
 */

internal enum class SocketCommand(val command: String) {

    /**
     * Command to instruct the system to open a UI dialog or screen
     * that allows the user to select a certificate from a token.
     */
    SELECT_CERTIFICATE_FROM_UI("SelectCertificateFromTokenByUI"),

    /**
     * Command to retrieve the currently selected certificate
     * from the connected token or service.
     */
    GET_SELECTED_CERTIFICATE("GetSelectedCertificate")

}
