/*
 * Runs one search term against stored video sources and web sources at the same time, and shows
 * the matches in a video list with a strip of source groups above it for filtering. onStartLoad
 * uses groupName to choose which kinds of source to query, then hands each source to its own task,
 * built with this activity, inside a child coroutine. totalCount, finishedCount and
 * searchResultList are the shared progress state. updateSearchStatus updates the title and, once
 * the two counts are equal, rebuilds the groups through loadSearchResults. Results also reach an
 * open VideoDetailNewActivity through BusUtils, and the lateinit adapters must be set in initViews
 * before any refresh or filter touches them.
 */
package com.lanritor.video.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanritor.video.R
import com.lanritor.video.application.MyApplication
import com.lanritor.video.databinding.ActivitySearchResultBinding
import com.lanritor.video.entity.EmitSearchData
import com.lanritor.video.entity.SearchGroupData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.SearchGroupListAdapter
import com.lanritor.video.ui.adapter.SearchVideoNewListAdapter
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import ext.gone
import ext.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ErrorLogUtil
import ext.withExtras
import douban.fetch.PlayerParams
import java.util.Collections
import java.util.concurrent.Executors

class SearchResultNewActivity : MyBaseActivity() {

    /**
     * Read from SPStaticUtils in initViews with a default of true; outside code can only read it.
     */
    var searchMode: Boolean = true
        private set

    val mViewBinding: ActivitySearchResultBinding by viewBinding(ActivitySearchResultBinding::bind, R.id.ll_main)
    /**
     * totalCount grows by the size of each source list as it is fetched, and the search counts as
     * finished when finishedCount equals it.
     */
    var totalCount = 0
    var finishedCount = 0
    private var searchFinished = false
    /**
     * Set by onDestroy, and also after the final post made once the search finished, so
     * emitSearchDataIfNeeded stops posting from then on.
     */
    private var destroyed = false
    var searchResultList = mutableListOf<VideoDetail>()
        private set
    /**
     * Read only by the refresh throttle in loadSearchResults.
     */
    var refreshCount = 0
    private var lastRefreshTime = 0L

    lateinit var adapter: SearchVideoNewListAdapter
    lateinit var groupAdapter: SearchGroupListAdapter

    /**
     * Backed by a fixed pool of 8 threads created in initViews, and closed in onDestroy.
     */
    var scope: ExecutorCoroutineDispatcher? = null
    private var searchType = 0
    var searchContent = ""
        private set
    var groupName = ""
        private set



    override fun readIntentExtras(extras: Bundle?) {
        // Both string extras are required, because the !! throws if either is missing. Every space
        // is removed, so "a b " becomes "ab".
        searchContent = intent.getStringExtra("searchContent")!!.replace(" ", "").trim()
        searchType = intent.getIntExtra("searchType", 0)
        groupName = intent.getStringExtra("groupName")!!
    }

    override fun getPageTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_search_result

    override fun onInitComplete() {


    }

    override fun onStartLoad() {

        // "全部" is treated as the empty group, which searches both kinds of source.
        if(groupName == "全部"){
            groupName = ""
        }

        // An empty group searches both kinds, "网页源" searches only web sources, and any other name
        // searches the stored video sources of that group.
        when(groupName){
            "" ->{
                loadVideoSources()
                loadSuperVideoSources()
            }
            "网页源" ->{
                loadSuperVideoSources()
            }
            else ->{
                loadVideoSources()
            }
        }

        updateSearchStatus()
    }

    /**
     * 加载视频源
     */
    fun loadVideoSources() {
        launchRequest {
            val sources = DbRepository.findVideoSourcesByGroup(groupName)
            // A null list throws here through the !! instead of counting as zero sources.
            totalCount += sources?.size!!
            sources.forEachIndexed { _, source ->
                launch {
                    // Each source gets its own child coroutine, so the sources are searched in
                    // parallel.
                    SearchAllSourcesTask(this@SearchResultNewActivity, source)
                }
            }
        }
    }

    /**
     * 加载网页源
     */
    fun loadSuperVideoSources() {
        launchRequest {
            val sources = DbRepository.findEnabledSuperVideoSources()
            totalCount += sources?.size!!
            sources?.forEach { source ->
                launch {
                    SuperSourceSearchTask(this@SearchResultNewActivity, source)
                }
            }
        }
    }

