/*
 * ObjectBox entity recording a play address that failed, together with its parse key. Both
 * timestamps take the epoch milliseconds at construction.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 播放出错的地址表
 */
@Entity
class DbErrorPlayUrl {
    @Id
    var id = 0L
    var url: String? = null
    var parseKey: String? = null
    var note: String? = null
    var updateTime = TimeUtils.getNowDate().time
    var createTime = TimeUtils.getNowDate().time
}
