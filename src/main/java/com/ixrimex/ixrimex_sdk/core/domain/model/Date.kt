/*
 * Holds three Persian date parts plus two optional date strings, null by default.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

data class Date(
    val persianYear: Int,
    val persianMonth: Int,
    val persianDay: Int,
    val dateInPersian: String? = null,
    val dateInGregorian: String? = null
)
