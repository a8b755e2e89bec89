/*
 * ObjectBox entity for a rule-driven web video source. It stores the site's base, explore and
 * search addresses, then name and parameter pairs for language, area, year, type, sort and class
 * filters. Per-page webview flags and JS to inject before and after search or detail loads follow,
 * with selector rules for list results and for detail pages, play lines and play URLs.
 */
package com.lanritor.video.dbentity

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DbSuperVideoSource {
    /**
     * Zero marks an object not yet saved; ObjectBox assigns the id when the object is put.
     */
    @Id
    var id = 0L
    var key: String? = null //标识
    var name: String? = null //名称
    var icon: String? = null
    var author: String? = null //作者
    var baseUrl: String? = null //网址
    var languageName: String? = null //语种名称
    var languageUrl: String? = null // 语种链接
    var areaName: String? = null //地区名称
    var areaUrl: String? = null //地区参数
    var yearName: String? = null //年份名称
    var yearUrl: String? = null //年份参数
    var typeName: String? = null //类型名称
    var typeUrl: String? = null //类型参数
    var sortName: String? = null //排序名字
    var sortUrl: String? = null //排序参数
    var className: String? = null //分类名
    var classUrl: String? = null //分类地址
    var exploreUrl: String? = null //首页地址
    var searchUrl: String? = null //搜索地址
    var userAgent: String? = null
    var userAgentType: Int? = 0
    var enabledExplore: Boolean? = true //是否启用发现
    /**
     * exploreWebview copies enabledExplore at construction, and searchWebview, detailWebview and
     * detailSmartSniff copy exploreWebview, so all four start true; setting any of them later
     * leaves the others unchanged.
     */
    var exploreWebview: Boolean? = enabledExplore // 使用webview解析
    var searchWebview: Boolean? = exploreWebview
    var detailWebview: Boolean? = exploreWebview
    var detailSmartSniff: Boolean? = exploreWebview // 是否智能嗅探
    var searchBeforeInjectJs: String? = null // js插入代码位置
    var searchAfterInjectJs: String? = null // js插入代码位置
    var detailBeforeInjectJs: String? = null // js插入代码位置
    var detailAfterInjectJs: String? = null // js插入代码位置
    var resultParentRule: String? = null // 列表父节点规则
    var resultNameRule: String? = null // 列表名字规则
    var resultPicRule: String? = null //图片链接规则
    var resultDesRule: String? = null
    var resultTypeRule: String? = null //类别规则
    var resultActorRule: String? = null //演员
    var resultDirectorRule: String? = null // 导演
    var resultStatusRule: String? = null //状态
    var detailActorRule: String? = null // 明星
    var detailDirectorRule: String? = null //导演
    var detailUrl: String? = null//详情页规则
    var detailTypeRule: String? = null
    var detailDoubanLinkRule: String? = null
    var detailStatusRule: String? = null //状态
    var detailNameRule: String? = null // 影片名字
    var detailDesRule: String? = null // 导语
    var detailPicRule: String? = null
    var detailPlayLineRule: String? = null //播放线路规则
    var detailPlayLineNameRule: String? = null
    var detailPlayNameRule: String? = null //播放集数规则
    var detailPlayUrlRule: String? = null //播放地址规则
    var detailSmartSniffRule: String? = null
    var note: String? = null
    var group: String? = "网页源"
    var sort: Int? = 200
    var isActive: Boolean? = true
    var enable: Boolean? = true
    /**
     * Each timestamp reads the clock on its own, in epoch milliseconds, so the two can differ
     * slightly; nothing in this class refreshes updateTime when fields change later.
     */
    var updateTime = TimeUtils.getNowDate().time // 更新时间
    var createTime = TimeUtils.getNowDate().time // 创建时间
}
