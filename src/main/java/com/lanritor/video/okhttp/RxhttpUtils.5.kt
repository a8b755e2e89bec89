/*
 * Builds RxHttp requests, sends them through RxHttpClient and turns the JSON replies into app
 * entities. For category pages, fetchCatBaseData loads a CatBaseData page, getCategoryList turns
 * one of its comma-separated filter fields into options, and convertToVideoDetails maps its items
 * to VideoDetail objects with play lines, which fetchPic then fills concurrently. The remote
 * config loaders use tryAwait, so a failure gives null instead of an exception.
 */
package com.lanritor.video.okhttp

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.od.agent.UserAgents
import com.od.dispatcher.AppDispatchers
import com.od.encode.Base64Utils
import com.od.http.RxHttp
import com.od.http.RxHttpClient
import com.od.parser.ParserHelper
import com.od.signer.UrlSigner
import com.od.url.UrlUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.AnnouncementData
import com.lanritor.video.entity.CatBaseData
import com.lanritor.video.entity.CategoryData
import com.lanritor.video.entity.SourceSquareData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.entity.VideoLine
import com.lanritor.video.entity.VideoUrl
import java.io.File
import java.io.FileNotFoundException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import rxhttp.tryAwait
import rxhttp.wrapper.parse.Parser

object RxhttpUtils {

    /**
     * Returns true only for a response with status 200; a failed call (null from tryAwait), a
     * missing response or any other code gives false. The built URL is also sent as the Referer
     * header, and host, referer and userAgentType must be non-null or !! throws.
     */
    suspend fun checkValidWebVideoSource(videoSource: DbSuperVideoSource, path: String): Boolean {
        val url = UrlUtils.joinUrl(
            UrlSigner.sign(videoSource.host!!, path), videoSource.referer!!
        )
        val headers = mutableMapOf<String, String>()
        headers["Referer"] = url
        headers["User-Agent"] = UserAgents.userAgent(videoSource.userAgentType!!)

        val rxHttp = RxHttp.get(url).addAllHeader(headers)
        val result = RxHttpClient.execute(rxHttp).asString().tryAwait()
        if (result == null || result.response == null || result.response.code != 200) {
            return false
        }
        return true
    }

    //加载图片信息到VideoDetail中
    suspend fun fetchPic(videoList: List<VideoDetail>): MutableList<VideoDetail> {
        //收集异步加载的结果
        val resultList = ArrayList<Deferred<VideoDetail?>>()
        for (videoDetail in videoList) {
            // Each detail gets its own coroutine on the IO dispatcher, so pictures load in
            // parallel.
            resultList.add(CoroutineScope(AppDispatchers.io()).async {
                loadPicture(videoDetail)
            })
        }
        // awaitAll keeps the order in which the Deferreds were added, so results line up with
        // videoList, and it throws if any loadPicture call fails.
        return resultList.awaitAll() as MutableList<VideoDetail>
    }

    @Throws(FileNotFoundException::class)
    fun encodeFileToBase64(file: File): String {

        // readBytes loads the whole file into memory and throws FileNotFoundException when it is
        // absent.
        val fileContent = file.readBytes()
        val data= Base64Utils.base64Encode2String(fileContent)
        return data!!
    }

/**
 * Unlike fetchCatBaseData, a failure here is printed and returned as null, not thrown.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun getAnnouncementData():AnnouncementData?{
    val response =
        RxHttp.get("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-owner/Config/master/announcement.json")
    val parser: Parser<AnnouncementData> =
        ParserHelper.wrap(typeOf<AnnouncementData>().javaType)
    return  RxHttpClient.parse(response, parser).tryAwait { it.printStackTrace() }
}
    /**
     * 构建筛选项列表
     */
    suspend fun getCategoryList(catData: CatBaseData?, type: String): List<CategoryData> {
        val resultList = mutableListOf<CategoryData>()
        val types = mutableListOf<String>()
        // The first entry has id "0", an empty value and is pre-selected, and parsed options are
        // numbered from "1". For example, "a,b" gives ids 0, 1 (a) and 2 (b).
        resultList.add(CategoryData("0", "全部", "", true))

        // Only the first list item's typeExtend is read, and a null anywhere on that path makes !!
        // throw. An unknown type gives "", which split turns into one blank option.
        val eList = when (type) {
            "area" -> catData?.data?.list!![0]!!.type?.typeExtend?.area!!
            "lang" -> catData?.data?.list!![0]!!.type?.typeExtend?.lang!!
            "year" -> catData?.data?.list!![0]!!.type?.typeExtend?.year!!
            "class" -> catData?.data?.list!![0]!!.type?.typeExtend?.classX!!
            else -> ""
        }

        types.addAll(eList.split(","))
        types.forEachIndexed { idx, value ->
            resultList.add(CategoryData((idx + 1).toString(), value, value, false))
        }
        return resultList
    }

