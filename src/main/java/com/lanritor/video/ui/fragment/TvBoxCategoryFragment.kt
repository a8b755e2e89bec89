/*
 * Shows a paged list of videos for one category of a video source, with optional rows of
 * single-choice filter chips above it. Arguments put into the bundle by newInstance are read
 * lazily by the getters and cached in fields. initView adds one horizontal RecyclerView per filter
 * row to llDynamicFilters, in filter-list order, and loadVideos reads each row's selected value
 * back by that same child index. The shared pages counter decides whether a fetch replaces the
 * list (page 1, after a refresh or a filter tap) or appends to it (after load more).
 */
package com.lanritor.video.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentTvboxCategoryBinding
import com.lanritor.video.entity.CategoryData
import com.lanritor.video.entity.TvBoxFilterList
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.CategoryListAdapter
import com.lanritor.video.ui.adapter.VideoListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import app.database.DbRepository
import com.blankj.utilcode.util.SizeUtils as DimenUtils
import ext.withExtras
import com.od.json.toJson
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import listener.OnScrollStateListener
import listener.setScrollStateListener
import app.video.parse.toCategoryData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.source.SourceRepository
import ext.hide
import ext.click as setClickAction
import ext.show
import douban.fetch.PlayerParams

class TvBoxCategoryFragment : MyBaseFragment(), OnRefreshLoadMoreListener, OnScrollStateListener {

    lateinit var videoAdapter: VideoListAdapter
    private val mViewBinding by viewBinding(FragmentTvboxCategoryBinding::bind, R.id.main_root)

    /**
     * An empty string means the argument has not been read yet; getTid and getFoundSourceKey fill
     * these on first use.
     */
    private var tid = ""
    private var foundSourceKey = ""
    /**
     * Stays null until getFilterList reads it, and stays null when no filters were passed.
     */
    private var filterList: TvBoxFilterList? = null
    /**
     * One-based page number sent to the source; 1 replaces the list and any larger value appends.
     */
    private var pages = 1

    companion object {

        /**
         * Filters are put into the bundle only when non-null, so a missing filter list later hides
         * the filter area.
         */
        fun newInstance(title: String?, tid: String, foundSourceKey: String, filterList: TvBoxFilterList?) = TvBoxCategoryFragment().apply {
            val bundle = Bundle()
            this.title = title
            bundle.putString("title", title)
            bundle.putString("tid", tid)
            bundle.putString("foundSourceKey", foundSourceKey)
            filterList?.apply {
                bundle.putParcelable("filters", filterList)
            }
            arguments = bundle
        }
    }

    override fun onLazyLoad() {
        loadVideos()
    }

    override fun onVisibleChanged() {

    }

