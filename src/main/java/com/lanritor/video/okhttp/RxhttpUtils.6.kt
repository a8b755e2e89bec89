/*
 * Fetches a video source's category list and the videos in one category, either by running a
 * spider from JarLoader or by plain RxHttp GET requests to the address in cms.a(). Spider calls
 * run on Dispatchers.IO and return JSON strings. The home-content string is passed back raw, while
 * category results are parsed with Gson into CommonSearchData. The HTTP routes read JSON or XML
 * straight into CommonClassCategoryData or CommonData. Every video is mapped into a VideoDetail
 * tagged with cms.o() and cms.p(), and the object keeps no state between calls.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.od.json.JsonUtils
import com.od.config.PathConfig
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CommonCategoryData
import com.lanritor.video.entity.CommonClassCategoryData
import com.lanritor.video.entity.CommonData
import com.lanritor.video.entity.CommonSearchData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.tvbox.JarLoader
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.toAwait
import rxhttp.toAwaitString
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

object RxhttpUtils {
    /**
     * tvbox自有canal 拉取HomeContent分类
     */
    suspend fun fetchTvBoxHomeContent(cms: DbVideoSource): String? {
        // cms.x() must be non-null even when a jar is configured, because this assertion runs
        // before the jar check.
        val api = cms.x()!!

        val jar = cms.z()

        // A configured jar address takes the place of the api address
        val finalApi =
            if (jar.isNullOrEmpty()) {
                api
            } else {
                jar
            }

        val extend = cms.a()!!

        // The spider is built from cms.o(), the non-null extension cms.a(), cms.w() and whichever
        // of jar or api was chosen above.
        val spider =
            JarLoader.getSpider(cms.o(), extend, cms.w(), finalApi)
        LogUtils.j("spider名称:${cms.p()}")
        // homeContent runs on the IO dispatcher so the spider's blocking work stays off the
        // caller's thread, and its string is returned unparsed, possibly null.
        val result =
            withContext(Dispatchers.IO) {
                spider.homeContent(true)
            }
        LogUtils.j("${cms.p()}-结果-$result")
        return result
    }


    suspend fun fetchTvBoxHomeContentJson(cms: DbVideoSource): CommonClassCategoryData? {
        // tryAwait turns any request or parse failure into null rather than an exception, so
        // callers get null on error.
        val data = RxHttp.get(cms.a())
            .toAwait<CommonClassCategoryData>()
            .tryAwait()
        LogUtils.j("${JsonUtils.toJson(data)}")
        return data
    }

    suspend fun fetchTvBoxHomeContentXml(source: DbVideoSource): CommonClassCategoryData? {
        // Trimming comes before the empty check, so a body of only whitespace is treated as empty
        // and the method returns null.
        val xmlStr = RxHttp.get(source.a()).toAwaitString().tryAwait()?.trim()
        LogUtils.j("${JsonUtils.toJson(xmlStr)}")
        var categoryData: CommonClassCategoryData? = null
        if (!xmlStr.isNullOrEmpty()) {
            // The categories sit under rss/class/ty, either as one object or as an array
            val xmlObj = PathConfig.parseXmlToJson(xmlStr)?.toJsonObject()
            // The safe calls guard only a null parse result; org.json's getJSONObject throws if
            // rss or class is absent, while get("ty") returns either one object or an array.
            val categoryObj = xmlObj?.getJSONObject("rss")?.getJSONObject("class")?.get("ty");
            // A single ty object becomes a one-element list, with the third CommonCategoryData
            // field left null.
            if (categoryObj is JSONObject) {
                val category = CommonCategoryData(
                    categoryObj.getString("id"),
                    categoryObj.getString("content"),
                    null
                )
                categoryData = CommonClassCategoryData(list = mutableListOf(category))
            } else if (categoryObj is JSONArray) {
                val array = mutableListOf<CommonCategoryData>()
                for (i in 0..<categoryObj.length()) {
                    val objItem = categoryObj.getJSONObject(i)
                    array.add(
                        CommonCategoryData(
                            objItem.getString("id"),
                            objItem.getString("content"),
                            null
                        )
                    )
                }
                categoryData =
                    CommonClassCategoryData(list = array.toList())
            }
        }
        return categoryData
    }

    /**
     * 拉取tvbox某个分类下的影片
     */
    suspend fun fetchTvboxCategory(
        cms: DbVideoSource, t: String, pg: String, extend: HashMap<String, String>
    ): List<VideoDetail> {
        // Stays empty, and is returned empty, when the spider yields a null or empty string.
        val finalData: MutableList<VideoDetail> = mutableListOf()
        val api = cms.x()!!
        val jar = cms.z()
        // A configured jar address takes the place of the api address
        val finalApi =
            if (jar.isNullOrEmpty()) {
                api
            } else {
                jar
            }


        val spider =
            JarLoader.getSpider(
                cms.o(),
                cms.a()!!,
                cms.w(),
                finalApi
            )
        LogUtils.j("spider名称:${cms.p()}")
        val result =
            withContext(Dispatchers.IO) {
                // The page and type are forwarded as strings along with the caller's filter map
                // and a fixed false flag.
                spider.categoryContent(
                    t, pg, false, extend
                )
            }
        LogUtils.j("${cms.p()}-结果-$result")
        if (!result.isNullOrEmpty()) {
            // Every branch parses result with Gson and ends with a CommonSearchData, through
            // either the TypeToken type or the class itself.
            val pagingWrapper: CommonSearchData = if (CommonSearchData::class.java.isArray) {
                val type = object : TypeToken<CommonSearchData>() {}.getType()
                Gson().fromJson<Any>(result, type) as CommonSearchData
            } else {
                val type = object : TypeToken<CommonSearchData>() {}.getType()

                if (type is ParameterizedType) {
                    val rawType = type.getRawType()
                    if (rawType == List::class.java || rawType == ArrayList::class.java) {
                        Gson().fromJson<Any>(result, type) as CommonSearchData
                    } else {
                        Gson().fromJson(result, CommonSearchData::class.java)
                    }
                } else {
                    Gson().fromJson(result, CommonSearchData::class.java)
                }
            }
            // The parsed list must be non-null here; each item keeps its vodId both as the first
            // VideoDetail argument and, as a string, as detailUrl, so vodId "123" gives detailUrl
            // "123".
            for (item in pagingWrapper.list!!) {
                val nProfileCover = item.vodId
                val tvTitle = item.vodName
                val nType = item.typeName
                val nScore = item.vodRemarks
                val img = item.vodPic
                val detail = VideoDetail(
                    nProfileCover,
                    tvTitle = tvTitle,
                    tvType = nType,
                    bgImg = img,
                    tvScore = nScore,
                    cmsId = cms.o(),
                    cmsName = cms.p(),
                    detailUrl = "${item.vodId}",
                )
                finalData.add(detail)
            }
        }

        return finalData
    }

    suspend fun fetchTvboxCategoryJson(
        cms: DbVideoSource, t: String, pg: String
    ): List<VideoDetail> {
        val finalData: MutableList<VideoDetail> = mutableListOf()
        // With pg "2" and t "5" this yields cms.a() followed by "?ac=videolist&pg=2&t=5"; the
        // query is always appended with "?".
        val temUrl =  "${cms.a()}?ac=videolist&pg=${pg}&t=${t}"
        // await throws on network or parse failure, unlike the tryAwait calls above.
        val data = RxHttp.get(temUrl).toAwait<CommonData>().await()
        data.list?.forEach {
            val detail = VideoDetail(
                it.vodId,
                tvTitle = it.vodName,
                tvType = it.typeName,
                bgImg = it.vodPic,
                tvScore = it.vodRemarks,
                cmsId = cms.o(),
                cmsName = cms.p(),
                detailUrl = temUrl,
            )
            // Entries whose id is null or empty are dropped.
            if (!detail.id.isNullOrEmpty()) {
                finalData.add(detail)
            }
        }
        // Lists without pictures get them filled in separately
        if (finalData.isNotEmpty()){
            // Only the first entry's pic is checked; if it is blank, the whole list is handed to
            // fetchPictures and its result is returned instead.
            if (finalData[0].pic.isNullOrBlank()){
                return fetchPictures(finalData)
            }else{
                return finalData
            }
        }else {
            return finalData
        }
    }

}
