/*
 * Exposes the global questions-dialog navigation action for this screen by delegating to the
 * graph-level directions, with fieldsArgs defaulting to null.
 */
package com.ixrimex.ixrimex_sdk.features.camera.birth_certificate

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

internal class BirthCertificateCameraFragmentDirections private constructor() {
  companion object {
    fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
