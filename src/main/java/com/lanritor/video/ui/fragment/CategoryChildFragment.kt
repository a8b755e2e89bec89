/*
 * Shows one category of a paged video list, with four single-choice filter rows (type, area, year,
 * sort) above it. Every load goes through loadVideos: it reads the selected filter paths, builds a
 * URL from the category number and page, then fetches and parses the response. It then replaces or
 * appends to the video list and fills any filter row that is still empty. The first lazy load, a
 * pull to refresh and a filter tap (through autoRefresh) all reset page to 0, while load-more
 * increases it by one. The category number is kept across recreation through the saved instance
 * state.
 */
package com.lanritor.video.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentCategoryChildBinding
import com.lanritor.video.entity.CategoryData
import com.lanritor.video.entity.SogouData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.CategoryListAdapter
import com.lanritor.video.ui.adapter.VideoListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import http.HttpCalls
import http.HttpClient
import ext.IntentExtras
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import parse.TypeWrapper
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshPanel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import douban.fetch.FilterParser
import douban.fetch.VideoListParser
import douban.fetch.VideoUrlBuilder
import ext.click as setClickAction

@OptIn(ExperimentalStdlibApi::class)
class CategoryChildFragment : MyBaseFragment(), RefreshListener, LoadMoreListener {

    /**
     * Builds a fragment for one category. videoType and title are set as fields, and only the
     * title also goes into the arguments bundle, so videoType survives recreation only through
     * onSaveInstanceState.
     */
    companion object Factory {
        fun create(title: String, videoType: Int): CategoryChildFragment {
            val fragment = CategoryChildFragment()
            val bundle = Bundle()
            fragment.title = title
            bundle.putString("", title)
            fragment.arguments = bundle
            fragment.videoType = videoType
            return fragment
        }
    }

    /**
     * The binding is taken from the view with id main_root, so it is only valid while the fragment
     * view exists.
     */
    private val mViewBinding: FragmentCategoryChildBinding by viewBinding(
        FragmentCategoryChildBinding::bind,
        R.id.main_root
    )
    /**
     * The four filter adapters are created in initViews and must exist before loadVideos reads
     * their data.
     */
    lateinit var typeAdapter: CategoryListAdapter
    lateinit var areaAdapter: CategoryListAdapter
    lateinit var yearAdapter: CategoryListAdapter
    lateinit var sortAdapter: CategoryListAdapter
    lateinit var videoAdapter: VideoListAdapter

    //1：电影
    //2：电视
    //3：综艺
    //4：动漫
    var videoType = 3

    override var title: String? = "综艺"
    override fun getLayoutId(): Int {
        return R.layout.fragment_category_child
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a restored fragment reads this key; a new one keeps the value given by create, or
        // the default 3.
        if (savedInstanceState != null) {
            //防止不稳定原因（如内存不足）使得页面的恢复
            videoType = savedInstanceState.getInt("type")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("type", videoType)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only resets the page counter; no request is started here.
     */
    override fun reload() {
        //重新加载数据
        page = 0
    }

    override fun onLazyLoad() {
        page = 0
        loadVideos()
    }

    override fun initViews() {
        mViewBinding.srlContent.setOnRefreshListener(this)
        mViewBinding.srlContent.setOnLoadMoreListener(this)
        videoAdapter = VideoListAdapter()
        mViewBinding.rvContent.adapter = videoAdapter
        // Each item is cast to VideoDetail and passed whole as the videoDetail extra. Nothing
        // happens if the fragment is not attached to an activity.
        videoAdapter.setOnItemClickListener { adapter, _, position ->
            val videoDetail = adapter.data[position] as VideoDetail
            activity?.let {
                it.startActivity(
                    IntentExtras.fill(
                        Intent(it, VideoDetailNewActivity::class.java),
                        "videoDetail" to videoDetail
                    )
                )
            }
        }
        // Scrolls the list to the top. If the app bar is collapsed or partly collapsed (non-zero
        // offset), it also resets the behavior offset and expands the bar with animation.
        mViewBinding.ivRocket.setClickAction {
            mViewBinding.rvContent.scrollToPosition(0)
            val params: CoordinatorLayout.LayoutParams =
                mViewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                if (behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                    mViewBinding.appBarLayout.setExpanded(true, true)
                }
            }
        }
        typeAdapter = CategoryListAdapter()
        yearAdapter = CategoryListAdapter()
        areaAdapter = CategoryListAdapter()
        sortAdapter = CategoryListAdapter()
        // One listener serves all four filter rows. Tapping an unselected item clears every
        // selection in that row, selects the item and starts autoRefresh, which reaches onRefresh
        // and so loadVideos with page 0. Tapping the already selected item does nothing.
        val listener: OnItemClickListener = OnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CategoryData
            if (!item.sel) {
                //如果未选择,则进行重新选择刷新
                (adapter.data as List<CategoryData>).forEach {
                    it.sel = false
                }
                item.sel = true
                adapter.notifyDataSetChanged()
                mViewBinding.srlContent.autoRefresh()
            }
        }
        typeAdapter.setOnItemClickListener(listener)
        yearAdapter.setOnItemClickListener(listener)
        areaAdapter.setOnItemClickListener(listener)
        sortAdapter.setOnItemClickListener(listener)

        // Maps the category number to a display title; for example, 2 gives 电视剧. Any number
        // outside 1 to 4 keeps the current title.
        title = when (videoType) {
            1 -> {
                "电影"
            }

            2 -> {
                "电视剧"
            }

            3 -> {
                "综艺"
            }

            4 -> {
                "动漫"
            }

            else -> {
                title
            }
        }
        mViewBinding.rvType.adapter = typeAdapter
        mViewBinding.rvArea.adapter = areaAdapter
        mViewBinding.rvYear.adapter = yearAdapter
        mViewBinding.rvSort.adapter = sortAdapter
    }

