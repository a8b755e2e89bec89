/*
 * Maps one category record from JSON keys type_id, type_name and type_pid through Gson, and makes
 * it Parcelable so it can be nested inside the list that CommonClassCategoryData parcels.
 */
package com.lanritor.video.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class CommonCategoryData(@SerializedName("type_id") val typeId: String?, @SerializedName("type_name") val typeName: String?, @SerializedName("type_pid") val typePid: String?) : Parcelable {

    /**
     * All three fields are nullable; writeString accepts null and readString returns it, so nulls
     * round-trip without a separate presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeId)
        parcel.writeString(typeName)
        parcel.writeString(typePid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs; CommonClassCategoryData also calls createFromParcel on it directly for each list
     * element.
     */
    companion object CREATOR : Parcelable.Creator<CommonCategoryData> {
        override fun createFromParcel(parcel: Parcel): CommonCategoryData {
            return CommonCategoryData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CommonCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
