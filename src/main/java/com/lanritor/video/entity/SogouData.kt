/*
 * Parcelable wrapper around an optional ListData and an optional Int status, both filled from JSON
 * by Gson. Each field is preceded by an int marker, 0 for null and 1 for present, and the
 * constructor reads each marker and value in exactly the order writeToParcel wrote them.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SogouData(
    @SerializedName("listData")
    val listData: ListData?,
    @SerializedName("status")
    val status: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ListData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val listData = this.listData
        if (listData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listData.writeToParcel(parcel, flags)
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SogouData> {
        override fun createFromParcel(parcel: Parcel): SogouData {
            return SogouData(parcel)
        }

        override fun newArray(size: Int): Array<SogouData?> {
            return arrayOfNulls(size)
        }
    }
}
