/*
 * ObjectBox entity for a parse source, holding its api and tvbox addresses, playback headers and
 * detail-parse settings.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbParseSource {
    @Id
    var id = 0L
    var key: String? = null// 标识key
    var name: String? = null // 名字
    var group: String? = null
    var playUa: String? = null
    var playReferer: String? = null
    var api: String? = null
    var tvboxUrl: String? = null
    var note: String? = null // 备注
    var apiDetailParseType: Int? = 1
    var apiDetailParseTemplate: Int? = 0
    /**
     * Set from apiDetailParseTemplate's default when the object is built, so a new source starts
     * with sort 0.
     */
    var sort: Int? = apiDetailParseTemplate
    var sniff: Boolean? = false
    var builtIn: Boolean? = true // 内置
    var isActive: Boolean? = true
    var enable: Boolean? = true // 启用
    var updateTime = TimeUtils.getNowDate().time // 更新时间
    var createTime = TimeUtils.getNowDate().time // 创建时间
}
