/*
 * Single-method listener that receives a progress value along with the current and total sizes.
 */
package callback

/**
 * 下载进度回调
 */
fun interface ProgressCallback {
    fun onProgress(progress: Int, currentSize: Long, totalSize: Long)
}
