/*
 * Gives the splash screen the global questions-dialog action by delegating to the graph-level
 * directions, with the private constructor allowing static use only.
 */
package com.ixrimex.ixrimex_sdk.features.splash

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionGlobalQuestionsDialog(
            fieldsArgs: FieldsArgs? = null
        ): NavDirections = ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
    }
}
