/*
 * Shows a bottom sheet where the user picks the camera or the gallery as the image source. Each
 * show call builds a styled dialog around the lazily inflated layout, sends the twin button's
 * choice to the matching callback and then closes the dialog.
 */
package com.ixrimex.ixrimex_sdk.features.national_card.sheet

import android.content.Context
import android.view.LayoutInflater
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.RadioTwinButton
import com.ixrimex.ixrimex_sdk.databinding.SheetNationalCardSelectCameraOrGalleryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class NationalCardSelectCameraOrGalleryBottomSheet(
    private val context: Context
) {
    /**
     * Inflated on the first show call; later show calls on the same instance reuse this one root
     * view.
     */
    private val binding by lazy {
        SheetNationalCardSelectCameraOrGalleryBinding.inflate(LayoutInflater.from(context))
    }

    fun show(
        onOpenCameraClick: () -> Unit = {},
        onOpenGalleryClick: () -> Unit = {},
    ) {
        val dialog = BottomSheetDialog(
            context,
            R.style.BottomSheetDialog
        )

        dialog.setContentView(binding.root)

        // The right button maps to the camera and the left to the gallery; the callback runs
        // before dismiss, and both callbacks default to doing nothing.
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
