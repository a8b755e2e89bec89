package com.lanritor.video.okhttp

import com.blankj.utilcode.util.LogUtils
import com.od.db.DbManager
import com.od.http.RxHttp
import com.od.http.RxHttpCall
import com.od.json.JsonUtils
import com.od.kf.z
import com.od.toast.ToastLog
import com.od.util.Base64Utils
import com.od.util.ClipboardUtils
import com.od.util.TimeUtils
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.ShareData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.tvbox.JarLoader
import com.lanritor.video.utils.Constants.Companion.headers
import kotlinx.coroutines.withContext
import rxhttp.timeout
import rxhttp.tryAwait

object RxhttpUtils {

    suspend fun shareSource() {
        val name = "${TimeUtils.getNowDate().time}.json"
        val url =
            "https://api.github.com/repos/sample-owner/VideoResource/contents/zy/${name}"

        val source = DbManager.getAllVideoSources()
        if (source.isNullOrEmpty()) {
            ToastLog.e("暂无可分享资源")
            return
        }
        // only sources of type 0 can be shared, tvbox sources are skipped
        val tvboxSource = source.filter {
            it.sourceType == 0
        }
        if (tvboxSource.isEmpty()){
            ToastLog.e("tvbox暂不可分享")
            return
        }

        LogUtils.j(JsonUtils.toJson(tvboxSource))
        val base = Base64Utils.encode(
            JsonUtils.toJson(tvboxSource).encodeToByteArray()
        )
        LogUtils.j(base)
        val params = ShareData("网友分享", base)
        val request = RxHttp.postJson(url).addAllHeader(headers).addAll(JsonUtils.toJson(params))
        val result = RxHttpCall.of(request).toAwaitResult().tryAwait()
        if (result?.response?.code().toString() == "200" || result?.response?.code().toString() == "201") {
            ToastLog.e("分享成功，分享链接已复制到粘贴板")
            LogUtils.j("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/zy/${name}")
            ClipboardUtils.copyText("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/zy/${name}")
        } else {
            ToastLog.e("分享失败")
        }
    }

    suspend fun shareWebSource() {
        val name = "${TimeUtils.getNowDate().time}.json"
        val url =
            "https://api.github.com/repos/sample-owner/VideoResource/contents/web/${name}"

        val source = DbManager.getAllSuperVideoSources()
        if (source.isNullOrEmpty()) {
            ToastLog.e("暂无可分享资源")
            return
        }
        LogUtils.j(JsonUtils.toJson(source))
        val base = Base64Utils.encode(JsonUtils.toJson(source).encodeToByteArray())
        LogUtils.j(base)
        val params = ShareData("网友分享", base)
        val request = RxHttp.postJson(url).addAllHeader(headers).addAll(JsonUtils.toJson(params))
        val result = RxHttpCall.of(request).toAwaitResult().tryAwait()
        if (result?.response?.code().toString() == "200" || result?.response?.code().toString() == "201") {
            ToastLog.e("分享成功，分享链接已复制到粘贴板")
            LogUtils.j("https://mirror.ghproxy.com/https://raw.githubusercontent.com/sample-owner/VideoResource/master/web/${name}")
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
        LogUtils.j("参数${searchApi}-${JsonUtils.toJson(extend)}")
        when ( video.apiType) {
            0 -> {
                return fetchVideoCategory(video, searchApi, page)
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
        val jsUrl = "${parseSource.url}https://v.youku.com/v_show/id_XNTIwNDc1NjE0OA==.html"
        val result = RxHttpCall.of(RxHttp.get(jsUrl)).toAwaitResult().timeout(4000).tryAwait()
        return result?.response?.code().toString() == "200"
    }


    suspend fun checkValidDbVideoSource(
        videoSource: DbVideoSource,keyWord:String
    ): Boolean {
        when (videoSource.sourceType) {
            0 -> {
                val searchApi = "${videoSource.searchUrl}${keyWord}"
                val result = RxHttpCall.of(RxHttp.get(searchApi)).toAwaitResult().tryAwait()
                return result?.response?.code().toString() == "200"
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
                LogUtils.j(videoSource.name.toString())

                //创建一个自定义的Spider
                var api = videoSource.api!!
                if (videoSource.customApi != null && videoSource.customApi!!.isNotEmpty()){
                    api = videoSource.customApi!!
                }
                val spider = JarLoader.getSpider(
                    videoSource.siteKey, videoSource.jarUrl!!, videoSource.extra, api
                )
                val result = withContext(z.b()) {
                    searchByTvBox(spider,keyWord)
                }
                LogUtils.j("${videoSource.name}搜索结果:${result}")
                result != null
            } catch (e: Exception) {
                false
            }

    }


}
