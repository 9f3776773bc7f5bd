package com.ixrimex.ixrimex_sdk.core.domain.enums

import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure

enum class SignPDFErrorType {
    E_SDK_EMPTY_DOCUMENT_ID,
    E_SDK_EMPTY_PARTICIPANT_ID,
    E_SDK_EMPTY_REASON,
    E_SDK_EMPTY_LOCATION,
    E_SDK_EMPTY_CERTIFICATE,
    E_SDK_EMPTY_DIGEST,
    E_SDK_API_ERROR_OCCURRED,
    E_SDK_SOCKET_ERROR_OCCURRED,
    E_SDK_DOCUMENT_REJECTED,
    E_SDK_DOCUMENT_SIGNED,
    E_SDK_PRIVATE_KEY_NOT_FOUND,
    E_SDK_BIOMETRIC_FAILED,
    E_SDK_UNKNOWN;

    /**
     * Codes are not in declaration order: socket errors give 409 and API errors give 410.
     */
    fun getFailure(): EFailure {
        return when (this) {
            E_SDK_EMPTY_DOCUMENT_ID -> EFailure(code = 401)
            E_SDK_EMPTY_PARTICIPANT_ID -> EFailure(code = 402)
            E_SDK_EMPTY_REASON -> EFailure(code = 403)
            E_SDK_EMPTY_LOCATION -> EFailure(code = 404)
            E_SDK_EMPTY_CERTIFICATE -> EFailure(code = 405)
            E_SDK_EMPTY_DIGEST -> EFailure(code = 406)
            E_SDK_API_ERROR_OCCURRED -> EFailure(code = 410)
            E_SDK_SOCKET_ERROR_OCCURRED -> EFailure(code = 409)
            E_SDK_DOCUMENT_REJECTED -> EFailure(code = 407)
            E_SDK_DOCUMENT_SIGNED -> EFailure(code = 408)
            // Only these two failures carry a message; every other failure sets a code alone.
            E_SDK_PRIVATE_KEY_NOT_FOUND -> EFailure(code = 904, description = "جفت کلید یافت نشد")
            E_SDK_BIOMETRIC_FAILED -> EFailure(code = 602, description = "بیومتریک انجام نشد")
            E_SDK_UNKNOWN -> EFailure(code = 411)
        }
    }

}
