/*
 * Requests a Sogou variety-show listing over RxHttp, turns the reply into video details with
 * VideoListParser for the fragment's variety list, and shows one six-item page in the variety
 * adapter or hides the section. Names are saved as variety hot words only when the list is not
 * empty.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.entity.SogouData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import douban.fetch.VideoListParser
import com.od.json.format
import ext.hideView
import ext.showView
import ext.visible
import kotlinx.coroutines.CoroutineScope
import rxhttp.wrapper.parse.SmartParser

class VarietyListLoader(private val fragment: HomeFragment) {
    /**
     * The opt-in covers typeOf(...).javaType, which builds the Java type handed to SmartParser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(coroutine: CoroutineScope) {
        // 搜狗综艺
        val api = RxHttp.get("http://m.v.sogou.com/napi/video/classlist/?&listTab=tvshow&start=0&len=18&order=time")
        // tryAwait yields null instead of throwing when the request or parsing fails, so data is
        // nullable.
        val data: SogouData? = api.toAwait(SmartParser.wrap<SogouData>(typeOf<SogouData>().javaType)).tryAwait()
        fragment.varietyList.addAll(VideoListParser.toVideoDetails(data))

        if (fragment.varietyList.isNotEmpty()) {
            fragment.mViewBinding.rlVariety.showView()
            fragment.mViewBinding.llVarietyExchange.visible(fragment.varietyList.size > 6)

            if(fragment.varietyPage>=fragment.getPageCount(fragment.varietyList)){
                fragment.varietyPage = 0
            }

            val endVal = ((fragment.varietyPage * 6) + 6).let {
                if(it > fragment.varietyList.size) fragment.varietyList.size else it
            }
            fragment.varietyAdapter.setList(fragment.varietyList.subList(fragment.varietyPage *6,endVal))

            // Entries with a null name are left out of the saved words.
            val varietyWords = fragment.varietyList.mapNotNull { it.name }
            SPStaticUtils.put("wbg.video.hot.word.variety", varietyWords.format())
        } else {
            fragment.mViewBinding.rlVariety.hideView()
        }
    }
}
