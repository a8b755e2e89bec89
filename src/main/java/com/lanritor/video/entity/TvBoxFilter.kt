/*
 * Carries one filter (a key, a name and an optional list of FilterValue entries) and moves it
 * through an Android Parcel. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TvBoxFilter(val key: String?, val name: String?, val value: List<FilterValue>?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<FilterValue>(size)
            repeat(size) {
                list.add(FilterValue.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value.size)
            for (item in value) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvBoxFilter> {
        override fun createFromParcel(parcel: Parcel?): TvBoxFilter {
            // A null parcel throws NullPointerException here.
            return TvBoxFilter(parcel!!)
        }

        override fun newArray(size: Int): Array<TvBoxFilter?> {
            return arrayOfNulls(size)
        }
    }
}
