/*
 * Video item parsed from JSON by Gson, carrying play sources, play URLs and a nested Type. In its
 * Parcel form it writes thirteen strings in declaration order, then an int tag and, when the tag
 * is 1, the Type's own fields inline in the same parcel.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * CatData 列表中的一条视频
 */
@Keep
data class CatItemData(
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
    @SerializedName("vod_class")
    val vodClass: String?,
    @SerializedName("vod_year")
    val vodYear: String?,
    @SerializedName("vod_area")
    val vodArea: String?,
    @SerializedName("vod_lang")
    val vodLang: String?,
    @SerializedName("vod_score")
    val vodScore: String?,
    @SerializedName("vod_content")
    val vodContent: String?,
    @SerializedName("vod_play_from")
    val vodPlayFrom: String?,
    @SerializedName("vod_play_url")
    val vodPlayUrl: String?,
    @SerializedName("type")
    val type: Type?
) : Parcelable {
    /**
     * The final argument reads the presence tag. A 0 means there was no Type, so nothing more is
     * read. Any other value lets Type's creator consume the nested fields from the current parcel
     * position, so the tag must come after all thirteen strings.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Type.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vodName)
        parcel.writeString(vodPic)
        parcel.writeString(vodRemarks)
        parcel.writeString(vodDirector)
        parcel.writeString(vodActor)
        parcel.writeString(vodClass)
        parcel.writeString(vodYear)
        parcel.writeString(vodArea)
        parcel.writeString(vodLang)
        parcel.writeString(vodScore)
        parcel.writeString(vodContent)
        parcel.writeString(vodPlayFrom)
        parcel.writeString(vodPlayUrl)
        // Writes 0 for a null type. Otherwise it writes 1 followed by the Type's fields, so a null
        // type adds only one int after the strings.
        type.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatItemData> {
        override fun createFromParcel(parcel: Parcel): CatItemData {
            return CatItemData(parcel)
        }

        override fun newArray(size: Int): Array<CatItemData?> {
            return arrayOfNulls(size)
        }
    }
}
