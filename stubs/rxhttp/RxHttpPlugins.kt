// Stand-in for RxHttp 3.2's rxhttp.RxHttpPlugins: holds the OkHttpClient every request goes through.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.cache.InternalCache

object RxHttpPlugins {
    internal var okClient = OkHttpClient()
    internal var isDebug = false

    fun init(client: OkHttpClient): RxHttpPlugins = apply { okClient = client }

    fun setDebug(debug: Boolean): RxHttpPlugins = apply { isDebug = debug }

    // No cache directory is ever set (setCache is not called), so there is no cache to give.
    fun getCacheOrThrow(): InternalCache =
        throw IllegalArgumentException("Call 'setCache(File,long)' before using the cache")
}
