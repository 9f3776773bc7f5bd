/*
 * Six button background styles: five solid colors and one stroke variant.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class ButtonBackgroundType {
    SOLID_DEFAULT,
    SOLID_BLUE,
    SOLID_GREEN,
    SOLID_RED,
    SOLID_ORANGE,
    STROKE_DEFAULT
}
