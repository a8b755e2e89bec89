/*
 * Wraps XML text parsed by XmlUtils into a JSONObject; build throws when parsing yields null.
 */
package xml

import com.od.xml.XmlUtils
import org.json.JSONObject

/** 解析后的 XML（转成 JSON 对象） */
class XmlNode(val json: JSONObject) {
    class XmlNodeBuilder(private val xml: String) {
        /** 空文本或解析失败时抛出异常 */
        fun build(): XmlNode = XmlNode(XmlUtils.parseXml(xml)!!)
    }
}
