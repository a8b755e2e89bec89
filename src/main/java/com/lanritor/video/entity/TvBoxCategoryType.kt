/*
 * Holds a non-null type_id and type_name pair, written to and read from a Parcel in that order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TvBoxCategoryType(
    val type_id: String, val type_name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type_id)
        parcel.writeString(type_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvBoxCategoryType> {
        override fun createFromParcel(parcel: Parcel): TvBoxCategoryType {
            // The !! makes reading throw if either string in the parcel is null, which keeps both
            // non-null properties valid.
            return TvBoxCategoryType(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TvBoxCategoryType?> {
            return arrayOfNulls(size)
        }
    }
}
