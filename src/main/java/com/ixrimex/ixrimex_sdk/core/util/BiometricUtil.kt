/*
 * Wraps AndroidX BiometricPrompt in one call with success and failure callbacks. authenticate sets
 * the prompt's texts and allowed methods and shows it over the given activity. The callbacks run
 * on the main thread through the activity's main executor.
 */
package com.ixrimex.ixrimex_sdk.core.util

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ixrimex.ixrimex_sdk.R

object BiometricUtil {
    /**
     * Asks for a biometric or the lock screen credential; a rejected attempt leaves the prompt
     * open, and only an error or cancel calls onFail.
     */
    fun authenticate(activity: FragmentActivity, onFail: () -> Unit, onSuccess: () -> Unit) {
        // Allowing DEVICE_CREDENTIAL lets the user fall back to PIN, pattern or password, and it
        // is why no negative button text is set.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.ixrimex_sdk_biometric_title))
            .setSubtitle(activity.getString(R.string.ixrimex_sdk_biometric_subtitle))
            .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            .build()
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onFail()
        }
        // A FragmentActivity is needed because BiometricPrompt hosts its UI in a fragment on that
        // activity.
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(promptInfo)
    }
}
