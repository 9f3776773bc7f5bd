package com.ixrimex.ixrimex_sdk.features.exit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.databinding.SheetExitBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The sheet's layout is inflated once per instance and reused by every call to show, which first
 * takes it out of the previous dialog.
 */
class ExitBottomSheet(private val context: Context) {

    private val binding by lazy {
        SheetExitBinding.inflate(LayoutInflater.from(context))
    }

    fun show(onExitClick: () -> Unit) {
        val bottomSheet = BottomSheetDialog(context, R.style.BottomSheetDialog)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        bottomSheet.setContentView(binding.root)
        binding.twinButton.setOnStrokeButtonClickListener {
            bottomSheet.dismiss()
        }
        // The primary button leaves the sheet open; dismissing it is left to onExitClick.
        binding.twinButton.setOnPrimaryButtonClickListener {
            onExitClick()
        }
        bottomSheet.show()
    }
}
