/*
 * Shows a bottom sheet for when biometrics cannot be used. Its settings button opens the system
 * settings screen and then dismisses the sheet, and any dismissal finishes the hosting activity.
 * The view model is empty, so no observers are registered.
 */
package com.ixrimex.ixrimex_sdk.features

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseBottomSheetDialogFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.implementSpringAnimationTrait
import com.ixrimex.ixrimex_sdk.databinding.SheetBiometricUnavailableBinding

class BiometricUnavailableSheet :
    BaseBottomSheetDialogFragment<SheetBiometricUnavailableBinding, BiometricErrorViewModel>(
        R.layout.sheet_biometric_unavailable,
        SheetBiometricUnavailableBinding::bind,
        BiometricErrorViewModel::class
    ) {
    override fun onViewCreated() {
        binding.settings.implementSpringAnimationTrait()
        binding.settings.setOnClickListener {
            // Settings is launched before dismiss because dismissing runs onDismiss, which
            // finishes the activity, so the user is left on the settings screen.
            startActivity(Intent(Settings.ACTION_SETTINGS))
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Finishing the activity here means every way the sheet closes, not only the button, also
        // closes the screen behind it.
        requireActivity().finish()
    }

    override fun initObservers() {

    }

    companion object {
        fun newInstance(): BiometricUnavailableSheet {
            return BiometricUnavailableSheet()
        }
    }


}
