/*
 * ObjectBox entity for one watch-history row. updateTime is marked @Transient, so ObjectBox does
 * not store it. partPosition and playPosition have no backing fields of their own; reads and
 * writes go straight to partIndex and current, so the player's position and episode index end up
 * in the stored columns.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * 观看历史表
 */
@Entity
class DbHistory {
    @Id
    var id = 0L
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
    @Transient
    var updateTime = TimeUtils.getNowDate().time // 不在表结构中

    // 播放页按选集位置/播放进度读写（同 partIndex / current，不另存）
    var partPosition: Int?
        get() = partIndex
        set(value) { partIndex = value }
    var playPosition: Long?
        get() = current
        set(value) { current = value }
}
