/*
 * Keeps one playable item: its name, playUrl, sourceLink and a nullable selection flag, written to
 * a Parcel in that order. VideoLine embeds these records inline in its own parcel.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class VideoPlay (
    var name: String? =null,
    var playUrl: String? =null,
    var sourceLink: String?=null,
    var sel: Boolean? = false
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(playUrl)
            writeString(sourceLink)
            // 0 when null, otherwise 1 followed by the value
            writeInt(if (sel == null) 0 else { writeInt(1); if (sel!!) 1 else 0 })
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoPlay> {
        override fun createFromParcel(parcel: Parcel): VideoPlay {
            // Reads the three strings first, then the sel marker, to match writeToParcel. A marker
            // of 0 gives null; otherwise the next int decides true or false.
            return VideoPlay(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VideoPlay?> {
            return arrayOfNulls(size)
        }
    }
}
