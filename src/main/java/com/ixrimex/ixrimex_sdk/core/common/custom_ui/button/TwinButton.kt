/*
 * Composite view that inflates a layout holding a primary button, a stroke button, a loading
 * indicator and a guideline, and offers methods to style, label, enable and show or hide them. The
 * constructor reads the XML attributes once and applies default backgrounds, button texts and the
 * starting loading state. After that, only callers change the view, through the public methods.
 * Several methods write the same properties, such as the stroke text colour and the stroke
 * visibility, so whichever method is called last decides the result.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.getNeutralsWhiteColorFromAttr
import com.ixrimex.ixrimex_sdk.core.common.extension.getPrimaryMainColorFromAttr
import com.ixrimex.ixrimex_sdk.core.domain.enums.ButtonBackgroundType
import com.ixrimex.ixrimex_sdk.databinding.CustomViewTwinButtonBinding

class TwinButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * ConstraintLayout, and every method reaches them only through this binding.
     */
    private val binding: CustomViewTwinButtonBinding =
        CustomViewTwinButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When the view is built in code without attributes, nothing below runs. The buttons then
        // keep the inflated layout's backgrounds, texts and visibility until a setter is called.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.TwinButton, 0, 0)

            // Defaults are applied before the attributes are read. The stroke default also sets
            // the stroke text colour to the primary main colour.
            setPrimaryButtonBackground(ButtonBackgroundType.SOLID_DEFAULT)
            setStrokeButtonBackground(ButtonBackgroundType.STROKE_DEFAULT)

            // A missing attribute returns null, which becomes an empty label.
            binding.primaryButton.text = typedArray.getString(R.styleable.TwinButton_primary_button_text) ?: ""
            binding.strokeButton.text = typedArray.getString(R.styleable.TwinButton_stroke_button_text) ?: ""

            // 0 shows the loading indicator, 1 hides it
            when (typedArray.getInt(R.styleable.TwinButton_primary_button_loading_visibility, 1)) {
                // An absent attribute gives the default 1, which hides the indicator. Any value
                // other than 0 or 1 leaves the visibility as inflated.
                0 -> showLoading()
                1 -> hideLoading()
            }

            // Recycled only after every read, because the TypedArray must not be read once it is
            // recycled.
            typedArray.recycle()
        }
    }

    /**
     * Changes only the primary button's drawable and leaves its text colour alone. Types without a
     * branch fall into else and keep the current background.
     */
    fun setPrimaryButtonBackground(type: ButtonBackgroundType) {
        when (type) {
            ButtonBackgroundType.SOLID_DEFAULT -> binding.primaryButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_primary)
            ButtonBackgroundType.SOLID_BLUE -> binding.primaryButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_blue)
            ButtonBackgroundType.SOLID_GREEN -> binding.primaryButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_green)
            ButtonBackgroundType.SOLID_RED -> binding.primaryButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_red)
            ButtonBackgroundType.SOLID_ORANGE -> binding.primaryButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_orange)
            ButtonBackgroundType.STROKE_DEFAULT -> binding.primaryButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_stroke_primary)
            else -> {}
        }
    }

    /**
     * Unlike the primary setter, each branch here also sets the stroke text colour. SOLID_* types
     * pair their fill with getNeutralsWhiteColorFromAttr, and STROKE_DEFAULT pairs with
     * getPrimaryMainColorFromAttr. enableStrokeButton and disableStrokeButton overwrite that
     * colour later, so choosing SOLID_RED and then calling enableStrokeButton leaves primary main
     * text on the red fill.
     */
    fun setStrokeButtonBackground(type: ButtonBackgroundType) {
        when (type) {
            ButtonBackgroundType.SOLID_DEFAULT -> {
                binding.strokeButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_primary)
                binding.strokeButton.setTextColor(context.getNeutralsWhiteColorFromAttr())
            }
            ButtonBackgroundType.SOLID_BLUE -> {
                binding.strokeButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_blue)
                binding.strokeButton.setTextColor(context.getNeutralsWhiteColorFromAttr())
            }
            ButtonBackgroundType.SOLID_GREEN -> {
                binding.strokeButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_green)
                binding.strokeButton.setTextColor(context.getNeutralsWhiteColorFromAttr())
            }
            ButtonBackgroundType.SOLID_RED -> {
                binding.strokeButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_red)
                binding.strokeButton.setTextColor(context.getNeutralsWhiteColorFromAttr())
            }
            ButtonBackgroundType.SOLID_ORANGE -> {
                binding.strokeButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_orange)
                binding.strokeButton.setTextColor(context.getNeutralsWhiteColorFromAttr())
            }
            ButtonBackgroundType.STROKE_DEFAULT -> {
                binding.strokeButton.background = ContextCompat.getDrawable(context, R.drawable.background_button_stroke_primary)
                binding.strokeButton.setTextColor(context.getPrimaryMainColorFromAttr())
            }
            else -> {}
        }
    }

    /**
     * The primary button becomes INVISIBLE rather than GONE, so its space stays reserved while the
     * indicator shows. The stroke button is removed from the layout entirely.
     */
    fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.primaryButton.visibility = View.INVISIBLE
        binding.strokeButton.visibility = View.GONE
    }

    /**
     * Makes both buttons VISIBLE whatever was called before, and leaves the guideline untouched.
     * After hideStrokeButton, this shows the stroke button again while the guideline stays at 1f.
     * Call hideStrokeButton again afterwards if the stroke button must stay hidden.
     */
    fun hideLoading() {
        binding.loading.visibility = View.GONE
        binding.primaryButton.visibility = View.VISIBLE
        binding.strokeButton.visibility = View.VISIBLE
    }

    /**
     * Only the primary label has a setter. The stroke label is set solely from the
     * stroke_button_text attribute.
     */
    fun setTextPrimaryButton(text: String) {
        binding.primaryButton.text = text
    }

    fun enablePrimaryButton() {
        binding.primaryButton.isEnabled = true
    }

    fun disablePrimaryButton() {
        binding.primaryButton.isEnabled = false
    }

    /**
     * Besides the enabled flag, the text colour is forced to the primary main colour, replacing
     * any colour set by setStrokeButtonBackground.
     */
    fun enableStrokeButton() {
        binding.strokeButton.isEnabled = true
        binding.strokeButton.setTextColor(context.getPrimaryMainColorFromAttr())
    }

    /**
     * The disabled state uses the neutrals white colour for the text. The background stays
     * whatever was last set.
     */
    fun disableStrokeButton() {
        binding.strokeButton.isEnabled = false
        binding.strokeButton.setTextColor(context.getNeutralsWhiteColorFromAttr())
    }

    /**
     * Percent 1f moves the guideline to the far edge of the parent. The stroke button goes
     * INVISIBLE, not GONE, so it still takes part in constraints.
     */
    fun hideStrokeButton() {
        binding.guideline.setGuidelinePercent(1f)
        binding.strokeButton.visibility = View.INVISIBLE
    }

    /**
     * 0.6f places the guideline back at 60% of the parent's extent, for example 600 px of 1000 px.
     */
    fun showStrokeButton() {
        binding.guideline.setGuidelinePercent(0.6f)
        binding.strokeButton.visibility = View.VISIBLE
    }

    /**
     * Attached directly to the inner button, and each call replaces the previous listener.
     */
    fun setOnPrimaryButtonClickListener(onClickListener: OnClickListener) {
        binding.primaryButton.setOnClickListener(onClickListener)
    }

    fun setOnStrokeButtonClickListener(onClickListener: OnClickListener) {
        binding.strokeButton.setOnClickListener(onClickListener)
    }
}
