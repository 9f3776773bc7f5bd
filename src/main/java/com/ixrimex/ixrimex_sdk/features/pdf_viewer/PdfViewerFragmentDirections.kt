package com.ixrimex.ixrimex_sdk.features.pdf_viewer

import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

/**
 * Holds only the companion's factory; the private constructor keeps the class from being created.
 */
class PdfViewerFragmentDirections private constructor() {
    companion object {
        /**
         * Forwards to the nav-graph global action, so the questions dialog opens the same way from
         * any destination; fieldsArgs may be null.
         */
        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
            ESdkNavGraphDirections.actionGlobalQuestionsDialog(
                fieldsArgs
            )
    }
}
