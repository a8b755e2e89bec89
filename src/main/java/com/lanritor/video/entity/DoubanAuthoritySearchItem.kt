/*
 * Holds one search result parsed from JSON, with every field nullable, and lets it pass between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must keep the same
 * field order, because the strings are read back by position and not by name.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DoubanAuthoritySearchItem(
    @SerializedName("episode")
    val episode: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("year")
    val year: String?
) : Parcelable {
    /**
     * Reads the eight strings in exactly the order writeToParcel writes them, so a null written
     * for a field comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(episode)
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so the Android runtime can find it when rebuilding objects, and
     * newArray returns an all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<DoubanAuthoritySearchItem> {
        override fun createFromParcel(parcel: Parcel): DoubanAuthoritySearchItem {
            return DoubanAuthoritySearchItem(parcel)
        }

        override fun newArray(size: Int): Array<DoubanAuthoritySearchItem?> {
            return arrayOfNulls(size)
        }
    }
}
