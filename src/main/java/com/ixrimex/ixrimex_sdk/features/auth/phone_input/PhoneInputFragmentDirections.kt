/*
 * Builds the navigation actions that leave the phone input screen, and each action packs its
 * arguments into a Bundle under fixed key names that the destination reads back. Instances come
 * only from the companion factories, because the class constructor and the argument-holding action
 * classes are private. The verify-code action carries no arguments, the national-card action
 * carries an optional enroll model, and the revoke action carries a phone number and a national
 * code. The questions dialog action is delegated to the graph-wide global directions.
 */
package com.ixrimex.ixrimex_sdk.features.auth.phone_input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs
import java.io.Serializable

class PhoneInputFragmentDirections private constructor() {
  private data class ActionPhoneInputFragmentToNationalCardInformationFragment(
    val enrollModel: EnrollModel? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_phoneInputFragment_to_nationalCardInformationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // How EnrollModel is stored is decided at runtime: as a Parcelable if it implements that
        // interface, otherwise as a Serializable. If it implements neither, the key is omitted and
        // the Bundle stays empty. When a branch matches, a null model is still stored under the
        // key.
        if (Parcelable::class.java.isAssignableFrom(EnrollModel::class.java)) {
          result.putParcelable("enrollModel", this.enrollModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EnrollModel::class.java)) {
          result.putSerializable("enrollModel", this.enrollModel as Serializable?)
        }
        return result
      }
  }

  private data class ActionPhoneInputFragmentToRevokeCertificateFragment(
    val phoneNumber: String,
    val nationalCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_phoneInputFragment_to_revokeCertificateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both values are non-null parameters, so this Bundle always contains both keys.
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("nationalCode", this.nationalCode)
        return result
      }
  }

  companion object {
    fun actionPhoneInputFragmentToVerifyCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneInputFragment_to_verifyCodeFragment)

    fun actionPhoneInputFragmentToNationalCardInformationFragment(enrollModel: EnrollModel? = null):
        NavDirections = ActionPhoneInputFragmentToNationalCardInformationFragment(enrollModel)

    fun actionPhoneInputFragmentToRevokeCertificateFragment(phoneNumber: String, nationalCode: String):
        NavDirections = ActionPhoneInputFragmentToRevokeCertificateFragment(phoneNumber,
        nationalCode)

    /**
     * Forwards to the global action so this screen can open the questions dialog through its own
     * directions class.
     */
    fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
