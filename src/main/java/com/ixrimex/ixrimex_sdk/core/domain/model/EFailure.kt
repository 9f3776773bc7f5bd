/*
 * Carries an integer failure code and an optional description, and implements Parcelable so
 * instances can be written to and rebuilt from an Android Parcel.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EFailure(
    val code: Int,
    val description: String? = null
):Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, code first and then description.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EFailure> {
        override fun createFromParcel(parcel: Parcel): EFailure {
            return EFailure(parcel)
        }

        override fun newArray(size: Int): Array<EFailure?> {
            return arrayOfNulls(size)
        }
    }
}
