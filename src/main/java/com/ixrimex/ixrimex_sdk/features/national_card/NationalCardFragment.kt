/*
 * Collects front and back images of a national card and hands each bitmap to the view model under
 * its side. Tapping either picture view records that side in viewModel.currentSide, then a stored
 * user flag decides whether a camera-or-gallery sheet appears or the card-type sheet opens
 * straight away. Camera results return through the "SELECT_PICTURE_KEY" navigation result, which
 * carries its own side. Gallery picks go through the crop activity and depend on the currentSide
 * set before the pick. View model flows drive both picture views and whether the primary button,
 * which moves on to the next screen, is enabled.
 */
package com.ixrimex.ixrimex_sdk.features.national_card

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ChoicePictureView
import com.ixrimex.ixrimex_sdk.core.common.extension.getResultFromNavigation
import com.ixrimex.ixrimex_sdk.core.common.extension.handlePicture
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardSide
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.core.domain.model.PictureResultPreview
import com.ixrimex.ixrimex_sdk.databinding.FragmentNationalCardBinding
import com.ixrimex.ixrimex_sdk.features.cropper.CropImage
import com.ixrimex.ixrimex_sdk.features.cropper.CropImageView
import com.ixrimex.ixrimex_sdk.features.cropper.CropperCallback
import com.ixrimex.ixrimex_sdk.features.national_card.sheet.NationalCardSelectCameraOrGalleryBottomSheet
import com.ixrimex.ixrimex_sdk.features.national_card.sheet.NationalCardTypeBottomSheet
import java.io.File
import kotlinx.coroutines.flow.first

