/*
 * Models a paged list response from JSON (code, list, msg, page, pagecount, total) and parcels it
 * field by field. Each nullable Int and the list are preceded by an int presence flag, 0 for null
 * and 1 for present, while msg relies on writeString's own null handling. createFromParcel reads
 * the flags and values in exactly the order writeToParcel emits them, so adding or reordering a
 * field means changing both.
 */
package com.lanritor.video.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class CommonData(
    @SerializedName("code") val code: Int?,
    @SerializedName("list") val list: List<CommonEntity>?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("page") val page: Int?,
    @SerializedName("pagecount") val pagecount: Int?,
    @SerializedName("total") val total: Int?
) : Parcelable {

    /**
     * Example: code=1, a one-entry list, msg="ok", page=1, pagecount=null, total=5 writes 1,1 then
     * 1,1,entry then "ok" then 1,1 then 0 then 1,5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(msg)
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (pagecount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pagecount)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonData> {
        override fun createFromParcel(parcel: Parcel): CommonData {
            return CommonData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<CommonEntity>(size)
                    for (i in 0 until size) {
                        // Each entry is read right after the count, so CommonEntity's creator must
                        // read exactly what its writeToParcel wrote, or every later field shifts.
                        list.add(CommonEntity.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                })
        }

        override fun newArray(size: Int): Array<CommonData?> {
            return arrayOfNulls(size)
        }
    }
}
