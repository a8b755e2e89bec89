/*
 * Carries one video's metadata, which Gson fills from the JSON keys named in @SerializedName, and
 * passes it through a Parcel. The Parcel constructor and writeToParcel must agree field by field
 * on order. They must also agree on how the two nullable Long timestamps are encoded. Otherwise
 * every later field reads shifted data.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * @Description 影视数据
 */
@Keep
data class MovieData(
    // 所属国家
    @SerializedName("country")
    val country: String?,
    // 创建时间戳
    @SerializedName("createdAt")
    val createdAt: Long?,
    // 视频介绍
    @SerializedName("description")
    val description: String?,
    // 视频类型
    @SerializedName("genre")
    val genre: String?,
    // 视频id
    @SerializedName("id")
    val id: String?,
    // 语言
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("language")
    val language: String?,
    // 播放链接
    @SerializedName("movie")
    val movie: String?,
    // 视频名称
    @SerializedName("name")
    var name: String?,
    // 封面图片链接
    @SerializedName("poster")
    val poster: String?,
    // 最近更新时间戳
    @SerializedName("updatedAt")
    val updatedAt: Long?
) : Parcelable {
    /**
     * Fields are read back in declaration order. Each timestamp is preceded by a presence Int, so
     * a 0 gives null and no Long is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        // 可空字段先写入是否存在的标记
        if (createdAt == null) {
            // Only the flag is written here, with no Long after it, and the constructor likewise
            // skips the Long when it sees 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        parcel.writeString(description)
        parcel.writeString(genre)
        parcel.writeString(id)
        parcel.writeString(lang)
        parcel.writeString(language)
        parcel.writeString(movie)
        parcel.writeString(name)
        parcel.writeString(poster)
        // updatedAt follows the same scheme: a value of 5 writes Int 1 then Long 5, while null
        // writes only Int 0.
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild MovieData instances and arrays of them from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MovieData> {
        override fun createFromParcel(parcel: Parcel): MovieData {
            return MovieData(parcel)
        }

        override fun newArray(size: Int): Array<MovieData?> {
            return arrayOfNulls(size)
        }
    }


}
