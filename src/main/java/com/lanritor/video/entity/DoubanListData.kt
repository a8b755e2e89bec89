/*
 * Holds one page of a list response (count, start offset, total and items, all nullable) and makes
 * it Parcelable. Each value goes to the parcel as a flag int, 1 for present or 0 for null,
 * followed by the value itself. The list writes its size, then one flag per element, and
 * SubjectCollectionItem parcels its own fields.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DoubanListData(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("start")
    val start: Int?,
    @SerializedName("subject_collection_items")
    val subjectCollectionItems: List<SubjectCollectionItem?>?,
    @SerializedName("total")
    val total: Int?
) : Parcelable {
    /**
     * Kotlin evaluates the arguments left to right, so each flag is read just before its value.
     * For example, the list [a, null] is read as 1, 2, 1, then a's fields, then 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else SubjectCollectionItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if (start == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(start)
        }
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the two
        // cases stay distinct after reading.
        if (subjectCollectionItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(subjectCollectionItems.size)
            for (element in subjectCollectionItems) {
                if (element == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        if (total == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoubanListData> {
        override fun createFromParcel(parcel: Parcel): DoubanListData {
            return DoubanListData(parcel)
        }

        override fun newArray(size: Int): Array<DoubanListData?> {
            return arrayOfNulls(size)
        }
    }
}