    override fun onHiddenStateChanged() {

    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {

    }

    override fun getLayoutId() = R.layout.fragment_tvbox_category

    override fun initView() {
        mViewBinding.apply {
            refreshLayout.setOnRefreshLoadMoreListener(this@TvBoxCategoryFragment)
            refreshLayout.setScrollStateListener(this@TvBoxCategoryFragment)
            videoAdapter = VideoListAdapter()
            recyclerView.adapter = videoAdapter
            // Opens the detail screen with the tapped VideoDetail as the "videoDetail" extra;
            // nothing happens while the fragment has no activity.
            videoAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as VideoDetail
                val params = arrayOf("videoDetail" to item)
                activity?.let {
                    it.startActivity(Intent(it, VideoDetailNewActivity::class.java).withExtras(*params))
                }
            })

            // Scroll back to the top and expand the collapsed app bar
            ivRocket.setClickAction {
                mViewBinding.recyclerView.scrollToPosition(0)
                ((mViewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior)?.apply {
                    // An offset of 0 means the app bar is already fully expanded, so the reset and
                    // animation are skipped.
                    if (topAndBottomOffset != 0) {
                        topAndBottomOffset = 0
                        mViewBinding.appBarLayout.setExpanded(true, true)
                    }
                }
            }
            if (getFilterList() != null) {
                LogUtils.e(getFilterList().toJson())
                // One listener serves every filter row, and the adapter argument identifies the
                // tapped row, so only that row's selection changes. Tapping the already selected
                // chip does nothing. Any other tap makes the row single-select, clears the
                // no-more-data state and reloads from page 1.
                val onCategoryItemClick = OnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as CategoryData
                    if (!item.sel) {
                        adapter.data.forEach { any ->
                            (any as CategoryData).sel = false
                        }
                        item.sel = true
                        adapter.notifyDataSetChanged()
                        mViewBinding.refreshLayout.resetNoMoreData()
                        pages = 1
                        loadVideos()
                    }
                }
                llDynamicFilters.show()
                // Rows are added in list order, so child index i of llDynamicFilters belongs to
                // filter i; loadVideos depends on this match.
                for (filter in getFilterList()!!.list) {
                    val layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                        topMargin = DimenUtils.dp2px(5f)
                    }
                    val itemAdapter = CategoryListAdapter().apply {
                        setOnItemClickListener(onCategoryItemClick)
                    }
                    llDynamicFilters.addView(RecyclerView(mContext).apply {
                        layoutManager = LinearLayoutManager(mContext).also { it.orientation = RecyclerView.HORIZONTAL }
                        this.layoutParams = layoutParams
                        if (filter.value != null) {
                            for ((i, value) in filter.value.withIndex()) {
                                val item = value.toCategoryData()
                                // The first value is preselected so each row with values starts
                                // with one selection.
                                if (i == 0) {
                                    item.sel = true
                                }
                                itemAdapter.addData(item)
                            }
                        }
                        adapter = itemAdapter
                    })
                }
            } else {
                llDynamicFilters.hide()
            }
        }
    }

    fun loadVideos() {
        // Without a source key there is nothing to query, so no load starts.
        if (TextUtils.isEmpty(getFoundSourceKey())) {
            return
        }
        // The fetch runs in a lifecycle-bound coroutine, so this method returns before any data
        // arrives.
        launchInLifecycle {
            val videoSource = DbRepository.findVideoSourceByKey(getFoundSourceKey())
            // Maps each filter key to the code of its selected chip; with two filter rows, two
            // entries are sent.
            val filterArgs = HashMap<String, String>()
            if (getFilterList() != null) {
                // Each filter row holds exactly one selected value
                getFilterList()!!.list.forEachIndexed { index, filter ->
                    filterArgs[filter.key!!] = ((mViewBinding.llDynamicFilters.getChildAt(index) as RecyclerView).adapter as CategoryListAdapter).data.firstOrNull { it.sel }!!.code!!
                }
            }
            // The page goes out as text, for example page 3 as "3".
            val videoList = SourceRepository.fetchCategoryVideos(videoSource!!, getTid(), pages.toString(), filterArgs)
            // On the first page the list is replaced: an empty or null result clears it and shows
            // the empty view, otherwise the list scrolls back to the top.
            if (pages == 1) {
                if (videoList.isNullOrEmpty()) {
                    videoAdapter.setList(null)
                    videoAdapter.setEmptyView(PlayerParams.createEmptyView(mContext))
                } else {
                    videoAdapter.setList(videoList)
                    mViewBinding.recyclerView.scrollToPosition(0)
                }
            } else {
                // Later pages are appended to the items already shown.
                videoAdapter.addData(videoList)
            }
        }
    }

    fun getTid(): String {
        if (tid.isEmpty()) {
            // Read once from the arguments and cached for later calls.
            tid = arguments?.getString("tid")!!
        }
        return tid
    }

    fun getFoundSourceKey(): String {
        if (foundSourceKey.isEmpty()) {
            foundSourceKey = arguments?.getString("foundSourceKey")!!
        }
        return foundSourceKey
    }

    fun getFilterList(): TvBoxFilterList? {
        if (filterList == null) {
            // Because filterList is cached once it is non-null, the duplicate-row trimming below
            // runs only on the first successful read.
            val parcelable = arguments?.getParcelable<TvBoxFilterList>("filters")
            filterList = parcelable
            // Keep only the first row when the first two rows offer the same values
            if (filterList != null && filterList!!.list.isNotEmpty() && filterList!!.list.size >= 2) {
                // The two rows are compared through their JSON form, so rows with values [A, B]
                // and [A, B] match and only the first row is kept.
                if (filterList!!.list[0].value.toJson() == filterList!!.list[1].value.toJson()) {
                    filterList!!.list = ArrayList(filterList!!.list.subList(0, 1))
                }
            }
        }
        return filterList
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before loading, so the first load more after a refresh asks for
        // page 2.
        pages += 1
        loadVideos()
        // Called right after the coroutine is launched, so the load-more indicator ends before the
        // new page has arrived.
        finishRefreshLoad(mViewBinding.refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets to page 1 so the fetched result replaces the list rather than appending.
        pages = 1
        loadVideos()
        finishRefreshLoad(mViewBinding.refreshLayout)
    }
}
