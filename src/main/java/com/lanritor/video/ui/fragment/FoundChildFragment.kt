/*
 * Shows a paged, filterable list of videos from one video source, picked by a stored key and a
 * numeric video type. newInstance sets the type and key on the instance and in the arguments, and
 * onSaveInstanceState and onCreate carry them across recreation. initView wires the refresh
 * layout, the video list and four filter lists; a new filter choice starts a refresh, which resets
 * the page to 1 and calls loadVideos. loadVideos does an unfiltered fetch while the type list is
 * empty and fills the class, area and year lists from its result. After that it sends the selected
 * paths, replacing the list on page 1 and appending on later pages.
 */
package com.lanritor.video.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentFoundChildBinding
import com.lanritor.video.entity.CatBaseData
import com.lanritor.video.entity.CategoryData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.CategoryListAdapter
import com.lanritor.video.ui.adapter.VideoListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import app.database.DbRepository
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import ext.withExtras
import app.source.SourceRepository
import toast.toast
import ext.click

class FoundChildFragment : MyBaseFragment(), OnRefreshListener, OnLoadMoreListener {

    private val mViewBinding: FragmentFoundChildBinding by viewBinding(FragmentFoundChildBinding::bind, R.id.child_main_root)

    lateinit var typeAdapter: CategoryListAdapter
    lateinit var yearAdapter: CategoryListAdapter
    lateinit var areaAdapter: CategoryListAdapter
    lateinit var sortAdapter: CategoryListAdapter

    //视频源key
    var foundSourceKey: String = ""

    /**
     * Stays 1 until newInstance or restored state sets it, and is passed to every
     * fetchFilteredVideos call.
     */
    var videoType = 1

    lateinit var videoAdapter: VideoListAdapter
    /**
     * These three hold the path of the selected type, area and year entry, and are set just before
     * each filtered fetch.
     */
    var typePath = ""
    var areaPath = ""
    var yearPath = ""

    companion object {
        /**
         * The fields are assigned directly as well as put in the arguments, because onCreate reads
         * them back only from savedInstanceState and never from the arguments.
         */
        fun newInstance(title: String?, videoType: Int, foundSourceKey: String): FoundChildFragment {
            return FoundChildFragment().apply {
                this.title = title
                arguments = Bundle().apply {
                    putString("", title)
                    putInt("type", videoType)
                    putString("foundSourceKey", foundSourceKey)
                }
            }.also {
                it.videoType = videoType
                it.foundSourceKey = foundSourceKey
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            videoType = getInt("type")
            // Relies on onSaveInstanceState having stored the key, so that getString returns
            // non-null here.
            foundSourceKey = getString("foundSourceKey")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("type", videoType)
        outState.putString("foundSourceKey", foundSourceKey)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int = R.layout.fragment_found_child

    override fun initData() {

    }

    override fun onVisible() {

    }

    override fun onInvisible() {

    }

    override fun initView() {
        with(mViewBinding) {
            srlContent.setOnRefreshListener(this@FoundChildFragment)
            srlContent.setOnLoadMoreListener(this@FoundChildFragment)

            videoAdapter = VideoListAdapter()
            rvContent.adapter = videoAdapter
            // The tapped item is cast to VideoDetail and passed as the "videoDetail" extra;
            // nothing starts if the fragment has no activity.
            videoAdapter.setOnItemClickListener { adapter, _, position ->
                val videoDetail = adapter.data[position] as VideoDetail
                activity?.let {
                    it.startActivity(Intent(it, VideoDetailNewActivity::class.java).withExtras("videoDetail" to videoDetail))
                }
            }
            ivRocket.click {
                // scroll the list back to the top and expand the app bar again
                mViewBinding.rvContent.scrollToPosition(0)
                val behavior = (mViewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
                if (behavior is AppBarLayout.Behavior) {
                    // The offset is reset and the expand animated only when the app bar is
                    // collapsed in part or in full.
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

            // One listener is shared by all four filter lists and keeps each list single-choice.
            // Tapping the entry that is already selected does nothing; otherwise every entry is
            // cleared, the tapped one is marked, the list is redrawn and autoRefresh leads to
            // onRefresh, so the fetch starts again from page 1.
            val listener =
                OnItemClickListener { adapter, _, position ->
                    (adapter.data[position] as CategoryData).apply {
                        if (!sel) {
                            adapter.data.forEach {
                                (it as CategoryData).sel = false
                            }
                            this.sel = true
                            adapter.notifyDataSetChanged()
                            mViewBinding.srlContent.autoRefresh()
                        }
                    }
                }
            typeAdapter.setOnItemClickListener(listener)
            yearAdapter.setOnItemClickListener(listener)
            areaAdapter.setOnItemClickListener(listener)
            sortAdapter.setOnItemClickListener(listener)

            rvType.adapter = typeAdapter
            rvArea.adapter = areaAdapter
            rvYear.adapter = yearAdapter
            rvSort.adapter = sortAdapter

        }
    }

    override fun onClick(v: View?) {

    }

    override fun lazyLoad() {
        loadVideos()
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // The page is raised before loading so that the fetch asks for the next page.
        page++
        loadVideos()
        finishRefreshLoad(mViewBinding.srlContent)
    }

    private fun loadVideos() {
        // With an empty key no fetch is made and the list stays as it is.
        if (!TextUtils.isEmpty(foundSourceKey)) {
            launchInLifecycle {
                val ds = DbRepository.findVideoSourceByKey(foundSourceKey)
                //筛选栏数据为空时 全部加载
                val result: CatBaseData = if (typeAdapter.data.size <= 0) {
                    SourceRepository.fetchFilteredVideos(ds!!, videoType, pg = page).also { t ->
                        if (t.data?.list.isNullOrEmpty()) {
                            toast("该视频源暂无数据")
                            // Returning here leaves the filter lists empty, so the next refresh
                            // tries the unfiltered fetch again.
                            return@launchInLifecycle
                        }
                    }.apply {
                        typeAdapter.setList(SourceRepository.buildCategories(this, "class"))
                        areaAdapter.setList(SourceRepository.buildCategories(this, "area"))
                        yearAdapter.setList(SourceRepository.buildCategories(this, "year"))
                    }
                } else {
                    // Each of the three lists must hold an entry with sel set, or the !! throws;
                    // the sort list's selection is not read.
                    typePath = typeAdapter.data.firstOrNull { it.sel }?.path!!
                    areaPath = areaAdapter.data.firstOrNull { it.sel }?.path!!
                    yearPath = yearAdapter.data.firstOrNull { it.sel }?.path!!
                    SourceRepository.fetchFilteredVideos(ds!!, videoType, typePath, areaPath, pg = page, year = yearPath)
                }

                //加载视频列表
                if (page != 1) {
                    videoAdapter.addData(SourceRepository.toVideoDetails(result, ds))
                } else {
                    videoAdapter.setList(SourceRepository.toVideoDetails(result, ds))
                    mViewBinding.rvContent.scrollToPosition(0)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Resetting the page first makes loadVideos replace the list rather than append to it.
        page = 1
        loadVideos()
        finishRefreshLoad(mViewBinding.srlContent)
    }


}
