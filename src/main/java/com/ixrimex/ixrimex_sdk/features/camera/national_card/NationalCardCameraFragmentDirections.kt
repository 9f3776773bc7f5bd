/*
 * Exposes one navigation action from the card camera screen, the global questions dialog action,
 * forwarding the optional fields arguments unchanged.
 */
package com.ixrimex.ixrimex_sdk.features.camera.national_card

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class NationalCardCameraFragmentDirections private constructor() {
    companion object {
        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections {
            return ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
        }
    }
}
