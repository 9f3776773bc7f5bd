/*
 * Carries the phone number and national code for the revoke-certificate screen under the keys
 * "phoneNumber" and "nationalCode". It converts them to and from a Bundle or a SavedStateHandle.
 * The to-methods write both keys. The from-methods read them back in the same order and throw
 * IllegalArgumentException when a key is absent or holds null, so a round trip through either form
 * yields an equal instance.
 */
package com.ixrimex.ixrimex_sdk.features.revoke_certificate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RevokeCertificateFragmentArgs(
  public val phoneNumber: String,
  public val nationalCode: String
) : NavArgs {
  /**
   * Example: RevokeCertificateFragmentArgs("p", "n") becomes a Bundle with two String entries,
   * which fromBundle turns back into an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    result.putString("nationalCode", this.nationalCode)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    result.set("nationalCode", this.nationalCode)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RevokeCertificateFragmentArgs {
      // The class loader is set before any read because the first get may unparcel the bundle's
      // contents.
      bundle.setClassLoader(RevokeCertificateFragmentArgs::class.java.classLoader)
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        // getString also returns null when the key holds a non-String value, so a wrongly typed
        // entry fails with the null message rather than the missing one.
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Neither argument has a default, so an absent key throws. phoneNumber is checked first,
        // so a bundle missing both keys reports phoneNumber.
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __nationalCode : String?
      if (bundle.containsKey("nationalCode")) {
        __nationalCode = bundle.getString("nationalCode")
        if (__nationalCode == null) {
          throw IllegalArgumentException("Argument \"nationalCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nationalCode\" is missing and does not have an android:defaultValue")
      }
      return RevokeCertificateFragmentArgs(__phoneNumber, __nationalCode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RevokeCertificateFragmentArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        // The value is cast to String? on assignment, so a non-String entry fails with a cast
        // error before the null check.
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __nationalCode : String?
      if (savedStateHandle.contains("nationalCode")) {
        __nationalCode = savedStateHandle["nationalCode"]
        if (__nationalCode == null) {
          throw IllegalArgumentException("Argument \"nationalCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nationalCode\" is missing and does not have an android:defaultValue")
      }
      return RevokeCertificateFragmentArgs(__phoneNumber, __nationalCode)
    }
  }
}
