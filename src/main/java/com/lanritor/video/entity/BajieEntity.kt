/*
 * Video item read from JSON by Gson, with @SerializedName mapping the snake_case keys to the
 * properties. For Parcel transfer it writes twelve nullable strings in declaration order and reads
 * them back in the same order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * BajieData 列表中的一条视频
 */
@Keep
data class BajieEntity(
    @SerializedName("vod_name")
    val vodName: String?,
    @SerializedName("vod_pic")
    val vodPic: String?,
    @SerializedName("vod_remarks")
    val vodRemarks: String?,
    @SerializedName("vod_director")
    val vodDirector: String?,
    @SerializedName("vod_actor")
    val vodActor: String?,
    @SerializedName("vod_type")
    val vodType: String?,
    @SerializedName("vod_year")
    val vodYear: String?,
    @SerializedName("vod_area")
    val vodArea: String?,
    @SerializedName("vod_language")
    val vodLanguage: String?,
    @SerializedName("vod_score")
    val vodScore: String?,
    @SerializedName("vod_content")
    val vodContent: String?,
    @SerializedName("vod_url")
    val vodUrl: String?
) : Parcelable {
    /**
     * Reads strings in exactly the order writeToParcel writes them. A property added to one side
     * must go at the same position on the other, otherwise every later value shifts into the wrong
     * property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString accepts null and readString returns it as null, so JSON keys that were absent
     * stay null after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vodName)
        parcel.writeString(vodPic)
        parcel.writeString(vodRemarks)
        parcel.writeString(vodDirector)
        parcel.writeString(vodActor)
        parcel.writeString(vodType)
        parcel.writeString(vodYear)
        parcel.writeString(vodArea)
        parcel.writeString(vodLanguage)
        parcel.writeString(vodScore)
        parcel.writeString(vodContent)
        parcel.writeString(vodUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field of that name on the class,
     * which is where Android looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<BajieEntity> {
        override fun createFromParcel(parcel: Parcel): BajieEntity {
            return BajieEntity(parcel)
        }

        override fun newArray(size: Int): Array<BajieEntity?> {
            return arrayOfNulls(size)
        }
    }
}
