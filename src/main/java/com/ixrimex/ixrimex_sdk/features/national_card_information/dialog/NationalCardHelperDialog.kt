/*
 * Shows a static helper dialog with no data of its own. The window is widened to full width on a
 * transparent background, and both the close icon and the button simply dismiss it. The view model
 * holds no state and no observers are registered.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseDialogFragment
import com.ixrimex.ixrimex_sdk.databinding.DialogNationalCardHelperBinding

class NationalCardHelperDialog :
    BaseDialogFragment<DialogNationalCardHelperBinding, NationalCardHelperViewModel>(
        contentLayoutId = R.layout.dialog_national_card_helper,
        bindingFunction = DialogNationalCardHelperBinding::bind,
        viewModelClass = NationalCardHelperViewModel::class
    ) {

    override fun onViewCreated() {
        // dialog is null until the base class has created it, so these window tweaks are skipped
        // rather than failing.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // dismissAllowingStateLoss does not throw when the host state is already saved, so a late
        // tap still closes the dialog.
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.button.setOnButtonClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initObservers() {
    }

}
