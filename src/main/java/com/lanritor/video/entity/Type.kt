/*
 * Describes one category record whose JSON keys are mapped to camel-case properties by Gson's
 * SerializedName, and copies all seventeen fields to and from an Android Parcel. Strings go
 * through writeString and readString directly, while nullable Int fields and the nested TypeExtend
 * are each preceded by a 0/1 presence flag. Kotlin evaluates constructor arguments left to right,
 * so the secondary constructor's argument list must stay in the same order as the writes in
 * writeToParcel. Adding or reordering a field in one place without the other shifts every later
 * read.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Type(
    @SerializedName("type_des")
    val typeDes: String?,
    @SerializedName("type_en")
    val typeEn: String?,
    @SerializedName("type_extend")
    val typeExtend: TypeExtend?,
    @SerializedName("type_id")
    val typeId: Int?,
    @SerializedName("type_key")
    val typeKey: String?,
    @SerializedName("type_mid")
    val typeMid: Int?,
    @SerializedName("type_name")
    val typeName: String?,
    @SerializedName("type_pid")
    val typePid: Int?,
    @SerializedName("type_sort")
    val typeSort: Int?,
    @SerializedName("type_status")
    val typeStatus: Int?,
    @SerializedName("type_title")
    val typeTitle: String?,
    @SerializedName("type_tpl")
    val typeTpl: String?,
    @SerializedName("type_tpl_detail")
    val typeTplDetail: String?,
    @SerializedName("type_tpl_down")
    val typeTplDown: String?,
    @SerializedName("type_tpl_list")
    val typeTplList: String?,
    @SerializedName("type_tpl_play")
    val typeTplPlay: String?,
    @SerializedName("type_union")
    val typeUnion: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            TypeExtend.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeDes)
        parcel.writeString(typeEn)
        // The flag must come before the nested write so the reader knows whether TypeExtend data
        // follows.
        if (typeExtend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typeExtend.writeToParcel(parcel, flags)
        }
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        parcel.writeString(typeKey)
        if (typeMid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeMid)
        }
        parcel.writeString(typeName)
        if (typePid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typePid)
        }
        if (typeSort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeSort)
        }
        if (typeStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeStatus)
        }
        // These trailing seven strings match the last seven readString calls in the constructor,
        // one-to-one and in this order.
        parcel.writeString(typeTitle)
        parcel.writeString(typeTpl)
        parcel.writeString(typeTplDetail)
        parcel.writeString(typeTplDown)
        parcel.writeString(typeTplList)
        parcel.writeString(typeTplPlay)
        parcel.writeString(typeUnion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(parcel)
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }
}
