/*
 * Lays out children as a FrameLayout whose measured width is capped at the android:maxWidth value
 * read from the BoundedView attributes; height is measured unchanged.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui.view_group

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixrimex.ixrimex_sdk.R

class BoundedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * -1 means no limit; it stays -1 when attrs is null or the attribute is absent.
     */
    private var maxWidth = -1

    init {
        attrs?.let {
            val attrsArray = context.obtainStyledAttributes(
                it, R.styleable.BoundedView, 0, 0
            )
            maxWidth =
                attrsArray.getDimensionPixelSize(R.styleable.BoundedView_android_maxWidth, maxWidth)
            attrsArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            if (maxWidth >= 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
            } else widthMeasureSpec, heightMeasureSpec
        )
    }
}
