/*
 * Builds a RadioTwinButton in code and a GregorianDatePickerDialog on a themed activity, then
 * checks the button's two click callbacks and the picker's limit on dates.
 */
package com.ixrimex.ixrimex_sdk.core.common

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.RadioTwinButton
import com.ixrimex.ixrimex_sdk.core.common.library.gregoriandatepicker.GregorianDatePickerDialog
import com.ixrimex.ixrimex_sdk.core.common.library.gregoriandatepicker.OnGregorianDateSelectedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared views and pickers that the screens build. */
@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {
    /**
     * The SDK theme is set after setup so the views built in the tests read its attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.Ixrimex_SDK_BASE_Theme) }

    @Test
    fun aRadioTwinButtonBuiltInCodeReportsBothClicks() {
        // Built from code, with no XML attributes, so its children must still carry the right and
        // left ids.
        val button = RadioTwinButton(activity)
        val clicks = ArrayList<String>()
        button.setOnRadioTwinButtonClickListener(object : RadioTwinButton.OnRadioTwinButtonClickListener {
            override fun onRightButtonClick() { clicks += "right" }
            override fun onLeftButtonClick() { clicks += "left" }
        })
        button.findViewById<View>(R.id.right_button).performClick()
        button.findViewById<View>(R.id.left_button).performClick()
        // Right is clicked first, so the list's order shows each click reached its own callback.
        assertEquals(listOf("right", "left"), clicks)
    }

    @Test
    fun theGregorianPickerOffersTodayButNoLaterDay() {
        GregorianDatePickerDialog(activity).show(activity.supportFragmentManager, object : OnGregorianDateSelectedListener {
            override fun onDateSelected(gregorianDate: String) {}
        })
        // Runs the pending add so the picker fragment is in the manager before it is searched for.
        activity.supportFragmentManager.executePendingTransactions()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        @Suppress("DEPRECATION")
        val constraints = picker.requireArguments().getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        assertTrue(constraints.dateValidator.isValid(today))
        // One day later is today plus 24·60·60·1000 = 86,400,000 ms, which the validator must
        // refuse.
        assertFalse(constraints.dateValidator.isValid(today + 24 * 60 * 60 * 1000))
    }
}
