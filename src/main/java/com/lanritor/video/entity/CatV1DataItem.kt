/*
 * Holds eight Gson-mapped string fields and an optional isFound Boolean, and copies them through a
 * Parcel. The strings go through writeString and readString, which carry null values as they are.
 * isFound uses an Int presence flag followed by a second Int for its value. The constructor reads
 * in exactly the order writeToParcel writes.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CatV1DataItem(
    @SerializedName("api")
    val api: String?,
    @SerializedName("ext")
    val ext: String?,
    @SerializedName("filterable")
    val filterable: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("quickSearch")
    val quickSearch: String?,
    @SerializedName("searchable")
    val searchable: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("isFound")
    val isFound: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let{if(it == 0) null else parcel.readInt() != 0}
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(api)
        parcel.writeString(ext)
        parcel.writeString(filterable)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(quickSearch)
        parcel.writeString(searchable)
        parcel.writeString(type)
        // isFound takes one or two Ints: 0 alone for null, or 1 followed by 1 or 0 for true or
        // false; for example, false is written as 1, 0.
        isFound.let {if(it== null) parcel.writeInt(0) else{parcel.writeInt(1);parcel.writeInt(if(it) 1 else 0)} }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatV1DataItem> {
        override fun createFromParcel(parcel: Parcel): CatV1DataItem {
            return CatV1DataItem(parcel)
        }

        override fun newArray(size: Int): Array<CatV1DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