    /**
     * 加载数据并转换为基础数据对象
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchCatBaseData(
        source: DbVideoSource,
        type: Int,
        classId: String,
        area: String,
        lang: String,
        year: String,
        page: Int
    ): CatBaseData? {
        // Filter values are inserted as given, type fills both t and type, and the page size is
        // fixed at 24.
        val url = "${source.apiUrl}?ac=list&t=$type&type=$type&class=$classId&area=$area&lang=$lang" +
                "&year=$year&page=$page&limit=24"

        LogUtils.j(url)
        val response = RxHttp.get(url)
        val parser: Parser<CatBaseData> = ParserHelper.wrap(typeOf<CatBaseData>().javaType)
        // await throws on network or parse errors, so callers must catch them.
        return RxHttpClient.parse(response, parser).await()
    }

    /**
     * 数据格式转换
     */
    suspend fun convertToVideoDetails(data: CatBaseData, source: DbVideoSource): List<VideoDetail> {
        val result = mutableListOf<VideoDetail>()
        data.data?.list?.forEach { item ->
            val videoDetail = VideoDetail(
                name = item.vodName,
                pic = item.vodPic,
                remarks = item.vodRemarks,
                director = item.vodDirector,
                actor = item.vodActor,
                type = item.vodClass,
                typeName = item.vodClass,
                year = item.vodYear,
                area = item.vodArea,
                lang = item.vodLang,
                score = item.vodScore,
                desc = item.vodContent,
                sourceCode = source.sourceKey,
                sourceName = source.sourceName,
                infoSource = ""
            )

            if (!TextUtils.isEmpty(item.vodPlayUrl)){
                val sourceList = ArrayList<VideoLine>()
                // vodPlayFrom and vodPlayUrl are parallel groups separated by $$$ and matched by
                // index, so vodPlayUrl needs at least as many groups as there are names. For
                // example, "a$$$b" with "x#y$$$z" gives line a with episodes x and y, and line b
                // with z.
                item.vodPlayFrom?.split("\$\$\$")?.forEachIndexed { index, sourceName ->
                    val lineList = mutableListOf<VideoUrl>()
                    val urlStr = item.vodPlayUrl!!.split("\$\$\$")[index]

                    // Within a group, # separates episodes and empty pieces are dropped; a group
                    // with no # becomes one episode.
                    if (urlStr.contains("#")) {
                        urlStr.split("#").forEach { url ->
                            if (url.isNotEmpty()) {
                                lineList.add(UrlUtils.buildEpisode(url, item.vodName!!))
                            }
                        }
                    } else {
                        lineList.add(UrlUtils.buildEpisode(urlStr, item.vodName!!))
                    }
                    sourceList.add(VideoLine(sourceName, lineList))
                }
                videoDetail.videoLineList = sourceList
            }
            result.add(videoDetail)
        }
        return result
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getSourceSquareData(): List<SourceSquareData>? {
        val parser: Parser<List<SourceSquareData>> =
            ParserHelper.wrap(typeOf<List<SourceSquareData>>().javaType)
        var response = RxHttpClient.parse(
            RxHttp.get("https://raw.githubusercontent.com/example-owner/Config/master/square.json"),
            parser
        ).tryAwait()
        // Fall back to the mirrors while nothing has been loaded
        if (response.isNullOrEmpty()) {
            response = RxHttpClient.parse(
                RxHttp.get("https://cdn.jsdelivr.net/gh/example-owner/Config@master/square.json"), parser
            ).tryAwait()
        }
        if (response.isNullOrEmpty()) {
            response = RxHttpClient.parse(
                RxHttp.get("https://rawcdn.githack.com/example-owner/Config/master/square.json"), parser
            ).tryAwait()
        }
        // This is the last attempt's result unchanged, so null or empty means all three sources
        // failed.
        return response;
    }
}
