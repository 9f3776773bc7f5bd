/*
 * Forwards to the nav graph's global questions-dialog action with fieldsArgs, which is null by
 * default, and the private constructor leaves only the companion function usable.
 */
package com.ixrimex.ixrimex_sdk.features.signature_pad

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class SignaturePadFragmentDirections private constructor() {
    companion object {
        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
            ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
    }
}
