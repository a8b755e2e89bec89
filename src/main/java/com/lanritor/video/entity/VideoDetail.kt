/*
 * Holds one video's metadata, its playback lines and where it came from, and lets the whole record
 * be passed between Android components through a Parcel. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order straight into the
 * constructor's positional arguments. The nullable Int fields and the line list are each written
 * after a 0/1 presence flag, so a null value comes back as null. Each VideoLine is written by its
 * own writeToParcel and read back by VideoLine.CREATOR, so the two classes' formats must stay in
 * step.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class VideoDetail(

    var id: String? = null,
    var tid: String? = null,
    var tidName: String? = null,
    var name: String? = null,
    var tags: String? = null,
    var score: String? = null,
    var playAmount: String? = null,
    var hot: String? = null,
    var type: String? = null,
    var lang: String? = null,
    var area: String? = null,
    var pic: String? = null,
    var year: String? = null,
    var actor: String? = null,
    var director: String? = null,
    var des: String? = null,
    var status: String? = null,
    var videoLineList: ArrayList<VideoLine>? = null,
    var sourceType: Int? = 0,
    var sourceKey: String? = null,
    var sourceName: String? = null,
    var sourceLink: String? = null,
    var jiexiUrl: String? = null,
    var updateTime: String? = null,
    var doubanId: String? = null,
    var commentDoubanUrl: String? = null,
    var recommendStr: String? = null,
    var searchSort: Int? = 0,
    var searchGroup: String? = null,
    var parseSourceKey: String? = null,
    var debugSearchHtml: String? = null,
    var startSkipTime: Int = 0, //片头跳过时间
    var endSkipTime: Int = 0, //片尾跳过时间
    var head: String? = "",
    var playManagerCore: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        // 返回描述额外内容的 kind of 标记。比如含有文件描述符就返回 1，否则就返回0，几乎所有情况都返回 0。
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 将类的数据写入外部提供的 Parcel 中
        with(parcel) {
            writeString(id)
            writeString(tid)
            writeString(tidName)
            writeString(name)
            writeString(tags)
            writeString(score)
            writeString(playAmount)
            writeString(hot)
            writeString(type)
            writeString(lang)
            writeString(area)
            writeString(pic)
            writeString(year)
            writeString(actor)
            writeString(director)
            writeString(des)
            writeString(status)
            // The list is written as a presence flag, then its size, then each line in order. A
            // null list writes a single 0. An empty list writes 1, 0. A list of two lines writes
            // 1, 2, then line A's data, then line B's data.
            if (videoLineList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(videoLineList!!.size)
                videoLineList!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // The flag is needed because writeInt cannot carry null. The default value 0 is still
            // written as 1 followed by 0, so it stays distinct from null.
            if (sourceType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sourceType!!)
            }
            writeString(sourceKey)
            writeString(sourceName)
            writeString(sourceLink)
            writeString(jiexiUrl)
            writeString(updateTime)
            writeString(doubanId)
            writeString(commentDoubanUrl)
            writeString(recommendStr)

            // searchSort uses the same flag-then-value layout as sourceType, and createFromParcel
            // must read it with the matching flag check.
            if (searchSort == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(searchSort!!)
            }
            writeString(searchGroup)
            writeString(parseSourceKey)
            writeString(debugSearchHtml)
            // These Ints are non-null, so they are written without a flag. head goes through
            // writeString, so a null head is read back as null rather than the "" default.
            writeInt(startSkipTime)
            writeInt(endSkipTime)
            writeString(head)
            writeInt(playManagerCore)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoDetail> {
        override fun createFromParcel(parcel: Parcel): VideoDetail {
            //从 Parcel 中反序列化出类的实例变量。读取顺序必须和 writeToParcel 中一致。
            with(parcel) {
                // Arguments are positional and follow constructor order. Adding, removing or
                // reordering a property, or a write call, without changing both sides makes every
                // later read pick up the wrong field.
                return VideoDetail(
                    readString(),//id
                    readString(),//tid
                    readString(),//tidName
                    readString(),//name
                    readString(),//tags
                    readString(),//score
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            // The size is read only after a non-zero flag, and it is used as the
                            // list's initial capacity.
                            val videoLineSize = readInt()
                            val videoLineArray = ArrayList<VideoLine>(videoLineSize)
                            for (i in 0 until videoLineSize) {
                                // Each VideoLine reads its fields from this same parcel, consuming
                                // exactly what its writeToParcel wrote. This leaves the parcel
                                // positioned at the sourceType flag.
                                videoLineArray.add(
                                    VideoLine.CREATOR.createFromParcel(this)
                                )
                            }
                            videoLineArray
                        }
                    },
                    when (parcel.readInt()) {
                        // A flag of 0 means sourceType was null. Any other flag means the next int
                        // is the value.
                        0 -> null
                        else -> readInt()
                    },
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    when (parcel.readInt()) {
                        // A flag of 0 means searchSort was null. Any other flag means the next int
                        // is the value.
                        0 -> null
                        else -> readInt()
                    },
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readString(),
                    readInt()
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel machinery to
         * fill.
         */
        override fun newArray(size: Int): Array<VideoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
