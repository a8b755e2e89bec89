/*
 * Searches video sources and shares local data by upload. TvBox-style sources run a spider loaded
 * from the source's jar and map its JSON reply to VideoDetail rows. XML sources fetch a search URL
 * and read the rss.list.video node of the parsed result. Both share methods send a request built
 * with Constants.getHeaders() and count only status 200 or 201 as success. On success they show a
 * toast and pass a raw-file link to d.a.
 */
package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.github.catvod.crawler.SpiderNull
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.od.config.PathConfig
import com.od.db.DbManager
import com.od.e5.d
import com.od.e5.h
import com.od.e5.v
import com.od.json.JsonUtils
import com.od.kf.z
import com.od.toast.ToastLog
import com.od.vn.c
import com.od.vn.e
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CommonData
import com.lanritor.video.entity.ShareData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.tvbox.JarLoader
import com.lanritor.video.utils.Constants
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.withContext
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.tryAwait

/**
 * Holds no state. Every call builds its own requests and Gson instances.
 */
object RxhttpUtils {

    /**
     * Precondition: api and jar must be non-null, or the !! throws NullPointerException. A
     * SpiderNull or an empty reply gives an empty list. Every kept item gets sourceType 3 and the
     * source's id and name.
     */
    suspend fun searchToTvBox(vds: DbVideoSource, key: String): MutableList<VideoDetail> {
        val resultList = mutableListOf<VideoDetail>()
        // A non-empty custom api replaces the default api
        var api = vds.api!!
        if (vds.customApi != null && vds.customApi!!.isNotEmpty()) {
            api = vds.customApi!!
        }
        val myspider = JarLoader.getSpider(vds.id, vds.jar!!, vds.spiderKey, api)
        LogUtils.j("spider名称:" + vds.name)
        // SpiderNull stands for a spider that cannot search, so the method returns before making
        // any call.
        if (myspider is SpiderNull) {
            return resultList
        }
        // The spider call runs inside withContext on z.b() rather than the caller's context. The
        // trailing !! throws if searchContent returns null.
        val searchResult = withContext(z.b()) {
            myspider.searchContent(key, false)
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
                    title = it.vodName,
                    cover = it.vodPic,
                    note = it.vodRemarks,
                    sourceType = 3,
                    sourceId = vds.id,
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
        val searchType =  vds.searchType
        if(searchType != null){
            if(searchType == 0 ){
                val request = e.g(vds.searchUrl + key)
                val body: String? = c.b(request).tryAwait()?.trim()
                // A null reply, or one that is blank after trimming, skips parsing.
                if(!body.isNullOrEmpty()){
                    val xml = PathConfig.parseXml(body)
                    // One video element arrives as a JSONObject and several as a JSONArray, hence
                    // the two branches. org.json's getJSONObject, get and getString throw
                    // JSONException when a key is absent.
                    val videoList = xml?.i()?.getJSONObject("rss")?.getJSONObject("list")?.get("video")
                    if (videoList is JSONObject) {
                        // Maps name to title and type to region. The url is detailUrl followed by
                        // the item's id.
                        val videoDetail = VideoDetail(
                            title = videoList.getString("name"),
                            region = videoList.getString("type"),
                            note = videoList.getString("note"),
                            url = vds.detailUrl + videoList.getString("id") ,
                            sourceId = vds.id,
                            sourceName = vds.name
                        )
                        resultList.add(videoDetail)
                    } else if (videoList is JSONArray) {
                        for (j in 0 until videoList.length()) {
                            val videoData = videoList.getJSONObject(j)
                            val videoDetail = VideoDetail(
                                title = videoData.getString("name"),
                                region = videoData.getString("type"),
                                note = videoData.getString("note"),
                                url = vds.detailUrl + videoData.getString("id") ,
                                sourceId = vds.id,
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
        val shareBody = e.l(shareUrl)
            .a(Constants.getHeaders())
            .p("message", "分享备份")
            .p("content", encodeFileToBase64(file))

        // A failed call makes tryAwait return null. response?.code is then null and the else
        // branch runs, returning an empty string.
        val response: Response? = c.b(shareBody).a().tryAwait()?.d()
        if(response?.code == 200 || response?.code == 201){
            ToastLog.show("分享成功，分享链接已复制到粘贴板")
            LogUtils.j("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/backup/${file.name}")
            d.a("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/backup/${file.name}")
        } else {
            ToastLog.show("分享失败")
            return ""
        }

        return shareUrl
    }

    suspend fun shareParseSource() {
        val shareName = "${v.b().time}.json"
        val shareUrl = "https://api.github.com/repos/example-user/VideoResource/contents/parse/${shareName}"
        val dbParses = DbManager.queryParseSources()
        // A null or empty query stops the method before any request is built.
        if(dbParses.isNullOrEmpty()){
            ToastLog.show("暂无可分享资源")
            return
        }
        LogUtils.j(JsonUtils.toJson(dbParses))
        // The whole list is serialized once to JSON, and its UTF-8 bytes go to h.a. The result
        // becomes the content field of ShareData, sent as a JSON body.
        val content = h.a(JsonUtils.toJson(dbParses).toByteArray(Charsets.UTF_8))
        LogUtils.j(content)
        val shareBody = ShareData("网友分享", content)
        val request = e.l(shareUrl)
            .a(Constants.getHeaders())
            .q(JsonUtils.toJson(shareBody))
        val response: Response? = c.b(request).a().tryAwait()?.d()
        // Uses the same 200/201 rule as shareBackup, but returns nothing. A failure only shows a
        // toast.
        if(response?.code == 200 || response?.code == 201){
            ToastLog.show("分享成功，分享链接已复制到粘贴板")
            LogUtils.j("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/parse/${shareName}")
            d.a("https://mirror.ghproxy.com/https://raw.githubusercontent.com/example-user/VideoResource/master/parse/${shareName}")
        } else {
            ToastLog.show("分享失败")
        }
    }

}
