/*
 * Pairs an optional bitmap with an optional national card side and makes the pair Parcelable. The
 * bitmap is written as a nested Parcelable. The side follows as an int flag and, when present, its
 * enum constant name, which the constructor turns back into the constant with valueOf.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.ixrimex.ixrimex_sdk.core.domain.enums.CaptureNationalCardSide

data class PictureResultPreview(
   val bitmap: Bitmap? ,
   val captureNationalCardSide: CaptureNationalCardSide? = null ,
) : Parcelable {
   constructor(parcel: Parcel) : this(
      parcel.readParcelable(PictureResultPreview::class.java.classLoader) ,
      // a leading 0 marks a missing card side
      parcel.readInt().let { if (it == 0) null else CaptureNationalCardSide.valueOf(parcel.readString()!!) }
   ) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(bitmap, flags)
      // Null writes only the 0 flag; otherwise 1 is followed by the constant's name, so writer and
      // reader must share the same enum constants.
      if (captureNationalCardSide == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeString(captureNationalCardSide.name)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PictureResultPreview> {
         override fun createFromParcel(parcel: Parcel): PictureResultPreview {
            return PictureResultPreview(parcel)
         }

         override fun newArray(size: Int): Array<PictureResultPreview?> {
            return arrayOfNulls(size)
         }
      }
   }
}
