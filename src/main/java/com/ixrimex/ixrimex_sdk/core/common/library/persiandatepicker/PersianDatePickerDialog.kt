/*
 * Builds a one-shot date prompt. The setters store options and return the builder, and show()
 * builds the whole view tree from them on each call. show() makes a PersianDatePicker with the
 * year range and the start date. It adds a negative and a positive text action and, optionally, a
 * title that follows the picked date through the picker's onDateChanged. Both actions dismiss the
 * dialog, and the dismiss listener passes each dismissal to onDismissed.
 */
package com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.api.PersianPickerListener

/**
 * Shows a PersianDatePicker in a dialog or a bottom sheet with a positive and a negative button.
 * Without setInitDate the picker opens on the first day of the max year.
 */
class PersianDatePickerDialog(private val context: Context) {
    private var positiveButtonString = ""
    private var negativeButtonString = ""
    private var todayButtonVisible = false
    /**
     * Holds year, month and day in that order, as show destructures them, and stays null until
     * setInitDate is called.
     */
    private var initDate: IntArray? = null
    /**
     * Jalali years that bound the year wheel; these defaults apply when setMinYear or setMaxYear
     * is not called.
     */
    private var minYear = 1300
    private var maxYear = 1400
    private var actionTextColor: Int? = null
    private var typeface: Typeface? = null
    private var titleType = 0
    private var showInBottomSheet = false
    private var listener: PersianPickerListener? = null

    fun setPositiveButtonString(text: String) = apply { positiveButtonString = text }
    fun setNegativeButton(text: String) = apply { negativeButtonString = text }

    /**
     * This dialog has no today button, so only false is honoured.
     */
    fun setTodayButtonVisible(visible: Boolean) = apply { todayButtonVisible = visible }
    fun setInitDate(year: Int, month: Int, day: Int) = apply { initDate = intArrayOf(year, month, day) }
    fun setMinYear(year: Int) = apply { minYear = year }
    fun setMaxYear(year: Int) = apply { maxYear = year }
    fun setActionTextColor(color: Int) = apply { actionTextColor = color }
    fun setTypeFace(typeface: Typeface?) = apply { this.typeface = typeface }

    /**
     * 0 shows no title; any other value shows the picked date above the picker.
     */
    fun setTitleType(type: Int) = apply { titleType = type }
    fun setShowInBottomSheet(show: Boolean) = apply { showInBottomSheet = show }
    fun setListener(listener: PersianPickerListener) = apply { this.listener = listener }

    fun show() {
        // BottomSheetDialog extends AppCompatDialog, so the same setContentView, dismiss and show
        // calls serve either kind.
        val dialog = if (showInBottomSheet) BottomSheetDialog(context) else AppCompatDialog(context)
        val picker = PersianDatePicker(context)
        picker.setYearRange(minYear, maxYear)
        // The range is set first so the year wheel already spans the year to show; with maxYear
        // 1400 and no init date the picker opens on 1400/1/1.
        val (year, month, day) = initDate ?: intArrayOf(maxYear, 1, 1)
        picker.setDisplayDate(year, month, day)
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        // The negative action is added first, so the positive one comes last in the row.
        listOf(negativeButtonString to false, positiveButtonString to true).forEach { (text, positive) ->
            buttons.addView(action(text) {
                // The date is read on the tap, so it reflects the wheels' final positions;
                // onDismissed follows through dismiss.
                if (positive) listener?.onDateSelected(picker.displayPersianDate)
                dialog.dismiss()
            })
        }
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The title reuses action for its typeface and colour, with an empty label and a no-op
            // click. showDate fills it at once and again after each wheel turn, e.g. "1400/1/1"
            // with no zero padding.
            if (titleType != 0) addView(action("") {}.also { title ->
                val showDate = { title.text = picker.displayPersianDate.run { "$persianYear/$persianMonth/$persianDay" } }
                showDate()
                picker.onDateChanged = showDate
            })
            addView(picker)
            addView(buttons)
        })
        dialog.setOnDismissListener { listener?.onDismissed() }
        dialog.show()
    }

    /**
     * Typeface and colour are applied only when set; the padding is 16 dp in pixels, e.g. 32 px at
     * density 2.
     */
    private fun action(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        typeface?.let { setTypeface(it) }
        actionTextColor?.let { setTextColor(it) }
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener { onClick() }
    }
}
