/*
 * Builds the navigation action that opens the questions dialog, carrying an optional FieldsArgs
 * value. Callers get it only through the companion factory, and each read of arguments builds a
 * new Bundle.
 */
package com.ixrimex.ixrimex_sdk

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs
import java.io.Serializable

class ESdkNavGraphDirections private constructor() {
    private data class ActionGlobalQuestionsDialog(
        val fieldsArgs: FieldsArgs? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_questionsDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable. If FieldsArgs is neither, the Bundle
                // stays empty. A null fieldsArgs is still stored under the key as null.
                if (Parcelable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
                    result.putParcelable("fieldsArgs", this.fieldsArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FieldsArgs::class.java)) {
                    result.putSerializable("fieldsArgs", this.fieldsArgs as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionGlobalQuestionsDialog(fieldsArgs: FieldsArgs? = null): NavDirections =
            ActionGlobalQuestionsDialog(fieldsArgs)
    }
}
