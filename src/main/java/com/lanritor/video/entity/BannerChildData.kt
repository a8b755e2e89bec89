/*
 * Packs one banner entry's eight fields into a Parcel and rebuilds it through CREATOR, which reads
 * strings and ints in exactly the declaration order writeToParcel uses; swapping any two lines on
 * one side would misread every field after them.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BannerChildData(
    val desc: String,
    val id: Int,
    val imagePath: String,
    val isVisible: Int,
    val order: Int,
    val title: String,
    val type: Int,
    val url: String
) : Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(desc)
        out.writeInt(id)
        out.writeString(imagePath)
        out.writeInt(isVisible)
        out.writeInt(order)
        out.writeString(title)
        out.writeInt(type)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<BannerChildData> {
        /**
         * Each !! throws if a null string is read, which writeToParcel does not produce for these
         * non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): BannerChildData = BannerChildData(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BannerChildData?> = arrayOfNulls(size)
    }
}
