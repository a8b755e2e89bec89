/*
 * Holds XPath-related settings for a video source, built by Gson from the JSON keys in
 * @SerializedName, including an optional nested XvodXpath. It serialises them through a Parcel.
 * The nested object is written inline after a presence flag rather than as a separate Parcelable
 * entry. So the read side calls XvodXpath.CREATOR directly on the same parcel.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * @Description 影视XPath
 */
@Keep
data class PlayerXpath(
    @SerializedName("Blacklist")
    val blacklist: String?,
    // 影视列表
    @SerializedName("VodList")
    val vodList: String?,
    // 影视名称列表
    @SerializedName("VodListName")
    val vodListName: String?,
    @SerializedName("Whitelist")
    val whitelist: String?,
    @SerializedName("Xjurl")
    val xjurl: String?,
    @SerializedName("XvodXpath")
    val xvodXpath: XvodXpath?
) : Parcelable {
    /**
     * The read stays in step only if XvodXpath's createFromParcel consumes exactly what its
     * writeToParcel produced, since nothing follows to resynchronise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else XvodXpath.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blacklist)
        parcel.writeString(vodList)
        parcel.writeString(vodListName)
        parcel.writeString(whitelist)
        parcel.writeString(xjurl)
        // 先写入是否存在的标记,再内联写入对象
        if (xvodXpath == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields go straight into this parcel with the caller's flags, right after
            // the 1 marker.
            xvodXpath.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerXpath> {
        override fun createFromParcel(parcel: Parcel): PlayerXpath {
            return PlayerXpath(parcel)
        }

        override fun newArray(size: Int): Array<PlayerXpath?> {
            return arrayOfNulls(size)
        }
    }
}
