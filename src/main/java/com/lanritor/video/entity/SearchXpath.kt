/*
 * Holds four nullable fields that Gson fills from the JSON keys in the SerializedName annotations,
 * and lets the object travel in an Android Parcel. The Parcel constructor must read fields in the
 * same order that writeToParcel writes them: three strings, then an int flag and, when it is 1,
 * the nested SvodXpath written by its own writeToParcel. Changing the order on one side only would
 * shift every later read.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchXpath(
    @SerializedName("Post")
    val post: String?,
    @SerializedName("SVodlList")
    val sVodlList: String?,
    @SerializedName("SearchUrl")
    val searchUrl: String?,
    @SerializedName("SvodXpath")
    val svodXpath: SvodXpath?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SvodXpath.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(post)
        parcel.writeString(sVodlList)
        parcel.writeString(searchUrl)
        // Presence marker, then the nested object's own fields
        val svodXpath = this.svodXpath
        if (svodXpath == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            svodXpath.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchXpath> {
        override fun createFromParcel(parcel: Parcel): SearchXpath {
            return SearchXpath(parcel)
        }

        override fun newArray(size: Int): Array<SearchXpath?> {
            return arrayOfNulls(size)
        }
    }
}
