// Stand-in for RxHttp 3.2's rxhttp.wrapper.parse.Parser and SmartParser (Gson).
package rxhttp.wrapper.parse

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

fun interface Parser<T> {
    fun onParse(response: Response): T
}

// Parses the body with Gson into type; a String type gives the body text. Non-2xx throws.
class SmartParser<T>(private val type: Type) : Parser<T> {
    override fun onParse(response: Response): T {
        val text = response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.request.url}")
            it.body!!.string()
        }
        @Suppress("UNCHECKED_CAST")
        return (if (type == String::class.java) text else gson.fromJson<T>(text, type)) as T
    }

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)
    }
}
