/*
 * Maps one Gson-parsed list response: a nested ChildData, a Result list and three string fields.
 * writeToParcel and createFromParcel flatten the two nested parts by hand, each behind a 0/1
 * presence flag. The field order on both sides must stay the same, or every later field is read
 * from the wrong position.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ListData(
    @SerializedName("list")
    val list: ChildData?,
    @SerializedName("matches")
    val matches: String?,
    @SerializedName("results")
    val results: ArrayList<Result>?,
    @SerializedName("totalitems")
    val totalitems: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, list = null with two results writes 0, matches, 1, 2, both Results, totalitems
     * and then type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            list.writeToParcel(parcel, flags)
        }
        parcel.writeString(matches)
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            for (item in results) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(totalitems)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ListData> {
        override fun createFromParcel(parcel: Parcel): ListData {
            // Kotlin evaluates constructor arguments from left to right. That is why each flag,
            // size and nested object here is read at the same position where writeToParcel put it.
            return ListData(
                if (parcel.readInt() == 0) null else ChildData.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Result>(size).apply {
                        for (index in 0 until size) {
                            // Each Result reads its own fields from the shared Parcel, so one
                            // mismatched Result would shift totalitems and type.
                            add(Result.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ListData?> {
            return arrayOfNulls(size)
        }
    }
}
