/*
 * VISIBLE holds 0 and GONE holds 8, matching Android View visibility integers.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

enum class ViewVisibility(val value: Int) {
    VISIBLE(0), GONE(8)
}
