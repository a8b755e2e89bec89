/*
 * Parcelable with no state. writeToParcel writes nothing and createFromParcel returns a fresh
 * instance without reading, so an instance takes no space in a parcel and any two round trips are
 * indistinguishable.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Aoteman 列表中的一项；调用方不读任何字段
 */
@Keep
class Data : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data()
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
