/*
 * Checks responses and reads their request and body length.
 */
package http

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

object HttpUtils {
    /** 非 2xx 响应抛出异常，否则返回响应体 */
    fun throwIfFail(response: Response): ResponseBody {
        // The body is checked first, so a failure status with no body reports "empty body". A 404
        // with a body throws "HTTP 404".
        val body = response.body ?: throw IOException("empty body")
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        return body
    }

    fun request(response: Response): Request = response.request

    fun contentLength(response: Response): Long = response.body?.contentLength() ?: -1L
}
