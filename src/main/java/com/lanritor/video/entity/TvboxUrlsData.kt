/*
 * Holds an optional list of Url entries and round-trips it through a Parcel as a presence flag, a
 * size and then each entry's own parceled form, reading in the same order it writes.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TvboxUrlsData(
    val urls: List<Url>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Url>(size)
            repeat(size) {
                list.add(Url.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (urls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(urls.size)
            for (url in urls) {
                url.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TvboxUrlsData> {
        /**
         * Takes a non-null Parcel, so no null check is made before reading.
         */
        override fun createFromParcel(parcel: Parcel): TvboxUrlsData {
            return TvboxUrlsData(parcel)
        }

        override fun newArray(size: Int): Array<TvboxUrlsData?> {
            return arrayOfNulls(size)
        }
    }
}
