/*
 * Runs the camera screen that photographs one side of a national card and returns the picture to
 * the caller. It checks or requests the camera permission, then draws overlays chosen by the card
 * side and type from the navigation arguments. The primary button calls takePicture, and the
 * camera listener's onPictureTaken stores a PictureResultPreview under SELECT_PICTURE_KEY before
 * calling backButtonClicked.
 */
package com.ixrimex.ixrimex_sdk.features.camera.national_card

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.camera.CameraView
import com.ixrimex.ixrimex_sdk.core.common.extension.checkPermissionForCamera
import com.ixrimex.ixrimex_sdk.core.common.extension.openApplicationSetting
import com.ixrimex.ixrimex_sdk.core.common.extension.setResult
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardSide
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardType
import com.ixrimex.ixrimex_sdk.core.domain.model.PictureResultPreview
import com.ixrimex.ixrimex_sdk.databinding.FragmentNationalCardCameraBinding
import com.ixrimex.ixrimex_sdk.features.camera.sheet.CameraPermissionHelperBottomSheet

internal class NationalCardCameraFragment : BaseFragment<FragmentNationalCardCameraBinding, NationalCardCameraViewModel>(
    R.layout.fragment_national_card_camera,
    FragmentNationalCardCameraBinding::bind,
    NationalCardCameraViewModel::class,
) {

    /**
     * Read lazily through NationalCardCameraFragmentArgs.fromBundle on first access, so a missing
     * side argument throws at that moment.
     */
    private val args: NationalCardCameraFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created. A grant repeats the already-granted path of onViewCreated,
     * and a denial shows the helper sheet.
     */
    private val requestPermissionCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            setupViews()
            binding.cameraView.openCamera()
        } else {
            showCameraPermissionHelperSheet()
        }
    }

    override fun onViewCreated() {
        handleSideOfTitleText()

        // Setup and openCamera run here only when permission is already held; otherwise they wait
        // for the launcher callback.
        if (checkPermissionForCamera()) {
            setupViews()
            binding.cameraView.openCamera()
        } else {
            requestPermissionForCamera()
        }

        binding.cameraView.init(viewLifecycleOwner)

        binding.cameraView.setOnCameraListener(object : CameraView.OnCameraListener {
            // The capture button stays disabled from autofocus start until its end, so it cannot
            // be pressed while focusing.
            override fun onAutoFocusStart() {
                binding.twinButton.disablePrimaryButton()
            }

            override fun onAutoFocusEnd() {
                binding.twinButton.enablePrimaryButton()
            }

            // A null bitmap is passed on as is, tagged with the requested side so the receiver
            // knows which side it got.
            override fun onPictureTaken(bitmap: Bitmap?) {
                setResult(SELECT_PICTURE_KEY, PictureResultPreview(bitmap, args.captureNationalIdSide))
                backButtonClicked()
            }
        })

        binding.twinButton.setOnStrokeButtonClickListener {
            backButtonClicked()
        }

        binding.twinButton.setOnPrimaryButtonClickListener {
            binding.cameraView.takePicture()
        }
    }

    private fun handleSideOfTitleText() {
        binding.title.text = when (args.captureNationalIdSide) {
            CaptureNationalCardSide.FRONT -> getString(R.string.ixrimex_sdk_national_card_front_description)
            CaptureNationalCardSide.BACK -> getString(R.string.ixrimex_sdk_national_card_back_description)
        }
    }

    private fun requestPermissionForCamera() {
        requestPermissionCameraLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * The two lambdas let the user either open the app's system settings to grant the permission
     * by hand, or leave through backButtonClicked.
     */
    private fun showCameraPermissionHelperSheet() {
        CameraPermissionHelperBottomSheet(requireContext()).show(
            { openApplicationSetting() },
            { backButtonClicked() },
        )
    }

    /**
     * All overlays are drawn first, then three flags pick which ones show. FRONT shows the face
     * overlay and no barcode, BACK with NEW shows the barcode overlay, and BACK with OLD shows the
     * old barcode overlay.
     */
    private fun setupViews() {
        binding.cameraView.drawOverlayFrame()
        binding.cameraView.drawOverlayFace()
        binding.cameraView.drawCameraFrame()
        binding.cameraView.drawOverlayBarcode()
        binding.cameraView.drawOverlayOldBarcode()
        binding.cameraView.overlayFaceIsVisible(!isBackCard())
        binding.cameraView.overlayBarcodeIsVisible(isNewCard() && isBackCard())
        binding.cameraView.oldOverlayBarcodeIsVisible(!isNewCard() && isBackCard())
    }

    private fun isBackCard() = CaptureNationalCardSide.BACK == args.captureNationalIdSide

    private fun isNewCard() = CaptureNationalCardType.NEW == args.captureNationalCardType

    override fun initObservers() {}

    companion object {
        const val SELECT_PICTURE_KEY = "SELECT_PICTURE_KEY"
    }
}
