/*
 * Wraps a mutable list of TvBoxFilter and parcels it as a count followed by each filter; readList
 * rebuilds it by calling TvBoxFilter's creator once per counted entry.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

data class TvBoxFilterList(var list: ArrayList<TvBoxFilter>) : Parcelable {
    constructor(parcel: Parcel) : this(
        readList(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written because the list is non-null, and an empty list writes only a 0
        // count.
        parcel.writeInt(list.size)
        for (filter in list) {
            filter.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TvBoxFilterList> {
        override fun createFromParcel(parcel: Parcel?): TvBoxFilterList {
            return TvBoxFilterList(parcel!!)
        }

        override fun newArray(size: Int): Array<TvBoxFilterList?> {
            return arrayOfNulls(size)
        }

        /**
         * Must consume exactly as many entries as writeToParcel wrote, or every later read in the
         * parcel misaligns.
         */
        private fun readList(parcel: Parcel): ArrayList<TvBoxFilter> {
            val size = parcel.readInt()
            val items = ArrayList<TvBoxFilter>(size)
            repeat(size) {
                items.add(TvBoxFilter.CREATOR.createFromParcel(parcel))
            }
            return items
        }
    }
}
