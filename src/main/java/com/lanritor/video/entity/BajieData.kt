/*
 * Holds an optional list of BajieEntity items and an optional int status, writing each to a Parcel
 * behind a 0/1 presence flag so null survives the round trip; CREATOR must read the flags, count,
 * items and status in exactly the order writeToParcel emits them.
 */
package com.lanritor.video.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class BajieData(
    @SerializedName("data")
    val `data`: List<BajieEntity>?,
    @SerializedName("status")
    val status: Int?
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (i in 0 until data.size){
                data[i].writeToParcel(out, flags)
            }
        }
        // Status gets its own flag because an Int? cannot carry null through writeInt; status 200
        // is written as 1 then 200, and null as just 0.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<BajieData> {
        override fun createFromParcel(parcel: Parcel): BajieData {
            val data_isNull = parcel.readInt() == 0
            // Both branches read the status flag only after the list section is fully consumed,
            // since the Parcel position must first advance past every item.
            return if (data_isNull){
                BajieData(
                    null,
                    if (parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    }
                )
            } else{
                val data_size = parcel.readInt()
                val data = arrayListOf<BajieEntity>()
                for (i in 0 until data_size){
                    data.add(BajieEntity.createFromParcel(parcel))
                }
                BajieData(
                    data,
                    if (parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<BajieData?> = arrayOfNulls(size)
    }
}
