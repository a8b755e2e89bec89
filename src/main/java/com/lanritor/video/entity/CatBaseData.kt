/*
 * Carries a Gson-mapped code, a nested CatData and a message, and copies them through an Android
 * Parcel. Each nullable non-string field is written as an Int presence flag, 0 for null and 1 for
 * present, followed by the value. The Parcel constructor must read the fields back in the same
 * order: code, data, msg.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CatBaseData(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("data")
        val data: CatData?,
        @SerializedName("msg")
        val msg: String?
) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt().let { if(it == 0) null else CatData.createFromParcel(parcel) },
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                code.let { if(it== null) parcel.writeInt(0) else{parcel.writeInt(1);parcel.writeInt(it)} }
                // The nested CatData writes its fields inline right after the flag, so CatData's
                // Parcel constructor reads them from the same parcel position.
                data.let { if(it== null) parcel.writeInt(0) else{parcel.writeInt(1);it.writeToParcel(parcel,flags)} }
                parcel.writeString(msg)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CatBaseData> {
                override fun createFromParcel(parcel: Parcel): CatBaseData {
                        return CatBaseData(parcel)
                }

                override fun newArray(size: Int): Array<CatBaseData?> {
                        return arrayOfNulls(size)
                }
        }
}
