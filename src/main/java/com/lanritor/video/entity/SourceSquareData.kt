/*
 * Parcelable entry with name, note and url strings, two optional Ints and a mutable isImport flag.
 * The nullable sort and type each take a marker int plus the value when present, while the
 * non-null isImport is a single 1 or 0. isImport is a var with a default, so callers may omit it
 * or change it later, and it still takes part in data-class equality.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SourceSquareData(
    val name: String?,
    val note: String?,
    val sort: Int?,
    val type: Int?,
    val url: String?,
    var isImport: Boolean= false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(note)
        val sort = this.sort
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(url)
        parcel.writeInt(if (isImport) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceSquareData> {
        override fun createFromParcel(parcel: Parcel): SourceSquareData {
            return SourceSquareData(parcel)
        }

        override fun newArray(size: Int): Array<SourceSquareData?> {
            return arrayOfNulls(size)
        }
    }
}
