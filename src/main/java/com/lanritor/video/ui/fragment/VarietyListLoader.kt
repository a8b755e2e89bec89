package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.b0_2
import com.lanritor.video.entity.SogouData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import nf.a
import nf.d
import nf.e_2
import douban.fetch.VideoListParser
import text.format
import views.hideView
import views.showView
import views.visible
import x9.h0_2
import app.download.c_2

class VarietyListLoader(private val fragment: HomeFragment) {
    /**
     * The opt-in is needed because typeOf(...).javaType is experimental in the standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(coroutine: h0_2) {
        // 搜狗综艺
        val api = e_2.j("http://m.v.sogou.com/napi/video/classlist/?&listTab=tvshow&start=0&len=18&order=time")
        val data: SogouData = api.a(c_2.b<SogouData>(typeOf<SogouData>().javaType)).d()
        // The parsed details are appended, so repeated runs grow the list.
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

            // A null name throws here, after the adapter has already been given its page.
            val varietyWords = fragment.varietyList.map { it.name!! }
            b0_2.l("wbg.video.hot.word.variety", varietyWords.format())
        } else {
            fragment.mViewBinding.rlVariety.hideView()
        }
    }
}
