/*
 * Five start destinations as plain constants; declaration order fixes ordinals.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class StartDestinationId {
    REVOKE_CERTIFICATE_PAGE,
    ENROLL,
    SIGN_TEXT,
    SIGN_PDF,
    PDF_VIEWER
}
