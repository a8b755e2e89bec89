/*
 * Logging helpers, a check for resumed downloads and two stream copy helpers. Neither copy helper
 * closes either stream.
 */
package common

import com.blankj.utilcode.util.LogUtils
import okhttp3.Response
import java.io.InputStream
import java.io.OutputStream

object Logger {
    fun log(msg: String) {
        LogUtils.d(msg)
    }

    fun logDownload(response: Response, path: String) {
        log("download ${response.request.url} -> $path")
    }
}

/** 206 表示服务端接着上次的位置续传 */
fun Response.isResumed(): Boolean = code == 206

fun InputStream.writeTo(os: OutputStream) {
    copyTo(os)
}

/** 边写边把累计字节数交给 progress */
fun InputStream.writeWithProgress(os: OutputStream, progress: (Long) -> Unit) {
    // Each chunk is at most 8 KiB, so a 20000-byte stream reports 8192, 16384, then 20000. An
    // empty stream never calls progress.
    val buffer = ByteArray(8 * 1024)
    var total = 0L
    while (true) {
        val len = read(buffer)
        if (len == -1) break
        os.write(buffer, 0, len)
        total += len
        progress(total)
    }
}
