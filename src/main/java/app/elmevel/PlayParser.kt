/*
 * Resolves a playable URL by passing the original play URL through enabled parse sources from
 * DbRepository via SourceRepository.parseVideoUrl. A result counts only when it is non-empty and
 * isErrorPlayUrl does not flag it. parseSource tries the single source matching a key and returns
 * an empty string on any miss. parseAllSources builds one ParseSourcePopData per source, tries
 * them in order and stops at the first success.
 */
package app.elmevel

import app.database.DbRepository
import app.source.SourceRepository
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.entity.ParseSourcePopData

object PlayParser {

    suspend fun parseSource(parseSourceKey: String, originalPlayUrl: String): String {
        // The empty string stands for every failure: an unknown key, an empty parse or a flagged
        // URL.
        var url = ""
        val parseSource =
            DbRepository.instance.findEnabledParseSources()?.firstOrNull { it.key == parseSourceKey }
        if (parseSource == null) return url
        LogUtils.e(parseSource.name + "准备解析")
        val parseUrl = SourceRepository.instance.parseVideoUrl(parseSource, originalPlayUrl)
        if (parseUrl.isNullOrEmpty()) {
            LogUtils.e(parseSource.name + parseSource.api + "解析失败")
        } else {
            var isErr = DbRepository.instance.isErrorPlayUrl(parseUrl)
            if (isErr) {
                LogUtils.e(parseSource.name + "-" + parseSource.api + "解析失败,$parseUrl" + " 该解析地址已在播放黑名单中")
            } else {
                url = parseUrl
                LogUtils.e(parseSource.name + "解析成功=" + url)
            }
        }
        return url
    }

    suspend fun parseAllSources(
        originalPlayUrl: String,
        filterParseSourceKey: MutableList<String>,
    ): MutableList<ParseSourcePopData> {
        val parseSources = DbRepository.instance.findEnabledParseSources()
        val popDataList = mutableListOf<ParseSourcePopData>()

        parseSources?.forEach {
            // Entries start unselected with result 0; keys in filterParseSourceKey are preset to 2
            // so the loop below skips them.
            val data = ParseSourcePopData(it.key!!, it.name!!, false, 0, "")
            if (filterParseSourceKey.contains(it.key)) {
                data.parseResult = 2
            }
            popDataList.add(data)
        }

        parseSources ?: return popDataList

        parseSources.forEach {
            LogUtils.e(it.name + "准备解析")

            // The !! holds because the first loop added an entry for each source's key; with
            // duplicate keys, firstOrNull always finds the first such entry.
            val data = popDataList.firstOrNull { item ->
                item.parseKey == it.key
            }!!
            if (data.parseResult == 2) {//已经解析过了
                return@forEach
            }

            val url = SourceRepository.instance.parseVideoUrl(it, originalPlayUrl)

            if (!url.isNullOrEmpty()) {
                var isErr = DbRepository.instance.isErrorPlayUrl(url)
                if (isErr) {
                    //解析失败
                    data.parseResult = 2
                    LogUtils.e(it.name + "-" + it.api + "解析失败,$url" + " 该解析地址已在播放黑名单中")
                } else {
                    //解析成功
                    data.sel = true
                    // Result 1 marks the chosen source, and returning here leaves every later
                    // source untried at 0.
                    data.parseResult = 1
                    data.parseResultUrl = url
                    LogUtils.e(it.name + "解析成功=" + url)
                    return popDataList
                }
            } else {
                //解析失败
                data.parseResult = 2
                LogUtils.e(it.name + "-" + it.api + "解析失败")
            }
        }

        return popDataList
    }

}
