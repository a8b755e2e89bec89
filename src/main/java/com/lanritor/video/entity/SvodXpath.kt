/*
 * Carries four nullable strings, href, img, name and remarks, which Gson fills from keys of the
 * same names, and passes them between Android components as a Parcelable.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SvodXpath(
    @SerializedName("href")
    val href: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("remarks")
    val remarks: String?
) : Parcelable {

    /**
     * Writes the four strings in constructor order, and createFromParcel must match this read for
     * read; null values come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
        parcel.writeString(img)
        parcel.writeString(name)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SvodXpath> {
        override fun createFromParcel(parcel: Parcel): SvodXpath {
            return SvodXpath(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SvodXpath?> {
            return arrayOfNulls(size)
        }
    }
}
