/*
 * Draws a dimmed layer over the whole view with a centered elliptical hole, outlined by a white
 * dashed stroke. The ellipse size is read once from XML attributes in init. onDraw recomputes the
 * centered rectangle on every pass, so the hole stays centered when the view is resized.
 */
package com.ixrimex.ixrimex_sdk.features.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.ixrimex.ixrimex_sdk.R

class MaskOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * In CLEAR mode, an oval drawn with this paint erases the dim layer's pixels instead of
     * painting over them.
     */
    private val porterDuffXfermode =
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    // Semi-transparent black (0x80000000)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Int.MIN_VALUE
        style = Paint.Style.FILL
    }

    private val dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // Stroke width and dash lengths are converted from dp so they look the same at every
        // screen density. Dashes and gaps are each 10dp long.
        strokeWidth = dpToPx(2f)
        strokeCap = Paint.Cap.ROUND
        pathEffect =
            DashPathEffect(floatArrayOf(dpToPx(10f), dpToPx(10f)), 0f)
    }

    private var ellipseRect = RectF()
    private var ellipseWidth = 0
    private var ellipseHeight = 0

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MaskOverlayView, defStyleAttr, 0)
            // A missing attribute defaults to 0, which gives an empty ellipse with no visible hole
            // or outline.
            ellipseWidth = typedArray.getDimensionPixelSize(R.styleable.MaskOverlayView_ellipse_width, 0)
            ellipseHeight = typedArray.getDimensionPixelSize(R.styleable.MaskOverlayView_ellipse_height, 0)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        // These are the left and top offsets that center the ellipse. For example, a 1080px-wide
        // view with a 600px-wide ellipse gives cx = 240.
        val cx = (width - ellipseWidth) / 2f
        val cy = (height - ellipseHeight) / 2f

        ellipseRect.set(0f, 0f, ellipseWidth.toFloat(), ellipseHeight.toFloat())
        ellipseRect.offset(cx, cy)

        backgroundPaint.xfermode = porterDuffXfermode
        canvas.drawOval(ellipseRect, backgroundPaint)
        backgroundPaint.xfermode = null // Reset Xfermode for subsequent draws

        // The dashed outline is drawn last, so it sits on top of the edge of the cleared hole.
        canvas.drawOval(ellipseRect, dashedPaint)
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }
}
