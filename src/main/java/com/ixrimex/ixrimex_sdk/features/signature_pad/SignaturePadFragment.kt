/*
 * Lets the user draw a signature and upload it. The pad's callbacks drive the twin button: once
 * drawing starts, the stroke button shows and can clear the pad, and the primary button is enabled
 * only after signing ends. Pressing the primary button writes both bitmaps to files and passes
 * them to the view model, whose tagged network state toggles loading and navigates on success.
 */
package com.ixrimex.ixrimex_sdk.features.signature_pad

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.toFile
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.databinding.FragmentSignaturePadBinding
import se.warting.signaturecore.utils.SignedListener

class SignaturePadFragment :
    BaseFragment<FragmentSignaturePadBinding, SignaturePadViewModel>(
        R.layout.fragment_signature_pad, FragmentSignaturePadBinding::bind,
        SignaturePadViewModel::class
    ) {
    override fun onViewCreated() {
        binding.apply {
            // Starts empty, so nothing can be submitted before a stroke is drawn.
            clearPad()
            signaturePad.setOnSignedListener(object : SignedListener {
                override fun onStartSigning() {
                    twinButton.showStrokeButton()
                    twinButton.enableStrokeButton()
                    // Submission stays blocked while a stroke is in progress, and onSigned enables
                    // it again.
                    twinButton.disablePrimaryButton()
                }

                override fun onSigning() {}

                override fun onClear() {
                    clearPad()
                }

                override fun onSigned() {
                    twinButton.showStrokeButton()
                    twinButton.enableStrokeButton()
                    twinButton.enablePrimaryButton()
                }

            })
            twinButton.setOnPrimaryButtonClickListener {
                val mutableBitmap = signaturePad.getSignatureBitmap()
                val jpg = mutableBitmap.toFile(requireContext(), true)
                val png = signaturePad.getTransparentSignatureBitmap().toFile(requireContext(), false)
                // The upload runs only if both files were written; if either toFile returns null,
                // the click does nothing.
                if (jpg != null && png != null) {
                    viewModel.uploadSignatureImage(jpg, png)
                }
            }
            twinButton.setOnStrokeButtonClickListener { signaturePad.clear() }
        }
    }

    override fun initObservers() = with(viewModel) {
        networkViewState.observe(viewLifecycleOwner) {
            // The tag must match the one the view model sends, or states from other requests would
            // toggle this button.
            if (it.requestTag == "UPLOAD_SIGNATURE_IMAGE") {
                if (it.showProgress)
                    binding.twinButton.showLoading()
                else
                    binding.twinButton.hideLoading()
                if (it.showSuccess) navigate(ScreenNavigation.SIGNATURE_PAD)
            }
        }
    }

    private fun clearPad() {
        binding.twinButton.hideStrokeButton()
        binding.twinButton.disablePrimaryButton()
    }
}
