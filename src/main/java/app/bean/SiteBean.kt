/*
 * Mutable holder of one site entry; every field starts null except type at 0 and searchable,
 * quickSearch and filterable, which start at 1.
 */
package app.bean

/** TVBox 配置里的站点 */
class SiteBean {
    var key: String? = null
    var name: String? = null
    var type: Int = 0
    var api: String? = null
    var searchable: Int = 1
    var quickSearch: Int = 1
    var filterable: Int = 1
    var playUrl: String? = null
    var ext: String? = null
    var jar: String? = null
    var click: String? = null
    var categories: List<String>? = null
}
