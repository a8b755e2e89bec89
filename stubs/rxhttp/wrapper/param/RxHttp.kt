// Stand-in for RxHttp 3.2's generated rxhttp.wrapper.param.RxHttp and RxHttpNoBodyParam: builds an
// okhttp3.Request (query params for GET/HEAD, JSON body for postJson/putJson) and makes the call
// with the client given to RxHttpPlugins.init.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallFactory

open class RxHttp internal constructor(private val method: String, private val url: String) : CallFactory {
    private val params = mutableListOf<Pair<String, Any?>>()
    private val headers = Headers.Builder()

    fun add(key: String, value: Any?): RxHttp = apply { params += key to value }

    // Adds each member of a JSON object string.
    fun addAll(jsonObject: String): RxHttp = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { params += it.key to it.value }
    }

    fun addHeader(key: String, value: String): RxHttp = apply { headers.add(key, value) }

    fun addAllHeader(headers: Map<String, String>): RxHttp = apply {
        headers.forEach { (key, value) -> this.headers.add(key, value) }
    }

    /**
     * Each call here uses the single client from RxHttpPlugins.okClient. RxHttp itself can also
     * give one request its own OkHttpClient, and this stub has no way to do that.
     */
    override fun newCall(): Call = RxHttpPlugins.okClient.newCall(buildRequest())

    private fun buildRequest(): Request {
        val builder = Request.Builder().headers(headers.build())
        if (this is RxHttpNoBodyParam) {
            val httpUrl = url.toHttpUrl().newBuilder()
            params.forEach { (key, value) -> httpUrl.addQueryParameter(key, value?.toString()) }
            return builder.url(httpUrl.build()).method(method, null).build()
        }
        val json = JsonObject()
        params.forEach { (key, value) -> json.add(key, gson.toJsonTree(value)) }
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        return builder.url(url).method(method, body).build()
    }

    companion object {
        private val gson = Gson()

        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam("GET", url)

        @JvmStatic
        fun head(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam("HEAD", url)

        @JvmStatic
        fun postJson(url: String): RxHttp = RxHttp("POST", url)

        @JvmStatic
        fun putJson(url: String): RxHttp = RxHttp("PUT", url)
    }
}

class RxHttpNoBodyParam internal constructor(method: String, url: String) : RxHttp(method, url)
