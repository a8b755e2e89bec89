package image

/**
 * 图片地址解析：空地址为 null，否则原样交给 Glide
 */
object ImageUrlParser {
    fun parse(url: String): Any? = url.ifBlank { null }
}
