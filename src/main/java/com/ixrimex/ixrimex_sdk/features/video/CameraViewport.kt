/*
 * Wraps a CameraView in a card so callers can open the camera, record a video snapshot into
 * app-private storage, and then stop and close it. When registered as a lifecycle observer, it
 * destroys the camera when the owner is destroyed.
 */
package com.ixrimex.ixrimex_sdk.features.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixrimex.ixrimex_sdk.databinding.CameraViewportBinding
import com.otaliastudios.cameraview.CameraView
import java.io.File

class CameraViewport @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val binding = CameraViewportBinding.inflate(LayoutInflater.from(context), this, true)
    val cameraView: CameraView = binding.cameraView

    fun openCamera() {
        // The isOpened check makes repeated calls do nothing while the camera is already open.
        if (!cameraView.isOpened) cameraView.open()
    }

    fun startRecording(fileName: String = "e_face_capture.mp4", duration: Int = 10000) {
        // The duration is in milliseconds, so by default the recording stops after ten seconds.
        cameraView.takeVideoSnapshot(File(context.filesDir, fileName), duration)
    }

    fun stopRecording() {
        cameraView.stopVideo()
        // The camera is closed after stopping, so openCamera must be called again before the next
        // recording.
        cameraView.close()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cameraView.destroy()
        super.onDestroy(owner)
    }
}
