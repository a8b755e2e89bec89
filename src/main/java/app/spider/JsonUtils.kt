/*
 * Gson field readers that catch any exception from a missing key, a JSON null or a wrong type and
 * return a fallback instead; safeInt, safeList and getArray only delegate to these readers.
 */
package app.spider

import app.video.parse.isJsonString
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** 安全读取 JSON 字段，缺失或类型不符时给默认值 */
object JsonUtils {
    fun safeJsonString(obj: JsonObject, key: String, def: String): String =
        runCatching { obj.get(key).asString }.getOrNull() ?: def

    fun safeJsonInt(obj: JsonObject, key: String, def: Int): Int =
        runCatching { obj.get(key).asInt }.getOrDefault(def)

    /**
     * Any element that cannot be read as a string, such as a nested object, empties the whole list
     * instead of being skipped; numbers come back as their text.
     */
    fun safeJsonList(obj: JsonObject, key: String): List<String> =
        runCatching { obj.getAsJsonArray(key).map { it.asString } }.getOrDefault(emptyList())

    fun safeInt(obj: JsonObject, key: String, def: Int): Int = safeJsonInt(obj, key, def)

    fun safeList(obj: JsonObject, key: String): List<String> = safeJsonList(obj, key)

    fun getJsonArray(obj: JsonObject, key: String): JsonArray =
        runCatching { obj.getAsJsonArray(key) }.getOrNull() ?: JsonArray()

    fun getArray(obj: JsonObject, key: String): JsonArray = getJsonArray(obj, key)

    fun isJson(text: String): Boolean = text.isJsonString()
}
