/*
 * Certificate check outcomes, each tied to a fixed integer code.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

/**
 * Codes run 1 to 7 in declaration order with no duplicates.
 */
enum class CheckUserCertificateStatus(val code: Int) {
    CERTIFICATE_IN_SDK_IN_SERVER(1),
    CERTIFICATE_NOT_IN_SDK_IN_SERVER(2),
    CERTIFICATE_NOT_IN_SDK_NOT_IN_SERVER(3),
    CERTIFICATE_IN_SDK_NOT_IN_SERVER(4),
    CERTIFICATE_IN_SDK_DIFFERENT_PHONE_NUMBER_OR_NATIONAL_CODE(5),
    CERTIFICATE_NOT_IN_SDK_NOT_IN_SERVER_USER_IS_NOT_PAYMENT_OWNER(6),
    CERTIFICATE_IS_EXPIRED(7)
}
