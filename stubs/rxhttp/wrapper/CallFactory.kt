// Stand-in for RxHttp 3.2's rxhttp.wrapper.CallFactory: anything that can make an okhttp3.Call.
package rxhttp.wrapper

import okhttp3.Call

fun interface CallFactory {
    fun newCall(): Call
}
