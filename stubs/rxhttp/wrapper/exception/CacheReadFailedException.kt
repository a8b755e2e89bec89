// Stand-in for RxHttp 3.2's rxhttp.wrapper.exception.CacheReadFailedException.
package rxhttp.wrapper.exception

import java.io.IOException

class CacheReadFailedException(message: String) : IOException(message)
