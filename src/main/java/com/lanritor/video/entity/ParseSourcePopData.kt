/*
 * Describes one parse source on the video player page: its key and name, an optional selection
 * flag, an optional result code and a result URL. It moves through a Parcel. Each nullable field
 * is written as a presence Int, followed by the value only when present. The private constructor
 * reads them back in the same sequence.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Description 视频播放页面解析源实体类
 */
@Keep
class ParseSourcePopData(
    var parseKey: String,
    var parseName: String,
    var sel: Boolean? = false,
    var parseResult: Int? = 0,
    var parseResultUrl: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parseKey)
        parcel.writeString(parseName)
        // For sel = true the parcel receives 1 then 1; for sel = null it receives only 0.
        parcel.writeInt(if (sel == null) 0 else 1)
        sel?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(if (parseResult == null) 0 else 1)
        parseResult?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(parseResultUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParseSourcePopData> {
        override fun createFromParcel(parcel: Parcel): ParseSourcePopData {
            return ParseSourcePopData(parcel)
        }

        override fun newArray(size: Int): Array<ParseSourcePopData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The non-null strings are read with !!, so a parcel holding null in those positions throws
     * NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt()==0) null else parcel.readInt()!=0,
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString()!!
    )

}
