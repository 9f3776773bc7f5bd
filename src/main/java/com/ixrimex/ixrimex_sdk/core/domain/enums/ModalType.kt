/*
 * Three modal kinds as plain constants carrying no extra data.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class ModalType {
    INSTALL_DASTINE_APP,
    OPEN_DASTINE_APP,
    BIOMETRIC_UNAVAILABLE
}
