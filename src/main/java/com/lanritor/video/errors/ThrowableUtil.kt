/*
 * Formats a throwable as its class name, its message (printed as "null" when absent) and its full
 * stack trace. parse simply returns describe's result.
 */
package com.lanritor.video.errors

/**
 * 把异常转成可读的文字
 */
object ThrowableUtil {
    fun describe(throwable: Throwable): String =
        "${throwable.javaClass.name}: ${throwable.message}\n${throwable.stackTraceToString()}"

    fun parse(throwable: Throwable): String = describe(throwable)
}
