// Stand-in for RxHttp 3.2's rxhttp.wrapper.coroutines Await, CallAwait and CallFlow.
package rxhttp.wrapper.coroutines

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser

interface Await<T> {
    suspend fun await(): T
}

// Enqueues the call; the parser runs on OkHttp's thread. Cancelling the coroutine cancels the call.
class CallAwait<T>(private val callFactory: CallFactory, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T {
        val call = callFactory.newCall()
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

                override fun onResponse(call: Call, response: Response) =
                    cont.resumeWith(runCatching { parser.onParse(response) })
            })
        }
    }
}

// One-shot flow of a download; parser(progressSink) builds the parser that reports progress.
class CallFlow<T>(
    private val callFactory: CallFactory,
    private val parser: ((Progress) -> Unit) -> Parser<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        collector.emit(CallAwait(callFactory, parser {}).await())

    // progress is called in the collector's context.
    fun onProgress(progress: suspend (Progress) -> Unit): Flow<T> = flow {
        val channel = Channel<Progress>(Channel.CONFLATED)
        val result = coroutineScope {
            val job = async {
                try {
                    CallAwait(callFactory, parser { channel.trySend(it) }).await()
                } finally {
                    channel.close()
                }
            }
            for (p in channel) progress(p)
            job.await()
        }
        emit(result)
    }
}
