/*
 * Configures a themed Persian date picker and shows it in a bottom sheet, limited to years from
 * 1300 up to a year read from DateTimeUtil. When the user confirms, the picker's Persian and
 * Gregorian parts become a display string and a server string. Both strings, together with the raw
 * Persian numbers, reach the caller as one Date. Every setter runs before show.
 */
package com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.getPrimaryMainColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.toEnglishNumber
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.api.PersianPickerDate
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.api.PersianPickerListener
import com.ixrimex.ixrimex_sdk.core.domain.model.Date
import com.ixrimex.ixrimex_sdk.core.util.DateTimeUtil

class PersianDatePickerBottomSheet(private val context: Context) {

    fun show(persianYear: Int? = null, persianMonth: Int? = null, persianDay: Int? = null, onPersianDateSelectedListener: OnPersianDateSelectedListener)
    {
        // The wrapper applies the PersianDatePicker style to the dialog, while strings, font and
        // colour still come from the plain context.
        val datePickerDialog = PersianDatePickerDialog(
            ContextThemeWrapper(
                context,
                R.style.PersianDatePicker
            )
        )
        datePickerDialog.setPositiveButtonString(context.getString(R.string.ixrimex_sdk_button_submit))
        datePickerDialog.setNegativeButton(context.getString(R.string.ixrimex_sdk_button_close))
        datePickerDialog.setTodayButtonVisible(false)
        // The initial date is set only when all three parts are given, and any null leaves it
        // unset.
        if(persianYear != null && persianMonth != null && persianDay != null)
            datePickerDialog.setInitDate(persianYear, persianMonth, persianDay)
        datePickerDialog.setMinYear(1300)
        // jalaliDateSubsYears must be a slash-separated date with at least three integer parts,
        // and otherwise split or toInt throws; for example, 1385/07/12 yields 1385, 7 and 12.
        val maxYear = DateTimeUtil.jalaliDateSubsYears.split("/")[0].toInt()
        val maxMonth = DateTimeUtil.jalaliDateSubsYears.split("/")[1].toInt()
        val maxDay = DateTimeUtil.jalaliDateSubsYears.split("/")[2].toInt()
        datePickerDialog.setMaxYear(maxYear)
        datePickerDialog.setActionTextColor(context.getPrimaryMainColorFromAttr())
        datePickerDialog.setTypeFace(
            ResourcesCompat.getFont(
                context,
                R.font.e_sdk_font_regular
            )
        )
        datePickerDialog.setTitleType(1)
        datePickerDialog.setShowInBottomSheet(true)
        datePickerDialog.setListener(object : PersianPickerListener {
            override fun onDateSelected(persianPickerDate: PersianPickerDate?) {
                // A null selection is ignored, so the caller hears nothing.
                if (persianPickerDate != null) {
                    val year = persianPickerDate.persianYear
                    val month = persianPickerDate.persianMonth
                    val day = persianPickerDate.persianDay
                    val displayFormat = context.getString(R.string.ixrimex_sdk_format_birthdate)
                    // Both strings are filled by String.format from resource patterns in the
                    // default locale, then passed through toEnglishNumber.
                    val displayDateOfBirth = String.format(displayFormat, persianPickerDate.persianYear, persianPickerDate.persianMonth, persianPickerDate.persianDay).toEnglishNumber()

                    val serverFormat = context.getString(R.string.ixrimex_sdk_server_birthdate)
                    // The server string uses the Gregorian parts computed by the picker, while the
                    // display string uses the Persian ones.
                    val serverDateOfBirth = String.format(serverFormat, persianPickerDate.gregorianYear, persianPickerDate.gregorianMonth, persianPickerDate.gregorianDay).toEnglishNumber()

                    val date = Date(
                        persianYear = year,
                        persianMonth = month,
                        persianDay = day,
                        dateInPersian = displayDateOfBirth,
                        dateInGregorian = serverDateOfBirth
                    )

                    onPersianDateSelectedListener.onDateSelected(date = date)
                }
            }

            // Dismissal is not reported to the caller.
            override fun onDismissed() {}
        })
        datePickerDialog.show()
    }
}
