/*
 * Holds a response that Gson fills from JSON: a code string and an optional list of StData.
 * writeToParcel writes the code, then a presence flag, the list size and each element's own
 * writeToParcel output. createFromParcel reads this layout back, calling StData.CREATOR once for
 * each counted element.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class SearchTipsData(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: ArrayList<StData>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A null list writes only 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after reading.
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchTipsData> {
        override fun createFromParcel(parcel: Parcel): SearchTipsData {
            val code = parcel.readString()
            // Presence flag: 0 means the list was null
            val hasData = parcel.readInt()
            val data = if (hasData == 0) null else {
                val dataSize = parcel.readInt()
                // Presized to the stored count. Each element's read must consume exactly what its
                // write produced, or the following elements misalign.
                val datas = ArrayList<StData>(dataSize)
                for (index in 0 until dataSize) {
                    datas.add(StData.CREATOR.createFromParcel(parcel))
                }
                datas
            }
            return SearchTipsData(
                code,
                data
            )
        }

        override fun newArray(size: Int): Array<SearchTipsData?> {
            return arrayOfNulls(size)
        }
    }
}
