package app.cache.interceptor

import bg.l_2
import bg.m_2
import of.d_2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class NetworkInterceptor(private val okClient: OkHttpClient) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        m_2.l(request, d_2.c(okClient))

        // Sends a copy tagged with a new l_2 under its class key, after m_2.l has seen the
        // request.
        val newRequest =
            request.newBuilder().tag(l_2::class.java, l_2()).build()

        return chain.proceed(newRequest)
    }
}
