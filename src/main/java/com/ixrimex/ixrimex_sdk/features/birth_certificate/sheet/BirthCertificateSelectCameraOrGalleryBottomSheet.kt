/*
 * Shows a bottom sheet where the user picks either the camera or the gallery, and passes that
 * choice to the caller's callbacks. Each call to show builds a new dialog around the one lazily
 * inflated layout, and either button runs its callback and then dismisses the dialog.
 */
package com.ixrimex.ixrimex_sdk.features.birth_certificate.sheet

import android.content.Context
import android.view.LayoutInflater
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.RadioTwinButton
import com.ixrimex.ixrimex_sdk.databinding.SheetBirthCertificateSelectCameraOrGalleryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class BirthCertificateSelectCameraOrGalleryBottomSheet(
    private val context: Context
) {

    private val binding by lazy {
        SheetBirthCertificateSelectCameraOrGalleryBinding.inflate(LayoutInflater.from(context))
    }

    fun show(
        onOpenCameraClick: () -> Unit = {},
        onOpenGalleryClick: () -> Unit = {},
    ) {
        val dialog =
            BottomSheetDialog(context, R.style.BottomSheetDialog)
        dialog.setContentView(binding.root)
        // The right button maps to the camera callback and the left button to the gallery
        // callback; each callback runs before the dismiss.
        binding.twinButton.setOnRadioTwinButtonClickListener(object :
            RadioTwinButton.OnRadioTwinButtonClickListener {
            override fun onRightButtonClick() {
                onOpenCameraClick()
                dialog.dismiss()
            }

            override fun onLeftButtonClick() {
                onOpenGalleryClick()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

}
