/*
 * Shows a two-button bottom sheet whose buttons each dismiss it and then run a caller-supplied
 * callback. Every show() creates a fresh dialog but reuses the one lazily inflated view, so it can
 * be called repeatedly.
 */
package com.ixrimex.ixrimex_sdk.features.camera.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.databinding.SheetCameraPermissionHelperBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CameraPermissionHelperBottomSheet(private val context: Context) {

    /**
     * The binding is inflated once per helper, so every call to show() reuses the same root view,
     * taken out of the previous dialog first.
     */
    private val binding: SheetCameraPermissionHelperBinding by lazy {
        SheetCameraPermissionHelperBinding.inflate(LayoutInflater.from(context))
    }

    fun show(onOpenAppInfo: () -> Unit, onBackButtonClick: () -> Unit) {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog).apply {
            setContentView(binding.root)
        }

        binding.twinButton.apply {
            setOnStrokeButtonClickListener {
                // Dismiss runs first, so each callback sees the sheet already closed.
                bottomSheetDialog.dismiss()
                onBackButtonClick()
            }
            setOnPrimaryButtonClickListener {
                bottomSheetDialog.dismiss()
                onOpenAppInfo()
            }
        }

        bottomSheetDialog.show()
    }
}
