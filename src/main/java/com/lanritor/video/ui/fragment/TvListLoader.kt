/*
 * Loads hot TV subjects into the fragment's television list, shows the page at televisionPage in
 * the television adapter or hides the section when the list is empty, and then saves the names as
 * TV hot words.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils
import douban.fetch.DoubanApi
import com.od.json.format
import ext.hideView
import ext.showView
import ext.visible
import kotlinx.coroutines.CoroutineScope

class TvListLoader(private val fragment: HomeFragment) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        // load hot tv
        val tvList = DoubanApi.getHotTvSubjects()
        fragment.televisionList.addAll(tvList)

        if (fragment.televisionList.isNotEmpty()) {
            fragment.mViewBinding.rlTelevision.showView()
            // Exchange appears only above six entries, when a second page exists.
            fragment.mViewBinding.llTelevisionExchange.visible(fragment.televisionList.size > 6)

            if(fragment.televisionPage>=fragment.getPageCount(fragment.televisionList)){
                fragment.televisionPage = 0
            }

            // For 8 entries on page 1 the end is 12, capped to 8, leaving two on that page.
            val endVal = ((fragment.televisionPage * 6) + 6).let {
                if(it > fragment.televisionList.size) fragment.televisionList.size else it
            }

            fragment.televisionAdapter.setList(fragment.televisionList.subList(fragment.televisionPage *6, endVal))


        } else {
            fragment.mViewBinding.rlTelevision.hideView()
        }

        // This sits outside the isNotEmpty check, so it also runs for an empty list. Entries with
        // a null name are left out.
        val tvWords = fragment.televisionList.mapNotNull { it.name }
        SPStaticUtils.put("wbg.video.hot.word.tv", tvWords.format())
    }
}
