/*
 * A pair of non-null strings n and v that can be passed through a Parcel.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FilterValue(
    val n: String,
    val v: String
) : Parcelable {
    /**
     * The !! assertions throw if the Parcel holds a null string at either position; writeToParcel
     * never writes one because both fields are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(n)
        parcel.writeString(v)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterValue> {
        override fun createFromParcel(parcel: Parcel): FilterValue {
            return FilterValue(parcel)
        }

        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }
}
