package com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.api

/**
 * Receives the date picked in PersianDatePickerDialog, and its dismissal.
 */
interface PersianPickerListener {
    /**
     * PersianDatePickerDialog always passes a non-null date here.
     */
    fun onDateSelected(persianPickerDate: PersianPickerDate?)

    /**
     * Called after every dismissal, including right after onDateSelected.
     */
    fun onDismissed()
}
