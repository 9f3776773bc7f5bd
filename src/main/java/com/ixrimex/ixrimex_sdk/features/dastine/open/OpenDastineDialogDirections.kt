/*
 * Exposes the nav graph's global questions-dialog action from this package and passes the optional
 * field arguments through unchanged.
 */
package com.ixrimex.ixrimex_sdk.features.dastine.open

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class OpenDastineDialogDirections private constructor() {
  companion object {
    fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
