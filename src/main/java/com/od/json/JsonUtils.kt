/*
 * Serialises objects to JSON text through utilcode's GsonUtils. The list, collection and Any?
 * shortcuts all call JsonUtils.toJson. writeJson flushes its writer but leaves the stream open,
 * and formatJson treats null as an empty string.
 */
package com.od.json

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import java.io.OutputStream
import java.io.OutputStreamWriter
import com.blankj.utilcode.util.JsonUtils as JsonFormat

/** 对象转 JSON 文本（日志、存储） */
object JsonUtils {
    fun toJson(any: Any?): String = GsonUtils.toJson(any)

    fun format(any: Any?): String = GsonUtils.toJson(any)
}

/** 把对象以 JSON 写入流 */
fun Gson.writeJson(out: OutputStream, any: Any) = OutputStreamWriter(out).also { toJson(any, it) }.flush()

/** 格式化 JSON 字符串 */
fun String?.formatJson(): String = JsonFormat.formatJson(this.orEmpty())

fun List<String>.format(): String = JsonUtils.toJson(this)

fun formatCollection(any: Any?): String = JsonUtils.toJson(any)

fun Any?.toJson(): String = JsonUtils.toJson(this)
