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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import app.database.DbRepository
import com.od.json.formatJson
import app.video.parse.isNotBlankContent
import app.video.parse.isParsable
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CommonParseResult
import app.spider.SpiderLoader
import com.lanritor.video.tvbox.bean.PlayContentResultBean
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.timeout
import rxhttp.tryAwait
import android.text.TextUtils
import app.video.parse.parsePlayList
import com.lanritor.video.entity.BajieData
import com.lanritor.video.entity.CatBaseData
import com.lanritor.video.entity.CommonSearchData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.entity.VideoLine
import com.lanritor.video.entity.VideoPlay
import com.lanritor.video.utils.Constants
import java.util.function.Predicate
import rxhttp.await
import rxhttp.toAwait
import rxhttp.toAwaitOkResponse
import rxhttp.toAwaitString
import rxhttp.wrapper.param.RxHttp
import com.github.catvod.crawler.SpiderNull
import com.od.json.JsonUtils
import util.ErrorLogUtil as ToastLog
import com.lanritor.video.entity.CommonData
import com.lanritor.video.entity.ShareData
import java.io.File
import java.io.FileNotFoundException
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import http.toAwaitResult
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanritor.video.utils.Constants.Companion.headers
import douban.fetch.UserAgents
import com.blankj.utilcode.util.EncodeUtils
import parse.TypeWrapper
import app.video.parse.resolveUrl
import app.video.parse.toVideoPlay
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.AnnouncementData
import com.lanritor.video.entity.CategoryData
import com.lanritor.video.entity.SourceSquareData
import com.lanritor.video.entity.VideoUrl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.coroutineContext
import rxhttp.wrapper.parse.Parser
import com.lanritor.video.entity.CommonCategoryData
import com.lanritor.video.entity.CommonClassCategoryData
import app.video.parse.toTvBoxCategoryData
import com.od.xml.XmlUtils
import com.lanritor.video.entity.TvBoxCategoryData
import com.lanritor.video.entity.UpdateVersionData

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
            LogUtils.e(playTvboxParseUrlResult)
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
        var apiContent = tvboxSource.api!!
        if (tvboxSource.tvboxExt != null && tvboxSource.tvboxExt!!.isNotEmpty()) {
            apiContent = tvboxSource.tvboxExt!!
        }
        var spider: Spider? =
            SpiderLoader.createSpider(
                tvboxSource.key!!, tvboxSource.api!!, apiContent,
                tvboxSource.tvboxLocalSpiderPath.orEmpty()
            )
        LogUtils.e("spider名称:" + spider?.javaClass!!.name)
        // The spider call runs on Dispatchers.IO, with parseResultStr as the id, defaultUa as the
        // flag argument and an empty list.
        val playerContent = withContext(Dispatchers.IO) {
            spider?.playerContent(parseResultStr, defaultUa, arrayListOf())
        }
        LogUtils.e("playerContent结果:$playerContent")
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
        val playUrlResult = RxHttp.get(parseSource.api + url).toAwait<String>().tryAwait()
        LogUtils.e(playUrlResult?.formatJson())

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
            parseSource.enable = false
            parseSource.isActive = false
            DbRepository.saveParseSource(parseSource)
           return ""
        }
    }

    /**
     * Checks a parse source against a fixed sample video page.
     * @param parseSource DbParseSource
     * @return String?
     */
    suspend fun parseUrl(parseSource: DbParseSource): String? {
        LogUtils.e(parseSource.name)
        // The sample page URL is added to baseUrl with no separator, so baseUrl must already end
        // with whatever comes before a page address.
        val checkUrl = "https://v.youku.com/v_show/id_XNTIwNDc1NjE0OA==.html"
        val playTvboxParseUrlResult =
            RxHttp.get(parseSource.api + checkUrl)
                .toAwait<String>().timeout(4000).tryAwait { it.printStackTrace() }
        if (!playTvboxParseUrlResult.isNullOrEmpty() && playTvboxParseUrlResult.isNotBlankContent() && playTvboxParseUrlResult.isParsable()) {
            LogUtils.e(playTvboxParseUrlResult)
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



    suspend fun search(source: DbVideoSource, keyword: String): List<VideoDetail> {
        val result = ArrayList<VideoDetail>()
        when (source.apiSearchParseType) {
            0 -> { //xml
                result.addAll(searchToXml(source, keyword))
            }
            1 -> { //json
                result.addAll(searchToJson(source, keyword))
            }
            3 -> { //tv box
                result.addAll(searchToTvBox(source, keyword))
            }
        }

        result.forEach {
            //赋值搜索分组
            it.searchSort = source.sort
            it.searchGroup = source.group
        }


        //分组过滤
        val groupedList = result.groupBy { it.sourceKey }  //分组聚合后的数据
        val iterator = groupedList.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            //过滤包含的云盘名
            var flag = false
            for (s in Constants.cloudDriveNames) {
                if (entry.value[0].sourceName!!.contains(s)) {
                    flag = true
                    break
                }
            }
            if (!flag) {
                //找出搜到的第一条数据去请求
                val videoDetail = entry.value.first()
                //如果第一条数据解析后没有播放列表，就从结果清除
                val detailFirst = parseDetail(videoDetail)

                if (detailFirst.videoLineList?.firstOrNull()?.videoList.isNullOrEmpty()) {
                    result.removeIf(Predicate { el ->
                        el.sourceKey.equals(entry.key)
                    })
                }
            } else {
                LogUtils.e("剔除掉的云盘" + entry.value[0].sourceName!!)
            }


        }

        return result
    }

    suspend fun getStringWithHeaders(url: String, headers: Map<String, String>): String {
        return RxHttp.get(url).addAllHeader(headers).toAwaitString().await()
    }

    /**
     * json
     */
    suspend fun searchToJson(source: DbVideoSource, keyword: String): List<VideoDetail> {
        val result = ArrayList<VideoDetail>()
        when (source.apiSearchParseTemplate) {
            0 -> {
                val searchData = RxHttp.get(source.apiSearch + keyword).toAwait<CommonSearchData>().await()
                searchData?.list?.let {
                    if (it.isEmpty()) return result
                    it.forEach { data ->
                        result.add(
                            VideoDetail(
                                name = data.vodName,
                                tidName = data.typeName,
                                status = data.vodRemarks,
                                sourceKey = source.key,
                                sourceName = source.name,
                                id = data.vodId
                            )
                        )
                    }
                }
            }

            1 -> {
                val searchData = RxHttp.get(source.apiSearch + keyword).toAwait<BajieData>().await()
                searchData?.data?.let {
                    if (it.isEmpty()) return result

                    it.forEach { data ->
                        VideoDetail(
                            name = data.vodName,
                            pic = data.vodPic,
                            status = data.vodRemarks,
                            director = data.vodDirector,
                            actor = data.vodActor,
                            type = data.vodType,
                            year = data.vodYear,
                            area = data.vodArea,
                            lang = data.vodLanguage,
                            score = data.vodScore,
                            des = data.vodContent,
                            sourceKey = source.key,
                            sourceName = source.name,
                            id = ""   //没有id
                        ).let { videoDetail ->
                            if (!TextUtils.isEmpty(data.vodUrl)) {
                                // 如果播放 link不为空拆分播放数据
                                videoDetail.videoLineList =
                                    arrayListOf(VideoLine(source.name, data.vodUrl!!.parsePlayList()))
                            }
                            result.add(videoDetail)
                        }

                    }
                }
            }

            2 -> {
                val searchData =
                    RxHttp.get(source.apiSearch + keyword).toAwait<CatBaseData>().await()
                val searchVideoList = searchData?.data?.list
                if (!searchVideoList.isNullOrEmpty()) {
                    for (currentSearchVideo in searchVideoList) {
                        VideoDetail(
                            name = currentSearchVideo.vodName,
                            pic = currentSearchVideo.vodPic,
                            status = currentSearchVideo.vodRemarks,
                            director = currentSearchVideo.vodDirector,
                            actor = currentSearchVideo.vodActor,
                            type = currentSearchVideo.vodClass,
                            tidName = currentSearchVideo.vodClass,
                            year = currentSearchVideo.vodYear,
                            area = currentSearchVideo.vodArea,
                            lang = currentSearchVideo.vodLang,
                            score = currentSearchVideo.vodScore,
                            des = currentSearchVideo.vodContent,
                            sourceKey = source.key,
                            sourceName = source.name,
                            id = ""
                        ).let { videoDetail ->
                            if (!TextUtils.isEmpty(currentSearchVideo.vodPlayUrl)) {
                                val videoLines = arrayListOf<VideoLine>()
                                val sourceNameList = currentSearchVideo.vodPlayFrom?.split("$" + "$" + "$")
                                sourceNameList?.let {
                                    for ((index, sourceName) in sourceNameList!!.withIndex()) {
                                        val videoList = arrayListOf<VideoPlay>()
                                        currentSearchVideo.vodPlayUrl!!.apply {
                                            if (split("$" + "$" + "$")[index].contains("#")) {
                                                for (videoUrl in split("$" + "$" + "$")[index].split("#")) {
                                                    val name = videoUrl.split("$")[0]
                                                    val url = videoUrl.split("$").getOrElse(1) { videoUrl }
                                                    videoList.add(VideoPlay(name, url))
                                                }
                                            } else {
                                                val name = split("$" + "$" + "$")[index].split("$")[0]
                                                val url = split("$" + "$" + "$")[index].split("$").getOrElse(1) { split("$" + "$" + "$")[index] }
                                                videoList.add(VideoPlay(name, url))
                                            }
                                        }

                                        VideoLine(sourceName, videoList).let { videoLine ->
                                            videoLines.add(videoLine)
                                        }
                                    }
                                }
                                videoDetail.videoLineList = videoLines
                                result.add(videoDetail)
                            }
                        }
                    }
                }
            }
        }

        return result
    }



    /**
     * Precondition: api and jar must be non-null, or the !! throws NullPointerException. A
     * SpiderNull or an empty reply gives an empty list. Every kept item gets sourceType 3 and the
     * source's id and name.
     */
    suspend fun searchToTvBox(vds: DbVideoSource, key: String): MutableList<VideoDetail> {
        val resultList = mutableListOf<VideoDetail>()
        // A non-empty custom api replaces the default api
        var api = vds.api!!
        val myspider = SpiderLoader.createSpider(vds.key!!, api, vds.tvboxExt, vds.tvboxLocalSpiderPath.orEmpty())
        LogUtils.e("spider名称:" + vds.name)
        // SpiderNull stands for a spider that cannot search, so the method returns before making
        // any call.
        if (myspider is SpiderNull) {
            return resultList
        }
        // The spider call runs inside withContext on Dispatchers.IO rather than the caller's context. The
        // trailing !! throws if searchContent returns null.
        val searchResult = withContext(Dispatchers.IO) {
            myspider?.searchContent(key, false)
        }!!
        if (searchResult.isNotEmpty()) {
            // Picks a Gson call by the shape of CommonData. Array types and List or ArrayList raw
            // types go through the TypeToken. Any other class uses fromJson with the class itself.
            // Every branch yields a CommonData.
            val tvBox = if (CommonData::class.java.isArray) {
                val type = object : TypeToken<CommonData>() {}.type
                Gson().fromJson<Any?>(searchResult, type) as CommonData
            } else {
                val typeToken = object : TypeToken<CommonData>() {}.type
                val rawType = (typeToken as? ParameterizedType)?.rawType
                if (rawType == MutableList::class.java || rawType == ArrayList::class.java) {
                    Gson().fromJson<Any?>(searchResult, typeToken) as CommonData
                } else {
                    Gson().fromJson(searchResult, CommonData::class.java)
                }
            }
            tvBox.list?.forEach {
                val videoDetail = VideoDetail(
                    id = it.vodId,
                    name = it.vodName,
                    pic = it.vodPic,
                    status = it.vodRemarks,
                    sourceType = 3,
                    sourceKey = vds.key,
                    sourceName = vds.name
                )
                // Items with a null or empty vodId are dropped. For example, five items with one
                // blank id yield four results.
                if (!videoDetail.id.isNullOrEmpty()) {
                    resultList.add(videoDetail)
                }
            }
        }
        return resultList
    }

    /**
     * Only searchType 0 is handled. A null or any other value returns an empty list. The key is
     * appended to searchUrl as given, with no encoding.
     */
    suspend fun searchToXml(vds: DbVideoSource, key: String): MutableList<VideoDetail> {
        val resultList = mutableListOf<VideoDetail>()
        val searchType =  vds.apiSearchParseType
        if(searchType != null){
            if(searchType == 0 ){
                val request = RxHttp.get(vds.apiSearch + key)
                val body: String? = request.toAwaitString().tryAwait()?.trim()
                // A null reply, or one that is blank after trimming, skips parsing.
                if(!body.isNullOrEmpty()){
                    val xml = XmlUtils.parseXml(body)
                    // One video element arrives as a JSONObject and several as a JSONArray, hence
                    // the two branches. org.json's getJSONObject, get and getString throw
                    // JSONException when a key is absent.
                    val videoList = xml?.getJSONObject("rss")?.getJSONObject("list")?.get("video")
                    if (videoList is JSONObject) {
                        // Maps name to title and type to region. The url is detailUrl followed by
                        // the item's id.
                        val videoDetail = VideoDetail(
                            name = videoList.getString("name"),
                            area = videoList.getString("type"),
                            status = videoList.getString("note"),
                            id = videoList.getString("id") ,
                            sourceKey = vds.key,
                            sourceName = vds.name
                        )
                        resultList.add(videoDetail)
                    } else if (videoList is JSONArray) {
                        for (j in 0 until videoList.length()) {
                            val videoData = videoList.getJSONObject(j)
                            val videoDetail = VideoDetail(
                                name = videoData.getString("name"),
                                area = videoData.getString("type"),
                                status = videoData.getString("note"),
                                id = videoData.getString("id") ,
                                sourceKey = vds.key,
                                sourceName = vds.name
                            )
                            resultList.add(videoDetail)
                        }
                    }
                }
            }
        }

        return resultList
    }

    /**
     * 开始分享
     */
    @Throws(FileNotFoundException::class)
    suspend fun shareBackup(file: File): String {
        // The upload path ends with the file's own name, so two files with the same name target
        // the same path.
        val shareUrl = "https://api.github.com/repos/example-user/VideoResource/contents/backup/${file.name}"
        val shareBody = RxHttp.putJson(shareUrl)
            .addAllHeader(Constants.getHeaders())
            .add("message", "分享备份")
            .add("content", encodeFileToBase64(file))

        // A failed call makes tryAwait return null. response?.code is then null and the else
        // branch runs, returning an empty string.
        val response: Response? = shareBody.toAwaitOkResponse().tryAwait()
        if(response?.code == 200 || response?.code == 201){
            ToastLog.show("分享成功，分享链接已复制到粘贴板")
            LogUtils.e("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/backup/${file.name}")
            ClipboardUtils.copyText("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/backup/${file.name}")
        } else {
            ToastLog.show("分享失败")
            return ""
        }

        return shareUrl
    }

    suspend fun shareParseSource() {
        val shareName = "${TimeUtils.getNowDate().time}.json"
        val shareUrl = "https://api.github.com/repos/example-user/VideoResource/contents/parse/${shareName}"
        val dbParses = DbRepository.findParseSourcesOrdered()
        // A null or empty query stops the method before any request is built.
        if(dbParses.isNullOrEmpty()){
            ToastLog.show("暂无可分享资源")
            return
        }
        LogUtils.e(JsonUtils.toJson(dbParses))
        // The whole list is serialized once to JSON, and its UTF-8 bytes go to EncodeUtils.base64Encode2String. The result
        // becomes the content field of ShareData, sent as a JSON body.
        val content = EncodeUtils.base64Encode2String(JsonUtils.toJson(dbParses).toByteArray(Charsets.UTF_8))
        LogUtils.e(content)
        val shareBody = ShareData("网友分享", content)
        val request = RxHttp.putJson(shareUrl)
            .addAllHeader(Constants.getHeaders())
            .addAll(JsonUtils.toJson(shareBody))
        val response: Response? = request.toAwaitOkResponse().tryAwait()
        // Uses the same 200/201 rule as shareBackup, but returns nothing. A failure only shows a
        // toast.
        if(response?.code == 200 || response?.code == 201){
            ToastLog.show("分享成功，分享链接已复制到粘贴板")
            LogUtils.e("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/parse/${shareName}")
            ClipboardUtils.copyText("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/parse/${shareName}")
        } else {
            ToastLog.show("分享失败")
        }
    }



    suspend fun shareSource() {
        val name = "${TimeUtils.getNowDate().time}.json"
        val url =
            "https://api.github.com/repos/sample-owner/VideoResource/contents/zy/${name}"

        val source = DbRepository.findVideoSourcesOrdered()
        if (source.isNullOrEmpty()) {
            ToastLog.e("暂无可分享资源")
            return
        }
        // only sources of type 0 can be shared, tvbox sources are skipped
        val tvboxSource = source.filter {
            it.apiType == 0
        }
        if (tvboxSource.isEmpty()){
            ToastLog.e("tvbox暂不可分享")
            return
        }

        LogUtils.e(JsonUtils.toJson(tvboxSource))
        val base = EncodeUtils.base64Encode2String(
            JsonUtils.toJson(tvboxSource).encodeToByteArray()
        )
        LogUtils.e(base)
        val params = ShareData("网友分享", base)
        val request = RxHttp.postJson(url).addAllHeader(headers).addAll(JsonUtils.toJson(params))
        val result = request.toAwaitResult().tryAwait()
        if (result?.response?.code.toString() == "200" || result?.response?.code.toString() == "201") {
            ToastLog.e("分享成功，分享链接已复制到粘贴板")
            LogUtils.e("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/zy/${name}")
            ClipboardUtils.copyText("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/zy/${name}")
        } else {
            ToastLog.e("分享失败")
        }
    }

    suspend fun shareWebSource() {
        val name = "${TimeUtils.getNowDate().time}.json"
        val url =
            "https://api.github.com/repos/sample-owner/VideoResource/contents/web/${name}"

        val source = DbRepository.findSuperVideoSources()
        if (source.isNullOrEmpty()) {
            ToastLog.e("暂无可分享资源")
            return
        }
        LogUtils.e(JsonUtils.toJson(source))
        val base = EncodeUtils.base64Encode2String(JsonUtils.toJson(source).encodeToByteArray())
        LogUtils.e(base)
        val params = ShareData("网友分享", base)
        val request = RxHttp.postJson(url).addAllHeader(headers).addAll(JsonUtils.toJson(params))
        val result = request.toAwaitResult().tryAwait()
        if (result?.response?.code.toString() == "200" || result?.response?.code.toString() == "201") {
            ToastLog.e("分享成功，分享链接已复制到粘贴板")
            LogUtils.e("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/web/${name}")
            ClipboardUtils.copyText("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/web/${name}")
        } else {
            ToastLog.e("分享失败")
        }
    }

    /**
     * 根据分类获取到对应的视频集合
     */
    suspend fun category(
        video: DbVideoSource, searchApi: String, page: String, extend: HashMap<String, String>
    ): List<VideoDetail> {
        LogUtils.e("参数${searchApi}-${JsonUtils.toJson(extend)}")
        when ( video.apiDetailParseType) {
            0 -> {
                return fetchVideoListXml(video, searchApi, page)
            }

            1 -> {
                var url = searchApi
                if (extend.isNotEmpty()){
                    url = extend[searchApi]!!
                }
                return fetchTvboxCategoryJson(video, url, page)
            }

            3 -> {
                return fetchTvboxCategory(video, searchApi, page,extend)
            }
        }
        return ArrayList()
    }

    suspend fun checkValidDbParseSource(
        parseSource: DbParseSource
    ): Boolean {
        val jsUrl = "${parseSource.api}https://v.youku.com/v_show/id_XNTIwNDc1NjE0OA==.html"
        val result = RxHttp.get(jsUrl).toAwaitResult().timeout(4000).tryAwait()
        return result?.response?.code.toString() == "200"
    }


    suspend fun checkValidDbVideoSource(
        videoSource: DbVideoSource,keyWord:String
    ): Boolean {
        when (videoSource.apiType) {
            0 -> {
                val searchApi = "${videoSource.apiSearch}${keyWord}"
                val result = RxHttp.get(searchApi).toAwaitResult().tryAwait()
                return result?.response?.code.toString() == "200"
            }
            1 -> {
                return checkValidDbVideoSourceByTvBox(videoSource, keyWord)
            }
            else -> return false
        }

    }



    suspend fun checkValidDbVideoSourceByTvBox(
        videoSource: DbVideoSource,keyWord:String
    ): Boolean {
            return try {
                LogUtils.e(videoSource.name.toString())

                //创建一个自定义的Spider
                var api = videoSource.api!!
                val spider = SpiderLoader.createSpider(
                    videoSource.key!!, api, videoSource.tvboxExt, videoSource.tvboxLocalSpiderPath.orEmpty()
                )
                val result = withContext(Dispatchers.IO) {
                    spider?.searchContent(keyWord, false)
                }
                LogUtils.e("${videoSource.name}搜索结果:${result}")
                result != null
            } catch (e: Exception) {
                false
            }

    }



    /**
     * Returns true only for a response with status 200; a failed call (null from tryAwait), a
     * missing response or any other code gives false. The built URL is also sent as the Referer
     * header, and host, referer and userAgentType must be non-null or !! throws.
     */
    suspend fun checkValidWebVideoSource(videoSource: DbSuperVideoSource, path: String): Boolean {
        val url = path.resolveUrl(videoSource.baseUrl!!)
        val headers = mutableMapOf<String, String>()
        headers["Referer"] = url
        headers["User-Agent"] = UserAgents.userAgent(videoSource.userAgentType!!)

        val rxHttp = RxHttp.get(url).addAllHeader(headers)
        val result = rxHttp.toAwaitResult().tryAwait()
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
            resultList.add(CoroutineScope(coroutineContext + Dispatchers.IO).async {
                fetchPicDetail(videoDetail)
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
        val data= EncodeUtils.base64Encode2String(fileContent)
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
        TypeWrapper.wrap(typeOf<AnnouncementData>().javaType)
    return  response.toAwait(parser).tryAwait { it.printStackTrace() }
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
        val url = "${source.api}?ac=list&t=$type&type=$type&class=$classId&area=$area&lang=$lang" +
                "&year=$year&page=$page&limit=24"

        LogUtils.e(url)
        val response = RxHttp.get(url)
        val parser: Parser<CatBaseData> = TypeWrapper.wrap(typeOf<CatBaseData>().javaType)
        // await throws on network or parse errors, so callers must catch them.
        return response.toAwait(parser).await()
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
                status = item.vodRemarks,
                director = item.vodDirector,
                actor = item.vodActor,
                type = item.vodClass,
                tidName = item.vodClass,
                year = item.vodYear,
                area = item.vodArea,
                lang = item.vodLang,
                score = item.vodScore,
                des = item.vodContent,
                sourceKey = source.key,
                sourceName = source.name,
                sourceLink = ""
            )

            if (!TextUtils.isEmpty(item.vodPlayUrl)){
                val sourceList = ArrayList<VideoLine>()
                // vodPlayFrom and vodPlayUrl are parallel groups separated by $$$ and matched by
                // index, so vodPlayUrl needs at least as many groups as there are names. For
                // example, "a$$$b" with "x#y$$$z" gives line a with episodes x and y, and line b
                // with z.
                item.vodPlayFrom?.split("\$\$\$")?.forEachIndexed { index, sourceName ->
                    val lineList = arrayListOf<VideoUrl>()
                    val urlStr = item.vodPlayUrl!!.split("\$\$\$")[index]

                    // Within a group, # separates episodes and empty pieces are dropped; a group
                    // with no # becomes one episode.
                    if (urlStr.contains("#")) {
                        urlStr.split("#").forEach { url ->
                            if (url.isNotEmpty()) {
                                lineList.add(url.toVideoPlay(item.vodName!!))
                            }
                        }
                    } else {
                        lineList.add(urlStr.toVideoPlay(item.vodName!!))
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
            TypeWrapper.wrap(typeOf<List<SourceSquareData>>().javaType)
        var response = RxHttp.get("https://raw.githubusercontent.com/example-owner/Config/master/square.json").toAwait(parser).tryAwait()
        // Fall back to the mirrors while nothing has been loaded
        if (response.isNullOrEmpty()) {
            response = RxHttp.get("https://cdn.jsdelivr.net/gh/example-owner/Config@master/square.json").toAwait(parser).tryAwait()
        }
        if (response.isNullOrEmpty()) {
            response = RxHttp.get("https://rawcdn.githack.com/example-owner/Config/master/square.json").toAwait(parser).tryAwait()
        }
        // This is the last attempt's result unchanged, so null or empty means all three sources
        // failed.
        return response;
    }


    /**
     * tvbox自有canal 拉取HomeContent分类
     */
    suspend fun fetchTvBoxHomeContent(cms: DbVideoSource): String? {
        // cms.tvboxLocalSpiderPath must be non-null even when a jar is configured, because this assertion runs
        // before the jar check.
        val api = cms.tvboxLocalSpiderPath.orEmpty()

        val jar = cms.tvboxSiteLocalJar

        // A configured jar address takes the place of the api address
        val finalApi =
            if (jar.isNullOrEmpty()) {
                api
            } else {
                jar
            }

        val extend = cms.tvboxExt.orEmpty()

        // The spider is built from cms.key, the non-null extension cms.api, cms.tvboxExt and whichever
        // of jar or api was chosen above.
        val spider =
            SpiderLoader.createSpider(cms.key!!, cms.api!!, extend, finalApi)
        LogUtils.e("spider名称:${cms.name}")
        // homeContent runs on the IO dispatcher so the spider's blocking work stays off the
        // caller's thread, and its string is returned unparsed, possibly null.
        val result =
            withContext(Dispatchers.IO) {
                spider?.homeContent(true)
            }
        LogUtils.e("${cms.name}-结果-$result")
        return result
    }


    suspend fun fetchTvBoxHomeContentJson(cms: DbVideoSource): CommonClassCategoryData? {
        // tryAwait turns any request or parse failure into null rather than an exception, so
        // callers get null on error.
        val data = RxHttp.get(cms.api!!)
            .toAwait<CommonClassCategoryData>()
            .tryAwait()
        LogUtils.e("${JsonUtils.toJson(data)}")
        return data
    }

    suspend fun fetchTvBoxHomeContentXml(source: DbVideoSource): CommonClassCategoryData? {
        // Trimming comes before the empty check, so a body of only whitespace is treated as empty
        // and the method returns null.
        val xmlStr = RxHttp.get(source.api!!).toAwaitString().tryAwait()?.trim()
        LogUtils.e("${JsonUtils.toJson(xmlStr)}")
        var categoryData: CommonClassCategoryData? = null
        if (!xmlStr.isNullOrEmpty()) {
            // The categories sit under rss/class/ty, either as one object or as an array
            val xmlObj = XmlUtils.parseXml(xmlStr)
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
                categoryData = CommonClassCategoryData(classX = mutableListOf(category))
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
                    CommonClassCategoryData(classX = array.toList())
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
        val api = cms.tvboxLocalSpiderPath.orEmpty()
        val jar = cms.tvboxSiteLocalJar
        // A configured jar address takes the place of the api address
        val finalApi =
            if (jar.isNullOrEmpty()) {
                api
            } else {
                jar
            }


        val spider =
            SpiderLoader.createSpider(
                cms.key!!,
                cms.api!!,
                cms.tvboxExt,
                finalApi
            )
        LogUtils.e("spider名称:${cms.name}")
        val result =
            withContext(Dispatchers.IO) {
                // The page and type are forwarded as strings along with the caller's filter map
                // and a fixed false flag.
                spider?.categoryContent(
                    t, pg, false, extend
                )
            }
        LogUtils.e("${cms.name}-结果-$result")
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
                    name = tvTitle,
                    type = nType,
                    pic = img,
                    status = nScore,
                    sourceKey = cms.key,
                    sourceName = cms.name,
                    sourceLink = "${item.vodId}",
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
        // With pg "2" and t "5" this yields cms.api followed by "?ac=videolist&pg=2&t=5", joined
        // with "&" instead when the api already has a query.
        val temUrl =  "${cms.api}${if (cms.api!!.contains("?")) "&" else "?"}ac=videolist&pg=${pg}&t=${t}"
        // await throws on network or parse failure, unlike the tryAwait calls above.
        val data = RxHttp.get(temUrl).toAwait<CommonData>().await()
        data.list?.forEach {
            val detail = VideoDetail(
                it.vodId,
                name = it.vodName,
                type = it.typeName,
                pic = it.vodPic,
                status = it.vodRemarks,
                sourceKey = cms.key,
                sourceName = cms.name,
                sourceLink = temUrl,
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
                return fetchPic(finalData)
            }else{
                return finalData
            }
        }else {
            return finalData
        }
    }





    /**
     * pg and tid are appended as query parameters after ac=videolist. The result is empty when the
     * request fails or the body is blank.
     */
    suspend fun fetchVideoListXml(source: DbVideoSource, tid: String, pg: String): List<VideoDetail> {
        val list = mutableListOf<VideoDetail>()
        // XML解析

        val request = RxHttp.get(source.api + (if (source.api!!.contains("?")) "&" else "?") + "ac=videolist&pg=" + pg + "&t=" + tid)

        val data = request.toAwaitString().tryAwait()

        // A null result from tryAwait, or a body that is only whitespace, skips parsing and leaves
        // the list empty.
        val content = data?.trim()
        if(!content.isNullOrEmpty()){
            val xml  = XmlUtils.parseXml(content)
            // The "video" value is handled both as a single object and as an array of objects. Any
            // other value, including null, adds nothing. A missing "rss" or "list" key makes
            // getJSONObject throw.
            val node  = xml?.getJSONObject("rss")?.getJSONObject("list")?.get("video")
            when(node){
                is JSONObject -> {
                    list.add(
                        VideoDetail(
                            name = node.getString("name"),
                            status = node.getString("note"),
                            tidName = node.getString("type"),
                            sourceName = source.name,
                            sourceKey = source.key,
                            id = node.getString("id")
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
                                name = item.getString("name"),
                                status = item.getString("note"),
                                tidName = item.getString("type"),
                                sourceName = source.name,
                                sourceKey = source.key,
                                id = item.getString("id")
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
            return fetchPic(list)
        }

        return list
    }

    /**
     * 检查更新
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getUpdateVersionData(): UpdateVersionData? {
        val versionGH = RxHttp.get("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-dev/Config/master/version.json")
        val parserGH: Parser<UpdateVersionData> = TypeWrapper.wrap(typeOf<UpdateVersionData>().javaType)
        // A failed request or parse gives null here, which triggers the fallback below.
        val updateData = versionGH.toAwait(parserGH).tryAwait()

        if (updateData != null){
            return updateData
        }
        // 第一个地址失败时使用备用地址
        val versionJsDelivr = RxHttp.get("https://cdn.jsdelivr.net/gh/example-dev/Config@master/version.json")
        val parserJsDelivr: Parser<UpdateVersionData> = TypeWrapper.wrap(typeOf<UpdateVersionData>().javaType)
        // Returns null when both addresses fail.
        return versionJsDelivr.toAwait(parserJsDelivr).tryAwait()
    }

    /**
     * 获取 url 内容类型
     */
    suspend fun getUrlContentType(url: String):String{
        val request = RxHttp.head(url)

        val content = request.toAwaitOkResponse().tryAwait()

        // When the request fails or the response or body is null, toString on the null value makes
        // the result the text "null".
        val contentType = content?.body?.contentType().toString()

        return contentType
    }


    suspend fun getHomeContent(source: DbVideoSource):TvBoxCategoryData?{
        // Only codes 0, 1 and 3 are handled. Any other homeType yields null.
        return  when(source.apiDetailParseType){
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
        return common?.let { it.toTvBoxCategoryData() }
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
            val source = DbRepository.findVideoSourceByKey(detail.sourceKey!!)
            when(source?.apiDetailParseType){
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
            detail.jiexiUrl = source?.apiDetailJiexiUrl
            return detail
        }else{
            return detail
        }
    }

    /** 补全一条的图片等信息（取详情） */
    suspend fun fetchPicDetail(detail: VideoDetail): VideoDetail = parseDetail(detail)

    /** XML 源详情：apiDetail + id，rss/list/video 的 dl/dd 为播放线路 */
    private suspend fun parseDetailXml(detail: VideoDetail, source: DbVideoSource) {
        val body = RxHttp.get(source.apiDetail + detail.id).toAwaitString().tryAwait()
        val video = XmlUtils.parseXml(body)?.optJSONObject("rss")?.optJSONObject("list")?.opt("video")
        val item = (if (video is JSONArray) video.optJSONObject(0) else video as? JSONObject) ?: return
        detail.pic = detail.pic ?: item.optString("pic")
        detail.des = detail.des ?: item.optString("des")
        detail.director = detail.director ?: item.optString("director")
        detail.actor = detail.actor ?: item.optString("actor")
        detail.year = detail.year ?: item.optString("year")
        detail.area = detail.area ?: item.optString("area")
        detail.type = detail.type ?: item.optString("type")
        detail.status = detail.status ?: item.optString("note")
        val dd = item.optJSONObject("dl")?.opt("dd")
        val list = if (dd is JSONArray) (0 until dd.length()).map { dd.get(it) } else listOfNotNull(dd)
        detail.videoLineList = ArrayList(list.mapIndexed { i, it ->
            val flag = (it as? JSONObject)?.optString("flag") ?: "线路${i + 1}"
            val urls = (it as? JSONObject)?.optString("content") ?: it.toString()
            VideoLine(flag, ArrayList(urls.split("#").filter { u -> u.isNotEmpty() }.map { u -> u.toVideoPlay(detail.name.orEmpty()) }))
        })
    }

    /** JSON 源详情：apiDetail + id */
    private suspend fun parseDetailJson(detail: VideoDetail, source: DbVideoSource) {
        fillDetail(detail, RxHttp.get(source.apiDetail + detail.id).toAwaitString().tryAwait())
    }

    /** TVBox 源详情：spider.detailContent */
    private suspend fun parseDetailTvbox(detail: VideoDetail, source: DbVideoSource) {
        val spider = SpiderLoader.createSpider(source.key!!, source.api!!, source.tvboxExt, source.tvboxLocalSpiderPath.orEmpty())
        fillDetail(detail, withContext(Dispatchers.IO) { spider?.detailContent(listOf(detail.id)) })
    }

    /** 读 list[0]：vod_play_from 与 vod_play_url 以 $$$ 分组对应，# 分集，$ 分名字和地址 */
    private fun fillDetail(detail: VideoDetail, json: String?) {
        val item = runCatching {
            JsonParser.parseString(json).asJsonObject.getAsJsonArray("list")[0].asJsonObject
        }.getOrNull() ?: return
        fun str(o: JsonObject, key: String) = o.get(key)?.takeIf { !it.isJsonNull }?.asString
        detail.name = detail.name ?: str(item, "vod_name")
        detail.pic = detail.pic ?: str(item, "vod_pic")
        detail.des = detail.des ?: str(item, "vod_content")
        detail.director = detail.director ?: str(item, "vod_director")
        detail.actor = detail.actor ?: str(item, "vod_actor")
        detail.year = detail.year ?: str(item, "vod_year")
        detail.area = detail.area ?: str(item, "vod_area")
        detail.type = detail.type ?: str(item, "type_name")
        detail.score = detail.score ?: str(item, "vod_score")
        detail.status = detail.status ?: str(item, "vod_remarks")
        val urls = str(item, "vod_play_url")?.split("\$\$\$") ?: return
        val names = str(item, "vod_play_from")?.split("\$\$\$").orEmpty()
        detail.videoLineList = ArrayList(urls.mapIndexed { i, group ->
            VideoLine(names.getOrNull(i) ?: "线路${i + 1}",
                ArrayList(group.split("#").filter { it.isNotEmpty() }.map { it.toVideoPlay(detail.name.orEmpty()) }))
        })
    }
}
