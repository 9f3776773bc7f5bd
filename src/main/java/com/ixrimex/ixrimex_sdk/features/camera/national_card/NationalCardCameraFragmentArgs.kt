/*
 * Holds the card camera screen's two navigation arguments, the card side and the card type. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys captureNationalIdSide
 * and captureNationalCardType. Each conversion decides between Parcelable and Serializable storage
 * by checking the enum class at run time. The side is required, while the type falls back to NEW
 * when its key is absent. Both readers reject a missing side, or an explicit null under either
 * key, with IllegalArgumentException.
 */
package com.ixrimex.ixrimex_sdk.features.camera.national_card

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardSide
import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Built directly when navigating, or rebuilt by fromBundle or fromSavedStateHandle on the
 * receiving side; the NEW default here matches the fallback in both readers.
 */
data class NationalCardCameraFragmentArgs(
    val captureNationalIdSide: CaptureNationalCardSide,
    val captureNationalCardType: CaptureNationalCardType = CaptureNationalCardType.NEW
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A Kotlin enum is always Serializable, so unless CaptureNationalCardSide also implements
        // Parcelable the second branch runs; the throwing branch only applies to types that are
        // neither.
        if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
            result.putParcelable("captureNationalIdSide", this.captureNationalIdSide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
            result.putSerializable("captureNationalIdSide",
                    this.captureNationalIdSide as Serializable)
        } else {
            throw UnsupportedOperationException(CaptureNationalCardSide::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the side, a type that is neither Parcelable nor Serializable is not rejected
        // here. Its key is just left out, and the readers then yield NEW.
        if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardType::class.java)) {
            result.putParcelable("captureNationalCardType", this.captureNationalCardType as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CaptureNationalCardType::class.java)) {
            result.putSerializable("captureNationalCardType", this.captureNationalCardType as
                    Serializable)
        }
        return result
    }

    /**
     * Uses the same keys and storage choice as toBundle, so fromSavedStateHandle can read back
     * what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
            result.set("captureNationalIdSide", this.captureNationalIdSide as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
            result.set("captureNationalIdSide", this.captureNationalIdSide as Serializable)
        } else {
            throw UnsupportedOperationException(CaptureNationalCardSide::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardType::class.java)) {
            result.set("captureNationalCardType", this.captureNationalCardType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CaptureNationalCardType::class.java)) {
            result.set("captureNationalCardType", this.captureNationalCardType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NationalCardCameraFragmentArgs {
            // Sets this class's loader so values stored as Parcelable are unmarshalled with it
            // rather than with the bundle's default loader.
            bundle.classLoader = NationalCardCameraFragmentArgs::class.java.classLoader
            // A missing key throws because the side has no default, and a present key holding null
            // throws too.
            val __captureNationalIdSide : CaptureNationalCardSide?
            if (bundle.containsKey("captureNationalIdSide")) {
                if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java) ||
                        Serializable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
                    // The cast assumes the stored value is a CaptureNationalCardSide; a value of
                    // another type fails with ClassCastException.
                    __captureNationalIdSide =
                            bundle.get("captureNationalIdSide") as CaptureNationalCardSide?
                } else {
                    throw UnsupportedOperationException(CaptureNationalCardSide::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__captureNationalIdSide == null) {
                    throw IllegalArgumentException("Argument \"captureNationalIdSide\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"captureNationalIdSide\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding only captureNationalIdSide = BACK yields
            // NationalCardCameraFragmentArgs(BACK, NEW), because the missing type key falls
            // through to the default below.
            val __captureNationalCardType : CaptureNationalCardType?
            if (bundle.containsKey("captureNationalCardType")) {
                if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CaptureNationalCardType::class.java)) {
                    __captureNationalCardType =
                            bundle.get("captureNationalCardType") as CaptureNationalCardType?
                } else {
                    throw UnsupportedOperationException(CaptureNationalCardType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error, not a request for the default;
                // only an absent key gives NEW.
                if (__captureNationalCardType == null) {
                    throw IllegalArgumentException("Argument \"captureNationalCardType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __captureNationalCardType = CaptureNationalCardType.NEW
            }
            return NationalCardCameraFragmentArgs(__captureNationalIdSide, __captureNationalCardType)
        }

        /**
         * Follows the same rules as fromBundle but sets no class loader. contains() separates an
         * absent key, which means the default or an error, from a key present with null, which
         * throws for both arguments.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NationalCardCameraFragmentArgs {
            val __captureNationalIdSide : CaptureNationalCardSide?
            if (savedStateHandle.contains("captureNationalIdSide")) {
                if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java) ||
                        Serializable::class.java.isAssignableFrom(CaptureNationalCardSide::class.java)) {
                    __captureNationalIdSide =
                            savedStateHandle.get<CaptureNationalCardSide?>("captureNationalIdSide")
                } else {
                    throw UnsupportedOperationException(CaptureNationalCardSide::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__captureNationalIdSide == null) {
                    throw IllegalArgumentException("Argument \"captureNationalIdSide\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"captureNationalIdSide\" is missing and does not have an android:defaultValue")
            }
            // Example: a handle holding captureNationalIdSide = FRONT and captureNationalCardType
            // = OLD yields NationalCardCameraFragmentArgs(FRONT, OLD).
            val __captureNationalCardType : CaptureNationalCardType?
            if (savedStateHandle.contains("captureNationalCardType")) {
                if (Parcelable::class.java.isAssignableFrom(CaptureNationalCardType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CaptureNationalCardType::class.java)) {
                    __captureNationalCardType =
                            savedStateHandle.get<CaptureNationalCardType?>("captureNationalCardType")
                } else {
                    throw UnsupportedOperationException(CaptureNationalCardType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__captureNationalCardType == null) {
                    throw IllegalArgumentException("Argument \"captureNationalCardType\" is marked as non-null but was passed a null value")
                }
            } else {
                __captureNationalCardType = CaptureNationalCardType.NEW
            }
            return NationalCardCameraFragmentArgs(__captureNationalIdSide, __captureNationalCardType)
        }
    }
}
