/*
 * Shows a full-width dialog that cannot be cancelled and offers two exits. The secondary button
 * closes the host activity. The primary button opens a fixed address with an ACTION_VIEW intent,
 * then closes the activity. The view model is empty and no observers are set.
 */
package com.ixrimex.ixrimex_sdk.features.dastine.install

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseDialogFragment
import com.ixrimex.ixrimex_sdk.databinding.DialogInstallDastineBinding

internal class InstallDastineDialog : BaseDialogFragment<DialogInstallDastineBinding, InstallDastineViewModel>(
    R.layout.dialog_install_dastine,
    DialogInstallDastineBinding::bind,
    InstallDastineViewModel::class
) {

    companion object {
        fun newInstance(): InstallDastineDialog {
            return InstallDastineDialog()
        }
    }

    override fun onViewCreated() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside touches are both ignored, so only a button closes the dialog,
        // and each button ends the activity.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.twinButton.setOnStrokeButtonClickListener {
            requireActivity().finish()
        }
        binding.twinButton.setOnPrimaryButtonClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/signer-app.apk")))
            requireActivity().finish()
        }
    }

    override fun initObservers() {}

}
