/*
 * Builds navigation directions from the video screen. Two plain actions open dialogs by their
 * action IDs, and a global questions-dialog action is passed on to the graph-wide directions with
 * optional field arguments.
 */
package com.ixrimex.ixrimex_sdk.features.video

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs

class VideoFragmentDirections private constructor() {
    companion object {

        fun actionVideoFragmentToOpenDastineDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videoFragment_to_openDastineDialog)

        fun actionVideoFragmentToPermissionDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_videoFragment_to_permissionDialog)

        /**
         * Because fieldsArgs defaults to null, callers can open the dialog without arguments.
         */
        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
            ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
    }
}
