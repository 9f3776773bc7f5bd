/*
 * Camera screen that captures a birth certificate photo and returns it to the previous screen.
 * When the view is created, it opens the camera at once if permission is already granted;
 * otherwise it asks for the CAMERA permission and opens the camera from the launcher callback, or
 * shows a helper sheet if the user denies it. The camera listener ties autofocus to the capture
 * button and sends the taken bitmap back under SELECT_PICTURE_KEY before navigating back.
 */
package com.ixrimex.ixrimex_sdk.features.camera.birth_certificate

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContracts
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.camera.CameraView
import com.ixrimex.ixrimex_sdk.core.common.extension.checkPermissionForCamera
import com.ixrimex.ixrimex_sdk.core.common.extension.openApplicationSetting
import com.ixrimex.ixrimex_sdk.core.common.extension.setResult
import com.ixrimex.ixrimex_sdk.core.domain.model.PictureResultPreview
import com.ixrimex.ixrimex_sdk.databinding.FragmentBirthCertificateCameraBinding
import com.ixrimex.ixrimex_sdk.features.camera.sheet.CameraPermissionHelperBottomSheet

internal class BirthCertificateCameraFragment : BaseFragment<FragmentBirthCertificateCameraBinding, BirthCertificateCameraViewModel>
    (R.layout.fragment_birth_certificate_camera,
    FragmentBirthCertificateCameraBinding::bind,
    BirthCertificateCameraViewModel::class) {

    override fun initObservers() {

    }

    override fun onViewCreated() {

        // The frame drawing and openCamera run here when permission is already held, or later in
        // the launcher callback after a grant, so only one path runs for each screen entry.
        if (checkPermissionForCamera()) {
            setupViews()
            binding.cameraView.openCamera()
        } else {
            requestPermissionForCamera()
        }

        // The listener and button wiring runs whatever the permission outcome, so the back button
        // still works while the permission request or the helper sheet is pending.
        with(binding) {
            cameraView.init(viewLifecycleOwner)
            cameraView.overlayFaceIsVisible(false)
            cameraView.overlayBarcodeIsVisible(false)
            cameraView.oldOverlayBarcodeIsVisible(false)
            cameraView.setOnCameraListener(object : CameraView.OnCameraListener {
                // The primary capture button stays disabled between these two autofocus callbacks,
                // so a picture cannot be requested while focusing.
                override fun onAutoFocusStart() {
                    twinButton.disablePrimaryButton()
                }

                override fun onAutoFocusEnd() {
                    twinButton.enablePrimaryButton()
                }

                override fun onPictureTaken(bitmap: Bitmap?) {

                    // A null bitmap is passed on unchanged, and the national card side is left
                    // null for this document type.
                    setResult(
                        SELECT_PICTURE_KEY, PictureResultPreview(
                            bitmap = bitmap,
                            captureNationalCardSide = null
                        )
                    )

                    backButtonClicked()

                }
            })

            twinButton.setOnStrokeButtonClickListener {
                backButtonClicked()
            }

            twinButton.setOnPrimaryButtonClickListener {
                cameraView.takePicture()
            }
        }

    }

    private fun setupViews() {
        with(binding) {
            cameraView.drawOverlayFrame()
            cameraView.drawCameraFrame()
        }
    }

    companion object {
        const val SELECT_PICTURE_KEY = "SELECT_PICTURE_KEY"
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; a denial shows the helper sheet instead of opening the camera.
     */
    private val requestPermissionCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            setupViews()
            binding.cameraView.openCamera()
        } else showCameraPermissionHelperSheet()
    }


    private fun requestPermissionForCamera() {
        requestPermissionCameraLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun showCameraPermissionHelperSheet() {
        CameraPermissionHelperBottomSheet(context = requireContext()).show(
            onOpenAppInfo = { openApplicationSetting() },
            onBackButtonClick = { backButtonClicked() }
        )
    }

}
