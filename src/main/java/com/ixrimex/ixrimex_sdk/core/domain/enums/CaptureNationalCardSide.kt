/*
 * Names the two card sides, FRONT and BACK, as plain constants.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class CaptureNationalCardSide {
    FRONT, BACK
}
