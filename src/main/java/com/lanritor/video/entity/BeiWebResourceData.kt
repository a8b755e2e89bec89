/*
 * Holds header, name and url strings plus optional PlayerXpath and SearchXpath objects, and
 * flattens them into a Parcel in field order; CREATOR reads them back in the same sequence,
 * delegating nested objects to their own createFromParcel.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BeiWebResourceData(
    @SerializedName("header")
    val header: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("PlayerXpath")
    val playerXpath: PlayerXpath?,
    @SerializedName("SearchXpath")
    val searchXpath: SearchXpath?,
    @SerializedName("url")
    val url: String?
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        out.writeString(name)
        // Each nested object is preceded by a 0/1 flag so that a null can be skipped; the plain
        // strings need no flag because writeString and readString carry null themselves.
        if (playerXpath == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            playerXpath.writeToParcel(out, flags)
        }
        if (searchXpath == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            searchXpath.writeToParcel(out, flags)
        }
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<BeiWebResourceData> {
        override fun createFromParcel(parcel: Parcel): BeiWebResourceData {
            return BeiWebResourceData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else PlayerXpath.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else SearchXpath.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BeiWebResourceData?> = arrayOfNulls(size)
    }
}
