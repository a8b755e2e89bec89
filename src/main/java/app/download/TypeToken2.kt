/*
 * Contract for turning a whole OkHttp Response into a typed result T.
 */
package app.download

import okhttp3.Response

/**
 * 把响应转换为结果
 */
interface TypeToken2<T> {
    fun convert(response: Response): T
}
