/*
 * Wraps a mutable list of BannerChildData with an error code and message, writing the list size
 * and each child before the code and message so that CREATOR can rebuild them in that order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BannerData(
    val data: MutableList<BannerChildData>,
    val errorCode: Int,
    val errorMsg: String
) : Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list is never null, so no presence flag is written; an empty list writes just a
        // count of 0, and the reader's loop runs zero times.
        out.writeInt(data.size)
        for (i in 0 until data.size){
            data[i].writeToParcel(out, flags)
        }
        out.writeInt(errorCode)
        out.writeString(errorMsg)
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            val data_size = parcel.readInt()
            val data_childData_data = mutableListOf<BannerChildData>()
            for (i in 0 until data_size){
                data_childData_data.add(BannerChildData.createFromParcel(parcel))
            }
            return BannerData(
                data_childData_data,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BannerData?> = arrayOfNulls(size)
    }
}
