/*
 * Fetches Japanese anime subjects into the fragment's anime list, then shows the section with one
 * six-item page in the anime adapter, or hides it when the list is empty. The page index lives in
 * the fragment and is reset to 0 once it reaches getPageCount.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils
import douban.fetch.DoubanApi
import com.od.json.format
import ext.hideView
import ext.showView
import ext.visible
import kotlinx.coroutines.CoroutineScope

class AnimeListLoader(private val fragment: HomeFragment) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        // load hot anime
        val animeList = DoubanApi.getJapaneseAnimeSubjects()
        fragment.animeList.addAll(animeList)

        if (fragment.animeList.isNotEmpty()) {
            fragment.mViewBinding.rlAnime.showView()
            fragment.mViewBinding.llAnimeExchange.visible(fragment.animeList.size > 6)
            if(fragment.animePage>=fragment.getPageCount(fragment.animeList)){
                fragment.animePage = 0
            }
            // With 10 items on page 1 the end is 12, capped to 10, so subList(6, 10) shows four.
            val endVal = ((fragment.animePage * 6) + 6).let {
                if(it > fragment.animeList.size) fragment.animeList.size else it
            }
            fragment.animeAdapter.setList(fragment.animeList.subList(fragment.animePage *6, endVal))

            val animeWords = fragment.animeList.mapNotNull { it.name }
            SPStaticUtils.put("wbg.video.hot.word.anime", animeWords.format())
        } else {
            fragment.mViewBinding.rlAnime.hideView()
        }
    }
}
