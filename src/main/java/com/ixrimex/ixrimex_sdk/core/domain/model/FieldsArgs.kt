/*
 * A list of WorkflowData that can be passed through a Parcel: all elements are written as a typed
 * list and read back in the same order.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.ixrimex.ixrimex_sdk.core.data.network.model.WorkflowData

class FieldsArgs : ArrayList<WorkflowData>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(this)
    }

    class Creator : Parcelable.Creator<FieldsArgs> {
        override fun createFromParcel(parcel: Parcel): FieldsArgs {
            // Fills a fresh empty list using WorkflowData.CREATOR, mirroring the writeTypedList
            // call above.
            return FieldsArgs().apply { parcel.readTypedList(this, WorkflowData.CREATOR) }
        }

        override fun newArray(size: Int): Array<FieldsArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldsArgs> = Creator()
    }
}
