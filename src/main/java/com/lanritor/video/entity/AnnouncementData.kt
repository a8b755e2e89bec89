/*
 * Carries one announcement record between Android components by flattening it into a Parcel as an
 * int, a boolean stored as an int, and a string, then rebuilding it through CREATOR in that same
 * field order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AnnouncementData(
    val id: Int,
    val forceShow: Boolean,
    val content: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Booleans travel as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (forceShow) 1 else 0)
        out.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnnouncementData> {
            override fun createFromParcel(parcel: Parcel): AnnouncementData {
                return AnnouncementData(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AnnouncementData?> = arrayOfNulls(size)
        }
    }
}
