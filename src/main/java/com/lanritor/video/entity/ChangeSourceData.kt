/*
 * Holds a key, a name and a mutable check flag, and copies them through a Parcel, with check
 * written as Int 1 or 0.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ChangeSourceData(var key:String,var name:String,var check:Boolean = false) : Parcelable{
    /**
     * Both strings are asserted non-null with !!, so a parcel holding a null string here throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeInt(if(check) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeSourceData> {
        override fun createFromParcel(parcel: Parcel): ChangeSourceData {
            return ChangeSourceData(parcel)
        }

        override fun newArray(size: Int): Array<ChangeSourceData?> {
            return arrayOfNulls(size)
        }
    }
}
