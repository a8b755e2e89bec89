/*
 * Pairs a display name with a url and carries both through a Parcel as two strings, in that order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Url(
    val name: String,
    val url: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url {
            // Both properties are non-null, so writeToParcel never writes a null; a parcel that
            // yields null here fails on the !! assertion.
            return Url(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Url?> {
            return arrayOfNulls(size)
        }
    }
}
