/*
 * Fetches banner data with a GET to the relative path banner/json and suspends until the call
 * completes. The body is parsed into BannerData by a parser built from its Java type.
 */
package com.lanritor.video.repository

import parse.TypeWrapper as ParserWrapper
import http.HttpCalls as CallAwaits
import http.HttpClient as HttpRequests
import rxhttp.wrapper.param.RxHttpNoBodyParam as NoBodyRequest
import com.lanritor.video.entity.BannerData
import com.zensatra.base.entity.BaseData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.parse.Parser

class WanAndroidRepository {


    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getBanner(): BaseData<BannerData> {
        val request: NoBodyRequest = HttpRequests.get("banner/json")
        // typeOf keeps the full Kotlin type, and javaType turns it into the Java Type that the
        // wrapped parser converts the response into.
        val parser: Parser<BannerData> = ParserWrapper.wrap(typeOf<BannerData>().javaType)
        val await: CallAwait<BannerData> = CallAwaits.toAwait(request, parser)
        val data = await.await()
        // Status 200 and the empty message are fixed here rather than read from the response.
        return BaseData(200, "", data)
    }
}
