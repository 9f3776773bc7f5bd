package com.ixrimex.ixrimex_sdk.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.ixrimex.ixrimex_sdk.core.data.network.model.WorkflowData

class FieldsArgs : ArrayList<WorkflowData>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only this marker int; no list elements are written to the parcel.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<FieldsArgs> {
        override fun createFromParcel(parcel: Parcel): FieldsArgs {
            // Consumes the one int written by writeToParcel so the parcel position stays aligned;
            // the returned list starts empty.
            parcel.readInt()
            return FieldsArgs()
        }

        override fun newArray(size: Int): Array<FieldsArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcelable needs a static CREATOR field, so JvmField exposes it to Java.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FieldsArgs> = Creator()
    }
}
