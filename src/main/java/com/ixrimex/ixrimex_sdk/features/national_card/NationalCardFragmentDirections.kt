/*
 * Builds the navigation actions that leave the national card screen. A private data class carries
 * the capture side and card type, and its arguments getter packs them into a Bundle under the keys
 * "captureNationalIdSide" and "captureNationalCardType". The outer class has a private
 * constructor, so callers use only the companion's factories. The questions dialog factory does
 * not build its own action and hands off to the graph-wide directions.
 */
package com.ixrimex.ixrimex_sdk.features.national_card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardSide
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardType
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs
import java.io.Serializable

internal class NationalCardFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with the same side and type are equal.
   */
  private data class ActionNationalCardFragmentToNationalCardCameraFragment(
    public val captureNationalIdSide: CaptureNationalCardSide,
    public val captureNationalCardType: CaptureNationalCardType =
        CaptureNationalCardType.NEW,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nationalCardFragment_to_nationalCardCameraFragment

    /**
     * Each read of this property builds a new Bundle from the current field values.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This is a runtime check on the class. If the type is a Kotlin enum, it is Serializable
        // through java.lang.Enum and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
          result.putParcelable("captureNationalIdSide", this.captureNationalIdSide as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
          result.putSerializable("captureNationalIdSide", this.captureNationalIdSide as
              Serializable)
        } else {
          // This is thrown only when the side type implements neither interface, so reading
          // arguments fails instead of sending an incomplete Bundle.
          throw UnsupportedOperationException(CaptureNationalCardSide::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The card type has no else branch. If it implements neither interface, its key is left
        // out of the Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardType::class.java)) {
          result.putParcelable("captureNationalCardType",
              this.captureNationalCardType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CaptureNationalCardType::class.java))
            {
          result.putSerializable("captureNationalCardType",
              this.captureNationalCardType as Serializable)
        }
        return result
      }
  }

  public companion object {
    public
        fun
        /**
         * When the caller omits the card type, it defaults to NEW, matching the data class
         * default.
         */
        actionNationalCardFragmentToNationalCardCameraFragment(captureNationalIdSide: CaptureNationalCardSide,
        captureNationalCardType: CaptureNationalCardType = CaptureNationalCardType.NEW):
        NavDirections = ActionNationalCardFragmentToNationalCardCameraFragment(captureNationalIdSide,
        captureNationalCardType)

    /**
     * fieldsArgs defaults to null and is passed through unchanged.
     */
    public fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
        ESdkNavGraphDirections.actionGlobalQuestionsDialog(fieldsArgs)
  }
}
