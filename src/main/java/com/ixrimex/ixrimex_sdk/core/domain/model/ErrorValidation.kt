/*
 * Validation outcome with an optional string resource id and an error flag that is true by
 * default.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import androidx.annotation.StringRes

data class ErrorValidation(
    @StringRes val errorResId: Int? = null,
    val isError: Boolean = true
)
