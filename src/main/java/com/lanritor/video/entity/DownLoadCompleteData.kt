/*
 * Pairs an Aria DownloadEntity with its DbDownLoad record so that both can travel together in one
 * Parcel. The download entity goes through the Parcel's own parcelable support, while the record
 * is written field by field by DbDownLoad itself.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.arialyy.aria.core.download.DownloadEntity
import com.lanritor.video.dbentity.DbDownLoad

@Keep
class DownLoadCompleteData(
    var downloadEntity: DownloadEntity? = null,
    var dbDownLoad: DbDownLoad? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(downloadEntity, flags)
        // A 0 or 1 marker comes before the record so that createFromParcel knows whether
        // DbDownLoad data follows.
        if (dbDownLoad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dbDownLoad!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DownLoadCompleteData> {
        override fun createFromParcel(parcel: Parcel): DownLoadCompleteData {
            // Reads in the same order as writeToParcel: the entity, then the marker, then the
            // record unless the marker is 0.
            return DownLoadCompleteData(
                parcel.readParcelable(DownLoadCompleteData::class.java.classLoader),
                if (parcel.readInt() == 0) null else DbDownLoad.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DownLoadCompleteData?> {
            return arrayOfNulls(size)
        }
    }
}
