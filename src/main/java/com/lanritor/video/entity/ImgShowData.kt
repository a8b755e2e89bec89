/*
 * Holds a nullable name together with an Int named url, and passes both through a Parcel.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ImgShowData(
    var name: String?,
    var url: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(url)
    }

    companion object CREATOR : Parcelable.Creator<ImgShowData> {
        override fun createFromParcel(parcel: Parcel): ImgShowData {
            return ImgShowData(parcel)
        }

        override fun newArray(size: Int): Array<ImgShowData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the string before the int, matching writeToParcel; the Int field is non-null, so it
     * needs no presence marker.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )
}
