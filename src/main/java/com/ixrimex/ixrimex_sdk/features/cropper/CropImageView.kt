/*
 * Keeps two rectangles in view pixels: imageRect, where the fitted bitmap is drawn, and cropRect,
 * the crop window, which touch handling keeps inside imageRect. fitImage recomputes both whenever
 * the bitmap or the view size changes and resets the window to the whole image. onTouchEvent edits
 * cropRect, onDraw shades everything outside it, and croppedImage maps it back to bitmap pixels.
 */
package com.ixrimex.ixrimex_sdk.features.cropper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows an image fitted in the view with a crop window over it. Dragging near an edge or corner
 * moves that edge or corner, dragging inside moves the window.
 */
class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class Guidelines { OFF, ON_TOUCH, ON }

    var guidelines = Guidelines.ON_TOUCH

    private var bitmap: Bitmap? = null
    private val imageRect = RectF()
    private val cropRect = RectF()
    /**
     * 24 dp in pixels, for example 48 px at density 2; this is the grab distance for edges and,
     * doubled, the smallest width and height the window can be dragged to.
     */
    private val touchRadius = 24 * resources.displayMetrics.density
    private var dragLeft = false
    private var dragTop = false
    private var dragRight = false
    private var dragBottom = false
    private var touching = false
    private var lastX = 0f
    private var lastY = 0f
    private val shadePaint = Paint().apply { color = Color.argb(136, 0, 0, 0) }
    private val linePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        fitImage()
    }

    fun rotateImage(degrees: Int) {
        bitmap?.let {
            // Rotates into a new bitmap, which swaps width and height for 90 degrees;
            // setImageBitmap then refits it, so the crop window resets to the whole image.
            setImageBitmap(Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(degrees.toFloat()) }, true))
        }
    }

    /**
     * The part of the image under the crop window, in the image's own pixels.
     */
    val croppedImage: Bitmap?
        get() = bitmap?.let {
            // Bitmap pixels per view pixel; fitImage scales both axes by one factor, so this
            // serves x and y. For example, a 2000 px wide image shown 500 px wide gives 4, so a
            // window starting 20 px right of the image edge starts at bitmap column 80.
            val scale = it.width / imageRect.width()
            val left = ((cropRect.left - imageRect.left) * scale).roundToInt().coerceIn(0, it.width - 1)
            val top = ((cropRect.top - imageRect.top) * scale).roundToInt().coerceIn(0, it.height - 1)
            val width = (cropRect.width() * scale).roundToInt().coerceIn(1, it.width - left)
            val height = (cropRect.height() * scale).roundToInt().coerceIn(1, it.height - top)
            Bitmap.createBitmap(it, left, top, width, height)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        fitImage()
    }

    private fun fitImage() {
        val image = bitmap ?: return
        // The smaller ratio fits the whole image and centres it; for example, a 2000 by 1000 image
        // in a 1000 by 800 view gets scale 0.5, a 1000 by 500 rect and a top offset of 150.
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        imageRect.set(left, top, left + image.width * scale, top + image.height * scale)
        cropRect.set(imageRect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        canvas.drawBitmap(image, null, imageRect, null)
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint)
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint)
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint)
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint)
        canvas.drawRect(cropRect, linePaint)
        if (guidelines == Guidelines.ON || guidelines == Guidelines.ON_TOUCH && touching) {
            for (i in 1..2) {
                val x = cropRect.left + cropRect.width() * i / 3
                val y = cropRect.top + cropRect.height() * i / 3
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, linePaint)
                canvas.drawLine(cropRect.left, y, cropRect.right, y, linePaint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch more than touchRadius outside the window returns false, so the gesture
                // is not consumed and its later events do not reach this view.
                if (!RectF(cropRect).apply { inset(-touchRadius, -touchRadius) }.contains(event.x, event.y)) return false
                dragLeft = abs(event.x - cropRect.left) < touchRadius
                // When the window is so narrow that both edges are in reach, the left edge wins,
                // and the top wins over the bottom in the same way; one horizontal and one
                // vertical flag together drag a corner.
                dragRight = !dragLeft && abs(event.x - cropRect.right) < touchRadius
                dragTop = abs(event.y - cropRect.top) < touchRadius
                dragBottom = !dragTop && abs(event.y - cropRect.bottom) < touchRadius
                touching = true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                val min = touchRadius * 2
                if (dragLeft || dragRight || dragTop || dragBottom) {
                    // Each edge is clamped between the image border and the opposite edge minus
                    // min, so the window never leaves the image or shrinks below twice
                    // touchRadius.
                    if (dragLeft) cropRect.left = (cropRect.left + dx).coerceIn(imageRect.left, cropRect.right - min)
                    if (dragRight) cropRect.right = (cropRect.right + dx).coerceIn(cropRect.left + min, imageRect.right)
                    if (dragTop) cropRect.top = (cropRect.top + dy).coerceIn(imageRect.top, cropRect.bottom - min)
                    if (dragBottom) cropRect.bottom = (cropRect.bottom + dy).coerceIn(cropRect.top + min, imageRect.bottom)
                } else {
                    // With no edge grabbed, the whole window moves, and the offset is limited so
                    // that it stops flush against the image border instead of sliding past it.
                    cropRect.offset(
                        dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right),
                        dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
                    )
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
        }
        lastX = event.x
        lastY = event.y
        invalidate()
        return true
    }
}
