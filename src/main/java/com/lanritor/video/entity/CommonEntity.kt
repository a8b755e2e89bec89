/*
 * Summary video entry from a list response, mapped by Gson from snake_case keys. The Parcel form
 * is its five nullable strings in declaration order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * CommonData 列表中的一条视频
 */
@Keep
data class CommonEntity(
    @SerializedName("vod_id")
    val vodId: String?,
    @SerializedName("vod_name")
    val vodName: String?,
    @SerializedName("type_name")
    val typeName: String?,
    @SerializedName("vod_pic")
    val vodPic: String?,
    @SerializedName("vod_remarks")
    val vodRemarks: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: id, name, type name, picture, remarks. Swapping two
     * reads would silently exchange those values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vodId)
        parcel.writeString(vodName)
        parcel.writeString(typeName)
        parcel.writeString(vodPic)
        parcel.writeString(vodRemarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonEntity> {
        override fun createFromParcel(parcel: Parcel): CommonEntity {
            return CommonEntity(parcel)
        }

        override fun newArray(size: Int): Array<CommonEntity?> {
            return arrayOfNulls(size)
        }
    }
}
