/*
 * Carries enrollment fields, all nullable and defaulting to null, and flattens them into an
 * Android Parcel so the object can pass between components. writeToParcel and the Parcel
 * constructor share one layout and must stay in step field for field. Strings go through
 * writeString and readString directly, while Int and Boolean fields need extra ints on the wire.
 * CREATOR is what the platform calls to rebuild instances, and it hands off to the Parcel
 * constructor.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EnrollModel(
    val id: String? = null,
    val type: Int? = null,
    val phoneNumber: String? = null,
    val nationalCode: String? = null,
    val shahkarVerifiedDateTime: Boolean? = null,
    val faceRecognitionVerifiedDateTime: Boolean? = null,
    val signatureVerifiedDateTime: Boolean? = null,
    val hasCertificate: Boolean? = null,
    val autoIssueCertificate: Boolean? = null
    ):Parcelable {

    // Nullable values are preceded by a presence flag (0 = null), matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    /**
     * The write order is the wire format, so adding, removing or reordering a field without
     * matching the Parcel constructor misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(nationalCode)
        // For example, shahkarVerifiedDateTime = false writes 1 then 0, and null writes only 0, so
        // the reader consumes two ints or one.
        if (shahkarVerifiedDateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shahkarVerifiedDateTime) 1 else 0)
        }
        if (faceRecognitionVerifiedDateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (faceRecognitionVerifiedDateTime) 1 else 0)
        }
        if (signatureVerifiedDateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (signatureVerifiedDateTime) 1 else 0)
        }
        if (hasCertificate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCertificate) 1 else 0)
        }
        if (autoIssueCertificate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoIssueCertificate) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrollModel> {
        override fun createFromParcel(parcel: Parcel): EnrollModel {
            return EnrollModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<EnrollModel?> {
            return arrayOfNulls(size)
        }
    }
}
