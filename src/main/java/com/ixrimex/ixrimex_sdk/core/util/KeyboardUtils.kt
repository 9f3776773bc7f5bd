package com.ixrimex.ixrimex_sdk.core.util

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardUtils {
    /**
     * Reports each change of the soft keyboard's visibility, read from the window insets after a
     * layout pass; the listener stays for the activity's lifetime.
     */
    fun addKeyboardToggleListener(activity: Activity, listener: (isShown: Boolean) -> Unit) {
        val contentView = activity.findViewById<View>(android.R.id.content)
        // The state starts unknown, so the first layout pass always reports the current state.
        var wasShown: Boolean? = null
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            // Missing insets, as before the view is attached, count as hidden.
            val isShown = ViewCompat.getRootWindowInsets(contentView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (isShown != wasShown) {
                wasShown = isShown
                listener(isShown)
            }
        }
    }
}
