/*
 * Carries an optional EnrollModel between screens as a navigation argument stored under the key
 * "enrollModel". The same key is written and read through either an Android Bundle or a
 * SavedStateHandle. Each side checks at runtime whether EnrollModel is Parcelable or Serializable
 * and stores or reads it that way, so any pair of writer and reader stays compatible.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import java.io.Serializable

data class NationalCardInformationFragmentArgs(
    val enrollModel: EnrollModel? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. If EnrollModel implements neither, nothing is written, and fromBundle later
        // returns null.
        if (Parcelable::class.java.isAssignableFrom(EnrollModel::class.java)) {
            // A null enrollModel still writes the key with a null value, so fromBundle finds the
            // key and returns null rather than throwing.
            result.putParcelable("enrollModel", this.enrollModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EnrollModel::class.java)) {
            result.putSerializable("enrollModel", this.enrollModel as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EnrollModel::class.java)) {
            result.set("enrollModel", this.enrollModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EnrollModel::class.java)) {
            result.set("enrollModel", this.enrollModel as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NationalCardInformationFragmentArgs {
            // The bundle needs this class's loader so it can unpack a Parcelable or Serializable
            // EnrollModel into the app's own class.
            bundle.setClassLoader(NationalCardInformationFragmentArgs::class.java.classLoader)
            val __enrollModel : EnrollModel?
            if (bundle.containsKey("enrollModel")) {
                if (Parcelable::class.java.isAssignableFrom(EnrollModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EnrollModel::class.java)) {
                    __enrollModel = bundle.get("enrollModel") as EnrollModel?
                } else {
                    // This is only reached when the key exists but EnrollModel is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(EnrollModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __enrollModel = null
            }
            return NationalCardInformationFragmentArgs(__enrollModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NationalCardInformationFragmentArgs {
            val __enrollModel : EnrollModel?
            if (savedStateHandle.contains("enrollModel")) {
                if (Parcelable::class.java.isAssignableFrom(EnrollModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EnrollModel::class.java)) {
                    __enrollModel = savedStateHandle.get<EnrollModel?>("enrollModel")
                } else {
                    throw UnsupportedOperationException(EnrollModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __enrollModel = null
            }
            return NationalCardInformationFragmentArgs(__enrollModel)
        }
    }
}
