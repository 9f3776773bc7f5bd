/*
 * Three launcher extensions each build an explicit intent for IxrimexSdkActivity that differs only
 * in the ModalType extra, then start it through the receiving ActivityResultLauncher, so the
 * launcher's own callback receives whatever the activity returns.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.ixrimex.ixrimex_sdk.core.domain.enums.ModalType
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity

/**
 * Opens IxrimexSdkActivity as a transparent, unanimated modal; the activity reads the modal type
 * and transparency flag from these extra keys, so the key strings must match what it reads.
 */
internal fun ActivityResultLauncher<Intent>.showInstallDastineDialog(
    context: Context
) {
    val intent = Intent(context, IxrimexSdkActivity::class.java).apply {
        putExtra("SDK_MODAL_TYPE_KEY", ModalType.INSTALL_DASTINE_APP)
        putExtra("SDK_IS_ACTIVITY_TRANSPARENT_KEY", true)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    // launch hands the intent to the launcher's contract, so the outcome arrives in the callback
    // given at registration, not here.
    this.launch(intent)
}

/**
 * Uses the same transparent, unanimated modal setup as the install dialog, but with
 * OPEN_DASTINE_APP as the modal type.
 */
internal fun ActivityResultLauncher<Intent>.showOpenDastineDialog(
    context: Context
) {
    val intent = Intent(context, IxrimexSdkActivity::class.java).apply {
        putExtra("SDK_MODAL_TYPE_KEY", ModalType.OPEN_DASTINE_APP)
        putExtra("SDK_IS_ACTIVITY_TRANSPARENT_KEY", true)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    this.launch(intent)
}

/**
 * Uses the same transparent modal path with BIOMETRIC_UNAVAILABLE as the modal type.
 */
internal fun ActivityResultLauncher<Intent>.showBiometricErrorSheet(
    context: Context
) {
    val intent = Intent(context, IxrimexSdkActivity::class.java).apply {
        putExtra("SDK_MODAL_TYPE_KEY", ModalType.BIOMETRIC_UNAVAILABLE)
        putExtra("SDK_IS_ACTIVITY_TRANSPARENT_KEY", true)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    this.launch(intent)
}
