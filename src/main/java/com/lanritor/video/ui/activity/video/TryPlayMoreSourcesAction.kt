/*
 * Waits for the search popup to hold grouped results, then takes the first source not yet in
 * switchedSourceKeys that has a video named videoName, and reloads playback from it under a
 * loading indicator. If no source matches, it shows an error and reopens the popup.
 */
package com.lanritor.video.ui.activity.video

import com.blankj.utilcode.util.u_2
import kotlinx.coroutines.delay
import util.ErrorLogUtil

/**
 * Groups the search results by source and plays the first video with the same name
 * from a source that has not been switched to yet.
 */
suspend fun VideoDetailNewActivity.tryPlayMoreSources() {
    // The popup is created only when missing, and the delay gives its search time to fill in: 3 s
    // when no searchData exists yet, otherwise 2 s.
    if (searchVideoPop == null) {
        showSearchVideoPopOf(this)
        if (searchData == null) {
            delay(3000)
        } else {
            delay(2000)
        }
    }

    if (searchVideoPop!!.searchResultGroupData.isNullOrEmpty()) {
        delay(2000)
    }

    // Checked again after the extra 2 s wait, and if still empty the method gives up.
    if (searchVideoPop!!.searchResultGroupData.isNullOrEmpty()) {
        ErrorLogUtil.show("\u6682\u65e0\u66f4\u591a\u641c\u7d22\u7ed3\u679c")
        return
    }

    val data = searchVideoPop!!.searchResultData
    val homeGroupData = data.groupBy { it.sourceKey }
    var found = false

    // found skips the later groups once a match is launched, while break only leaves the inner
    // loop.
    homeGroupData.forEach { (source, list) ->
        if (source !in switchedSourceKeys) {
            if (!found) {
                for (detail in list) {
                    if (detail.name == videoName) {
                        found = true
                        u_2.j("\u5c1d\u8bd5\u64ad\u653e" + source + "-" + detail.sourceName + " ")
                        searchVideoPop!!.m()
                        runWithLoading {
                            setParseFallback(false)
                            setAutoNextLine(true)
                            setTabIndex(0)
                            setLinePosition(0)
                            setVideoDetail(detail)
                            bindingOf(this@tryPlayMoreSources).tvSourceName.setText(videoDetail.sourceName)
                            parseByType()
                        }
                        break
                    }
                }
            }
        }
    }

    if (!found) {
        ErrorLogUtil.show("\u627e\u4e0d\u5230\u66f4\u591a\u7684\u53ef\u64ad\u653e\u6e90")
        showSearchVideoPopOf(this)
    }
}
