/*
 * Holds eight optional text attributes that Gson fills from JSON, with the JSON key "class" mapped
 * onto classX, and carries them between Android components as a Parcelable. writeToParcel and
 * createFromParcel must stay in lockstep: each walks the fields in constructor order, one string
 * per field with no markers, so a null goes through as written.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TypeExtend(
    @SerializedName("area")
    val area: String?,
    @SerializedName("class")
    val classX: String?,
    @SerializedName("director")
    val director: String?,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("star")
    val star: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("year")
    val year: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. Adding, removing or reordering a field means changing
     * createFromParcel the same way, or every later string lands in the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(classX)
        dest.writeString(director)
        dest.writeString(lang)
        dest.writeString(star)
        dest.writeString(state)
        dest.writeString(version)
        dest.writeString(year)
    }

    companion object CREATOR : Parcelable.Creator<TypeExtend> {
        override fun createFromParcel(parcel: Parcel): TypeExtend {
            return TypeExtend(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TypeExtend?> {
            return arrayOfNulls(size)
        }
    }
}
