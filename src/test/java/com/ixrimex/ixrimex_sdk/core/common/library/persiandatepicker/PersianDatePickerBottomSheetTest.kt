/*
 * Drives the Persian date picker under Robolectric: one test shows the bottom sheet with a preset
 * date, taps its submit button and checks the Date handed to the listener; the other checks month
 * lengths and the Gregorian conversion of PersianPickerDate directly.
 */
package com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.api.PersianPickerDate
import com.ixrimex.ixrimex_sdk.core.domain.model.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PersianDatePickerBottomSheetTest {

    @Test
    fun submittingThePickedDateReportsItsGregorianDay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The sheet's views need the SDK theme, so it is set on the activity before show inflates
        // them.
        activity.setTheme(R.style.Ixrimex_SDK_BASE_Theme)
        var picked: Date? = null
        PersianDatePickerBottomSheet(activity).show(1370, 3, 13, object : OnPersianDateSelectedListener {
            override fun onDateSelected(date: Date) {
                picked = date
            }
        })
        val submit = ArrayList<View>()
        // Finds the submit button by its label inside the latest dialog's window; single() fails
        // if no view, or more than one, carries that text.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(
            submit, activity.getString(R.string.ixrimex_sdk_button_submit), View.FIND_VIEWS_WITH_TEXT
        )
        submit.single().performClick()
        // The Date holds the Persian parts, the zero-padded Persian text and the ISO Gregorian
        // text of the same day.
        assertEquals(Date(1370, 3, 13, "1370/03/13", "1991-06-03"), picked)
    }

    @Test
    fun esfandHasThirtyDaysInLeapYearsOnly() {
        // Year 1403 is a leap year and 1402 is not, so month 12 has 30 and 29 days; the 30th,
        // which only a leap year has, must still convert to a Gregorian day.
        assertEquals(30, PersianPickerDate.monthLength(1403, 12))
        assertEquals(29, PersianPickerDate.monthLength(1402, 12))
        val lastDay = PersianPickerDate(1403, 12, 30)
        assertEquals(listOf(2025, 3, 20), listOf(lastDay.gregorianYear, lastDay.gregorianMonth, lastDay.gregorianDay))
    }
}
