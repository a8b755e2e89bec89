/*
 * Builds the home screen: a banner carousel above five video sections (hot, movie, television,
 * variety, anime), each shown six items at a time. Refreshing hides every section and starts five
 * loaders, one per section; each loader is given this fragment. The five lists and five page
 * counters are public and hold each section's full data and current page. updatePage reads them to
 * show one slice in that section's adapter. The adapters are lateinit, so initListener must assign
 * them before updatePage runs or any item is clicked.
 */
package com.lanritor.video.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentHomeBinding
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.activity.classify.CategoryActivity
import com.lanritor.video.ui.activity.recent.RecentActivity
import com.lanritor.video.ui.activity.search.SearchVideoActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.BannerAdapter
import com.lanritor.video.ui.adapter.VideoListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils as DensityUtil
import ext.ViewScrollHelper
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import listener.OnScrollStateListener
import util.ErrorLogUtil
import ext.IntentBuilder

class HomeFragment : MyBaseFragment(), OnRefreshLoadMoreListener, OnScrollStateListener {

    companion object {
        /**
         * Puts the title on the instance and in the arguments bundle, so it can be read back after
         * the fragment is recreated.
         */
        fun newInstance(title: String): HomeFragment {
            return HomeFragment().apply {
                this.title = title
                val bundle = Bundle()
                bundle.putString("", title)
                arguments = bundle
            }
        }
    }

    /**
     * Binds against the view with id main_root in this fragment's layout.
     */
    val mViewBinding by viewBinding(FragmentHomeBinding::bind, R.id.main_root)

    /**
     * Assigned in initView from the banner view; it is not available before initView runs.
     */
    lateinit var mViewPager: BannerViewPager<VideoDetail, BaseViewHolder<VideoDetail>>
    lateinit var hotAdapter: VideoListAdapter
    lateinit var movieAdapter: VideoListAdapter
    lateinit var televisionAdapter: VideoListAdapter
    lateinit var animeAdapter: VideoListAdapter
    lateinit var varietyAdapter: VideoListAdapter
    /**
     * Private and never filled in this class; banner clicks read the items from the banner view
     * itself.
     */
    private val bannerList: MutableList<VideoDetail> = ArrayList()
    val hotList: MutableList<VideoDetail> = ArrayList()
    val movieList: MutableList<VideoDetail> = ArrayList()
    val televisionList: MutableList<VideoDetail> = ArrayList()
    val animeList: MutableList<VideoDetail> = ArrayList()
    val varietyList: MutableList<VideoDetail> = ArrayList()

    /**
     * Zero-based index of the six-item page each section shows. The exchange buttons advance it,
     * and updatePage wraps it back to 0.
     */
    var hotPage = 0
    var moviePage = 0
    var televisionPage = 0
    var animePage = 0
    var varietyPage = 0

    /**
     * Creates one adapter per section and attaches it to that section's RecyclerView, then gives
     * all five the same click handler.
     */
    override fun initListener() {
        hotAdapter = VideoListAdapter()
        mViewBinding.rvHotContent.adapter = hotAdapter
        movieAdapter = VideoListAdapter()
        mViewBinding.rvMovieContent.adapter = movieAdapter
        televisionAdapter = VideoListAdapter()
        mViewBinding.rvTelevisionContent.adapter = televisionAdapter
        varietyAdapter = VideoListAdapter()
        mViewBinding.rvVarietyContent.adapter = varietyAdapter
        animeAdapter = VideoListAdapter()
        mViewBinding.rvAnimeContent.adapter = animeAdapter

        // One handler serves all five adapters because it reads the item from whichever adapter
        // was clicked. It opens the detail screen with that item under the "videoDetail" extra. It
        // does nothing if the fragment has no activity.
        val onItemClickListener = OnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as VideoDetail
            activity?.let {
                it.startActivity(
                    IntentBuilder.putExtras(Intent(it, VideoDetailNewActivity::class.java), "videoDetail" to entity)
                )
            }
        }

