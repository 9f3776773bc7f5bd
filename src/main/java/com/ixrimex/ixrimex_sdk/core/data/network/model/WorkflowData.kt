/*
 * Carries one workflow question between Gson, which fills the fields by their serialized names,
 * and Android parcels. A parcel holds values without names, so writeToParcel and the Parcel
 * constructor must keep the same field order. CREATOR is the object that Parcelable readers look
 * up to rebuild instances.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixrimex.ixrimex_sdk.core.domain.enums.QuestionType

/**
 * One question of a document: its rule says what the answer must look like, and value holds the
 * answer.
 */
data class WorkflowData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("rule")
    val rule: QuestionType?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("value")
    val value: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(QuestionType::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    )

    /**
     * required goes through writeValue so that a null Boolean survives the round trip; rule is
     * written as a nested Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeParcelable(rule, flags)
        parcel.writeValue(required)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Java code sees the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<WorkflowData> {
        override fun createFromParcel(parcel: Parcel): WorkflowData {
            return WorkflowData(parcel)
        }

        override fun newArray(size: Int): Array<WorkflowData?> {
            return arrayOfNulls(size)
        }
    }
}
