/*
 * Starts GET and HEAD requests through RxHttp, turning a null url into an empty string first.
 */
package http

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpNoBodyParam

/**
 * 请求构建：各处的 HttpClient/HttpRequests/Http.get 都指向这里（RxHttp 之上的一层）
 */
object HttpClient {
    fun get(url: String?): RxHttpNoBodyParam = RxHttp.get(url.orEmpty())

    fun head(url: String?): RxHttpNoBodyParam = RxHttp.head(url.orEmpty())
}
