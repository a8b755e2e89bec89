/*
 * Models a paged result of limit, list, page and total, and copies it through a Parcel. Each
 * nullable field is preceded by an Int flag, 0 for null and 1 for present. The list adds its size
 * after the flag, then each item's writeToParcel output. writeToParcel and the Parcel constructor
 * must keep the same field order, since the parcel carries no field names.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CatData(
        @SerializedName("limit")
        val limit: Int?,
        @SerializedName("list")
        val list: List<CatItemData>?,
        @SerializedName("page")
        val page: Int?,
        @SerializedName("total")
        val total: Int?
) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                        // Example: a list of two items is read as flag 1, size 2, then two
                        // CatItemData records; flag 0 yields null rather than an empty list.
                        if(it == 0) null
                        else { val result = arrayListOf<CatItemData>(); repeat(parcel.readInt()){ result.add(CatItemData.createFromParcel(parcel))};result }
                },
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt().let { if(it == 0) null else parcel.readInt() }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                limit.let { if(it== null) parcel.writeInt(0) else{parcel.writeInt(1);parcel.writeInt(it)} }
                list.let {
                        // An empty list is written as flag 1 and size 0, so it comes back empty,
                        // not null.
                        if(it== null) parcel.writeInt(0)
                        else{parcel.writeInt(1);parcel.writeInt(it.size);it.forEach {it1 -> it1.writeToParcel(parcel,flags)}}
                }
                page.let { if(it== null) parcel.writeInt(0) else{parcel.writeInt(1);parcel.writeInt(it)} }
                total.let { if(it== null) parcel.writeInt(0) else{parcel.writeInt(1);parcel.writeInt(it)} }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CatData> {
                override fun createFromParcel(parcel: Parcel): CatData {
                        return CatData(parcel)
                }

                override fun newArray(size: Int): Array<CatData?> {
                        return arrayOfNulls(size)
                }
        }
}
