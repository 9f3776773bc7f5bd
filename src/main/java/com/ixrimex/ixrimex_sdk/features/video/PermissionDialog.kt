/*
 * A dialog fragment with three actions: the close icon only dismisses, the main button posts true
 * under REQUEST_PERMISSIONS_AGAIN_KEY and then dismisses, and the settings button opens the app
 * settings while the dialog stays up.
 */
package com.ixrimex.ixrimex_sdk.features.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseDialogFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.openApplicationSetting
import com.ixrimex.ixrimex_sdk.core.common.extension.setResult
import com.ixrimex.ixrimex_sdk.databinding.DialogPermissionBinding

/**
 * Shown when the camera or microphone permission is denied: the button asks VideoFragment to
 * request them again, settings opens this app's details page.
 */
class PermissionDialog :
    BaseDialogFragment<DialogPermissionBinding, PermissionViewModel>(
        R.layout.dialog_permission,
        DialogPermissionBinding::bind,
        PermissionViewModel::class
    ) {

    override fun onViewCreated() {
        // dialog can be null; when it is present, its window spans the width and its background is
        // cleared so only the layout's own drawing shows.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.closeIcon.setOnClickListener {
            // Allowing state loss lets the dismissal go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.button.setOnButtonClickListener {
            setResult("REQUEST_PERMISSIONS_AGAIN_KEY", true)
            dismissAllowingStateLoss()
        }
        binding.settings.setOnButtonClickListener {
            openApplicationSetting()
        }
    }

    override fun initObservers() {
    }
}
