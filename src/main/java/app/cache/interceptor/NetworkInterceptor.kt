package app.cache.interceptor

import rxhttp.wrapper.OkHttpCompat
import rxhttp.wrapper.utils.LogTime
import rxhttp.wrapper.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class NetworkInterceptor(private val okClient: OkHttpClient) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogUtil.log(request, OkHttpCompat.cookieJar(okClient))

        // Sends a copy tagged with a new LogTime under its class key, after LogUtil.log has seen the
        // request.
        val newRequest =
            request.newBuilder().tag(LogTime::class.java, LogTime()).build()

        return chain.proceed(newRequest)
    }
}
