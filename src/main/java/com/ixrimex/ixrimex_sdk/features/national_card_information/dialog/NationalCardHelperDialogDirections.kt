/*
 * Exposes the one navigation action reachable from the helper dialog by forwarding to the
 * graph-level questions-dialog action; the private constructor leaves only the companion function.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information.dialog

import androidx.navigation.NavDirections

import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class NationalCardHelperDialogDirections private constructor() {
  companion object {
    public fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
