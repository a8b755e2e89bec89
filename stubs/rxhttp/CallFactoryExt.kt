// Stand-in for RxHttp 3.2's top-level rxhttp functions: CallFactory.toAwait*/toDownload*,
// Await.tryAwait/timeout and Call.await.
package rxhttp

import java.io.File
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

fun <T> CallFactory.toAwait(parser: Parser<T>): CallAwait<T> = CallAwait(this, parser)

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwait(): CallAwait<T> = toAwait(SmartParser.wrap<T>(typeOf<T>().javaType))

fun CallFactory.toAwaitString(): CallAwait<String> = toAwait()

// The okhttp3.Response as received, body unread, whatever its code.
fun CallFactory.toAwaitOkResponse(): CallAwait<Response> = toAwait { it }

// Writes the body to destPath and gives destPath.
fun CallFactory.toDownloadAwait(destPath: String): CallAwait<String> = toAwait(download(destPath) {})

fun CallFactory.toDownloadFlow(destPath: String): CallFlow<String> = CallFlow(this) { download(destPath, it) }

suspend fun Call.await(): Response = CallAwait({ this }) { it }.await()

// Null on any failure, after handing it to onCatch.
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? =
    try {
        await()
    } catch (e: Throwable) {
        onCatch?.invoke(e)
        null
    }

fun <T> Await<T>.timeout(timeMillis: Long): Await<T> = object : Await<T> {
    override suspend fun await(): T = withTimeout(timeMillis) { this@timeout.await() }
}

private fun download(destPath: String, progress: (Progress) -> Unit) = Parser { response ->
    response.use {
        // A plain IOException here; RxHttp throws its HttpStatusCodeException for a non-2xx code.
        if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.request.url}")
        val body = it.body!!
        val total = body.contentLength()
        var current = 0L
        val file = File(destPath)
        file.parentFile?.mkdirs()
        file.outputStream().use { out ->
            val input = body.byteStream()
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n == -1) break
                out.write(buffer, 0, n)
                current += n
                // Progress is reported after every 8 KiB read, even when the percent is unchanged,
                // whereas RxHttp reports only when the percent rises; with an unknown length
                // (total -1) the percent stays 0.
                progress(Progress(if (total > 0) (current * 100 / total).toInt() else 0, current, total))
            }
        }
    }
    destPath
}
