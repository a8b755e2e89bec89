/*
 * Mutable holder for a search group's key, name, selected state and sort order, parcelled field by
 * field in a fixed order. Default values allow construction with no arguments. It is not a data
 * class, so equality is by identity.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class SearchGroupData(
    var key: String? = null,
    var name: String? = null,
    var sel:Boolean = false,
    var sort:Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchGroupData> {
        override fun createFromParcel(parcel: Parcel): SearchGroupData {
            // Reads in write order, and sel becomes true for any nonzero int, matching the 1 or 0
            // written below.
            return SearchGroupData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchGroupData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeInt(if (sel)1 else 0)
        parcel.writeInt(sort)
    }
}
