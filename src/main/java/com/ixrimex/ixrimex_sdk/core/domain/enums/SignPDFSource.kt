/*
 * Two signing sources, IXRIMEX and DASTINE, as plain constants.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class SignPDFSource {
    IXRIMEX, DASTINE
}