        hotAdapter.setOnItemClickListener(onItemClickListener)
        movieAdapter.setOnItemClickListener(onItemClickListener)
        televisionAdapter.setOnItemClickListener(onItemClickListener)
        animeAdapter.setOnItemClickListener(onItemClickListener)
        varietyAdapter.setOnItemClickListener(onItemClickListener)
    }

    override fun loadData() {

    }

    override fun initView() {
        // Load-more is turned off, so only pull-to-refresh reaches this fragment and the empty
        // onLoadMore is never triggered by a pull-up.
        mViewBinding.srlContent.setOnRefreshLoadMoreListener(this)
        mViewBinding.srlContent.setEnableLoadMore(false)

        // Only marks tvCat as selected.
        mViewBinding.tvCat.isSelected = true
        // Every view listed here sends its clicks to onClick below, which tells them apart by
        // identity. A view left off this list gets no click handling.
        ErrorLogUtil.setOnClickListeners(
            this,
            mViewBinding.llLogo,
            mViewBinding.llMovie,
            mViewBinding.llTelevision,
            mViewBinding.llVariety,
            mViewBinding.llAnime,
            mViewBinding.rlSearch,
            mViewBinding.llHotMore,
            mViewBinding.llMovieMore,
            mViewBinding.llTelevisionMore,
            mViewBinding.llVarietyMore,
            mViewBinding.llAnimeMore,
            mViewBinding.llHotExchange,
            mViewBinding.llMovieExchange,
            mViewBinding.llTelevisionExchange,
            mViewBinding.llVarietyExchange,
            mViewBinding.llAnimeExchange
        )

        // baseView!! throws if the fragment's root view is not yet set, so this must run after the
        // layout is inflated.
        mViewPager = baseView!!.findViewById(R.id.banner)
        mViewPager.apply {
            setAdapter(BannerAdapter())
            setAutoPlay(true)
            // Ties the carousel to this fragment's lifecycle. The slide interval below is 3000 ms.
            setLifecycleRegistry(lifecycle)
            setRoundCorner(8)
            setInterval(3000)
            setIndicatorSliderGap(DensityUtil.dp2px(10f))
            setIndicatorSliderRadius(4)
            setIndicatorHeight(20)
            setIndicatorSliderWidth(3)
            setIndicatorMargin(15, 15)
            setIndicatorColor(
                ColorUtils.getColor(R.color.red_normal_color),
                ColorUtils.getColor(R.color.red_checked_color)
            )
            // Reads the clicked item from the banner's own data by position and opens the same
            // detail screen that section items open.
            setOnPageClickListener { position ->
                val item = mViewBinding.banner.data[position] as VideoDetail
                this@HomeFragment.activity?.let {
                    it.startActivity(
                        IntentBuilder.putExtras(Intent(it, VideoDetailNewActivity::class.java), "videoDetail" to item)
                    )
                }
            }
            // Applies all the settings above; it must come last in this block.
            create()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets the base class's page, then reloads every section. The refresh indicator is
        // closed right away, without waiting for the loaders to finish.
        page = 1
        fetchData()
        finishRefreshLoad(mViewBinding.srlContent)
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }

    override fun fetchData() {
        loadSections()
    }

    fun loadSections() {
        // The banner is made invisible, which keeps its space. The five sections are set to gone,
        // which collapses them, so the layout shows no stale data while loading.
        ViewScrollHelper.invisible(mViewBinding.banner)
        ViewScrollHelper.gone(mViewBinding.rlHot)
        ViewScrollHelper.gone(mViewBinding.rlMovie)
        ViewScrollHelper.gone(mViewBinding.rlTelevision)
        ViewScrollHelper.gone(mViewBinding.rlAnime)
        ViewScrollHelper.gone(mViewBinding.rlVariety)

        // Each loader gets its own launchInLifecycle call, so all five are started separately
        // rather than one after another. Each is constructed with the fragment and called with its
        // block's receiver.
        launchInLifecycle {
            launchInLifecycle {
                HotListLoader(this@HomeFragment)(this)
            }
            launchInLifecycle {
                MovieListLoader(this@HomeFragment)(this)
            }
            launchInLifecycle {
                TvListLoader(this@HomeFragment)(this)
            }
            launchInLifecycle {
                AnimeListLoader(this@HomeFragment)(this)
            }
            launchInLifecycle {
                VarietyListLoader(this@HomeFragment)(this)
            }
        }
    }

    override fun initArguments() {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    // Number of six-item pages needed to show the whole list.
    fun getPageCount(list: List<VideoDetail>): Int {
        // Integer division plus one for any remainder, e.g. 14 items give 2 + 1 = 3 pages, 12 give
        // 2, and 0 give 0.
        var count = list.size / 6
        if (list.size % 6 > 0) {
            count++
        }
        return count;
    }

    /**
     * type is passed on to CategoryActivity as the "type" extra. onClick uses 1 for movie, 2 for
     * television, 3 for variety and 4 for anime.
     */
    fun openCategory(type: Int) {
        activity?.let {
            it.startActivity(IntentBuilder.putExtras(Intent(it, CategoryActivity::class.java), "type" to type))
        }
    }

    /**
     * Here type 0 is hot, 1 movie, 2 television, 3 variety and 4 anime, the same as openCategory
     * except that 0 is hot. For a 14-item list, page 2 shows subList(12, 14); page 3 is past the 3
     * pages, so it wraps to 0 and shows subList(0, 6). An empty list gives 0 pages, so the page
     * resets to 0 and subList(0, 0) clears the adapter.
     */
    fun updatePage(type: Int) {
        when (type) {
            0 -> {
                // Wrapping first keeps the start index inside the list, so subList cannot go out
                // of range.
                if (hotPage >= getPageCount(hotList)) {
                    hotPage = 0
                }
                hotAdapter.setList(
                    hotList.subList(
                        hotPage * 6,
                        if (hotPage * 6 + 6 > hotList.size) hotList.size else hotPage * 6 + 6
                    )
                )
            }
            1 -> {
                if (moviePage >= getPageCount(movieList)) {
                    moviePage = 0
                }
                movieAdapter.setList(
                    movieList.subList(
                        moviePage * 6,
                        if (moviePage * 6 + 6 > movieList.size) movieList.size else moviePage * 6 + 6
                    )
                )
            }
            2 -> {
                if (televisionPage >= getPageCount(televisionList)) {
                    televisionPage = 0
                }
                televisionAdapter.setList(
                    televisionList.subList(
                        televisionPage * 6,
                        if (televisionPage * 6 + 6 > televisionList.size) televisionList.size else televisionPage * 6 + 6
                    )
                )
            }
            3 -> {
                if (varietyPage >= getPageCount(varietyList)) {
                    varietyPage = 0
                }
                varietyAdapter.setList(
                    varietyList.subList(
                        varietyPage * 6,
                        if (varietyPage * 6 + 6 > varietyList.size) varietyList.size else varietyPage * 6 + 6
                    )
                )
            }
            4 -> {
                if (animePage >= getPageCount(animeList)) {
                    animePage = 0
                }
                animeAdapter.setList(
                    animeList.subList(
                        animePage * 6,
                        if (animePage * 6 + 6 > animeList.size) animeList.size else animePage * 6 + 6
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {
        // Compares the clicked view against the binding's views. A view not matched here does
        // nothing.
        when (v) {
            mViewBinding.llLogo -> {
                (mContext as MainActivity).onLogoClicked()
            }
            mViewBinding.llMovie, mViewBinding.llMovieMore -> {
                openCategory(1)
            }
            mViewBinding.llTelevision, mViewBinding.llTelevisionMore -> {
                openCategory(2)
            }
            mViewBinding.llVariety, mViewBinding.llVarietyMore -> {
                openCategory(3)
            }
            mViewBinding.llAnime, mViewBinding.llAnimeMore -> {
                openCategory(4)
            }
            mViewBinding.rlSearch -> {
                activity?.let {
                    it.startActivity(IntentBuilder.putExtras(Intent(it, SearchVideoActivity::class.java)))
                }
            }
            // Unlike the other sections' "more" buttons, hot opens RecentActivity instead of a
            // category screen.
            mViewBinding.llHotMore -> {
                activity?.let {
                    it.startActivity(IntentBuilder.putExtras(Intent(it, RecentActivity::class.java)))
                }
            }
            // Each exchange button moves to the next six items of its section, and updatePage
            // wraps back to the first page after the last one.
            mViewBinding.llHotExchange -> {
                hotPage += 1
                updatePage(0)
            }
            mViewBinding.llMovieExchange -> {
                moviePage += 1
                updatePage(1)
            }
            mViewBinding.llTelevisionExchange -> {
                televisionPage += 1
                updatePage(2)
            }
            mViewBinding.llVarietyExchange -> {
                varietyPage += 1
                updatePage(3)
            }
            mViewBinding.llAnimeExchange -> {
                animePage += 1
                updatePage(4)
            }
        }
    }

}
