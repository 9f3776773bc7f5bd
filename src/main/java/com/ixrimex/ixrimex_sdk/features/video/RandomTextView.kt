/*
 * Shows a text view that starts blurred. It can switch between a blurred state with no background
 * and a sharp state with a rounded background.
 */
package com.ixrimex.ixrimex_sdk.features.video

import android.content.Context
import android.graphics.BlurMaskFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.databinding.RandomTextViewBinding

class RandomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        RandomTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    val randomText: TextView = binding.randomText

    init {
        blurRandomText()
    }

    fun blurRandomText() {
        // The 18dp radius is converted to pixels so the blur strength is the same at every
        // density.
        val radius = dpToPx(18f)
        val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        binding.randomText.apply {
            background = null
            // A mask filter on the paint blurs the drawn glyphs themselves. The invalidate call
            // forces a redraw so the change shows at once.
            paint.maskFilter = filter
            invalidate()
        }
    }

    fun unBlurRandomText() {
        binding.randomText.apply {
            // Restores the rounded-corner background that blurRandomText removed.
            background = this@RandomTextView.context?.let {
                ContextCompat.getDrawable(it, R.drawable.rounded_corners)
            }
            paint.maskFilter = null
            invalidate()
        }
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }
}
