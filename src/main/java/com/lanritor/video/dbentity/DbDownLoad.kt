/*
 * ObjectBox entity for a download record that can also be passed in a Parcel. The Parcel form is a
 * single JSON string of the whole object produced by Gson, and CREATOR parses that string back.
 * Every field Gson serialises, id and createTime included, therefore survives the round trip
 * without a field-by-field write order to keep in step.
 */
package com.lanritor.video.dbentity

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 下载表
 */
@Entity
class DbDownLoad : Parcelable {
    @Id
    var id = 0L
    var taskId: Long? = null
    var name: String? = null
    var pic: String? = null
    var type: String? = null
    var area: String? = null
    var status: String? = null
    var linePosition: Int? = null
    var partName: String? = null
    var partIndex: Int? = null
    var current: Long? = null
    var jsonStr: String? = null
    var note: String? = null
    var createTime = TimeUtils.getNowDate().time

    override fun describeContents() = 0

    // 整条记录以 JSON 写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<DbDownLoad> {
        // A new Gson instance is built for each read, mirroring writeToParcel, so both sides use
        // Gson's default settings.
        override fun createFromParcel(parcel: Parcel): DbDownLoad = Gson().fromJson(parcel.readString(), DbDownLoad::class.java)
        // Array form Android uses for typed Parcelable arrays; the slots start as null.
        override fun newArray(size: Int) = arrayOfNulls<DbDownLoad>(size)
    }
}
