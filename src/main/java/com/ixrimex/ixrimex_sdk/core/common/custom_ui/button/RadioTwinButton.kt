/*
 * Inflates a pair of buttons, labels them from XML when attributes are given, and forwards each
 * tap to one registered listener as a right or left callback. The click handlers are wired once at
 * construction and read the listener field at tap time, so a listener registered later still
 * receives clicks.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.implementSpringAnimationTrait
import com.ixrimex.ixrimex_sdk.databinding.CustomViewRadioTwinButtonBinding

class RadioTwinButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: CustomViewRadioTwinButtonBinding = CustomViewRadioTwinButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Null until set, so taps before registration reach no one.
     */
    private var onRadioTwinButtonClickListener: OnRadioTwinButtonClickListener? = null

    init {
        // The texts come from attrs when present; click handlers and spring animations are wired
        // either way, so an instance built in code reports clicks too.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RadioTwinButton, 0, 0)
            binding.apply {
                // A missing text attribute becomes an empty label.
                rightButton.text = typedArray.getString(R.styleable.RadioTwinButton_right_button_text) ?: ""
                leftButton.text = typedArray.getString(R.styleable.RadioTwinButton_left_button_text) ?: ""
            }
            typedArray.recycle()
        }
        binding.apply {
            rightButton.implementSpringAnimationTrait()
            rightButton.setOnClickListener {
                onRadioTwinButtonClickListener?.onRightButtonClick()
            }
            leftButton.implementSpringAnimationTrait()
            leftButton.setOnClickListener {
                onRadioTwinButtonClickListener?.onLeftButtonClick()
            }
        }
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    fun setOnRadioTwinButtonClickListener(listener: OnRadioTwinButtonClickListener) {
        this.onRadioTwinButtonClickListener = listener
    }

    /**
     * Implementers must handle both sides, since neither method has a default body.
     */
    interface OnRadioTwinButtonClickListener {
        fun onRightButtonClick()
        fun onLeftButtonClick()
    }
}
