/*
 * Wraps a CameraView from the otaliastudios library together with overlay views for a frame, a
 * face and two barcode outlines, sizing the overlays relative to the overlay frame's width. init
 * binds the camera to a lifecycle owner and registers an inner listener. That listener forwards
 * focus and picture events to the single OnCameraListener the caller sets. Captured pictures reach
 * the caller as bitmaps through an asynchronous conversion.
 */
package com.ixrimex.ixrimex_sdk.core.common.custom_ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.ixrimex.ixrimex_sdk.databinding.CustomViewCameraViewBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Callback contract for callers. Focus points and the success flag are dropped. The bitmap is
     * nullable as passed on from the library's toBitmap callback.
     */
    interface OnCameraListener {
        fun onAutoFocusStart()
        fun onAutoFocusEnd()
        fun onPictureTaken(bitmap: Bitmap?)
    }

    /**
     * Listener reads this at event time, so it may be set before or after init. While it is null,
     * events are dropped.
     */
    private var onCameraListener: OnCameraListener? = null

    private val binding: CustomViewCameraViewBinding =
        CustomViewCameraViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must run before openCamera or takePicture. With a lifecycle owner, the library opens and
     * closes the camera along with the owner's lifecycle. Each call adds another Listener, so
     * calling this twice delivers every event twice.
     */
    fun init(owner: LifecycleOwner) {
        binding.cameraView.setLifecycleOwner(owner)
        binding.cameraView.addCameraListener(Listener())
    }

    fun openCamera() {
        // The isOpened check makes repeated calls harmless, for example after the lifecycle owner
        // has already opened the camera.
        if (!binding.cameraView.isOpened) {
            binding.cameraView.open()
        }
    }

    fun takePicture() {
        // A request made while a capture is still in progress is ignored.
        if (!binding.cameraView.isTakingPicture) {
            binding.cameraView.takePicture()
        }
    }

    fun drawOverlayFrame() {
        // Posted so the width is read after layout; before the first layout it would be 0. Height
        // becomes 65% of width, so a 1000 px wide frame gets 650 px.
        binding.overlayFrame.post {
            var overlayFrameLayoutParams = binding.overlayFrame.layoutParams
            overlayFrameLayoutParams.height = (binding.overlayFrame.width*0.65).toInt()
            binding.overlayFrame.layoutParams = overlayFrameLayoutParams
            binding.overlayFrame.requestLayout()
        }
    }

    fun drawOverlayFace() {
        // Sizes come from overlayFrame, not overlayFace: 30% of its width and 70% of its height,
        // so 1000 x 650 gives 300 x 455. The frame's height reflects drawOverlayFrame only once a
        // layout pass has applied it.
        binding.overlayFace.post {
            var overlayFaceLayoutParams = binding.overlayFace.layoutParams
            overlayFaceLayoutParams.width = (binding.overlayFrame.width*0.3).toInt()
            overlayFaceLayoutParams.height = (binding.overlayFrame.height*0.7).toInt()
            binding.overlayFace.layoutParams = overlayFaceLayoutParams
            binding.overlayFace.requestLayout()
        }
    }

    fun drawCameraFrame() {
        // Camera height is 80% of overlayFrame's width, so 1000 px gives 800 px. The width comes
        // from the layout.
        binding.cameraView.post {
            var cameraViewLayoutParams = binding.cameraView.layoutParams
            cameraViewLayoutParams.height = (binding.overlayFrame.width*0.8).toInt()
            binding.cameraView.layoutParams = cameraViewLayoutParams
            binding.cameraView.requestLayout()
        }
    }

    fun drawOverlayBarcode() {
        // Only the width is set, to 35% of overlayFrame's width (350 px for 1000 px). The height
        // stays as in the layout.
        binding.overlayBarcode.post {
            var overlayBarCodeLayoutParams = binding.overlayBarcode.layoutParams
            overlayBarCodeLayoutParams.width = (binding.overlayFrame.width*0.35).toInt()
            binding.overlayBarcode.layoutParams = overlayBarCodeLayoutParams
            binding.overlayBarcode.requestLayout()
        }
    }

    fun drawOverlayOldBarcode() {
        // Same sizing as drawOverlayBarcode, applied to oldOverlayBarcode.
        binding.oldOverlayBarcode.post {
            var overlayBarCodeLayoutParams = binding.oldOverlayBarcode.layoutParams
            overlayBarCodeLayoutParams.width = (binding.overlayFrame.width*0.35).toInt()
            binding.oldOverlayBarcode.layoutParams = overlayBarCodeLayoutParams
            binding.oldOverlayBarcode.requestLayout()
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden overlay gives up its space in the constraint
     * layout.
     */
    fun overlayFaceIsVisible(isVisible: Boolean) {
        binding.overlayFace.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun overlayBarcodeIsVisible(isVisible: Boolean) {
        binding.overlayBarcode.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun oldOverlayBarcodeIsVisible(isVisible: Boolean) {
        binding.oldOverlayBarcode.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setOnCameraListener(listener: OnCameraListener) {
        onCameraListener = listener
    }

    /**
     * Declared inner so it can reach the enclosing view's onCameraListener.
     */
    private inner class Listener : CameraListener() {
        override fun onAutoFocusStart(point: PointF) {
            super.onAutoFocusStart(point)
            onCameraListener?.onAutoFocusStart()
        }

        override fun onAutoFocusEnd(successful: Boolean, point: PointF) {
            super.onAutoFocusEnd(successful, point)
            onCameraListener?.onAutoFocusEnd()
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // toBitmap decodes asynchronously and scales the image to fit within 1024 x 1024,
            // keeping the aspect ratio, so 4000 x 3000 becomes 1024 x 768. The caller's listener
            // runs from that callback, not from this method.
            result.toBitmap(1024, 1024) { bitmap -> onCameraListener?.onPictureTaken(bitmap) }
        }
    }
}
