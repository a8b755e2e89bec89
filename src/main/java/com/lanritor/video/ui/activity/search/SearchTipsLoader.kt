/*
 * Fetches search suggestions for the typed text after a short pause, then shows their names in the
 * result list, or hides the list when nothing usable comes back.
 */
package com.lanritor.video.ui.activity.search

import com.lanritor.video.entity.SearchTipsData
import ext.gone
import ext.visible
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import java.net.URLEncoder
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

@OptIn(ExperimentalStdlibApi::class)
suspend fun SearchVideoActivity.SearchTipsLoader(
    wd: String,
    activity: SearchVideoActivity
) {
    // If this coroutine is cancelled during the 500 ms wait, no request is sent.
    delay(500)
    val request = RxHttp.get("https://suggest.video.iqiyi.com/?key=${URLEncoder.encode(wd, "UTF-8")}")
    // tryAwait returns null instead of throwing when the request or the parse fails.
    val tipData: SearchTipsData? = request.toAwait(SmartParser.wrap<SearchTipsData>(typeOf<SearchTipsData>().javaType)).tryAwait()
    if (tipData == null) {
        // 收起列表
        activity.mViewBinding.rvContent.gone()
        return
    }
    val dataList = tipData.data
    if (dataList.isNullOrEmpty()) {
        // 收起列表
        activity.mViewBinding.rvContent.gone()
        return
    }
    activity.mViewBinding.rvContent.visible()
    // Entries with a null name are dropped, so three entries with one unnamed give two rows.
    val tipList = tipData.data!!.mapNotNull { it.name }
    activity.mAdapter.setList(tipList)
}
