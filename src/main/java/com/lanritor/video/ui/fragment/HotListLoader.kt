/*
 * Loads showing movies into the fragment's hot list, shows one six-item page of them in the hot
 * adapter or hides the section when the list is empty, and saves their names as hot words.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils
import douban.fetch.DoubanApi
import com.od.json.format
import ext.hideView
import ext.showView
import ext.visible
import kotlinx.coroutines.CoroutineScope

class HotListLoader(private val fragment: HomeFragment) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        //加载热门
        val hotList= DoubanApi.getShowingMovies()
        fragment.hotList.addAll(hotList)
        if (fragment.hotList.isNotEmpty()) {
            fragment.mViewBinding.rlHot.showView()
            // The exchange control is shown only when a second page exists, that is above six
            // items.
            fragment.mViewBinding.llHotExchange.visible(fragment.hotList.size>6)
            if(fragment.hotPage>=fragment.getPageCount(fragment.hotList)){
                fragment.hotPage = 0
            }
            val endVal=((fragment.hotPage )*6+6).let { if(it> fragment.hotList.size) fragment.hotList.size else it }
            fragment.hotAdapter.setList(fragment.hotList.subList(fragment.hotPage *6,endVal))
            // Entries with a null name are dropped before the names are formatted and stored.
            SPStaticUtils.put("wbg.video.hot.word.movie", fragment.hotList.mapNotNull { it.name }.format())

        } else {
            fragment.mViewBinding.rlHot.hideView()
        }
    }
}
