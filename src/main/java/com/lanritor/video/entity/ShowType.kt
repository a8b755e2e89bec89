/*
 * Mutable, Parcelable display mode holding an int mode, an optional name and a three-state sel
 * flag. sel is stored as two ints, a presence marker and then 1 or 0, so null, true and false all
 * survive a round trip.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ShowType(
    var showTypeMod: Int = 0,
    var showTypeName: String? = null,
    var sel: Boolean? = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(showTypeMod)
        parcel.writeString(showTypeName)
        // Presence marker, then the value itself
        val sel = this.sel
        if (sel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sel) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowType> {
        override fun createFromParcel(parcel: Parcel): ShowType {
            return ShowType(parcel)
        }

        override fun newArray(size: Int): Array<ShowType?> {
            return arrayOfNulls(size)
        }
    }
}
