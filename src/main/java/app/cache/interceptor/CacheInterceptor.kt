package app.cache.interceptor

import nf.i_2
import of.d_2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pf.a_2
import pf.b_2

class CacheInterceptor(private val cacheStrategy: b_2) : Interceptor {
    private val cache by lazy {
        i_2.a()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // In cache-first modes, a valid cached response skips the network. ONLY_CACHE throws when
        // there is none.
        getCachedResponse(request)?.also {
            return it
        }

        try {
            val originResponse = chain.proceed(request)
            return if (isCacheMode(a_2.ONLY_NETWORK)) {
                originResponse
            } else {
                cache.a(originResponse, cacheStrategy.a())
            }
        } catch (e: Throwable) {
            // The cache is read only in REQUEST_NETWORK_FAILED_READ_CACHE. Otherwise the network
            // error is rethrown.
            val cachedResponse =
                if (isCacheMode(a_2.REQUEST_NETWORK_FAILED_READ_CACHE)) {
                    getValidCachedResponse(request, cacheStrategy.c())
                } else {
                    null
                }
            return cachedResponse ?: throw e
        }
    }

    private fun getCachedResponse(request: Request): Response? =
        if (isCacheMode(a_2.ONLY_CACHE, a_2.READ_CACHE_FAILED_REQUEST_NETWORK)) {
            getValidCachedResponse(request, cacheStrategy.c())
                ?: if (isCacheMode(a_2.ONLY_CACHE)) {
                    throw vf.a_2("Cache read failed")
                } else {
                    null
                }
        } else {
            null
        }

    private fun isCacheMode(vararg cacheModes: a_2): Boolean =
        cacheModes.contains(cacheStrategy.b())

    private fun getValidCachedResponse(
        request: Request,
        validTime: Long,
    ): Response? =
        cache.b(request, cacheStrategy.a())?.run {
            // Long.MAX_VALUE means no age limit. Otherwise, with validTime 60000, an entry where
            // now minus d_2.l is 30000 is served and one at 90000 is not.
            if (validTime == Long.MAX_VALUE ||
                System.currentTimeMillis() - d_2.l(this) <= validTime
            ) {
                this
            } else {
                null
            }
        }
}
