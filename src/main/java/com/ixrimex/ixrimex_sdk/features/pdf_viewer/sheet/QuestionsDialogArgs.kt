/*
 * Carries the dialog's one optional navigation argument, fieldsArgs, to and from a Bundle or a
 * SavedStateHandle under the key "fieldsArgs". Each method chooses Parcelable or Serializable
 * storage by checking at runtime which interface FieldsArgs implements, and Parcelable is tested
 * first. A missing key reads back as null, and the key string must match in all four methods for a
 * round trip to work.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs
import java.io.Serializable

data class QuestionsDialogArgs(
    val fieldsArgs: FieldsArgs? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // If FieldsArgs is neither Parcelable nor Serializable, nothing is written and the Bundle
        // comes back empty. A null fieldsArgs is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
            result.putParcelable("fieldsArgs", this.fieldsArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
            result.putSerializable("fieldsArgs", this.fieldsArgs as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
            // Same type check as toBundle, but the value goes into a new handle.
            result.set("fieldsArgs", this.fieldsArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
            result.set("fieldsArgs", this.fieldsArgs as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionsDialogArgs {
            // Uses this class's loader so the Bundle can rebuild FieldsArgs objects when they are
            // unparcelled.
            bundle.classLoader = QuestionsDialogArgs::class.java.classLoader
            val __fieldsArgs : FieldsArgs?
            if (bundle.containsKey("fieldsArgs")) {
                // Throws only when the key exists but FieldsArgs implements neither interface; an
                // absent key is simply read as null.
                if (Parcelable::class.java.isAssignableFrom(FieldsArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
                    // The cast fails at runtime if the stored value is not a FieldsArgs.
                    __fieldsArgs = bundle.get("fieldsArgs") as FieldsArgs?
                } else {
                    throw UnsupportedOperationException(
                            FieldsArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __fieldsArgs = null
            }
            return QuestionsDialogArgs(__fieldsArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionsDialogArgs {
            // Follows the same rules as fromBundle: an absent key gives null, and a present key
            // with an unsupported type throws.
            val __fieldsArgs : FieldsArgs?
            if (savedStateHandle.contains("fieldsArgs")) {
                if (Parcelable::class.java.isAssignableFrom(FieldsArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
                    __fieldsArgs = savedStateHandle.get<FieldsArgs?>("fieldsArgs")
                } else {
                    throw UnsupportedOperationException(
                        FieldsArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __fieldsArgs = null
            }
            return QuestionsDialogArgs(__fieldsArgs)
        }
    }
}
