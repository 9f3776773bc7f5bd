/*
 * Holds user identity fields filled by Gson and implements Parcelable by hand, writing and reading
 * fields in one fixed order.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInformationResponse(
	@SerializedName("birthDate")
	val birthDate          : String?,
	@SerializedName("name")
	val name               : String?,
	@SerializedName("family")
	val family             : String?,
	@SerializedName("gender")
	val gender             : Boolean?,
	@SerializedName("fatherName")
	val fatherName         : String?,
	@SerializedName("certificateNumber")
	val certificateNumber  : String?,
	@SerializedName("certificateSeries")
	val certificateSeries  : String?,
	@SerializedName("certificateSerial")
	val certificateSerial  : String?
):Parcelable {
	/**
	 * Reads must mirror writeToParcel: three strings, gender's two ints, then four strings; moving
	 * one field shifts every later read.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		// presence flag followed by the value
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(birthDate)
		parcel.writeString(name)
		parcel.writeString(family)
		// For example, null writes only 0, true writes 1 then 1, and false writes 1 then 0, which
		// read back as null, true and false.
		if (gender == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (gender) 1 else 0)
		}
		parcel.writeString(fatherName)
		parcel.writeString(certificateNumber)
		parcel.writeString(certificateSeries)
		parcel.writeString(certificateSerial)
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcelable needs a creator named CREATOR to rebuild instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<UserInformationResponse> {
		override fun createFromParcel(parcel: Parcel): UserInformationResponse {
			return UserInformationResponse(parcel)
		}

		override fun newArray(size: Int): Array<UserInformationResponse?> {
			return arrayOfNulls(size)
		}
	}
}
