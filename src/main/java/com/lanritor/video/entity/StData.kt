/*
 * Parcelable record of a name, an optional year and an optional finalScore that Gson fills from
 * the JSON keys name, year and final_score. Each nullable number is written as a marker int
 * followed by the value only when it is non-null, so the parcel's length depends on which fields
 * are set.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("year")
    val year: Int?,
    @SerializedName("final_score")
    val finalScore: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        val year = this.year
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        val finalScore = this.finalScore
        if (finalScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(finalScore)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StData> {
        override fun createFromParcel(parcel: Parcel): StData {
            return StData(parcel)
        }

        override fun newArray(size: Int): Array<StData?> {
            return arrayOfNulls(size)
        }
    }
}
