/*
 * Exception base class that never captures stack frames, so throwing it stays cheap and its trace
 * is empty.
 */
package com.lanritor.video.exception

open class NoStackTraceException(msg: String) : Exception(msg) {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyStackTrace
        return this
    }

    companion object {
        private val emptyStackTrace = arrayOf<StackTraceElement>()
    }
}
