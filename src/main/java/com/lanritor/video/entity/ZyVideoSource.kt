/*
 * Describes a video source by key, name, api, jiexiUrl and group, read from JSON by Gson and
 * passed between Android components as a Parcel of five strings.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZyVideoSource(
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("api")
    val api: String?,
    @SerializedName("jiexiUrl")
    val jiexiUrl: String?,
    @SerializedName("group")
    val group: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(api)
        parcel.writeString(jiexiUrl)
        parcel.writeString(group)
    }

    /**
     * Returns 0 because every field is a plain string and none is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZyVideoSource> {
        override fun createFromParcel(parcel: Parcel): ZyVideoSource {
            // Reads follow the write order key, name, api, jiexiUrl, group, since a Parcel keeps
            // values by position; nulls written by writeString come back as null.
            return ZyVideoSource(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ZyVideoSource?> {
            return arrayOfNulls(size)
        }
    }
}
