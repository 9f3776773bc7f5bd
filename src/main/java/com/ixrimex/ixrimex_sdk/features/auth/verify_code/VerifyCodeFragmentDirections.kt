/*
 * Builds the navigation action for the verify-code screen by forwarding to the graph-level
 * questions dialog action, passing along the optional field arguments unchanged.
 */
package com.ixrimex.ixrimex_sdk.features.auth.verify_code

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class VerifyCodeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalQuestionsDialog(
            fieldsArgs: FieldsArgs? = null
        ): NavDirections = ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
    }
}
