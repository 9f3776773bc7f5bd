/*
 * Combines three NumberPicker wheels from one layout into a Jalali date control. Setting the year
 * range or the shown date, and every wheel turn, resets the day wheel's maximum from
 * PersianPickerDate.monthLength. displayPersianDate reads the wheels back, and onDateChanged lets
 * an owner such as PersianDatePickerDialog refresh after each turn.
 */
package com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.api.PersianPickerDate

/**
 * Picks a Jalali date with year, month and day wheels; the day wheel follows the month's length.
 */
class PersianDatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val yearNumberPicker: NumberPicker
    private val monthNumberPicker: NumberPicker
    private val dayNumberPicker: NumberPicker

    /**
     * Called after the user turns any wheel.
     */
    var onDateChanged: (() -> Unit)? = null

    init {
        inflate(context, R.layout.custom_view_persian_date_picker, this)
        yearNumberPicker = findViewById(R.id.yearNumberPicker)
        monthNumberPicker = findViewById(R.id.monthNumberPicker)
        dayNumberPicker = findViewById(R.id.dayNumberPicker)
        monthNumberPicker.minValue = 1
        monthNumberPicker.maxValue = 12
        monthNumberPicker.displayedValues = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
        dayNumberPicker.minValue = 1
        // One listener serves all three wheels, because a year change can alter the length of the
        // twelfth month.
        val onChange = NumberPicker.OnValueChangeListener { _, _, _ ->
            updateDayRange()
            onDateChanged?.invoke()
        }
        listOf(yearNumberPicker, monthNumberPicker, dayNumberPicker).forEach { it.setOnValueChangedListener(onChange) }
    }

    fun setYearRange(minYear: Int, maxYear: Int) {
        yearNumberPicker.minValue = minYear
        yearNumberPicker.maxValue = maxYear
        updateDayRange()
    }

    /**
     * The day range is updated between month and day, so the day is set against the new month's
     * length and not the old one.
     */
    fun setDisplayDate(year: Int, month: Int, day: Int) {
        yearNumberPicker.value = year
        monthNumberPicker.value = month
        updateDayRange()
        dayNumberPicker.value = day
    }

    val displayPersianDate: PersianPickerDate
        get() = PersianPickerDate(yearNumberPicker.value, monthNumberPicker.value, dayNumberPicker.value)

    /**
     * Example: month 7 gives 30 and month 3 gives 31, whatever the year.
     */
    private fun updateDayRange() {
        dayNumberPicker.maxValue = PersianPickerDate.monthLength(yearNumberPicker.value, monthNumberPicker.value)
    }
}
