/*
 * Wraps an entity string, an optional list of Filter and an order string for Gson and Parcel
 * transfer. The Parcel layout is entity, then a 0/1 flag, with the list size and each Filter's
 * writeToParcel output when the flag is 1, then order. The constructor reads in this same
 * sequence.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChildData(
    @SerializedName("entity")
    val entity: String?,
    @SerializedName("filter_list")
    val filterList: ArrayList<Filter>?,
    @SerializedName("order")
    val order: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
            parcel.readInt().let {
                if(it == 0) null
                else {
                    // With flag 1 and size 0 the result is an empty list, distinct from null.
                    val tempList = ArrayList<Filter>();repeat(parcel.readInt()){tempList.add(Filter.createFromParcel(parcel));};
                    tempList
                }
            },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entity)
        filterList.let { if(it== null) parcel.writeInt(0) else{parcel.writeInt(1);parcel.writeInt(it.size);it.forEach {it1 -> it1.writeToParcel(parcel,flags)} } }
        parcel.writeString(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildData> {
        override fun createFromParcel(parcel: Parcel): ChildData {
            return ChildData(parcel)
        }

        override fun newArray(size: Int): Array<ChildData?> {
            return arrayOfNulls(size)
        }
    }
}
