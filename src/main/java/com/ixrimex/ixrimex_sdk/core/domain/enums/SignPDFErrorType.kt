/*
 * Lists the failures a PDF signing flow can report and maps each one to an EFailure holding its
 * ESDKErrorCode. The when in getFailure has no else branch, so a new constant added without a
 * mapping will not compile.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

import com.ixrimex.ixrimex_sdk.core.configuration.ESDKErrorCode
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
     * Builds a new EFailure on each call. Only the key-pair and biometric cases set a description;
     * the rest pass the code alone.
     */
    fun getFailure(): EFailure {
        return when (this) {
            E_SDK_EMPTY_DOCUMENT_ID -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_DOCUMENT_ID)
            E_SDK_EMPTY_PARTICIPANT_ID -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_PARTICIPANT_ID)
            E_SDK_EMPTY_REASON -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_REASON)
            E_SDK_EMPTY_LOCATION -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_LOCATION)
            E_SDK_EMPTY_CERTIFICATE -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_CERTIFICATE)
            E_SDK_EMPTY_DIGEST -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_EMPTY_DIGEST)
            E_SDK_API_ERROR_OCCURRED -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_API_ERROR)
            E_SDK_SOCKET_ERROR_OCCURRED -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_SOCKET_ERROR)
            E_SDK_DOCUMENT_REJECTED -> EFailure(code = ESDKErrorCode.E_SDK_C_DOCUMENT_REJECTED_ERROR)
            E_SDK_DOCUMENT_SIGNED -> EFailure(code = ESDKErrorCode.E_SDK_C_DOCUMENT_SIGNED_ERROR)
            // Both described cases give Persian text. The other cases omit description and take
            // whatever default EFailure declares for it.
            E_SDK_PRIVATE_KEY_NOT_FOUND -> EFailure(code = ESDKErrorCode.E_SDK_C_KEYPAIR_NOT_FOUND, description = "جفت کلید یافت نشد")
            E_SDK_BIOMETRIC_FAILED -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_BIOMETRIC_FAILED, description = "بیومتریک انجام نشد")
            E_SDK_UNKNOWN -> EFailure(code = ESDKErrorCode.E_SDK_C_SIGN_PDF_UNKNOWN)
        }
    }

}
