/*
 * Fetches text over HTTP with RxHttp, or from a TVBox spider, and turns it into CommonParseResult
 * or PlayContentResultBean with Gson. parseSecondParseUrl and the one-argument parseUrl send a GET
 * with a 4-second timeout and return the url field of the parsed JSON. When the reply fails their
 * checks, they return an empty string or null. The two-argument parseUrl adds a page URL to a
 * parse source's baseUrl and, when the reply is not parsable, disables the source and saves it
 * through DbManager. parseTvboxPlayUrl loads a Spider through JarLoader and parses its
 * playerContent output. Every function suspends, and the object keeps no state.
 */
package com.lanritor.video.okhttp

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.github.catvod.crawler.Spider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.common.db.DbManager
import com.common.http.RxHttp
import com.common.http.toAwait
import com.common.json.formatJson
import com.common.text.isNotBlankContent
import com.common.text.isParsable
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CommonParseResult
import com.lanritor.video.tvbox.JarLoader
import com.lanritor.video.tvbox.bean.PlayContentResultBean
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.timeout
import rxhttp.tryAwait

// Fetches and parses remote content: secondary parse URLs, TVBox play URLs and parse source URLs.
object RxhttpUtils {



    /**
     * 二次解析针对次播放地址
     * @param tvboxParseUrl String
     * @return String
     */
    suspend fun parseSecondParseUrl(tvboxParseUrl: String): String {
        // The request is limited to 4000 ms, and tryAwait gives null instead of throwing on
        // failure, after printing the stack trace.
        val playTvboxParseUrlResult =
            RxHttp.get(tvboxParseUrl).toAwait<String>().timeout(4000).tryAwait { it.printStackTrace() }
        // The body must be non-empty and pass both helper checks before it reaches Gson; any other
        // reply falls through to the empty-string return.
        if (!playTvboxParseUrlResult.isNullOrEmpty() && playTvboxParseUrlResult.isNotBlankContent() && playTvboxParseUrlResult.isParsable()) {
            LogUtils.j(playTvboxParseUrlResult)
            // A class is not an array, and a TypeToken for a non-generic class is not a
            // ParameterizedType, so rawType is null and the class-based fromJson call is the
            // branch that runs.
            val result = playTvboxParseUrlResult?.let { json ->
                if (CommonParseResult::class.java.isArray) {
                    Gson().fromJson<Any?>(json, object : TypeToken<CommonParseResult>() {}.type) as CommonParseResult
                } else {
                    val type = object : TypeToken<CommonParseResult>() {}.type
                    val rawType = (type as? ParameterizedType)?.rawType
                    if (rawType != List::class.java && rawType != ArrayList::class.java) {
                        Gson().fromJson(json, CommonParseResult::class.java)
                    } else {
                        Gson().fromJson<Any?>(json, type) as CommonParseResult
                    }
                }
            }
            if (result != null) {
                // Here url is asserted non-null with !!, unlike the nullable result returned by
                // the one-argument parseUrl.
                return result.url!!
            }
        }
        // An empty string signals that no usable result came back.
        return ""
    }

    suspend fun parseTvboxPlayUrl(
        context: Context,
        tvboxSource: DbVideoSource,
        defaultUa: String,
        parseResultStr: String
    ): PlayContentResultBean {
        // A non-empty ext takes the place of apiUrl as the API content passed to the spider; a
        // null or empty ext keeps apiUrl.
        var apiContent = tvboxSource.apiUrl!!
        if (tvboxSource.ext != null && tvboxSource.ext!!.isNotEmpty()) {
            apiContent = tvboxSource.ext!!
        }
        var spider: Spider? =
            JarLoader.getSpider(
                tvboxSource.jarUrl, tvboxSource.key!!, tvboxSource.md5,
                apiContent
            )
        LogUtils.j("spider名称:" + spider?.javaClass!!.name)
        // The spider call runs on Dispatchers.IO, with parseResultStr as the id, defaultUa as the
        // flag argument and an empty list.
        val playerContent = withContext(Dispatchers.IO) {
            spider?.playerContent(parseResultStr, defaultUa, arrayListOf())
        }
        LogUtils.j("playerContent结果:$playerContent")
        // The spider output is asserted non-null before Gson parses it into the play bean, through
        // the same class-based branch as the other parsers.
        val json = playerContent!!
        val playContentResultBean = if (PlayContentResultBean::class.java.isArray) {
            Gson().fromJson<Any?>(json, object : TypeToken<PlayContentResultBean>() {}.type) as PlayContentResultBean
        } else {
            val type = object : TypeToken<PlayContentResultBean>() {}.type
            val rawType = (type as? ParameterizedType)?.rawType
            if (rawType != List::class.java && rawType != ArrayList::class.java) {
                Gson().fromJson(json, PlayContentResultBean::class.java)
            } else {
                Gson().fromJson<Any?>(json, type) as PlayContentResultBean
            }
        }
        return playContentResultBean
    }


