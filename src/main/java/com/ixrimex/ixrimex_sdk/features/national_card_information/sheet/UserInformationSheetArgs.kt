/*
 * Carries the sheet's single required argument and converts it to and from a Bundle or
 * SavedStateHandle under the key userInformation. Each conversion checks at runtime whether
 * UserInformationResponse implements Parcelable or Serializable and stores or reads the value
 * through that path. A type implementing neither makes every method throw
 * UnsupportedOperationException. Reading back rejects both a missing key and a stored null with
 * IllegalArgumentException, so a built instance always holds a non-null value.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information.sheet

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.ixrimex.ixrimex_sdk.core.data.network.model.UserInformationResponse

import java.io.Serializable

data class UserInformationSheetArgs(
    val userInformation: UserInformationResponse,
) : NavArgs {
    /**
     * The cast warning is suppressed because each cast runs only after isAssignableFrom has
     * confirmed the type implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
            result.putParcelable("userInformation", this.userInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
            result.putSerializable("userInformation", this.userInformation as Serializable)
        } else {
            throw UnsupportedOperationException(UserInformationResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same checks and key as toBundle, but the value goes into a fresh SavedStateHandle instead of
     * a Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
            result.set("userInformation", this.userInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
            result.set("userInformation", this.userInformation as Serializable)
        } else {
            throw UnsupportedOperationException(UserInformationResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserInformationSheetArgs {
            // The class loader is set before reading so the bundle can unmarshal
            // UserInformationResponse, a class from this SDK rather than the framework.
            bundle.classLoader = UserInformationSheetArgs::class.java.classLoader
            val __userInformation : UserInformationResponse?
            if (bundle.containsKey("userInformation")) {
                if (Parcelable::class.java.isAssignableFrom(UserInformationResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
                    // A stored value of some other type fails this cast with ClassCastException
                    // rather than with the argument errors below.
                    __userInformation = bundle.get("userInformation") as UserInformationResponse?
                } else {
                    throw UnsupportedOperationException(UserInformationResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give distinct messages.
                if (__userInformation == null) {
                    throw IllegalArgumentException("Argument \"userInformation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInformation\" is missing and does not have an android:defaultValue")
            }
            return UserInformationSheetArgs(__userInformation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserInformationSheetArgs {
            val __userInformation : UserInformationResponse?
            if (savedStateHandle.contains("userInformation")) {
                if (Parcelable::class.java.isAssignableFrom(UserInformationResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserInformationResponse::class.java)) {
                    __userInformation = savedStateHandle.get<UserInformationResponse?>("userInformation")
                } else {
                    throw UnsupportedOperationException(UserInformationResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userInformation == null) {
                    throw IllegalArgumentException("Argument \"userInformation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInformation\" is missing and does not have an android:defaultValue")
            }
            return UserInformationSheetArgs(__userInformation)
        }
    }
}
