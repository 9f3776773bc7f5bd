/*
 * Supplies NavDirections for leaving the biometric screen: a local action to the video screen, and
 * a questions dialog action delegated to the nav graph's own directions.
 */
package com.ixrimex.ixrimex_sdk.features.biometric

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class BiometricFragmentDirections private constructor() {
  companion object {
    fun actionBiometricFragmentToVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_biometricFragment_to_videoFragment)

    /**
     * fieldsArgs defaults to null and is forwarded unchanged.
     */
    fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
