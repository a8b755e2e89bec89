// Stand-in for RxHttp 3.2's rxhttp.wrapper.entity.Progress (download progress, percent and bytes).
package rxhttp.wrapper.entity

data class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
