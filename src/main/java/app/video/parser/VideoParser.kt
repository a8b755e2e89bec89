/*
 * Turns scraped HTML into video data using selector rules stored on a DbSuperVideoSource.
 * parseSearchResults builds one VideoDetail per matched result element and records each result's
 * detail link in sourceLink, while parseDetail fills an existing detail with play lines and their
 * episodes. Relative links found by either are resolved against the source's baseUrl through
 * UrlMatcher. buildSearchUrl fills a search template with the encoded keyword, and pickPlayUrl
 * chooses one playable address from candidate URLs, falling back to a per-source sniff rule.
 */
package app.video.parser

import xpath.HtmlDocument
import android.content.Context
import util.ErrorLogUtil
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.entity.VideoLine
import com.lanritor.video.entity.VideoPlay
import douban.fetch.PlayerParams
import org.seimicrawler.xpath.exception.XpathSyntaxErrorException as RuleSyntaxException
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.video.parse.UrlMatcher
import com.od.json.JsonUtils as CollectionFormatter

object VideoParser {
    /**
     * Mutates and returns the same videoDetail; videoLineList is replaced only when
     * detailPlayLineRule is set and every line parses without throwing, since the assignment comes
     * after the loop.
     */
    fun parseDetail(videoDetail:VideoDetail,dbSuperVideoSource: DbSuperVideoSource,html:String,debug:Boolean):VideoDetail{
        val doc = HtmlDocument.create(html)
        runCatching {
                if (dbSuperVideoSource.detailPlayLineRule != null) {
                    val videoLineList = arrayListOf<VideoLine>()
                    val lineParse =  doc.selN(dbSuperVideoSource.detailPlayLineRule!!)
                    lineParse?.forEachIndexed { index, jtElement ->
                        LogUtils.d(jtElement.asString())
                        val videoLine= VideoLine()
                        // Line names are matched by position: the index-th match of the name rule
                        // names the index-th line, and when the rule is empty or has too few
                        // matches the fallback name gets the index appended, so the third unnamed
                        // line ends in 2.
                        if (dbSuperVideoSource.detailPlayLineNameRule.orEmpty().isNotEmpty() && doc.selN(dbSuperVideoSource.detailPlayLineNameRule!!).size > index) {
                            videoLine.name=doc.selN(dbSuperVideoSource.detailPlayLineNameRule!!).get(index).asString()
                        }else{
                            videoLine.name="线路列表$index"
                        }
                        videoLine.debugHtml=videoLine.name + " \n " + jtElement.asString()
                        LogUtils.d(videoLine.name)
                        //load playList
                        var videoPlayList= arrayListOf<VideoPlay>()
                        //play name
                        val videoPlayName= HtmlDocument.create(jtElement.asString()).selN(dbSuperVideoSource.detailPlayNameRule!!)
                        val videoPlayUrl= HtmlDocument.create(jtElement.asString()).selN(dbSuperVideoSource.detailPlayUrlRule!!)
                        // Names and URLs are paired by position and cut to the shorter list: 5
                        // names with 4 URLs give 4 episodes, and 3 names with 4 URLs give 3.
                        videoPlayName.take(videoPlayUrl.size).forEachIndexed { i, jtElement ->
                            LogUtils.d("${videoPlayName[i].asString()}=${UrlMatcher.resolveUrl(videoPlayUrl[i].asString(), dbSuperVideoSource.baseUrl!!)}")
                            val videoPlay= VideoPlay()
                            videoPlay.name= videoPlayName[i].asString()
                            videoPlay.sourceLink= UrlMatcher.resolveUrl(videoPlayUrl[i].asString(), dbSuperVideoSource.baseUrl!!)
                            videoPlayList.add(videoPlay)
                        }
                        videoLine.videoList=videoPlayList
                        videoLineList.add(videoLine)
                    }
                  videoDetail.videoLineList=videoLineList
            }
            LogUtils.d(CollectionFormatter.format( videoDetail))
        }.onFailure {
            // Rule syntax errors show a message only when debug is set; any other failure is
            // swallowed too, and the detail is returned as it stood.
            if (it is RuleSyntaxException) {
                if (debug)
                    ErrorLogUtil.show("请检查语法是否正确")
                return videoDetail
            }
        }
        return videoDetail

    }


    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
 fun pickPlayUrl(mContext: Context, sourceList: List<String>, detailSmartSniffRule: String?):String {
        // Takes the last candidate that UrlMatcher accepts as a video URL; the sniff rule is
        // consulted only when none is accepted, and "" is returned if nothing matches.
        var playUrl = sourceList .lastOrNull{ it -> UrlMatcher.isVideoUrl(it) } ?: ""

        if (playUrl.isEmpty() && detailSmartSniffRule != null) {
            if (detailSmartSniffRule.startsWith("@sourceSplit:")) {
                val arr = detailSmartSniffRule.split("&&")
                LogUtils.d(sourceList.lastOrNull{ it.contains(arr[1]) }?.split(arr[2])?.get(1).toString())
                val urlPlay = arr[3].toInt()
                LogUtils.d(urlPlay.toString())
                playUrl = sourceList .lastOrNull{ it.contains(arr[1]) }?.split(arr[2])?.get(urlPlay) ?: ""

            } else {
                LogUtils.d("根据关键字匹配")
                // Otherwise the rule is a comma-separated keyword list, and the loop keeps the
                // last URL that PlayerParams.containsAllKeywords accepts for it.
                val keyList = detailSmartSniffRule.split(",")
                for (url in sourceList) {
                    if (PlayerParams.containsAllKeywords(url, keyList)) {
                        playUrl = url
                    }
                }
            }
        }

        LogUtils.d("播放地址: $playUrl")
        val arrayTemp = playUrl.split("http")
        if (arrayTemp.size >= 3 || (arrayTemp.size == 2 && !playUrl.startsWith("http"))) {
            arrayTemp .firstOrNull{ it -> UrlMatcher.isVideoUrl(it) }?.let { playUrl = "http" + it }
            LogUtils.d("二次处理后的播放地址: $playUrl")
        }


        return playUrl
    }


