/*
 * Builds the navigation actions for the birth certificate screen: a plain action to the camera
 * screen by its action ID, and the global questions dialog, delegated to the graph-wide directions
 * with optional field arguments.
 */
package com.ixrimex.ixrimex_sdk.features.birth_certificate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

internal class BirthCertificateFragmentDirections private constructor() {
    companion object {
        fun actionBirthCertificateFragmentToBirthCertificateCameraFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_birthCertificateFragment_to_birthCertificateCameraFragment)

        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
            ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
    }
}
