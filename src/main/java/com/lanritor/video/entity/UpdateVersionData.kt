/*
 * Describes an update offer that Gson parses from JSON and that moves between components as a
 * Parcelable. The parcel holds the nullable forceUpdate flag first, then three strings, and
 * createFromParcel reads them back in exactly that order.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateVersionData(
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean?,
    @SerializedName("updateContent")
    val updateContent: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("version")
    val version: String?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 when null, otherwise 1 followed by the value
        dest.writeInt(if (forceUpdate == null) 0 else { dest.writeInt(1); if (forceUpdate) 1 else 0 })
        dest.writeString(updateContent)
        dest.writeString(url)
        dest.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<UpdateVersionData> {
        override fun createFromParcel(parcel: Parcel): UpdateVersionData {
            return UpdateVersionData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateVersionData?> {
            return arrayOfNulls(size)
        }
    }
}
