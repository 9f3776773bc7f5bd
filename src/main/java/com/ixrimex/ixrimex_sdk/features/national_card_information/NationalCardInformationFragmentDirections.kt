/*
 * Builds the navigation actions that leave the national card information screen. Four actions
 * carry only an action id. The action to the user information sheet packs a
 * UserInformationResponse into its arguments Bundle. The questions dialog action hands off to the
 * graph-wide directions. Callers get each action as a NavDirections and pass it to a
 * NavController.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.data.network.model.UserInformationResponse
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class NationalCardInformationFragmentDirections private constructor() {
    /**
     * As a data class it compares equal by userInformation, so two actions built from equal
     * responses are equal.
     */
    private data class ActionNationalCardInformationFragmentToUserInformationSheet(
        val userInformation: UserInformationResponse
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_nationalCardInformationFragment_to_userInformationSheet

        /**
         * The Bundle is rebuilt on every read of arguments, under the key "userInformation".
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
                    // The argument is non-null here, so the casts are not nullable, unlike the
                    // EnrollModel handling in the Args class.
                    result.putParcelable("userInformation", this.userInformation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
                    result.putSerializable(
                        "userInformation",
                        this.userInformation as Serializable
                    )
                } else {
                    // This fails as soon as the arguments are read, rather than silently leaving
                    // the Bundle empty.
                    throw UnsupportedOperationException(
                        UserInformationResponse::class.java.name + " must implement Parcelable or Serializable or must be an" +
                                " Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionNationalCardInformationFragmentToSignaturePadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nationalCardInformationFragment_to_signaturePadFragment)

        fun actionNationalCardInformationFragmentToUserInformationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nationalCardInformationFragment_to_userInformationFragment)

        fun actionNationalCardInformationFragmentToVideoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nationalCardInformationFragment_to_videoFragment)

        fun actionNationalCardInformationFragmentToNationalCardHelperDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nationalCardInformationFragment_to_nationalCardHelperDialog)

        fun actionNationalCardInformationFragmentToUserInformationSheet(userInformation: UserInformationResponse):
                NavDirections =
            ActionNationalCardInformationFragmentToUserInformationSheet(userInformation)

        /**
         * A null fieldsArgs is passed through unchanged to the global questions dialog action.
         */
        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
            ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
    }
}
