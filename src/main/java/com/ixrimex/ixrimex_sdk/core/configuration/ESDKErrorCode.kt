/*
 * Integer error codes for the SDK, numbered by hundreds to match their name prefixes: 1xx for
 * enrollment, 4xx for PDF signing and document state, 5xx for the PDF viewer, 6xx for biometrics,
 * and 9xx for input, token, key, network and API failures. Every value is distinct.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

/**
 * As const vals these are inlined into callers at compile time, so changing a value requires
 * rebuilding those callers. Codes are compared by number, so a new one must not reuse an existing
 * value.
 */
object ESDKErrorCode {
    const val E_SDK_C_ENROLL_SAME_NATIONAL_CODE_DIFFERENT_PHONE_NUMBER = 101
    const val E_SDK_C_ENROLL_HAS_CERTIFICATE_IN_SERVER_IN_SDK = 102
    const val E_SDK_C_ENROLL_HAS_CERTIFICATE_IN_SERVER_NOT_IN_SDK = 103
    const val E_SDK_C_ENROLL_RESULT_CANCELED = 104
    const val E_SDK_C_SIGN_PDF_EMPTY_DOCUMENT_ID = 401
    const val E_SDK_C_SIGN_PDF_EMPTY_PARTICIPANT_ID = 402
    const val E_SDK_C_SIGN_PDF_EMPTY_REASON = 403
    const val E_SDK_C_SIGN_PDF_EMPTY_LOCATION = 404
    const val E_SDK_C_SIGN_PDF_EMPTY_CERTIFICATE = 405
    const val E_SDK_C_SIGN_PDF_EMPTY_DIGEST = 406
    const val E_SDK_C_DOCUMENT_REJECTED_ERROR = 407
    const val E_SDK_C_DOCUMENT_SIGNED_ERROR = 408
    const val E_SDK_C_SIGN_PDF_SOCKET_ERROR = 409
    const val E_SDK_C_SIGN_PDF_API_ERROR = 410
    const val E_SDK_C_SIGN_PDF_UNKNOWN = 411
    const val E_SDK_C_SIGN_PDF_RESULT_CANCELED = 412
    const val E_SDK_C_EMPTY_NATIONAL_CODE = 901
    const val E_SDK_C_EMPTY_PHONE_NUMBER = 902
    const val E_SDK_C_GET_TOKEN_FAILURE = 903
    const val E_SDK_C_KEYPAIR_NOT_FOUND = 904
    const val E_SDK_C_NOT_CALL_INITIALIZATION = 905
    const val E_SDK_C_NETWORK_CONNECTION = 906
    const val E_SDK_C_API_ERROR = 907
    const val E_SDK_C_API_NO_CONTENT_RESPONSE = 908
    const val E_SDK_C_EMPTY_PHONE_NUMBER_OR_NATIONAL_CODE_IN_SHARED_PREF = 909
    const val E_SDK_C_BIOMETRIC_NOT_SET = 601
    const val E_SDK_C_SIGN_PDF_BIOMETRIC_FAILED = 602
    const val E_SDK_C_PDF_VIEWER_EMPTY_WORKFLOW_ROLE = 501
}