    /**
     * finishRefreshLoad runs as soon as loadVideos returns, which is after the request is launched
     * and before its result arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshPanel) {
        page += 1
        loadVideos()
        finishRefreshLoad(mViewBinding.srlContent)
    }

    /**
     * Page 0 makes loadVideos replace the list rather than append to it.
     */
    override fun onRefresh(refreshLayout: RefreshPanel) {
        page = 0
        loadVideos()
        finishRefreshLoad(mViewBinding.srlContent)
    }

    /**
     * These are the last used filter paths. They keep their value while a row has no options yet,
     * and sort starts from its own default until the sort row is filled.
     */
    private var typePath = ""
    private var areaPath = ""
    private var yearPath = ""
    private var sortPath = "U"
    /**
     * Runs at construction, before any load, setting the page size held by the base fragment.
     */
    init { pageSize = 24 }
    private fun loadVideos() {
        // When a row has options, at least one must be selected, and the first selected one is
        // used. If firstOrNull finds none, the !! throws a NullPointerException. When a row is
        // empty, its previous path is kept.
        if (!typeAdapter.data.isNullOrEmpty()) {
            typePath = typeAdapter.data.firstOrNull { it.sel }?.path!!
        }
        if (!areaAdapter.data.isNullOrEmpty()) {
            areaPath = areaAdapter.data.firstOrNull { it.sel }?.path!!
        }
        if (!yearAdapter.data.isNullOrEmpty()) {
            yearPath = yearAdapter.data.firstOrNull { it.sel }?.path!!
        }
        if (!sortAdapter.data.isNullOrEmpty()) {
            sortPath = sortAdapter.data.firstOrNull { it.sel }?.path!!
        }

        // The URL depends only on the category number, the page and the four paths, so the same
        // selections and page give the same address.
        val videoUrl =
            VideoUrlBuilder.buildUrl(videoType, page, typePath, areaPath, yearPath, sortPath)
        LogUtils.e("解析地址:$videoUrl")
        // The request, parsing and adapter updates run inside launchInLifecycle; await suspends
        // until the response is decoded as SogouData.
        launchInLifecycle {
            val httpRequest = HttpClient.get(videoUrl)
            val data: SogouData =
                HttpCalls.call(httpRequest, TypeWrapper.wrap<SogouData>(typeOf<SogouData>().javaType)).await()
            val mVideoList = VideoListParser.parse(data)
            // For example, a refresh with page 0 replaces all items and scrolls to the top, while
            // a second load-more with page 2 appends its items below the existing ones.
            if (page == 0) {
                //刷新
                videoAdapter.setList(mVideoList)
                mViewBinding.rvContent.scrollToPosition(0)
            } else {
                //加载跟多
                videoAdapter.addData(mVideoList)
            }
            // Filter options are filled only once, from the first response that carries them
            if (typeAdapter.data.isNullOrEmpty()) {
                // Options are looked up by the filter's name. If the response lacks that filter or
                // any level on the way is null, the row stays empty and is tried again on the next
                // response.
                data.listData?.list?.filterList?.firstOrNull { it.name == "类型" }?.optionList?.let {
                    typeAdapter.setList(
                        FilterParser.parse(it)
                    )
                }
            }
            if (areaAdapter.data.isNullOrEmpty()) {
                data.listData?.list?.filterList?.firstOrNull { it.name == "地区" }?.optionList?.let {
                    areaAdapter.setList(
                        FilterParser.parse(it)
                    )
                }
            }
            if (yearAdapter.data.isNullOrEmpty()) {
                data.listData?.list?.filterList?.firstOrNull { it.name == "年代" }?.optionList?.let {
                    yearAdapter.setList(
                        FilterParser.parse(it)
                    )
                }
            }
            if (sortAdapter.data.isNullOrEmpty()) {
                data.listData?.list?.filterList?.firstOrNull { it.name == "排序" }?.optionList?.let {
                    sortAdapter.setList(
                        FilterParser.parse(it)
                    )
                }
            }
        }
    }

    /**
     * Clicks are set up in initViews, so this base hook has no work.
     */
    override fun onClick(v: View?) {
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
