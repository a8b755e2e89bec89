/*
 * Holds an optional playback speed and an optional selection flag. Each is written as a presence
 * int followed, when not null, by its value.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class VideoSpeed(
    var speed: Float? = null,
    var sel: Boolean? = false
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 when null, otherwise 1 followed by the value
        if (speed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(speed!!)
        }
        // Example: speed 1.5f with sel true writes 1, 1.5f, 1, 1, while both null writes just 0,
        // 0.
        dest.writeInt(if (sel == null) 0 else { dest.writeInt(1); if (sel!!) 1 else 0 })
    }

    companion object CREATOR : Parcelable.Creator<VideoSpeed> {
        override fun createFromParcel(parcel: Parcel): VideoSpeed {
            // The sel condition is written inverted compared with the speed line, but it reads the
            // same layout: a nonzero marker, then the value int.
            return VideoSpeed(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<VideoSpeed?> {
            return arrayOfNulls(size)
        }
    }
}
