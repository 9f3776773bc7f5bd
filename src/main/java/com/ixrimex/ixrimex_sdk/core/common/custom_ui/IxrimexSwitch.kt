package com.ixrimex.ixrimex_sdk.core.common.custom_ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutrals200ColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutrals50ColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.getPrimaryMainColorFromAttr
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * IxrimexSwitch is a customized SwitchMaterial that applies a predefined
 * color scheme to the switch components (thumb, track) based on the switch state (checked/unchecked).
 *
 * @constructor Constructs a new IxrimexSwitch
 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view. Optional.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Optional, defaults to 0.
 */
class IxrimexSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchMaterial(context, attrs, defStyleAttr) {

    // Define states for the switch components
    private val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
    )

    // Define colors for the thumb and track components based on their states
    private val thumbColors = intArrayOf(
        context.getNeutrals50ColorFromAttr(), context.getPrimaryMainColorFromAttr()
    )

    /**
     * Both track colours take 130 as an alpha-style argument, so the track is drawn more
     * translucent than the opaque thumb.
     */
    private val trackColors = intArrayOf(
        context.getNeutrals200ColorFromAttr(130), context.getPrimaryMainColorFromAttr(130)
    )


    /**
     * Called when the view is attached to a window. This is where the switch components' colors are set
     * based on predefined states and colors.
     */
    @Suppress("DEPRECATION")
    override fun onAttachedToWindow() {
        // The base drawables must exist before tinting; super sets up the view before the tint
        // lists are applied.
        super.onAttachedToWindow()

        // Set the thumb and track colors for both checked and unchecked states
        buttonTintList = ColorStateList(states, thumbColors)
        // Wrapping lets the tint list apply on older platform versions; the thumb uses the same
        // state-to-colour pairs as buttonTintList.
        DrawableCompat.setTintList(
            DrawableCompat.wrap(thumbDrawable), ColorStateList(states, thumbColors)
        )
        // Tints are reapplied on every attach, so the state colours return after the view is
        // detached and attached again.
        DrawableCompat.setTintList(
            DrawableCompat.wrap(trackDrawable), ColorStateList(states, trackColors)
        )
    }
}
