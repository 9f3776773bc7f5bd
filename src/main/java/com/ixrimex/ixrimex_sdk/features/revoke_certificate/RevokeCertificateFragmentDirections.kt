/*
 * Builds the navigation actions that start from the revoke-certificate screen. One is a fixed,
 * argument-free action id to phone input. The other is the global questions-dialog action,
 * delegated to ESdkNavGraphDirections.
 */
package com.ixrimex.ixrimex_sdk.features.revoke_certificate

import androidx.annotation.CheckResult
import androidx.annotation.NonNull
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

public class RevokeCertificateFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    @NonNull
    public fun actionRevokeCertificateFragmentToPhoneInputFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_revokeCertificateFragment_to_phoneInputFragment)

    @NonNull
    public fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
