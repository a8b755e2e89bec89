/*
 * Resolves a play URL through the parse sources stored in the database, each attempt going through
 * RxhttpUtils.parseUrl. One entry point uses only the source with a given key. One tries sources
 * in stored order and keeps the first non-empty result. One builds a status entry for every
 * source, skips excluded keys and stops at the first result not on the play blacklist. An empty
 * string or empty list comes back when the database gives no source list.
 */
package com.lanritor.video.analysis

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import app.database.DbRepository as DbManager
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.entity.ParseSourcePopData
import com.lanritor.video.okhttp.RxhttpUtils

object SourceSearchUtils {

    /**
     * 解析单个资源-最原始
     */
    suspend fun parsePlayUrlBySource(parseKey: String, playUrl: String): String {
        var parseResultUrl = ""
        // A null source list returns the empty string at once, and so does a missing key on the
        // next step.
        val allParseSources = DbManager.getAllParseSources() ?: return parseResultUrl
        // If several sources share a parseKey, only the first in stored order is tried.
        val parseSource: DbParseSource =
            allParseSources.stream().filter { source -> source.parseKey == parseKey }.findFirst()
                .orElse(null) ?: return parseResultUrl
        LogUtils.j(parseSource.name + "准备解析")
        val resultUrl = RxhttpUtils.parseUrl(parseSource, playUrl)
        if (!TextUtils.isEmpty(resultUrl)) {
            //排除播放黑名单中播放地址
            if (DbManager.isInBlackList(resultUrl!!)) {
                LogUtils.j(parseSource.name + "-" + parseSource.url + "解析失败," + resultUrl + " 该解析地址已在播放黑名单中")
            } else {
                parseResultUrl = resultUrl!!
                LogUtils.j(parseSource.name + "解析成功=" + parseResultUrl)
            }
        } else {
            LogUtils.j(parseSource.name + parseSource.url + "解析失败")
        }
        return parseResultUrl
    }

    /**
     * 依次解析各资源，成功即不会继续
     */
    suspend fun parsePlayUrlFirst(playUrl: String): String {

        var parseResultUrl = ""
        val allParseSources = DbManager.getAllParseSources() ?: return parseResultUrl

        for (parseSource in allParseSources) {
            LogUtils.j(parseSource.name + "准备解析")
            val resultUrl = RxhttpUtils.parseUrl(parseSource, playUrl)
            // Unlike the other two methods, this result is not checked against the play blacklist.
            if (!TextUtils.isEmpty(resultUrl)) {
                parseResultUrl = resultUrl!!
                LogUtils.j(parseSource.name + "解析成功=" + parseResultUrl)
                break
            } else {
                LogUtils.j(parseSource.name + parseSource.url + "解析失败")
            }
        }
        return parseResultUrl
    }


    /**
     * 解析单个资源 需要判断最终的结果并返回解析结果列表
     * 解析结果：0 等待，1 成功，2 失败
     */
    suspend fun parsePlayUrlPop(playUrl: String, exclusionList: List<String>): List<ParseSourcePopData> {
        val parseResultList: MutableList<ParseSourcePopData> = ArrayList()
        val allParseSources = DbManager.getAllParseSources() ?: return parseResultList
        //填充当前列表
        for (item in allParseSources) {
            // Each entry starts unselected with status 0 (waiting) and no URL; a null parseKey or
            // name makes the !! throw.
            val parseSourcePopData = ParseSourcePopData(item.parseKey!!, item.name!!, false, 0, "")
            //排除部分解析源
            if (exclusionList.contains(item.parseKey)) {
                parseSourcePopData.parseResult = 2
            }
            parseResultList.add(parseSourcePopData)
        }

        for (parseSource in allParseSources) {
            LogUtils.j(parseSource.name + "准备解析")
            val parseSourcePopData =
                parseResultList.stream().filter { data -> data!!.parseKey == parseSource.parseKey }.findFirst().get()
            // Excluded sources keep status 2 and are never sent to parseUrl.
            if (parseSourcePopData!!.parseResult == 2) {
                continue
            }
            val resultUrl = RxhttpUtils.parseUrl(parseSource, playUrl)

            if (!TextUtils.isEmpty(resultUrl)) {
                //排除播放黑名单中播放地址
                if (DbManager.isInBlackList(resultUrl!!)) {
                    parseSourcePopData.parseResult = 2
                    LogUtils.j(parseSource.name + "-" + parseSource.url + "解析失败," + resultUrl + " 该解析地址已在播放黑名单中")
                } else {
                    parseSourcePopData.sel = true
                    parseSourcePopData.parseResult = 1
                    parseSourcePopData.parseResultUrl = resultUrl
                    LogUtils.j(parseSource.name + "解析成功=" + resultUrl)
                    // Stopping here leaves later sources at status 0: with sources A, B and C
                    // where B succeeds, the statuses are 2, 1 and 0.
                    break;
                }
            } else {
                parseSourcePopData.parseResult = 2
                LogUtils.j(parseSource.name + "-" + parseSource.url + "解析失败")
            }

        }
        return parseResultList
    }
}