internal class NationalCardFragment :
    BaseFragment<FragmentNationalCardBinding, NationalCardViewModel>(
        R.layout.fragment_national_card,
        FragmentNationalCardBinding::bind,
        NationalCardViewModel::class,
    ) {
    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. GetContent yields null when the user backs out of the picker,
     * and then nothing happens.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it != null) {
                openCropActivity(it)
            }
        }
    /**
     * Kept in a field so onDestroy can disconnect the same builder that openCropActivity started.
     */
    private var cropImageActivityBuilder: CropImage.ActivityBuilder? = null

    override fun onViewCreated() {
        binding.progressWizard.setProgress(
            getProgressWizard(ScreenNavigation.NATIONAL_CARD_OCR)
        )
        binding.close.setOnClickListener {
            backButtonClicked()
        }
        // Selecting a picture and tapping the edit icon take the same path, so replacing an image
        // works exactly like choosing the first one.
        binding.nationalIdFront.setonPictureViewClickListener(object : ChoicePictureView.OnPictureViewClickListener {
            override fun onSelectPictureClick() {
                showNationalCardSelectCameraOrGalleryBottomSheet(
                    captureNationalCardSide = CaptureNationalCardSide.FRONT,
                )
            }

            override fun onEditIconClick() {
                showNationalCardSelectCameraOrGalleryBottomSheet(
                    captureNationalCardSide = CaptureNationalCardSide.FRONT,
                )
            }
        })
        binding.nationalIdBack.setonPictureViewClickListener(object : ChoicePictureView.OnPictureViewClickListener {
            override fun onSelectPictureClick() {
                showNationalCardSelectCameraOrGalleryBottomSheet(
                    captureNationalCardSide = CaptureNationalCardSide.BACK,
                )
            }

            override fun onEditIconClick() {
                showNationalCardSelectCameraOrGalleryBottomSheet(
                    captureNationalCardSide = CaptureNationalCardSide.BACK,
                )
            }
        })
        // The primary button is only clickable while isEnableSubmitButton last emitted true, as
        // applied in initObservers.
        binding.twinButton.setOnPrimaryButtonClickListener {
            navigate(ScreenNavigation.NATIONAL_CARD_OCR)
        }
        binding.twinButton.setOnStrokeButtonClickListener {
            backButtonClicked()
        }
    }

    override fun initObservers() {
        // Each flow gets its own coroutine, because collect suspends for as long as the flow runs
        // and would block any collector written after it. launchWhenStarted pauses collection
        // while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.frontNationalIdPicture.collect { response ->
                binding.nationalIdFront.handlePicture(response)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.backNationalIdPicture.collect { response ->
                binding.nationalIdBack.handlePicture(response)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isEnableSubmitButton.collect { isEnabled ->
                if (isEnabled) {
                    binding.twinButton.enablePrimaryButton()
                } else {
                    binding.twinButton.disablePrimaryButton()
                }
            }
        }
        // Camera results name their side in the payload, so this path does not read currentSide. A
        // null result is ignored, and so is any side other than FRONT or BACK.
        getResultFromNavigation<PictureResultPreview>("SELECT_PICTURE_KEY")?.observe(
            viewLifecycleOwner
        ) {
            if (it == null) {
                return@observe
            }
            val bitmap = it.bitmap
            when (it.captureNationalCardSide) {
                CaptureNationalCardSide.FRONT -> viewModel.setFrontNationalIdPicture(
                    bitmap
                )

                CaptureNationalCardSide.BACK -> viewModel.setBackNationalIdPicture(
                    bitmap
                )

                else -> Unit
            }
        }
    }

    // Offers camera or gallery when picking from gallery is allowed, otherwise goes straight to the camera
    private fun showNationalCardSelectCameraOrGalleryBottomSheet(
        captureNationalCardSide: CaptureNationalCardSide,
    ) {
        // Stored on the view model so the crop callback, which fires only after the gallery and
        // crop activities return, knows which slot to fill.
        viewModel.currentSide = captureNationalCardSide
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // first() reads the flag once and completes, so the choice uses the value at tap time
            // rather than following later changes.
            LocalDataModule.storeUserData.isPickFromGalleryFlow().first().let { isPickFromGallery ->
                if (isPickFromGallery) {
                    NationalCardSelectCameraOrGalleryBottomSheet(requireContext()).apply {
                        show(onOpenCameraClick = {
                            navigateToCameraFragment(captureNationalCardSide)
                        }, onOpenGalleryClick = {
                            openGallery()
                        })
                    }
                } else {
                    navigateToCameraFragment(captureNationalCardSide)
                }
            }
        }
    }

    /**
     * Shows the card-type sheet first. Navigation to the camera screen happens only after a type
     * is picked, with both side and type passed as arguments.
     */
    private fun navigateToCameraFragment(captureNationalCardSide: CaptureNationalCardSide) {
        NationalCardTypeBottomSheet(requireContext()).apply {
            show { nationalCardType ->
                navigate(
                    NationalCardFragmentDirections.actionNationalCardFragmentToNationalCardCameraFragment(
                        captureNationalIdSide = captureNationalCardSide,
                        captureNationalCardType = nationalCardType,
                    )
                )
            }
        }
    }

    private fun openCropActivity(uri: Uri) {
        // The crop output is a JPEG at quality 60 with a free aspect ratio. Rotation is allowed,
        // flipping is off, and zoom is capped at 1.
        cropImageActivityBuilder = CropImage.activity(uri).setOutputCompressQuality(60)
            .setFixAspectRatio(false).setAllowRotation(true).setAllowFlipping(false)
            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG).setMaxZoom(1)
            .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
        // Started against the activity's result registry rather than the fragment's own, with the
        // outcome delivered to the callback below.
        cropImageActivityBuilder?.start(
            requireActivity(),
            requireActivity().activityResultRegistry,
            object : CropperCallback {
                override fun onSuccess(imageUri: Uri?) {
                    // The returned URI's path is opened as a local file, and a missing URI or path
                    // drops the result. The decoded bitmap goes to the slot chosen by currentSide.
                    imageUri?.path?.let {
                        val imgFile = File(it)
                        val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                        when (viewModel.currentSide) {
                            CaptureNationalCardSide.FRONT -> viewModel.setFrontNationalIdPicture(bitmap)
                            CaptureNationalCardSide.BACK -> viewModel.setBackNationalIdPicture(bitmap)
                            else -> Unit
                        }
                    }
                }

                // A cancelled crop leaves the side's existing picture untouched.
                override fun onCanceled() {

                }
            })
    }

    private fun openGallery() {
        pickImageLauncher.launch("image/*")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips this when no gallery image was ever chosen, since the builder is
        // only created in openCropActivity.
        cropImageActivityBuilder?.disconnect()
    }
}