    /**
     * 按视频源重新生成分组并刷新列表
     */
    suspend fun loadSearchResults() {
        if(searchResultList.isEmpty()){
            return
        }
        // 刷新次数达到10次后，距离上一次刷新不足2秒则不刷新
        if(refreshCount >= 10 && finishedCount < totalCount && TimeUtils.getNowMills() - lastRefreshTime < 2000){
            return
        }
        try {
            lastRefreshTime = TimeUtils.getNowMills()
            // 构造分组数据
            val groups = groupAdapter.data
            // Seeds the list with the "全部显示" entry, which has an empty key, is selected and has
            // sort 99999, so the descending sort keeps it first.
            if(groups.isEmpty()){
                val group = SearchGroupData("", "全部显示",true, 99999)
                groups.add(group)
            }

            // 加锁
            searchResultList = Collections.synchronizedList(searchResultList)
            // 排序
            if(searchResultList.size > 1){
                searchResultList.sortByDescending {
                    it.searchSort
                }
            }

            // groupBy is used only for its distinct keys. Each new key adds one group named after
            // its first video, which after the sort is the one with the highest searchSort, and
            // that video's searchSort becomes the group's sort.
            searchResultList.groupBy {
                it.sourceKey
            }.forEach { (key, _) ->
                // 检查groups里面是否不包括这个key
                val contain = groups.any {
                    it.key == key
                }
                // 如果不包括这个key,添加到groups中
                if(!contain){
                    // 找到搜索分类
                    val video = searchResultList.first {
                        it.sourceKey == key
                    }
                    groups.add(SearchGroupData(key, video.sourceName,false, video.searchSort!!))
                }
            }

            if(groups.size > 1){
                groups.sortByDescending {
                    it.sort
                }
            }

            groupAdapter.setList(groups)
            // Reapplies the current group selection to the newly sorted results.
            filterVideosByGroup(groups)

        }catch (e: Exception) {
            // Any failure here, such as a null searchSort hitting the !!, is printed and this
            // refresh is skipped.
            e.printStackTrace()
        }
    }

    override fun initViews() {
        val executorService = Executors.newFixedThreadPool(8)
        scope = executorService.asCoroutineDispatcher()

        val activity = this

        searchMode = SPStaticUtils.getBoolean("wbg.video.search.mode", true)

        // 初始化视频适配器
        adapter = SearchVideoNewListAdapter().apply {
            // 设置点击事件
            setOnItemClickListener { adapter, view, position ->
                BusUtils.postSticky("searchResultDataSticky", EmitSearchData(finishedCount, searchResultList))
                val video = adapter.data[position] as VideoDetail
                activity.startActivity(Intent(activity, VideoDetailNewActivity::class.java).withExtras(
                    "videoDetail" to video,
                    "searchResultFlag" to true,
                ))
            }
        }

        mViewBinding.contentList.adapter = adapter

        // 初始化分组适配器
        groupAdapter = SearchGroupListAdapter().apply {
            // 设置点击事件
            setOnItemClickListener { _, _, position ->
                data.forEach {
                    it.sel = false
                }
                data[position].sel = true
                setList(data)
                filterVideosByGroup(data)
            }
            setOnItemLongClickListener { _, _, position ->
                activity.showConfirmDialog(content = "确定屏蔽该视频源吗?(以后不会搜索该源)") {
                    val sourceKey = groupAdapter.data[position].key!!
                    val videoSource = DbRepository.findSourceByKey(sourceKey) ?: return@showConfirmDialog
                    videoSource.searchable = 0
                    DbRepository.saveVideoSource(videoSource)
                    ErrorLogUtil.showToast("屏蔽成功")
                }
                true
            }
        }

        mViewBinding.rvGroup.adapter = groupAdapter

    }

    override fun initListeners() {

    }

    fun filterVideosByGroup(groupList: List<SearchGroupData>) {
        // With no selection, or with the empty-key "全部显示" entry selected, the whole list is shown.
        val selected = groupList.firstOrNull { it.sel }
        if(selected != null && selected.key != ""){
            val dataList = searchResultList.filter {
                it.sourceKey == selected.key
            }
            adapter.setList(dataList)
        }else{
            adapter.setList(searchResultList)
        }

    }

    fun updateSearchStatus() {
        // While running, the title reads, for example, "正在搜索(3/20)".
        setBaseTitle("正在搜索(${finishedCount}/$totalCount)")

        if (finishedCount == totalCount) {
            searchFinished = true
            setBaseTitle("搜索完毕(${finishedCount}/$totalCount)")

            val groupListView = mViewBinding.rvGroup
            // With no results, the group strip is hidden and an empty view is shown; otherwise the
            // groups are rebuilt in a coroutine.
            if(searchResultList.isEmpty()){
                groupListView.gone(true)
                adapter.setList(null)
                adapter.setEmptyView(PlayerParams.createEmptyView(getContext()))
            }else{
                groupListView.visible()
                launchScope { loadSearchResults() }
            }
        }

        emitSearchDataIfNeeded()

    }

    /**
     * Posts only while a VideoDetailNewActivity is found. A post made after the search finished
     * sets destroyed, so that post is the last one.
     */
    fun emitSearchDataIfNeeded() {
        if(destroyed){
            return
        }

        val playerActivity = MyApplication.findActivity(VideoDetailNewActivity::class.java)
        if(playerActivity != null){
            if(searchFinished){
                destroyed = true
            }
            BusUtils.post("searchResultData", EmitSearchData(finishedCount, searchResultList))
        }
    }

    override fun onReload() {
        // Reloading only calls onInitComplete, which is empty.
        onInitComplete()
    }


    fun isSwipeBackEnabled(): Boolean = false

    override fun onClick(v: View){

    }


    override fun onDestroy() {
        destroyed = true
        // Closing the dispatcher shuts down its thread pool.
        scope?.close()
        super.onDestroy()
    }
}
