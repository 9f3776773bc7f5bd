/*
 * Shows a full-width dialog that cannot be cancelled. Both of its buttons mark the result as
 * canceled and then end the host activity. The primary button first calls openDastineApp on the
 * context. The window setup matches the install dialog, and there are no observers.
 */
package com.ixrimex.ixrimex_sdk.features.dastine.open

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseDialogFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.openDastineApp
import com.ixrimex.ixrimex_sdk.databinding.DialogOpenDastineBinding

internal class OpenDastineDialog : BaseDialogFragment<DialogOpenDastineBinding, OpenDastineViewModel>(
    R.layout.dialog_open_dastine,
    DialogOpenDastineBinding::bind,
    OpenDastineViewModel::class
) {

    companion object {
        fun newInstance(): OpenDastineDialog {
            return OpenDastineDialog()
        }
    }

    override fun onViewCreated() {

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.twinButton.setOnStrokeButtonClickListener { finish() }

        binding.twinButton.setOnPrimaryButtonClickListener {
            // Inside apply, finish() still resolves to this dialog's private finish, because
            // Context has no such method.
            requireContext().apply {
                openDastineApp()
                finish()
            }
        }

    }

    override fun initObservers() {}

    private fun finish() {
        // The canceled result is set before the activity finishes, so it is in place when the
        // activity closes.
        setResultCancel()
        requireActivity().finish()
    }

}
