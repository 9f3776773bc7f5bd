/*
 * Gives the questions-dialog sheet a holder whose companion forwards actionGlobalQuestionsDialog,
 * with its optional FieldsArgs, to ESdkNavGraphDirections.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet

import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

public class QuestionsDialogDirections private constructor() {
  public companion object {
    @NonNull
    public fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
