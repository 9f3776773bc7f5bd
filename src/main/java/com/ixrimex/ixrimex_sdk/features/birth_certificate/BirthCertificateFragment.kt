/*
 * Lets the user attach a birth certificate picture and then continue to the OCR step. Tapping the
 * picture view reads a stored setting: when it is on, a sheet offers camera or gallery, otherwise
 * the camera screen opens directly. A gallery pick goes through the crop activity, and the cropped
 * file is decoded into a bitmap. A picture sent back as a navigation result under
 * SELECT_PICTURE_KEY is also stored. Both routes write to the view model's state flow, and the
 * collector started in initObservers draws that flow into the picture view.
 */
package com.ixrimex.ixrimex_sdk.features.birth_certificate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ChoicePictureView
import com.ixrimex.ixrimex_sdk.core.common.extension.getResultFromNavigation
import com.ixrimex.ixrimex_sdk.core.common.extension.handlePicture
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.core.domain.model.PictureResultPreview
import com.ixrimex.ixrimex_sdk.databinding.FragmentBirthCertificateBinding
import com.ixrimex.ixrimex_sdk.features.birth_certificate.sheet.BirthCertificateSelectCameraOrGalleryBottomSheet
import com.ixrimex.ixrimex_sdk.features.cropper.CropImage
import com.ixrimex.ixrimex_sdk.features.cropper.CropImageView
import com.ixrimex.ixrimex_sdk.features.cropper.CropperCallback
import java.io.File
import kotlinx.coroutines.flow.first

internal class BirthCertificateFragment :
    BaseFragment<FragmentBirthCertificateBinding, BirthCertificateViewModel>(
        R.layout.fragment_birth_certificate,
        FragmentBirthCertificateBinding::bind,
        BirthCertificateViewModel::class
    ) {


    /**
     * Null until the first gallery pick; each pick replaces it, and onDestroy disconnects only the
     * most recent builder.
     */
    private var cropImageActivityBuilder: CropImage.ActivityBuilder? = null

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts; a null uri means the picker was dismissed, so nothing happens.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                openCropActivity(it)
            }
        }

    override fun onViewCreated() {
        with(binding) {
            progressWizard.setProgress(getProgressWizard(ScreenNavigation.BIRTH_CERTIFICATE_OCR))

            close.setOnClickListener { backButtonClicked() }

            birthCertificate.apply {
                setonPictureViewClickListener(object : ChoicePictureView.OnPictureViewClickListener {

                    override fun onSelectPictureClick() {
                        showBirthCertificateSelectCameraOrGalleryBottomSheet()
                    }

                    override fun onEditIconClick() {
                        showBirthCertificateSelectCameraOrGalleryBottomSheet()
                    }

                })
            }
            twinButton.apply {
                setOnPrimaryButtonClickListener {
                    navigate(ScreenNavigation.BIRTH_CERTIFICATE_OCR)
                }

                setOnStrokeButtonClickListener {
                    backButtonClicked()
                }
            }
        }

    }

    override fun initObservers() {
        // Collection pauses below STARTED, and a StateFlow yields only its latest value, so a
        // picture set while the screen was hidden appears on return; the initial null is passed to
        // handlePicture as well.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.birthCertificatePicture.collect {
                binding.birthCertificate.handlePicture(it)
            }
        }
        // The safe call skips observing when no result holder exists, and null results are ignored
        // so they never clear a stored picture.
        getResultFromNavigation<PictureResultPreview>("SELECT_PICTURE_KEY")?.observe(
            viewLifecycleOwner
        ) { pictureResultPreview ->
            pictureResultPreview?.let {
                viewModel.setBirthCertificatePicture(it.bitmap)
            }
        }
    }

    private fun showBirthCertificateSelectCameraOrGalleryBottomSheet() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the setting's current value is read, so each tap shows the sheet or navigates
            // once.
            LocalDataModule.storeUserData.isPickFromGalleryFlow().first().let {
                // True shows the sheet with camera and gallery options, while false skips the
                // choice and opens the camera screen.
                if (it) {
                    BirthCertificateSelectCameraOrGalleryBottomSheet(requireContext()).show(
                        { navigateToCameraFragment() },
                        { openGallery() }
                    )
                } else {
                    navigateToCameraFragment()
                }
            }
        }
    }

    private fun navigateToCameraFragment() {
        navigate(BirthCertificateFragmentDirections.actionBirthCertificateFragmentToBirthCertificateCameraFragment())
    }

    private fun openCropActivity(uri: Uri) {
        // For example, a picked photo is cropped at any aspect ratio, may be rotated but not
        // flipped, and is written as JPEG at quality 60.
        cropImageActivityBuilder = CropImage.activity(uri)
            .setOutputCompressQuality(60)
            .setFixAspectRatio(false)
            .setAllowRotation(true)
            .setAllowFlipping(false)
            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
            .setMaxZoom(1)
            .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
        // The callback is registered on the host activity's result registry, not the fragment's.
        cropImageActivityBuilder?.start(
            requireActivity(),
            requireActivity().activityResultRegistry,
            object : CropperCallback {
                override fun onSuccess(uri: Uri?) {
                    // The returned uri's path is read as a local file; if decoding fails,
                    // decodeFile returns null and the view model then holds null.
                    uri?.path?.let {
                        val bitmap = BitmapFactory.decodeFile(File(it).absolutePath)
                        viewModel.setBirthCertificatePicture(bitmap)
                    }
                }

                // Cancelling leaves the current picture unchanged.
                override fun onCanceled() {}
            })
    }


    private fun openGallery() {
        // The MIME filter limits the system picker to images, and the result arrives in
        // pickImageLauncher.
        pickImageLauncher.launch("image/*")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects the last crop request so its callback stops reaching this destroyed
        // fragment.
        cropImageActivityBuilder?.disconnect()
    }

}
