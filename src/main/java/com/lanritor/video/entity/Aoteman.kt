/*
 * Holds an optional list of Data items and an optional type string, and packs both into a Parcel
 * that CREATOR reads back in the same order: a null flag, then a count and each item written by
 * Data itself, then the type.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Aoteman(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("type")
    val type: String?
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null list so the reader can tell it from an empty list, which is
        // written as 1 followed by a count of 0.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (i in data.indices){
                data[i].writeToParcel(out, flags)
            }
        }
        out.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Aoteman> {
        override fun createFromParcel(parcel: Parcel): Aoteman {
            val data_isNull = parcel.readInt() == 0
            if (data_isNull){
                return Aoteman(
                    null,
                    parcel.readString()
                )
            }
            val data_size = parcel.readInt()
            val data = arrayListOf<Data>()
            for (i in 0 until data_size){
                data.add(Data.createFromParcel(parcel))
            }
            return Aoteman(
                data,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Aoteman?> = arrayOfNulls(size)
    }
}
