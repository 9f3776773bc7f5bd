/*
 * Shows a Material calendar date picker that opens on today and allows only today or earlier. show
 * builds the constraints and the picker, registers a confirm listener, and then displays the
 * dialog; the caller's listener receives a yyyy/MM/dd string and is called only when the user
 * confirms.
 */
package com.ixrimex.ixrimex_sdk.core.common.library.gregoriandatepicker

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.toEnglishNumber
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class GregorianDatePickerDialog(private val context: Context) {

    fun show(manager: FragmentManager, onGregorianDateSelectedListener: OnGregorianDateSelectedListener) {
        // This is midnight today in UTC milliseconds, and the calendar holds the same instant, so
        // both the end bound and the backward validator sit on today, which stays selectable.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = today
        // The end bounds the months shown and the validator the days, so any past date can be
        // picked but no future one.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setEnd(calendar.timeInMillis)
            .setValidator(DateValidatorPointBackward.before(calendar.timeInMillis))
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setTitleText(context.getString(R.string.ixrimex_sdk_gregorian_date_picker_title))
                .setPositiveButtonText(context.getString(R.string.ixrimex_sdk_button_submit))
                .setNegativeButtonText(context.getString(R.string.ixrimex_sdk_button_close))
                .setCalendarConstraints(constraintsBuilder.build())
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setTheme(R.style.GregorianDatePicker)
                .build()
        datePicker.addOnPositiveButtonClickListener {
            // The selection is a nullable Long, and a null one is ignored without calling the
            // listener.
            if (it != null) {
                val date = Date(it)
                // No locale is given, so the default locale formats the date; for example, a
                // selection of 86400000 ms gives 1970/01/02.
                val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                // The picker's selection is midnight UTC, so format it in UTC as well
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val dateOfBirth = simpleDateFormat.format(date)
                // The default locale may produce non-ASCII digits, so the string goes through
                // toEnglishNumber before the listener gets it.
                val englishDateOfBirth = dateOfBirth.toEnglishNumber()
                onGregorianDateSelectedListener.onDateSelected(englishDateOfBirth)
            }
        }
        datePicker.show(manager, null)
    }
}
