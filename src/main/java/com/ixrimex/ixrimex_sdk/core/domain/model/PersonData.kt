/*
 * Holds a person's identity, name, contact and address details as eleven strings and two flags,
 * and lets Android pass them between components as a Parcelable. writeToParcel writes the fields
 * in declaration order. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so any change to one side must be matched on the other.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PersonData(
   val nationalCode:String ,
   val name:String ,
   val lastName:String ,
   val enName:String ,
   val enLastName:String ,
   val isMan:Boolean ,
   val isForeign:Boolean ,
   val postalCode:String ,
   val phoneNumber:String ,
   val birthCertificateId:String ,
   val birthDate:String ,
   val city:String ,
   val provinceName:String ,
   ) : Parcelable {
   /**
    * Each readString is asserted non-null, so a parcel with a missing or null string throws
    * instead of building the object.
    */
   constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      )

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(nationalCode)
      parcel.writeString(name)
      parcel.writeString(lastName)
      parcel.writeString(enName)
      parcel.writeString(enLastName)
      // Booleans travel as ints: true writes 1 and false writes 0, and the reader treats any
      // nonzero value as true.
      parcel.writeInt(if (isMan) 1 else 0)
      parcel.writeInt(if (isForeign) 1 else 0)
      parcel.writeString(postalCode)
      parcel.writeString(phoneNumber)
      parcel.writeString(birthCertificateId)
      parcel.writeString(birthDate)
      parcel.writeString(city)
      parcel.writeString(provinceName)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PersonData> {
         override fun createFromParcel(parcel: Parcel): PersonData {
            return PersonData(parcel)
         }

         override fun newArray(size: Int): Array<PersonData?> {
            return arrayOfNulls(size)
         }
      }
   }
}