    fun buildSearchUrl(parsing: String, searchName: String): String{
        var searchUrl=""
        if(parsing.contains("{wd}")){
            val temp = URLEncoder.encode(searchName)
            searchUrl=parsing.replace("{wd}",temp)
        }
        return searchUrl
    }


    /**
     * The list lives outside runCatching, so a failure midway returns only the results added
     * before it, and a null resultParentRule returns an empty list.
     */
    fun parseSearchResults(dbSuperVideoSource: DbSuperVideoSource,html: String): MutableList<VideoDetail> {
        val doc = HtmlDocument.create(html)

        val videoDetailList = mutableListOf<VideoDetail>()

        runCatching {
            val searchRuleList = dbSuperVideoSource.resultParentRule!!
            // Rules with these prefixes, matched case-insensitively, produce an empty list.
            if (searchRuleList.startsWith("@css", true) || searchRuleList.startsWith("@js", true) || searchRuleList.startsWith("@xpath", true)) {
                // css, js and xpath prefixed rules are not handled

            } else {
                LogUtils.d("解析源" + dbSuperVideoSource.name)
                val list = doc.selN(searchRuleList)
                list.forEach {
                    LogUtils.d(it.asString())
                    val videoDetail = VideoDetail()
                    // Each optional field rule is applied with selOne relative to the matched
                    // result element; an absent rule leaves the field untouched, while a rule that
                    // matches nothing stores null.
                    dbSuperVideoSource.resultNameRule?.let { nameRule ->
                        LogUtils.d("名称:${it.selOne(nameRule)?.asString()}")
                        videoDetail.name = it.selOne(nameRule)?.asString()
                    }

                    dbSuperVideoSource.resultPicRule?.let { picRule ->
                        LogUtils.d("图片:${it.selOne(picRule)?.asString()?.let { it1 -> UrlMatcher.resolveUrl(it1,dbSuperVideoSource.baseUrl!!) }}")
                        videoDetail.pic = it.selOne(picRule)?.asString()?.let { it1 -> UrlMatcher.resolveUrl(it1,dbSuperVideoSource.baseUrl!!) }
                    }
                    dbSuperVideoSource.resultDirectorRule?.let { directorRule ->
                        LogUtils.d("导演:${it.selOne(directorRule)?.asString()}")
                        videoDetail.director = it.selOne(directorRule)?.asString()
                    }

                    dbSuperVideoSource.resultActorRule?.let { actorRule ->
                        LogUtils.d("主演:${it.selOne(actorRule)?.asString()}")
                        videoDetail.actor = it.selOne(actorRule)?.asString()
                    }

                    dbSuperVideoSource.resultTypeRule?.let { typeRule ->
                        LogUtils.d("类型:${it.selOne(typeRule)?.asString()}")
                        videoDetail.type = it.selOne(typeRule)?.asString()
                    }
                    dbSuperVideoSource.resultStatusRule?.let { statusRule ->
                        LogUtils.d("状态:${it.selOne(statusRule)?.asString()}")
                        videoDetail.status = it.selOne(statusRule)?.asString()
                    }
                    dbSuperVideoSource.resultDesRule?.let { desRule ->
                        LogUtils.d("简介:${it.selOne(desRule)?.asString()}")
                        videoDetail.des = it.selOne(desRule)?.asString()
                    }
                    videoDetail.sourceType = 1
                    videoDetail.sourceKey = dbSuperVideoSource.key
                    videoDetail.sourceName = dbSuperVideoSource.name
                    // The detail link rule is always applied; when it finds a link, baseUrl must
                    // be set or the !! throws and ends the loop.
                    videoDetail.sourceLink =  it.selOne(dbSuperVideoSource.detailUrl)?.asString()?.let { it1 -> UrlMatcher.resolveUrl(it1,dbSuperVideoSource.baseUrl!!) }
                    LogUtils.d("详情链接:${videoDetail.sourceLink}")
                    videoDetail.searchSort = dbSuperVideoSource.sort
                    videoDetail.searchGroup = dbSuperVideoSource.group
                    videoDetail.debugSearchHtml = it.asString()

                    //非空判断
                    if (!videoDetail.name.isNullOrEmpty()) {
                        videoDetailList.add(videoDetail)
                    }
                }
            }

        }.onFailure {
            LogUtils.d(it.toString())
        }
        return videoDetailList
    }
}
