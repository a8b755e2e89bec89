/*
 * Loads hot movies into the fragment's movie list and shows the page at moviePage, six items per
 * page, or hides the movie section when the list is empty; the names are then stored in shared
 * preferences.
 */
package com.lanritor.video.ui.fragment

import com.blankj.utilcode.util.SPStaticUtils
import douban.fetch.DoubanApi
import com.od.json.format
import ext.hideView
import ext.showView
import ext.visible
import kotlinx.coroutines.CoroutineScope

class MovieListLoader(private val fragment: HomeFragment) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        //加载热门电影
        val moveList= DoubanApi.getHotMovies()
        fragment.movieList.addAll(moveList)
        if (fragment.movieList.isNotEmpty()) {
            fragment.mViewBinding.rlMovie.showView()
            fragment.mViewBinding.llMovieExchange.visible(fragment.movieList.size>6)
            // A stored page at or beyond getPageCount falls back to page 0 before the slice is
            // taken.
            if(fragment.moviePage>=fragment.getPageCount(fragment.movieList)){
                fragment.moviePage = 0
            }
            // The end is capped at the list size, so the last page may hold fewer than six.
            val endVal=((fragment.moviePage )*6+6).let { if(it> fragment.movieList.size) fragment.movieList.size else it }
            fragment.movieAdapter.setList(fragment.movieList.subList(fragment.moviePage *6,endVal))
            // Movies with a null name are left out of the saved words.
            SPStaticUtils.put("wbg.video.hot.word.movie", fragment.movieList.mapNotNull { it.name }.format())
        } else {
            fragment.mViewBinding.rlMovie.hideView()
        }
    }
}
