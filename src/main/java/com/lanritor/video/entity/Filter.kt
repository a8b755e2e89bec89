/*
 * Describes a named filter with its option list, option name and selected value, mapped from JSON
 * by Gson and sent through a Parcel as four fields in a fixed order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Filter(
    @SerializedName("name")
    val name: String?,
    @SerializedName("option_list")
    val optionList: ArrayList<String>?,
    @SerializedName("option_name")
    val optionName: String?,
    @SerializedName("selected")
    val selected: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeStringList records a null list itself, so no presence marker is needed here, unlike
        // the nested objects in HotWordsData and ListData.
        parcel.writeStringList(optionList)
        parcel.writeString(optionName)
        parcel.writeString(selected)
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            // Fields come back in write order; createStringArrayList pairs with writeStringList
            // and returns null when a null list was written.
            return Filter(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
