/*
 * Wraps a FloatModeType value together with an optional selection flag and sends both through a
 * Parcel. The mode goes first as its constant name, then sel follows with a presence marker.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lanritor.video.utils.FloatMode as FloatModeType

@Keep
class VideoFloatMode(
    var mode: FloatModeType,
    var sel: Boolean? = false
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so the valueOf call in createFromParcel throws if the name
        // read back matches no FloatModeType constant.
        dest.writeString(mode.name)
        // 0 when null, otherwise 1 followed by the value
        dest.writeInt(if (sel == null) 0 else { dest.writeInt(1); if (sel!!) 1 else 0 })
    }

    companion object CREATOR : Parcelable.Creator<VideoFloatMode> {
        override fun createFromParcel(parcel: Parcel): VideoFloatMode {
            return VideoFloatMode(
                FloatModeType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoFloatMode?> {
            return arrayOfNulls(size)
        }
    }
}
