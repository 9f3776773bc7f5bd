/*
 * Enumerates question input kinds, each holding a hyphenated key that matches its Gson serialized
 * name. It is made Parcelable by hand, writing and reading the constant name.
 */
package com.ixrimex.ixrimex_sdk.core.domain.enums

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class QuestionType(val key: String) : Parcelable {
    /**
     * Each SerializedName must equal the constructor key. Gson maps JSON through the annotation,
     * while code that reads key sees the argument, so a mismatch splits them.
     */
    @SerializedName("text")
    TEXT("text"),
    @SerializedName("persian-text")
    PERSIAN_TEXT("persian-text"),
    @SerializedName("english-text")
    ENGLISH_TEXT("english-text"),
    @SerializedName("number")
    NUMBER("number"),
    @SerializedName("email")
    EMAIL("email"),
    @SerializedName("phone-number")
    PHONE_NUMBER("phone-number"),
    @SerializedName("bank-cart-number")
    BANK_CART_NUMBER("bank-cart-number"),
    @SerializedName("bank-sheba")
    BANK_SHEBA("bank-sheba"),
    @SerializedName("postal-code")
    POSTAL_CODE("postal-code"),
    @SerializedName("national-code")
    NATIONAL_CODE("national-code"),
    @SerializedName("persian-date")
    PERSIAN_DATE("persian-date"),
    @SerializedName("english-date")
    ENGLISH_DATE("english-date"),
    @SerializedName("location-picker")
    LOCATION_PICKER("location-picker");

    /**
     * True only for PERSIAN_DATE, ENGLISH_DATE and LOCATION_PICKER; every other value returns
     * false.
     */
    fun areNotEditable(): Boolean {
        return this == PERSIAN_DATE || this == ENGLISH_DATE || this == LOCATION_PICKER
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, e.g. PERSIAN_TEXT, not the key persian-text, so
        // createFromParcel must look it up with valueOf.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<QuestionType> {
        override fun createFromParcel(parcel: Parcel): QuestionType {
            // valueOf throws IllegalArgumentException on an unknown name, and !! throws if the
            // parcel holds null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QuestionType?> {
            return arrayOfNulls(size)
        }
    }
}
