/*
 * Searches every regular and enabled super video source for one name in a centred popup, or shows
 * results handed in through setEmitSearchData instead. Each source's search runs on an
 * eight-thread pool and resumes on the main thread, where results pile into searchResultList,
 * parseCount rises and the list is regrouped by sourceKey and the title progress redrawn. The
 * selected group filters what the result list shows. videoDetail, onItemClick and any search data
 * must be set before onCreate, which reads them.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopSearchVideoBinding
import com.lanritor.video.entity.EmitSearchData
import com.lanritor.video.entity.SearchGroupData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.adapter.SearchGroupListAdapter
import com.lanritor.video.ui.adapter.SearchPopVideoListAdapter
import app.database.DbRepository
import ext.click
import ext.setScrollEnabled
import ext.visible
import douban.fetch.PlayerParams
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchVideoPop(context: Context) : CenterPopupView(context) {

    var videoName = ""
    var searchData: EmitSearchData? = null
    /**
     * Sources finished so far; updateProgressText treats parseCount == parseTotalCount as the end
     * of the search.
     */
    var parseCount = 0
    var parseTotalCount = 0
    /**
     * Counts only sources that returned at least one result; it stays 0 on the restored-data path,
     * so throttling never applies there.
     */
    var validGroupCount = 0
    var lastRefreshTime = 0L
    var searchResultList: MutableList<VideoDetail> = mutableListOf()
    /**
     * Must be assigned before onCreate, which copies it into the adapter; otherwise the lateinit
     * read throws.
     */
    lateinit var videoDetail: VideoDetail
    lateinit var groupAdapter: SearchGroupListAdapter
    lateinit var adapter: SearchPopVideoListAdapter
    lateinit var onItemClick: (VideoDetail) -> Unit
    private lateinit var executorDispatcher: ExecutorCoroutineDispatcher
    var matchMode = true

    override fun onCreate() {
        super.onCreate()
        // Its threads are released by closing the dispatcher in onDestroy.
        val executor = Executors.newFixedThreadPool(8)
        executorDispatcher = executor.asCoroutineDispatcher()
        matchMode = SPStaticUtils.getBoolean("wbg.video.search.mode", true)
        adapter = SearchPopVideoListAdapter()
        adapter.videoDetail = videoDetail
        // Runs the caller's callback first, then marks the clicked item as the current video, then
        // closes the popup.
        adapter.setOnItemClickListener { _, view, position ->
            onItemClick.invoke(adapter.data[position])
            addVideoToAdapter(adapter.data[position])
            dismiss()
        }
        mViewBinding.contentList.adapter = adapter
        groupAdapter = SearchGroupListAdapter()
        // Keeps exactly one group selected, which applyGroupFilter relies on when it finds the
        // selection with !!.
        groupAdapter.setOnItemClickListener { adapter, view, position ->
            groupAdapter.data.forEach { it.sel = false }
            groupAdapter.data[position].sel = true
            groupAdapter.setList(groupAdapter.data)
            applyGroupFilter()
        }
        mViewBinding.rvGroup.adapter = groupAdapter
        mViewBinding.ivClose.click {
            dismiss()
        }
        val siteList = DbRepository.findVideoSourcesByGroup("")
        val superList = DbRepository.findEnabledSuperVideoSources()
        // Uses the same two queries loadSourcesFromDatabase runs, e.g. 10 regular plus 3 super
        // sources gives 13; either query returning null throws here.
        parseTotalCount += siteList?.size!! + superList?.size!!
        if (searchData == null) loadSourcesFromDatabase()
        else applySearchData(searchData!!)
    }

    fun groupSearchResults() {
        if (searchResultList.isEmpty()) return
        // Once many groups are shown, refresh at most every two seconds until the last source finishes
        if (validGroupCount >= 15 && parseCount < parseTotalCount &&
            TimeUtils.getNowMills() - lastRefreshTime < 2000
        ) return
        lastRefreshTime = TimeUtils.getNowMills()
        val groupList = groupAdapter.data
        // The "show all" entry has an empty key, starts selected and gets sort 99999 so it stays
        // first after the descending sort.
        if (groupList.isNullOrEmpty()) groupList.add(
            SearchGroupData(
                "", "全部显示", true, 99999
            )
        )
        if(searchResultList.size > 1) searchResultList.sortByDescending { it.searchSort }
        // Adds a group only for keys not yet listed, so existing entries and their selection
        // survive later refreshes; name and sort come from that key's first result in sorted
        // order, and a null searchSort throws.
        searchResultList.groupBy { it.sourceKey }.forEach { key, videoDetails ->
            if (groupList.find { l -> l.key == key } == null) {
                groupList.add(
                    SearchGroupData(
                        key,
                        searchResultList.find { it.sourceKey == key }!!.sourceName,
                        false,
                        searchResultList.find { it.sourceKey == key }!!.searchSort!!
                    )
                )
            }
        }
        if(groupList.size > 1) groupList.sortByDescending { it.sort }
        groupAdapter.setList(groupList)
        applyGroupFilter()
    }

    fun applyGroupFilter() {
        val sort = groupAdapter.data.find { it.sel }!!
        // An empty key means the "show all" entry, which shows every result unfiltered.
        if (sort.key == "") adapter.setList(searchResultList)
        else {
            val showResults = mutableListOf<VideoDetail>()
            searchResultList.forEach {
                if (it.sourceKey == sort.key) showResults.add(it)
            }
            adapter.setList(showResults)
        }
    }

    fun updateProgressText() {
        mViewBinding.titleText.text = "(选择播放源)正在搜索($parseCount/$parseTotalCount)"
        // When everything is done, an empty result list gets the empty view and a scrollable group
        // list; otherwise the group list is made visible.
        if (parseCount == parseTotalCount) {
            mViewBinding.titleText.text = "(选择播放源)搜索完毕($parseCount/$parseTotalCount)"
            val list = adapter.data
            if (list.isNullOrEmpty()) {
                mViewBinding.rvGroup.setScrollEnabled(true)
                adapter.setList(null)
                adapter.setEmptyView(PlayerParams.createEmptyView(context))
            } else {
                mViewBinding.rvGroup.visible()
            }
        }
    }

    fun setTrimmedVideoName(videoName: String) {
        // Removes every space, not just the ends; trim then strips any remaining edge whitespace
        // such as tabs.
        this.videoName = videoName.replace(" ", "").trim()
    }

    fun applySearchData(searchData: EmitSearchData) {
        parseCount = searchData.parseCount
        searchResultList = searchData.searchResultList as MutableList<VideoDetail>
        groupSearchResults()
        updateProgressText()
    }

    fun loadSourcesFromDatabase() {
        val siteList = DbRepository.findVideoSourcesByGroup("")
        val superDanmuList = DbRepository.findEnabledSuperVideoSources()
        // Searches leave the main thread only inside withContext, so onSourceSearched mutates
        // counters and the list back on the lifecycle scope's main thread one source at a time.
        lifecycleScope.launch {
            fun onSourceSearched(results: List<VideoDetail>) {
                parseCount++
                if (results.isNotEmpty()) {
                    validGroupCount++
                    searchResultList.addAll(results)
                }
                groupSearchResults()
                updateProgressText()
            }
            // Every source gets its own child coroutine, so results arrive in completion order,
            // not list order.
            superDanmuList?.forEach { source ->
                launch {
                    val results = withContext(executorDispatcher) { source.searchVideo(videoName, matchMode) }
                    onSourceSearched(results)
                }
            }
            siteList?.forEach { source ->
                launch {
                    val results = withContext(executorDispatcher) { source.searchVideo(videoName, matchMode) }
                    onSourceSearched(results)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        executorDispatcher.close()
    }

    /**
     * Re-setting the adapter's own data forces it to redraw with the new current video.
     */
    fun addVideoToAdapter(videoDetail: VideoDetail) {
        adapter.videoDetail = videoDetail
        adapter.setList(adapter.data)
    }

    private val mViewBinding by viewBinding(PopSearchVideoBinding::bind, R.id.pop_root)
    override fun getImplLayoutId(): Int {
        return R.layout.pop_search_video
    }

    /**
     * Returns the live list, so later searches keep changing what the caller holds.
     */
    fun getSearchResultData(): List<VideoDetail> {
        return searchResultList
    }

    fun getSearchResultGroupData(): List<SearchGroupData> {
        // Leaves out the "show all" entry, whose key is empty.
        return groupAdapter.data.filter { it.key != "" }
    }

    fun setItemClick(itemClick: ((VideoDetail) -> Unit)) {
        this.onItemClick = itemClick
    }

    /**
     * Only data set before onCreate switches the popup to the restored-data path.
     */
    fun setEmitSearchData(data: EmitSearchData?) {
        this.searchData = data
    }

    // Names SearchAllSourcesCoroutine calls.
    fun refreshUi() = updateProgressText()
    /**
     * Goes through the same two-second throttle as groupSearchResults.
     */
    fun updateValidGroups() = groupSearchResults()
    /**
     * Hands out the eight-thread search dispatcher, which onDestroy closes.
     */
    fun uiDispatchContext() = executorDispatcher
}
