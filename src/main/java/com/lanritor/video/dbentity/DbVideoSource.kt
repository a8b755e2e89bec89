/*
 * ObjectBox entity for a video source. It stores its api, detail and search endpoints, tvbox site
 * data with local and remote spider and jar locations, and template ids for parsing search and
 * detail pages. It also holds flags for search and quick search.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbVideoSource {
    @Id
    var id = 0L
    var key: String? = null // 标识key
    var name: String? = null // 名字
    /**
     * A non-null Int that defaults to 0, while the other type and template numbers are Int?
     * fields.
     */
    var apiType = 0
    var tvBoxPlayUrl: String? = null // 播放解析地址
    var tvBoxParseType: Int? = 0
    var api: String? = null
    var apiDetail: String? = null
    var apiSearch: String? = null
    var tvboxUrl: String? = null
    var tvboxClickSelector: String? = null
    var tvboxExt: String? = null
    var tvboxLocalSpiderPath: String? = null // 保存到本地的文件名
    var tvboxRemoteSpiderUrl: String? = null
    var tvboxSiteLocalJar: String? = null // 保存到本地的文件名
    var tvboxSiteRemoteJar: String? = null
    var group: String? = null
    var note: String? = null // 备注
    var apiSearchParseType: Int? = 0
    var apiSearchParseTemplate: Int? = 0 // 列表模板规则
    var apiDetailParseType: Int? = 0
    var apiDetailParseTemplate: Int? = 0 // 播放页模板规则
    var apiDetailParsePlayUrlTemplate: Int? = 0 // 播放页面播放地址模板规则
    var apiDetailJiexiUrl: String? = "" // 播放页面解析地址
    var sort: Int? = 0
    var isActive: Boolean? = true
    var enable: Boolean? = true //启用
    var isFound: Boolean? = true
    var updateTime = TimeUtils.getNowDate().time // 更新时间
    var createTime = TimeUtils.getNowDate().time // 创建时间
    var searchable = 1 //是否可搜索
    var quickSearch: Boolean? = true
    @io.objectbox.annotation.Transient
    var hasCategory: Boolean? = null // 校验时是否取到分类 (不存库)
}
