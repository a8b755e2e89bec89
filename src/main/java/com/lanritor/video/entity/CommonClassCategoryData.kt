/*
 * Wraps the JSON "class" array of categories and parcels it as a presence flag, a count and then
 * each CommonCategoryData in turn. createFromParcel consumes those ints in the same order, so a
 * null list and an empty list stay distinct: null writes just 0, while an empty list writes 1 and
 * then 0.
 */
package com.lanritor.video.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class CommonClassCategoryData(@SerializedName("class")val classX: List<CommonCategoryData>?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (classX == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classX.size)
            // Each element writes its own three strings inline, so the parcel stays flat: a
            // two-element list writes 1, 2 and then six strings.
            classX.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonClassCategoryData> {
        override fun createFromParcel(parcel: Parcel): CommonClassCategoryData {
            return CommonClassCategoryData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<CommonCategoryData>(size)
                    for (i in 0 until size) {
                        list.add(CommonCategoryData.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<CommonClassCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