    /**
     * 解析记录验证方法
     * @param parseSource DbParseSource
     * @param url String
     * @return String?
     */
    suspend fun parseUrl(parseSource: DbParseSource, url: String): String? {
        // This request sets no timeout and no error callback; a failed call gives null, which
        // fails the isParsable check below.
        val playUrlResult = RxHttp.get(parseSource.baseUrl + url).toAwait<String>().tryAwait()
        LogUtils.j(playUrlResult?.formatJson())

        // Only a parsable reply is read for its url field; the url may still be null.
        if (playUrlResult?.isParsable() == true) {
            val result = if (CommonParseResult::class.java.isArray) {
                Gson().fromJson<Any?>(playUrlResult, object : TypeToken<CommonParseResult>() {}.type) as CommonParseResult
            } else {
                val type = object : TypeToken<CommonParseResult>() {}.type
                val rawType = (type as? ParameterizedType)?.rawType
                if (rawType != List::class.java && rawType != ArrayList::class.java) {
                    Gson().fromJson(playUrlResult, CommonParseResult::class.java)
                } else {
                    Gson().fromJson<Any?>(playUrlResult, type) as CommonParseResult
                }
            }
            return result.url
        } else {
            // Any reply that is not parsable, null included, marks the source as disabled and
            // unverified and saves it before returning an empty string.
            parseSource.isEnabled = false
            parseSource.verified = false
            DbManager.updateParseSource(parseSource)
           return ""
        }
    }

    /**
     * Checks a parse source against a fixed sample video page.
     * @param parseSource DbParseSource
     * @return String?
     */
    suspend fun parseUrl(parseSource: DbParseSource): String? {
        LogUtils.j(parseSource.parseName)
        // The sample page URL is added to baseUrl with no separator, so baseUrl must already end
        // with whatever comes before a page address.
        val checkUrl = "https://v.youku.com/v_show/id_XNTIwNDc1NjE0OA==.html"
        val playTvboxParseUrlResult =
            RxHttp.get(parseSource.baseUrl + checkUrl)
                .toAwait<String>().timeout(4000).tryAwait { it.printStackTrace() }
        if (!playTvboxParseUrlResult.isNullOrEmpty() && playTvboxParseUrlResult.isNotBlankContent() && playTvboxParseUrlResult.isParsable()) {
            LogUtils.j(playTvboxParseUrlResult)
            val result = playTvboxParseUrlResult?.let { json ->
                if (CommonParseResult::class.java.isArray) {
                    Gson().fromJson<Any?>(json, object : TypeToken<CommonParseResult>() {}.type) as CommonParseResult
                } else {
                    val type = object : TypeToken<CommonParseResult>() {}.type
                    val rawType = (type as? ParameterizedType)?.rawType
                    if (rawType != List::class.java && rawType != ArrayList::class.java) {
                        Gson().fromJson(json, CommonParseResult::class.java)
                    } else {
                        Gson().fromJson<Any?>(json, type) as CommonParseResult
                    }
                }
            }
            // A successful check returns the parsed url, which may be null.
            return result?.url
        } else {
            // A failed or unparsable reply gives null here, and the stored source is left
            // unchanged.
            return null
        }
    }


}
