/*
 * ObjectBox entity for a named live URL with its player settings, laid out much like the live item
 * entity.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbLiveUrls {
    @Id
    var id = 0L
    /**
     * A plain Long rather than an ObjectBox relation, so nothing here checks that the id it holds
     * exists.
     */
    var itemId = 0L
    var name: String? = null
    var url: String? = null
    var videoType = 0
    var pwd: String? = null
    var ua: String? = null
    var sort = 50
    var hide = false
    var isActive: Boolean? = true
    var enable: Boolean? = isActive
    var subLiveUrlName: String? = null // 子链接
    var subLiveUrl: String? = null
    var subTvboxUrlName: String? = null // 子链接
    var subTvboxUrl: String? = null
    var note: String? = null
    var updateTime = TimeUtils.getNowDate().time // 更新时间
    var createTime = TimeUtils.getNowDate().time // 创建时间
}
