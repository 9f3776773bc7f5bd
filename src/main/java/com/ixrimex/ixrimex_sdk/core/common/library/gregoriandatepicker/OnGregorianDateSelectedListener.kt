/*
 * Callback that receives the chosen Gregorian date as a formatted string.
 */
package com.ixrimex.ixrimex_sdk.core.common.library.gregoriandatepicker

interface OnGregorianDateSelectedListener {
    fun onDateSelected(gregorianDate: String)
}
