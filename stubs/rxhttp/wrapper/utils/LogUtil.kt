// Stand-in for RxHttp 3.2's rxhttp.wrapper.utils.LogUtil and LogTime (request logging when debug is on).
package rxhttp.wrapper.utils

import android.util.Log
import okhttp3.CookieJar
import okhttp3.Request
import rxhttp.RxHttpPlugins

object LogUtil {
    fun log(request: Request, cookieJar: CookieJar?) {
        if (!RxHttpPlugins.isDebug) return
        val cookies = cookieJar?.loadForRequest(request.url).orEmpty().joinToString("; ")
        Log.d("RxHttp", "<------ ${request.method} ${request.url}\n${request.headers}Cookie: $cookies")
    }
}

// Tags a request with the time it was sent.
class LogTime {
    val startTime = System.currentTimeMillis()
}
