/*
 * Gives this screen a route to the global questions dialog by delegating to the navigation graph's
 * shared directions, with fieldsArgs optional and null by default.
 */
package com.ixrimex.ixrimex_sdk.features.independent_issue_certificate

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class IndependentIssueCertificateFragmentDirections private constructor() {
    companion object {
        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections {
            return ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
        }
    }
}
