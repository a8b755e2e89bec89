/*
 * Turns an XML string into a JSONObject by walking the Jsoup XML tree. put merges each converted
 * child into its parent under the tag name, and convert decides whether an element becomes a
 * string or an object. Blank or null input gives null.
 */
package com.od.xml

import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

/**
 * XML 转 JSON：元素名为键，属性也作键，同名子元素成数组；
 * 只有文本的元素为字符串，带属性或子元素时文本放在 "content"
 */
object XmlUtils {
    fun parseXml(xml: String?): JSONObject? {
        if (xml.isNullOrBlank()) return null
        val doc = Jsoup.parse(xml, "", Parser.xmlParser())
        val json = JSONObject()
        doc.children().forEach { put(json, it) }
        return json
    }

    private fun put(json: JSONObject, el: Element) {
        val value = convert(el)
        when (val old = json.opt(el.tagName())) {
            null -> json.put(el.tagName(), value)
            is JSONArray -> old.put(value)
            else -> json.put(el.tagName(), JSONArray().put(old).put(value))
        }
    }

    private fun convert(el: Element): Any {
        val text = el.ownText().trim()
        // Example: <a x="1"><b>t</b><b>u</b></a> gives {"a":{"x":"1","b":["t","u"]}}. The second b
        // finds "t" already stored, so put wraps both values in an array.
        if (el.attributes().size() == 0 && el.children().isEmpty()) return text
        val json = JSONObject()
        el.attributes().forEach { json.put(it.key, it.value) }
        el.children().forEach { put(json, it) }
        if (text.isNotEmpty()) json.put("content", text)
        return json
    }
}
