// Stand-in for RxHttp 3.2's rxhttp.wrapper.cache types: CacheMode, CacheStrategy, InternalCache.
package rxhttp.wrapper.cache

import okhttp3.Request
import okhttp3.Response

/**
 * RxHttp also has NETWORK_SUCCESS_WRITE_CACHE, which this stub lacks.
 */
enum class CacheMode {
    ONLY_NETWORK,
    ONLY_CACHE,
    READ_CACHE_FAILED_REQUEST_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE,
}

class CacheStrategy(val cacheKey: String?, val cacheMode: CacheMode, val cacheValidTime: Long)

interface InternalCache {
    fun get(request: Request, key: String?): Response?

    fun put(response: Response, key: String?): Response
}
