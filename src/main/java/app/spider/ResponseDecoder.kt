/*
 * Turns fetched config text into JSON by peeling encodings one after another, then rewrites
 * relative paths.
 */
package app.spider

import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils

/**
 * TVBox 配置的编码：明文 JSON；"**" 之后的 Base64（常接在图片后面）；
 * 订阅地址带 key 时为 AES/ECB 十六进制。相对路径 "./" 按配置地址补全。
 */
object ResponseDecoder {
    fun decode(content: String, key: String, url: String): String {
        var text = content.trim()
        // Only the part after the first "**" is Base64-decoded; text that already starts with { is
        // left alone.
        if (!text.startsWith("{") && text.contains("**")) {
            text = String(Base64.decode(text.substringAfter("**"), Base64.DEFAULT))
        }
        if (key.isNotEmpty() && !text.startsWith("{")) {
            // The key is padded with '0' or cut to 16 characters, so "abc" becomes "abc" followed
            // by thirteen zeros; if decryption yields null, text is kept unchanged.
            val k = key.padEnd(16, '0').take(16).toByteArray()
            EncryptUtils.decryptHexStringAES(text, k, "AES/ECB/PKCS5Padding", null)?.let { text = String(it) }
        }
        return text.replace("\"./", "\"" + url.substringBeforeLast("/") + "/")
    }
}
