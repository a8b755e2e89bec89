/*
 * Holds one comment's name, headUrl, rating, endorse count, detail and time, and flattens it to a
 * Parcel as strings and ints in declaration order; the CREATOR companion rebuilds it by reading
 * the same sequence.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CommentData(
    val name: String = "",
    val headUrl: String = "",
    val rating: Int = 0,
    val endorse: Int = 0,
    val detail: String = "",
    val time: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(headUrl)
        parcel.writeInt(rating)
        parcel.writeInt(endorse)
        parcel.writeString(detail)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentData> {
        /**
         * Reads string, string, int, int, string, string to mirror writeToParcel; the !!
         * assertions hold because every string field is non-null and so is never written as null.
         */
        override fun createFromParcel(parcel: Parcel): CommentData {
            return CommentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommentData?> {
            return arrayOfNulls(size)
        }
    }
}
