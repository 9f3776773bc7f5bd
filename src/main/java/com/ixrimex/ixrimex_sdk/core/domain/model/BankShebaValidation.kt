/*
 * Pairs a sheba string with a validity flag; either may be null.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

data class BankShebaValidation(
    val sheba: String?,
    val isValid: Boolean?
)
