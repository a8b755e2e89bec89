/*
 * Holds a link and its title, filled from JSON by Gson and carried between Android components as a
 * Parcel of two strings.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XvodXpath(

    @SerializedName("href")
    val href: String?,//地址
    @SerializedName("name")
    val name: String?//标题
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XvodXpath> {
        override fun createFromParcel(parcel: Parcel): XvodXpath {
            // Reads in the order writeToParcel wrote, href then name; reordering either side swaps
            // the fields.
            return XvodXpath(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<XvodXpath?> {
            return arrayOfNulls(size)
        }
    }
}
