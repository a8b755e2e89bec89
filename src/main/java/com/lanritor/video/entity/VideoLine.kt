/*
 * Groups a named list of VideoPlay entries with an optional debugHtml string and flattens them
 * into one Parcel. Each VideoPlay is written through its own writeToParcel and read back through
 * VideoPlay.createFromParcel, so the two classes share one stream and must agree on its layout.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class VideoLine(
    var name: String? = null,
    var videoList: ArrayList<VideoPlay>? = null,
    var debugHtml: String? = null
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            // A null list writes a lone 0. An empty list writes 1 and then size 0, and comes back
            // as an empty ArrayList, so the two cases stay distinct.
            if (videoList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(videoList!!.size)
                videoList?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(debugHtml)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoLine> {
        override fun createFromParcel(parcel: Parcel): VideoLine {
            val line = VideoLine()
            parcel.apply {
                line.name = readString()
                // All size entries must be read here before debugHtml, because that string follows
                // the last VideoPlay in the stream.
                if (readInt() != 0) {
                    val size = readInt()
                    line.videoList = ArrayList(size)
                    for (index in 0 until size) {
                        line.videoList?.add(VideoPlay.createFromParcel(this))
                    }
                }
                line.debugHtml = readString()
            }
            return line
        }

        override fun newArray(size: Int): Array<VideoLine?> {
            return arrayOfNulls(size)
        }
    }
}
