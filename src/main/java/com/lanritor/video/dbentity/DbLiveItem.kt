/*
 * ObjectBox entity for one live item, stored as a flat row of nullable strings and flags and
 * stamped with its construction time in epoch milliseconds.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbLiveItem {
    @Id
    var id = 0L
    var groupId = 0L
    var name: String? = null
    var logo: String? = null
    var epg: String? = null
    var pwd: String? = null
    var sort = 50
    var hide = false
    var isActive: Boolean? = true
    /**
     * Set from isActive's value once, at construction, so both start true; changing one later does
     * not change the other.
     */
    var enable: Boolean? = isActive
    var subLiveUrlName: String? = null // 子链接
    var subLiveUrl: String? = null
    var subTvboxUrlName: String? = null // 子链接
    var subTvboxUrl: String? = null
    var note: String? = null
    var updateTime = TimeUtils.getNowDate().time // 更新时间
    var createTime = TimeUtils.getNowDate().time // 创建时间
}
