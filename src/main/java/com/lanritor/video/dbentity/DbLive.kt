/*
 * ObjectBox entity for a live source. url and tvboxUrl delegate to the property references of
 * subLiveUrl and subTvboxUrl, so writing either alias changes the underlying property. enable is
 * nullable but starts as true.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 直播源表
 */
@Entity
class DbLive {
    @Id
    var id = 0L
    var subTvboxUrlName: String? = null
    var subTvboxUrl: String? = null
    var subLiveUrlName: String? = null
    var subLiveUrl: String? = null
    var epg: String? = null
    var logo: String? = null
    var name: String? = null
    var playerType = 0
    var type = 0
    var ua: String? = null
    var sort = 0
    var enable: Boolean? = true
    var note: String? = null
    var updateTime = TimeUtils.getNowDate().time
    var createTime = TimeUtils.getNowDate().time

    // 调用处写作 url / tvboxUrl
    var url by ::subLiveUrl
    var tvboxUrl by ::subTvboxUrl
}
