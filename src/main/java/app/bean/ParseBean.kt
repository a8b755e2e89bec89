/*
 * Mutable holder of one parse entry; type defaults to 0, everything else to null.
 */
package app.bean

/** TVBox 配置里的解析 */
class ParseBean {
    var name: String? = null
    var url: String? = null
    var type: Int = 0
    var ext: String? = null
}
