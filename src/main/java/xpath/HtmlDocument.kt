/*
 * Parses HTML once into a JsoupXpath document and answers xpath queries as node lists, one node or
 * raw values.
 */
package xpath

import org.seimicrawler.xpath.JXDocument
import org.seimicrawler.xpath.JXNode

/** 网页文档，按 xpath 取节点（JsoupXpath 的 JXDocument） */
class HtmlDocument private constructor(private val doc: JXDocument) {
    fun selN(xpath: String): List<JXNode> = doc.selN(xpath)

    fun selOne(xpath: String): JXNode? = doc.selNOne(xpath)

    /** 语法错误时抛 XpathSyntaxErrorException */
    fun evaluate(xpath: String): List<Any> = doc.sel(xpath)

    companion object {
        fun create(html: String): HtmlDocument = HtmlDocument(JXDocument.create(html))

        // Another name for create.
        fun parse(html: String): HtmlDocument = create(html)
    }
}
