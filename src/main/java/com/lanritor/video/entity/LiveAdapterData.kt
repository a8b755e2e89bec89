/*
 * Holds one list entry with an id, an optional name and a selection flag, and flattens it to a
 * Parcel. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order: id, name, sel.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Description 直播源适配器
 */
@Keep
class LiveAdapterData(
    var id: Long,
    var name: String? = null,
    var sel: Boolean = false
) : Parcelable {

    /** 调用处写作 setSel(true) */
    @JvmName("select")
    fun setSel(value: Boolean) { sel = value }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The Boolean is stored as an Int, 1 for true and 0 for false; on reading, any nonzero
        // value counts as true.
        parcel.writeInt(if (sel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveAdapterData> {
        override fun createFromParcel(parcel: Parcel): LiveAdapterData {
            return LiveAdapterData(parcel)
        }

        override fun newArray(size: Int): Array<LiveAdapterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reached only through CREATOR.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0
    )

}
