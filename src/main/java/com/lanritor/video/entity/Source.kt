/*
 * Parcelable holder for an optional list of Ep objects. The list is written as a presence marker,
 * then its size, then each Ep through Ep.writeToParcel. The constructor rebuilds it as an
 * ArrayList from those values. An empty list is written as 1, 0 and comes back as an empty list
 * rather than null.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Source(
    @SerializedName("eps")
    val eps: List<Ep>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<Ep>().apply {
            val size = parcel.readInt()
            // Reserving size slots up front means the list need not grow while the elements are
            // appended.
            ensureCapacity(size)
            for (i in 0 until size) {
                add(Ep.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker, element count, then each element's fields
        val eps = this.eps
        if (eps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eps.size)
            for (ep in eps) {
                ep.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source {
            return Source(parcel)
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }
}
