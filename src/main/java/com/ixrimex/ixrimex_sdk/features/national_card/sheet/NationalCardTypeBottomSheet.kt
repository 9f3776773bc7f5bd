/*
 * Shows a bottom sheet where the user picks a new or old national card type and submits it. show
 * builds a styled dialog around the lazily inflated layout and wires the two option views as a
 * pair where only one is selected at a time. Taps update a local selectedType, and submit closes
 * the dialog before passing that type to onSubmitClick.
 */
package com.ixrimex.ixrimex_sdk.features.national_card.sheet

import android.content.Context
import android.view.LayoutInflater
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.implementSpringAnimationTrait
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardType
import com.ixrimex.ixrimex_sdk.databinding.SheetNationalCardTypeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class NationalCardTypeBottomSheet(
    private val context: Context
) {
    private val binding by lazy {
        SheetNationalCardTypeBinding.inflate(LayoutInflater.from(context))
    }

    fun show(onSubmitClick: (CaptureNationalCardType) -> Unit) {
        val dialog = BottomSheetDialog(
            context,
            R.style.BottomSheetDialog
        )

        dialog.setContentView(binding.root)

        // Starts as NEW, so a submit before either option is tapped delivers NEW.
        var selectedType: CaptureNationalCardType = CaptureNationalCardType.NEW

        binding.newNationalId.implementSpringAnimationTrait()

        // Each tap selects this option, clears the other and enables the submit button; the
        // old-card listener below mirrors this.
        binding.newNationalId.setOnClickListener {
            binding.newNationalId.isSelected = true
            binding.oldNationalId.isSelected = false
            binding.button.enableButton()

            selectedType = CaptureNationalCardType.NEW
        }
        binding.oldNationalId.implementSpringAnimationTrait()
        binding.oldNationalId.setOnClickListener {
            binding.newNationalId.isSelected = false
            binding.oldNationalId.isSelected = true
            binding.button.enableButton()

            selectedType = CaptureNationalCardType.OLD
        }

        // The dialog is dismissed first, and then the callback receives whichever type was tapped
        // last.
        binding.button.setOnButtonClickListener {
            dialog.dismiss()
            onSubmitClick.invoke(selectedType)
        }

        dialog.show()
    }
}
