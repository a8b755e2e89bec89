/*
 * Carries a source key, a name and a parse URL between Android components as a Parcelable, writing
 * the three strings to a Parcel in a fixed order and reading them back in that same order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ClassifyData(
        var sourceKey: String = "",
        var name: String = "",
        var parseUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the constructor argument order in createFromParcel, because
        // a Parcel is read by position.
        parcel.writeString(sourceKey)
        parcel.writeString(name)
        parcel.writeString(parseUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClassifyData> {
            override fun createFromParcel(parcel: Parcel): ClassifyData {
                return ClassifyData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ClassifyData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
