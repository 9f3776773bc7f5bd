/*
 * Wraps a clickable container with a text label and an indeterminate progress spinner, and keeps
 * the three children in one enabled state. Construction reads the text, the spinner visibility and
 * a disabled flag from XML, and a global layout listener later copies the container's enabled flag
 * onto the label and spinner. showLoading and hideLoading pair spinner visibility with disabling
 * and enabling, and setButtonBackground swaps the drawable while tinting label and spinner alike.
 * Clicks are delivered by the inner container, not by this layout itself.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutralsWhiteColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.getPrimaryMainColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.implementSpringAnimationTrait
import com.ixrimex.ixrimex_sdk.core.domain.enums.ButtonBackgroundType
import com.ixrimex.ixrimex_sdk.core.domain.enums.ViewVisibility
import com.ixrimex.ixrimex_sdk.databinding.CustomViewProgressButtonBinding

class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: CustomViewProgressButtonBinding = CustomViewProgressButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        attrs?.let {
            var typedArray = context.obtainStyledAttributes(it, R.styleable.ProgressButton, 0, 0)
            val buttonText = typedArray.getString(R.styleable.ProgressButton_button_text) ?: ""
            setButtonText(buttonText)
            // The integer attribute is used as a position in ViewVisibility.entries, with GONE's
            // value as the fallback position, so the enum's declared order has to match the
            // attribute's values.
            val buttonLoadingVisibility =
                ViewVisibility.entries[
                    typedArray.getInt(
                        R.styleable.ProgressButton_button_loading_visibility,
                        ViewVisibility.GONE.value
                    )
                ]
            // Any entry other than VISIBLE or GONE leaves the spinner and enabled state as the
            // layout inflated them until the disable flag below is applied.
            when (buttonLoadingVisibility) {
                ViewVisibility.VISIBLE -> showLoading()
                ViewVisibility.GONE -> hideLoading()
                else -> {}
            }
            val buttonDisable =
                typedArray.getBoolean(R.styleable.ProgressButton_button_disable, false)
            // Runs after the loading step and overrides its enabled state: with loading VISIBLE
            // and button_disable false, showLoading disables, then enableButton re-enables the
            // button while the spinner stays visible.
            if (buttonDisable) disableButton() else enableButton()
            typedArray.recycle()
        }
        // Re-apply the enabled state to all child views on every layout pass
        binding.button.viewTreeObserver.addOnGlobalLayoutListener {
            // Fires on each layout pass of the tree, and reapplying the flag also resets the
            // container's isClickable to match it.
            if (binding.button.isEnabled) enableButton() else disableButton()
        }
    }

    /**
     * The listener goes on the inner container, so a listener set through setOnClickListener on
     * ProgressButton itself is a separate one; the spring animation is installed on the same
     * container at this call.
     */
    fun setOnButtonClickListener(onClickListener: OnClickListener) {
        binding.button.implementSpringAnimationTrait()
        binding.button.setOnClickListener(onClickListener)
    }

    fun setButtonText(text: String) {
        binding.buttonText.setText(text)
    }

    fun setButtonText(@StringRes textResId: Int) {
        setButtonText(context.getString(textResId))
    }

    /**
     * Each branch sets the background drawable and gives the label and the spinner tint the same
     * colour: the default solid style takes a colour resource, the red, green, blue and orange
     * styles take the theme's neutral white, and the stroke style takes the theme's primary
     * colour.
     */
    fun setButtonBackground(type: ButtonBackgroundType) {
        binding.apply {
            when (type) {
                ButtonBackgroundType.SOLID_DEFAULT -> {
                    button.background =
                        ContextCompat.getDrawable(context, R.drawable.background_button_primary)
                    buttonText.setTextColor(
                        (ContextCompat.getColor(
                            context, R.color.background_button_primary_text
                        ))
                    )
                    loading.indeterminateTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.background_button_primary_text
                        )
                    )
                }

                ButtonBackgroundType.SOLID_RED -> {
                    button.background =
                        ContextCompat.getDrawable(context, R.drawable.background_button_red)
                    buttonText.setTextColor(context.getNeutralsWhiteColorFromAttr())
                    loading.indeterminateTintList =
                        ColorStateList.valueOf(context.getNeutralsWhiteColorFromAttr())
                }

                ButtonBackgroundType.SOLID_GREEN -> {
                    button.background =
                        ContextCompat.getDrawable(context, R.drawable.background_button_green)
                    buttonText.setTextColor(context.getNeutralsWhiteColorFromAttr())
                    loading.indeterminateTintList =
                        ColorStateList.valueOf(context.getNeutralsWhiteColorFromAttr())
                }

                ButtonBackgroundType.SOLID_BLUE -> {
                    button.background =
                        ContextCompat.getDrawable(context, R.drawable.background_button_blue)
                    buttonText.setTextColor(context.getNeutralsWhiteColorFromAttr())
                    loading.indeterminateTintList =
                        ColorStateList.valueOf(context.getNeutralsWhiteColorFromAttr())
                }

                ButtonBackgroundType.SOLID_ORANGE -> {
                    button.background =
                        ContextCompat.getDrawable(context, R.drawable.background_button_orange)
                    buttonText.setTextColor(context.getNeutralsWhiteColorFromAttr())
                    loading.indeterminateTintList =
                        ColorStateList.valueOf(context.getNeutralsWhiteColorFromAttr())
                }

                ButtonBackgroundType.STROKE_DEFAULT -> {
                    button.background =
                        ContextCompat.getDrawable(context, R.drawable.background_button_stroke_primary)
                    buttonText.setTextColor(context.getPrimaryMainColorFromAttr())
                    loading.indeterminateTintList =
                        ColorStateList.valueOf(context.getPrimaryMainColorFromAttr())
                }
            }
        }
    }

    /**
     * Disables before showing the spinner, so the container ignores taps while loading.
     */
    fun showLoading() {
        disableButton()
        binding.loading.visibility = VISIBLE
    }

    /**
     * Always ends enabled, even if the button was disabled before showLoading was called.
     */
    fun hideLoading() {
        enableButton()
        binding.loading.visibility = GONE
    }

    /**
     * Sets all three children, not only the container, so any enabled-state styling on the label
     * and spinner follows; isClickable is toggled with it so the container stops taking taps.
     */
    fun enableButton() {
        binding.button.isEnabled = true
        binding.button.isClickable = true
        binding.buttonText.isEnabled = true
        binding.loading.isEnabled = true
    }

    fun disableButton() {
        binding.button.isEnabled = false
        binding.button.isClickable = false
        binding.buttonText.isEnabled = false
        binding.loading.isEnabled = false
    }
}
