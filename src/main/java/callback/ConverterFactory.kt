/*
 * Per-response output-stream factory: bytes are written into an Output, and result() then gives
 * its value.
 */
package callback

import okhttp3.Response
import java.io.OutputStream

/**
 * 为响应创建写入目标，写完后由 result() 给出结果（如文件路径）
 */
fun interface ConverterFactory<T> {
    fun create(response: Response): Output<T>

    abstract class Output<T> : OutputStream() {
        abstract fun result(): T
    }
}
