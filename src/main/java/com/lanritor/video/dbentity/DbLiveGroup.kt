/*
 * ObjectBox entity for a live channel group. subTvboxUrlName and subTvboxUrl delegate to
 * subUrlName and subUrl, so writes through those names set the same properties.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 直播分组表
 */
@Entity
class DbLiveGroup {
    @Id
    var id = 0L
    var subUrlName: String? = null
    var subUrl: String? = null
    var name: String? = null
    var pwd: String? = null
    var hide = false
    var sort = 0
    var enable: Boolean? = true
    var note: String? = null
    var updateTime = TimeUtils.getNowDate().time
    var createTime = TimeUtils.getNowDate().time

    // LiveSourceLoader 写作 subTvboxUrlName / subTvboxUrl
    var subTvboxUrlName by ::subUrlName
    var subTvboxUrl by ::subUrl
}
