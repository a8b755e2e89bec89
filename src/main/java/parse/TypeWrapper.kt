/*
 * Builds an RxHttp parser for a runtime Type through SmartParser.wrap.
 */
package parse

import java.lang.reflect.Type
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

/** 按类型生成 RxHttp 的解析器 */
object TypeWrapper {
    fun <T> wrap(type: Type): Parser<T> = SmartParser.wrap(type)
}
