/*
 * Streams an HTTP response body into an output target built by the injected factory, and
 * optionally reports progress while copying. convert validates the response, creates the
 * converter, takes its result before any bytes are written, and then copies the body inside nested
 * use blocks so both streams are closed. copyWithProgress counts bytes against Content-Length plus
 * any resume offset, and falls back to time-throttled updates when the length is unknown.
 */
package app.download

import common.Logger
import common.isResumed
import common.writeTo
import common.writeWithProgress
import http.HttpUtils
import callback.ConverterFactory
import callback.ProgressCallback
import entity.ResumeOffsetTag
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Writes the response body into the stream created by [osFactory] and reports the progress to the callback.
 */
open class StreamingFileConverter<T>(private val osFactory: ConverterFactory<T>) : TypeToken2<T> {

    private var callback: ProgressCallback? = null

    @Throws(IOException::class)
    override fun convert(response: Response): T {

        val body: ResponseBody = HttpUtils.throwIfFail(response)
        val converter = osFactory.create(response)
        // The result is captured before the copy starts, so it is what the caller gets back even
        // though it is written to afterwards.
        val o = converter.result()

        converter.use {
            Logger.logDownload(response, "$o")
            body.byteStream().use { stream ->
                copyWithProgress(stream, converter, response, callback)
            }
        }
        return o
    }

    fun setCallback(callback: ProgressCallback?) {
        this.callback = callback
    }

    @Throws(IOException::class)
    fun copyWithProgress(stream: InputStream, os: OutputStream, response: Response, callback: ProgressCallback?) {
        // With no callback, the stream is copied directly without any progress bookkeeping.
        if (callback == null) {
            stream.writeTo(os)
            return
        }

        val resuming = response.isResumed()

        val resumeOffset = if (resuming) {
            // A resumed response with no ResumeOffsetTag on its request is treated as starting at
            // offset 0.
            HttpUtils.request(response).tag(ResumeOffsetTag::class.java)?.offset ?: 0L
        } else {
            0L
        }

        var total = HttpUtils.contentLength(response)
        if (total != -1L) {
            // `Content-Length` is set, we add 'resumeOffset', i.e. bytes already downloaded from a previous session
            total += resumeOffset
        }

        if (total == -1L) {
            Logger.log("Unable to calculate callback progress without `Content-Length` response header")
        }

        var bytesRead = 0L
        var lastTime = 0L
        var lastPercent = 0
        stream.writeWithProgress(os) { read ->
            bytesRead = read + resumeOffset // Add the offset
            if (total == -1L) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTime > 500L) { // Throttle it to 0.5s
                    callback.onProgress(0, bytesRead, total)
                    lastTime = currentTime
                }
            } else {
                val percent = (100 * bytesRead / total).toInt()
                // The callback fires only when the whole percent rises, so it receives at most one
                // call per percent step.
                if (percent > lastPercent) {
                    lastPercent = percent
                    callback.onProgress(percent, bytesRead, total)
                }
            }
        }
        // When the length is unknown, one final call reports 100 after the copy finishes.
        if (total == -1L) {
            callback.onProgress(100, bytesRead, total)
        }
    }
}
