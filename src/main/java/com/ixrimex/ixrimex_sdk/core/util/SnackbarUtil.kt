/*
 * Shows styled Material snackbars and remembers the last one in a shared StickySnackbar holder,
 * together with a sticky flag. showSnackbar builds the bar, styles it through setupUi, attaches a
 * swipe behavior and stores it before showing it. disMissIndefiniteSnackbar later checks the
 * stored bar and flag. Because the holder is one object-level field, each show replaces the
 * previous bar, so only the most recent one can be dismissed here.
 */
package com.ixrimex.ixrimex_sdk.core.util

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutralsWhiteColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.getPrimaryMainColorFromAttr
import com.ixrimex.ixrimex_sdk.core.domain.model.StickySnackbar
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.BaseTransientBottomBar.Behavior
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {

    private var stickySnackbar = StickySnackbar()

    fun showSnackbar(
        view: View,
        message: String,
        isSticky: Boolean,
        actionTitle: String? = null,
        action: (() -> Unit)? = null
    ) {

        // Lets the user swipe the bar away in any direction.
        val behavior = Behavior().apply {
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
        }

        // The flag is stored with the new bar so that disMissIndefiniteSnackbar skips bars shown
        // as sticky.
        stickySnackbar.isSticky = isSticky
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
            setupUi(this)
            setBehavior(behavior)
            actionTitle?.let {
                // Giving an action title shortens the duration from the LENGTH_LONG passed to make
                // to LENGTH_SHORT.
                duration = BaseTransientBottomBar.LENGTH_SHORT
                setActionTextColor(view.context.getPrimaryMainColorFromAttr())
                // Without a callback, the action button only dismisses the bar. With a callback,
                // the button runs it.
                if (action == null) {
                    setAction(it) { this.dismiss() }
                } else {
                    setAction(it) { action() }
                }
            }
        }
        stickySnackbar.snackbar = snackbar
        stickySnackbar.snackbar?.show()
    }

    private fun setupUi(snackbar: Snackbar) {
        val snackBar = snackbar.view
        val context = snackBar.context
        val resources = context.resources
        ViewCompat.setElevation(snackBar, resources.getDimension(R.dimen.ixrimex_sdk_spacing_2x))
        val txt = snackBar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        TextViewCompat.setTextAppearance(txt, R.style.TextAppearance_VerySmall)
        txt.setTextColor(context.getNeutralsWhiteColorFromAttr())
        val typeface = ResourcesCompat.getFont(context, R.font.e_sdk_font_regular)
        txt.typeface = typeface
        txt.maxLines = 3
        val btn = snackBar.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        TextViewCompat.setTextAppearance(btn, R.style.TextAppearance_VerySmall_Bold)
        btn.typeface = typeface
        // The transparent color is cleared before the drawable from the next line becomes the
        // background.
        snackBar.setBackgroundColor(Color.TRANSPARENT)
        snackBar.background = ContextCompat.getDrawable(context, R.drawable.background_snackbar)

        (snackBar.layoutParams as FrameLayout.LayoutParams).apply {
            // setMargins takes (left, top, right, bottom), so the current left and right margins
            // trade places. The bottom margin comes from the ixrimex_sdk_margin_bottom_buttons
            // dimension.
            setMargins(rightMargin, topMargin, leftMargin, resources.getDimension(R.dimen.ixrimex_sdk_margin_bottom_buttons).toInt())
            snackBar.layoutParams = this
        }
    }

    fun disMissIndefiniteSnackbar() {
        // The stored bar is dismissed only if its duration is LENGTH_INDEFINITE and it was not
        // shown as sticky.
        if (stickySnackbar.snackbar != null && stickySnackbar.snackbar?.duration == Snackbar.LENGTH_INDEFINITE && !stickySnackbar.isSticky) {
            stickySnackbar.snackbar?.dismiss()
        }
    }
}
