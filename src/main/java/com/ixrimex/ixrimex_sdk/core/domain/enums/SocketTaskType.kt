/*
 * Two socket task kinds, SIGN and GET_CERTIFICATE, with no data.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class SocketTaskType {
    SIGN,
    GET_CERTIFICATE
}
