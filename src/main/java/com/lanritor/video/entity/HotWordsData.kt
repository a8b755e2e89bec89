/*
 * Wraps a nullable list of Subject objects that Gson reads from the subjects key, and flattens it
 * into a Parcel by hand. The write and read sides share one layout, and each Subject writes and
 * reads its own fields in the same shared Parcel.
 */
package com.lanritor.video.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class HotWordsData(
    @SerializedName("subjects")
    val subjects: List<Subject>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is a presence flag (0 for null), then the size, then each Subject in list
        // order. An empty list writes 1 and 0, so it is read back as empty rather than null.
        if (subjects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjects.size)
            for (item in subjects) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HotWordsData> {
        override fun createFromParcel(parcel: Parcel): HotWordsData {
            val arrayList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Reads exactly size Subjects one after another, so Subject's own read and write
                // must consume the same number of fields.
                ArrayList<Subject>(size).apply {
                    for (index in 0 until size) {
                        add(Subject.createFromParcel(parcel))
                    }
                }
            }
            return HotWordsData(arrayList)
        }

        override fun newArray(size: Int): Array<HotWordsData?> {
            return arrayOfNulls(size)
        }
    }
}
