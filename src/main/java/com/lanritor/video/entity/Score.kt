/*
 * Holds a rating block that Gson fills from JSON, with two Int and two Double properties that may
 * all be null, and lets it pass through a Parcel. Primitive writes cannot carry null, so
 * writeToParcel puts an int flag before each field: 0 for absent, or 1 followed by the value.
 * createFromParcel reads flag and value pairs in the same field order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Score(
    @SerializedName("count") val count: Int?,

    @SerializedName("max") val max: Int?,

    @SerializedName("star_count") val starCount: Double?,

    @SerializedName("value") val value: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, count = null and max = 10 write 0, then 1, 10, and the remaining fields follow
     * in the same pattern.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }

        if (max == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(max)
        }

        if (starCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(starCount)
        }

        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<Score> {
        override fun createFromParcel(parcel: Parcel): Score {
            // Kotlin evaluates the arguments left to right, so each flag is read just before its
            // value. Any nonzero flag counts as present, and an absent field consumes only its
            // flag.
            return Score(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),

                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readDouble(),

                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Score?> {
            return arrayOfNulls(size)
        }
    }
}
