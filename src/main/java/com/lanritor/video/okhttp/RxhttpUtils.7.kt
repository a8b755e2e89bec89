/*
 * Fetches video catalog data from remote sources and converts it into app entities. List pages are
 * read from XML feeds, while home categories and detail data are dispatched on a source's numeric
 * type code. Update info is read from a primary address, with a second address as fallback. Every
 * request ends in rxhttp's tryAwait, which yields null on failure, so each method either falls
 * back to another step or returns an empty or null result. parseDetail looks up the source through
 * DbManager by key, so the source must already be stored before details are parsed.
 */
package com.lanritor.video.okhttp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.od.convert.DetailConverter
import com.od.db.DbManager
import com.od.eo.b
import com.od.vn.c
import com.od.vn.e
import com.od.xml.XmlUtils
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CommonClassCategoryData
import com.lanritor.video.entity.TvBoxCategoryData
import com.lanritor.video.entity.UpdateVersionData
import com.lanritor.video.entity.VideoDetail
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.tryAwait
import rxhttp.wrapper.parse.Parser

// Fetches and parses video lists, update data, URL content types and home
// content, and fills in parse details.
object RxhttpUtils {



    /**
     * pg and tid are appended as query parameters after ac=videolist. The result is empty when the
     * request fails or the body is blank.
     */
    suspend fun fetchVideoListXml(source: DbVideoSource, tid: String, pg: String): List<VideoDetail> {
        val list = mutableListOf<VideoDetail>()
        // XML解析

        val request = e.g(source.api + "?ac=videolist&pg=" + pg + "&t=" + tid)

        val data = c.b(request).tryAwait()

        // A null result from tryAwait, or a body that is only whitespace, skips parsing and leaves
        // the list empty.
        val content = data?.trim()
        if(!content.isNullOrEmpty()){
            val xml  = XmlUtils.parseXml(content)
            // The "video" value is handled both as a single object and as an array of objects. Any
            // other value, including null, adds nothing. A missing "rss" or "list" key makes
            // getJSONObject throw.
            val node  = xml?.toJson()?.getJSONObject("rss")?.getJSONObject("list")?.get("video")
            when(node){
                is JSONObject -> {
                    list.add(
                        VideoDetail(
                            vodName = node.getString("name"),
                            vodRemarks = node.getString("note"),
                            typeName = node.getString("type"),
                            sourceName = source.sourceName,
                            sourceKey = source.sourceKey,
                            vodId = source.idPrefix  + node.getString("id")
                        )
                    )
                }

                is JSONArray -> {
                    // Each vodId is source.idPrefix followed by the feed id, so a prefix "a_" and
                    // an id "42" give "a_42".
                    for (i in 0 until node.length()){
                        val item = node.getJSONObject(i)
                        list.add(
                            VideoDetail(
                                vodName = item.getString("name"),
                                vodRemarks = item.getString("note"),
                                typeName = item.getString("type"),
                                sourceName = source.sourceName,
                                sourceKey = source.sourceKey,
                                vodId = source.idPrefix +  item.getString("id")
                            )
                        )
                    }
                }
            }
        }
        // 如果图片为空则补全图片
        if (list.isNotEmpty() && list[0].pic.isNullOrBlank()){
            // Only the first item's pic is checked. If it is blank, the whole list is handed to
            // fetchPictures and its result is returned instead.
            return fetchPictures(list)
        }

        return list
    }

    /**
     * 检查更新
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getUpdateVersionData(): UpdateVersionData? {
        val versionGH = e.g("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-dev/Config/master/version.json")
        val parserGH: Parser<UpdateVersionData> = b.a(typeOf<UpdateVersionData>().javaType)
        // A failed request or parse gives null here, which triggers the fallback below.
        val updateData = c.a(versionGH, parserGH).tryAwait()

        if (updateData != null){
            return updateData
        }
        // 第一个地址失败时使用备用地址
        val versionJsDelivr = e.g("https://cdn.jsdelivr.net/gh/example-dev/Config@master/version.json")
        val parserJsDelivr: Parser<UpdateVersionData> = b.a(typeOf<UpdateVersionData>().javaType)
        // Returns null when both addresses fail.
        return c.a(versionJsDelivr, parserJsDelivr).tryAwait()
    }

    /**
     * 获取 url 内容类型
     */
    suspend fun getUrlContentType(url: String):String{
        val request = e.k(url)

        val content = c.b(request).a().tryAwait()

        // When the request fails or the response or body is null, toString on the null value makes
        // the result the text "null".
        val contentType = content?.d()?.body?.contentType().toString()

        return contentType
    }


    suspend fun getHomeContent(source: DbVideoSource):TvBoxCategoryData?{
        // Only codes 0, 1 and 3 are handled. Any other homeType yields null.
        return  when(source.homeType){
            // XML
            0 -> convertCommonCategory(fetchTvBoxHomeContentXml(source))

            // JSON
            1 -> convertCommonCategory(fetchTvBoxHomeContentJson(source))
                // TVBOX
            3 -> {
                // TVBOX数据为String
                val content = fetchTvBoxHomeContent(source)
                // A failed or empty fetch returns null instead of being handed to Gson.
                if (content.isNullOrEmpty()){
                    null
                }else{
                    parseTvBoxCategory(content)
                }
            }
                else -> null
        }

    }

    private fun convertCommonCategory(common: CommonClassCategoryData?): TvBoxCategoryData? {
        return common?.let { DetailConverter.toTvBoxCategoryData(it) }
    }

    private fun parseTvBoxCategory(content: String): TvBoxCategoryData {
        // 根据目标类型选择 Gson 的解析方式
        return if (TvBoxCategoryData::class.java.isArray) {
            Gson().fromJson(content, object : TypeToken<TvBoxCategoryData>() {}.type)
        } else {
            val type = object : TypeToken<TvBoxCategoryData>() {}.type
            // A TypeToken of a class written without type arguments is a plain Class, not a
            // ParameterizedType. In that case rawType is null and the else branch parses with the
            // class directly.
            val rawType = (type as? ParameterizedType)?.rawType
            when (rawType) {
                List::class.java, ArrayList::class.java -> Gson().fromJson(content, type)
                else -> Gson().fromJson(content, TvBoxCategoryData::class.java)
            }
        }
    }

    /**
     * 获取 点播数据
     */
    suspend fun parseDetail(detail: VideoDetail):VideoDetail{
        // A detail that already has line data is returned unchanged, with no database lookup or
        // fetch.
        if(detail.videoLineList.isNullOrEmpty()){

            // A null sourceKey throws here.
            val source = DbManager.getSourceByKey(detail.sourceKey!!)
            when(source?.detailType){
                // XML
                0 -> parseDetailXml(detail, source)
                // JSON
                1 -> parseDetailJson(detail,source)
                // TVBOX
                3 -> parseDetailTvbox(detail,source)

                else -> {}
            }

            // Runs even when no source was found or detailType matched nothing. In that case
            // jiexiUrl becomes null.
            detail.jiexiUrl = source?.jiexiUrl
            return detail
        }else{
            return detail
        }
    }
}
