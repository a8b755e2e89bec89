package com.lanritor.video.okhttp

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.od.parser.VideoPlayParser
import com.lanritor.video.dbentity.DbVideoSource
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
import rxhttp.toAwaitString
import rxhttp.wrapper.param.RxHttp

object RxhttpUtils {

    suspend fun search(source: DbVideoSource, keyword: String): List<VideoDetail> {
        val result = ArrayList<VideoDetail>()
        when (source.type) {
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
            it.searchSort = source.searchSort
            it.searchGroup = source.searchGroup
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

                if (detailFirst.videoLineList?.first()?.videoList.isNullOrEmpty()) {
                    result.removeIf(Predicate { el ->
                        el.sourceKey.equals(entry.key)
                    })
                }
            } else {
                LogUtils.j("剔除掉的云盘" + entry.value[0].sourceName!!)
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
        when (source.apiType) {
            0 -> {
                val searchData = RxHttp.get(source.baseUrl + keyword).toAwait<CommonSearchData>().await()
                searchData?.list?.let {
                    if (it.isEmpty()) return result
                    it.forEach { data ->
                        result.add(
                            VideoDetail(
                                vodName = data.vodName,
                                typeName = data.typeName,
                                vodTag = data.vodRemarks,
                                sourceKey = source.sourceKey,
                                sourceName = source.sourceName,
                                vodId = source.sourceIdPrefix + data.vodId   //sourceIdPrefix
                            )
                        )
                    }
                }
            }

            1 -> {
                val searchData = RxHttp.get(source.baseUrl + keyword).toAwait<BajieData>().await()
                searchData?.data?.let {
                    if (it.isEmpty()) return result

                    it.forEach { data ->
                        VideoDetail(
                            vodName = data.vodName,
                            vodPic = data.vodPic,
                            vodTag = data.vodRemarks,
                            vodDirector = data.vodDirector,
                            vodActor = data.vodActor,
                            vodClass = data.vodType,
                            vodYear = data.vodYear,
                            vodArea = data.vodArea,
                            vodLang = data.vodLanguage,
                            vodScore = data.vodScore,
                            vodContent = data.vodContent,
                            sourceKey = source.sourceKey,
                            sourceName = source.sourceName,
                            vodId = ""   //没有id
                        ).let { videoDetail ->
                            if (!TextUtils.isEmpty(data.vodUrl)) {
                                // 如果播放 link不为空拆分播放数据
                                videoDetail.videoLineList =
                                    arrayListOf(VideoLine(source.sourceName, VideoPlayParser.parsePlayList(data.vodUrl!!)))
                            }
                            result.add(videoDetail)
                        }

                    }
                }
            }

            2 -> {
                val searchData =
                    RxHttp.get(source.baseUrl + keyword).toAwait<CatBaseData>().await()
                val searchVideoList = searchData?.data?.list
                if (!searchVideoList.isNullOrEmpty()) {
                    for (currentSearchVideo in searchVideoList) {
                        VideoDetail(
                            vodName = currentSearchVideo.vodName,
                            vodPic = currentSearchVideo.vodPic,
                            vodTag = currentSearchVideo.vodRemarks,
                            vodDirector = currentSearchVideo.vodDirector,
                            vodActor = currentSearchVideo.vodActor,
                            vodClass = currentSearchVideo.vodClass,
                            typeName = currentSearchVideo.vodClass,
                            vodYear = currentSearchVideo.vodYear,
                            vodArea = currentSearchVideo.vodArea,
                            vodLang = currentSearchVideo.vodLang,
                            vodScore = currentSearchVideo.vodScore,
                            vodContent = currentSearchVideo.vodContent,
                            sourceKey = source.sourceKey,
                            sourceName = source.sourceName,
                            vodId = ""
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
                                                    val url = videoUrl.split("$")[1]
                                                    videoList.add(VideoPlay(name, url))
                                                }
                                            } else {
                                                val name = split("$" + "$" + "$")[index].split("$")[0]
                                                val url = split("$" + "$" + "$")[index].split("$")[1]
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


}
