/*
 * Gives the user-information screen the same global questions-dialog action, delegating to the
 * graph directions, where fieldsArgs defaults to null when omitted.
 */
package com.ixrimex.ixrimex_sdk.features.user_information

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class UserInformationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalQuestionsDialog(
            fieldsArgs: FieldsArgs? = null
        ): NavDirections = ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
    }
}
