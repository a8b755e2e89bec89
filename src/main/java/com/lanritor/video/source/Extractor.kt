/*
 * Contract for extractors: match selects by scheme and host, and fetch resolves a URL and may
 * throw.
 */
package com.lanritor.video.source

//刮削器接口
interface Extractor {
    fun match(scheme: String?, host: String?): Boolean

    @Throws(Exception::class)
    fun fetch(url: String?): String?

    fun stop()
    fun exit()
}
