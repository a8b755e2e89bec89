/*
 * Holds a video's rating as two optional strings, star and value, which Gson fills and which
 * travel through a Parcel. Both are written and read in the order star, then value. Because
 * writeString and readString carry null themselves, no presence flags are needed.
 */
package com.lanritor.video.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * @Description 影视等级实体类
 */
@SuppressLint("ParcelCreator")
@Keep
data class Rating(
    @SerializedName("star") val star: String?,
    @SerializedName("value") val value: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(star)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this CREATOR to rebuild Rating instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(parcel)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
