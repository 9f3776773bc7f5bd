/*
 * Shows a bottom sheet about the read-external-storage permission that offers to close or to open
 * app info. Each show call builds a styled dialog around the lazily inflated layout.
 */
package com.ixrimex.ixrimex_sdk.features.national_card.sheet

import android.content.Context
import android.view.LayoutInflater
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.databinding.SheetReadExternalStoragePermissionHelperBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReadExternalStoragePermissionHelperBottomSheet(
    private val context: Context
) {
    private val binding by lazy {
        SheetReadExternalStoragePermissionHelperBinding.inflate(LayoutInflater.from(context))
    }

    fun show(onOpenAppInfo: () -> Unit) {
        val dialog = BottomSheetDialog(
            context,
            R.style.BottomSheetDialog
        )

        dialog.setContentView(binding.root)

        binding.twinButton.apply {
            // The stroke button only closes the sheet and runs no callback.
            setOnStrokeButtonClickListener { dialog.dismiss() }

            // The primary button closes the sheet first and then runs onOpenAppInfo.
            setOnPrimaryButtonClickListener {
                dialog.dismiss()
                onOpenAppInfo.invoke()
            }
        }

        dialog.show()
    }
}
