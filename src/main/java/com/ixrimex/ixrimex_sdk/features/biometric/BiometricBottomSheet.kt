package com.ixrimex.ixrimex_sdk.features.biometric

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.databinding.SheetBiometricBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Each instance inflates its layout once, on the first show, and keeps that same view for later
 * dialogs, taking it out of the previous one.
 */
internal class BiometricBottomSheet(private val context: Context) {
    private val binding: SheetBiometricBinding by lazy { SheetBiometricBinding.inflate(LayoutInflater.from(context)) }
    fun show(onExitClick: () -> Unit,onSettingsClick : ()->Unit){
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        dialog.setContentView(binding.root)
        // Stroke button maps to exit and primary button to settings. Neither listener dismisses
        // the dialog, so callers decide how it closes.
        with(binding.twinButton){
            setOnStrokeButtonClickListener {
                onExitClick()
            }
            setOnPrimaryButtonClickListener {
                onSettingsClick()
            }
        }
        dialog.show()
    }
}
