// Stand-in for RxHttp 3.2's rxhttp.wrapper.OkHttpCompat (OkHttp 4 accessors).
package rxhttp.wrapper

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Response

object OkHttpCompat {
    fun cookieJar(client: OkHttpClient): CookieJar = client.cookieJar

    fun receivedResponseAtMillis(response: Response): Long = response.receivedResponseAtMillis
}
