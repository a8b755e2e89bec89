/*
 * Wraps RxHttp's coroutine helpers so that a CallFactory request can become an awaitable result, a
 * raw OkHttp call or a download flow. Many members are plain aliases of the same RxHttp call.
 * Those with their own logic read bodies or adapt flows.
 */
package http

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import okhttp3.Call
import okhttp3.Response
import rxhttp.await as rxAwaitCall
import rxhttp.toAwait as rxAwait
import rxhttp.toAwaitOkResponse
import rxhttp.toAwaitString
import rxhttp.toDownloadAwait as rxDownloadAwait
import rxhttp.toDownloadFlow as rxDownloadFlow
import rxhttp.tryAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser

/**
 * 把请求变成可挂起等待的结果（RxHttp 的 toAwait/toAwaitString/toDownload 系列）
 */
object HttpCalls {
    fun <T> toAwait(req: CallFactory, parser: Parser<T>): CallAwait<T> = req.rxAwait(parser)

    fun <T> call(req: CallFactory, parser: Parser<T>): CallAwait<T> = req.rxAwait(parser)

    /**
     * create(req) and of(req) return the same CallFactory unchanged.
     */
    fun create(req: CallFactory): CallFactory = req

    fun <T> create(req: CallFactory, parser: Parser<T>): CallAwait<T> = req.rxAwait(parser)

    fun download(req: CallFactory, destPath: String): CallAwait<String> = req.rxDownloadAwait(destPath)

    fun newCall(req: CallFactory): Call = req.newCall()

    fun of(req: CallFactory): CallFactory = req

    // okhttp3.Response，不论状态码
    fun asResponse(req: CallFactory): CallAwait<Response> = req.toAwaitOkResponse()

    fun request(req: CallFactory): CallAwait<Response> = req.toAwaitOkResponse()
}

fun CallFactory.call(): Call = newCall()

/**
 * awaitResponse runs the call, reads the body text and closes the response in one step. Any
 * failure gives null, except cancellation, which is rethrown so coroutine cancellation still
 * propagates.
 */
object DownloadAwaiter {
    /** 读完响应：code() 和正文文本 body() */
    suspend fun awaitResponse(call: Call): TextResponse? =
        runCatching { call.rxAwaitCall()?.use { TextResponse(it.code, it.body?.string()) } }
            .onFailure { if (it is CancellationException) throw it }.getOrNull()

    suspend fun tryAwait(call: Await<String>, onError: (Throwable) -> Unit): String? = call.tryAwait(onError)
}

/**
 * Holds a status code and body text already read, so it stays usable after the response is closed.
 */
class TextResponse(private val code: Int, private val body: String?) {
    fun code() = code
    fun body() = body
}

/** 应用自己的结果：响应和读出的文本 */
class Result(val response: Response, val body: String?)

/**
 * The body is read and the response closed before Result is built. Result.response is then useful
 * for status and headers only, and body holds the text.
 */
fun CallFactory.toAwaitResult(): CallAwait<Result> =
    rxAwait { r -> Result(r, r.use { it.body?.string() }) }

inline fun <reified T> CallFactory.toAwait(): CallAwait<T> = rxAwait<T>()

fun <T> toAwait(req: CallFactory, parser: Parser<T>): CallAwait<T> = req.rxAwait(parser)

fun <T> CallFactory.toParser(parser: Parser<T>): CallAwait<T> = this.rxAwait(parser)

/**
 * Gives null when the response has no body; the response is closed after reading.
 */
fun CallFactory.toText(): CallAwait<String?> = rxAwait { r -> r.use { it.body?.string() } }

fun CallFactory.toStringCall(): CallAwait<String> = toAwaitString()

fun CallFactory.toDownloadFlow(destPath: String): CallFlow<String> = rxDownloadFlow(destPath)

fun CallFactory.toDownload(destPath: String): CallFlow<String> = rxDownloadFlow(destPath)

fun CallFactory.toDownloadAwait(destPath: String): CallAwait<String> = rxDownloadAwait(destPath)

suspend fun <T> await(call: Await<T>): T = call.await()

suspend fun Call.await(): Response? = rxAwaitCall()

fun <T> Flow<T>.onProgress(progress: suspend (Progress) -> Unit): Flow<T> =
    (this as CallFlow<T>).onProgress(progress)
