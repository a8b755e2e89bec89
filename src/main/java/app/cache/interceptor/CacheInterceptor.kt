/*
 * Serves, stores or falls back to cached HTTP responses from the shared RxHttpPlugins cache,
 * according to the strategy's CacheMode. intercept first calls getCachedResponse. For ONLY_CACHE
 * and READ_CACHE_FAILED_REQUEST_NETWORK, that returns a fresh entry, and ONLY_CACHE throws when
 * there is none. Otherwise the request goes to the network, and every mode but ONLY_NETWORK writes
 * the response under the strategy's cache key. On failure, REQUEST_NETWORK_FAILED_READ_CACHE tries
 * a fresh entry before rethrowing.
 */
package app.cache.interceptor

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.OkHttpCompat
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy
import rxhttp.wrapper.exception.CacheReadFailedException

class CacheInterceptor(private val cacheStrategy: CacheStrategy) : Interceptor {
    /**
     * Resolved lazily, so under ONLY_NETWORK the plugin cache is never looked up at all.
     */
    private val cache by lazy {
        RxHttpPlugins.getCacheOrThrow()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        getCachedResponse(request)?.also {
            return it
        }

        try {
            val originResponse = chain.proceed(request)
            return if (isCacheMode(CacheMode.ONLY_NETWORK)) {
                originResponse
            } else {
                // The caller receives whatever cache.put returns, not originResponse itself.
                cache.put(originResponse, cacheStrategy.cacheKey)
            }
        } catch (e: Throwable) {
            val cachedResponse =
                if (isCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)) {
                    getValidCachedResponse(request, cacheStrategy.cacheValidTime)
                } else {
                    null
                }
            // Because Throwable is caught around both proceed and cache.put, a failure in either
            // can fall back to the cache; without a fresh entry the original error propagates.
            return cachedResponse ?: throw e
        }
    }

    private fun getCachedResponse(request: Request): Response? =
        if (isCacheMode(CacheMode.ONLY_CACHE, CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)) {
            getValidCachedResponse(request, cacheStrategy.cacheValidTime)
                ?: if (isCacheMode(CacheMode.ONLY_CACHE)) {
                    throw CacheReadFailedException("Cache read failed")
                } else {
                    null
                }
        } else {
            null
        }

    private fun isCacheMode(vararg cacheModes: CacheMode): Boolean =
        cacheModes.contains(cacheStrategy.cacheMode)

    private fun getValidCachedResponse(
        request: Request,
        validTime: Long,
    ): Response? =
        cache.get(request, cacheStrategy.cacheKey)?.run {
            // Long.MAX_VALUE means no age limit. Otherwise, with validTime 60000, an entry where
            // now minus receivedResponseAtMillis is 30000 is served and one at 90000 is not.
            if (validTime == Long.MAX_VALUE ||
                System.currentTimeMillis() - OkHttpCompat.receivedResponseAtMillis(this) <= validTime
            ) {
                this
            } else {
                null
            }
        }
}
