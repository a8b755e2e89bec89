/*
 * Shows the discover screen, which has one tab strip and one pager for the video source the user
 * has picked. loadData reads the enabled sources from DbRepository and resolves the chosen key
 * from shared preferences, falling back to the first source. It then builds either four fixed tabs
 * or one tab per category fetched from that source. Each rebuild first clears the tabs, the pager
 * adapter and the fragment list, then refills all three together. A generation counter makes a
 * late category fetch discard its result once a newer load has started.
 */
package com.lanritor.video.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.database.DbRepository
import app.source.SourceRepository
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieDrawable
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentFoundBinding
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.TvBoxFilterList
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.activity.search.SearchVideoActivity
import com.lanritor.video.ui.adapter.HomePagerAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import com.lanritor.video.ui.view.pop.ChangeSourcePop
import ext.setClickListeners
import ext.startActivity
import com.lxj.xpopup.XPopup
import com.od.json.formatCollection
import viewext.inflateView
import ext.gone
import ext.visible

class FoundFragment : MyBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_found
    }

    /**
     * The binding is bound to the R.id.main_root view of the inflated fragment_found layout, so it
     * is only usable once the view exists.
     */
    val mViewBinding by viewBinding(FragmentFoundBinding::bind, R.id.main_root)
    val fragments = ArrayList<MyBaseFragment>()
    /**
     * Holds the key of the active source; each child fragment created in a load receives it.
     */
    var sourceKey = ""
    var selectedSource: DbVideoSource? = null
    /**
     * Goes up by one on every loadData call, and an async category fetch compares against it to
     * tell whether it is still current.
     */
    private var loadGeneration = 0

    companion object {

        /**
         * 实例化fragment
         */
        fun newInstance(title: String): FoundFragment {
            val fragment = FoundFragment()
            val bundle = Bundle()
            val key = title
            // The title is set directly on the fragment as well as written into the arguments
            // bundle.
            fragment.title = key
            bundle.putString("", key)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun initData() {}

    override fun loadData() {
        // Bumping this first makes any category fetch still in flight from an earlier load drop
        // its result when it returns.
        loadGeneration++
        mViewBinding.dslTab.removeAllViews()
        // The adapter is detached before the list is cleared so the pager never reads a list that
        // no longer matches its tabs.
        mViewBinding.vpContent.adapter = null
        fragments.clear()

        val arrayList: List<DbVideoSource>? =
            DbRepository.findEnabledVideoSources()
        // With no enabled source, the screen shows the error and stops, leaving the tabs and pager
        // empty.
        if (arrayList == null || arrayList.isEmpty()) {
            showError("请到源广场导入源")
            return
        }

        showContent()

        // 默认选择第一个源
        sourceKey = SPStaticUtils.getString("wbg.video.found.key", "")
        // An unset or empty preference falls back to the first enabled source's key.
        if (sourceKey == null || sourceKey!!.isEmpty()) {
            // 如果没有保存的源，默认选择第一个
            if (arrayList != null && arrayList.size > 0) {
                sourceKey = arrayList[0].key!!
            }
        }

        // If that key is also empty, the load ends with no tabs built.
        if(TextUtils.isEmpty(sourceKey)){
            return
        }

        // 初始化selectedSource
        selectedSource = arrayList.firstOrNull { it.key == sourceKey }
        // A saved key that matches no enabled source, for example one since disabled, is replaced
        // by the first source, and that choice is written back to preferences.
        if (selectedSource == null) {
            if (arrayList != null && arrayList.size > 0) {
                sourceKey = arrayList[0].key!!
                selectedSource = arrayList[0]
                SPStaticUtils.put("wbg.video.found.key", sourceKey)
            }
        }
        
        // 更新源名称显示
        mViewBinding.tvSourceName.text = selectedSource?.name ?: ""

        // 检查源类型
        val apiType = selectedSource!!.apiType
        // Both fields decide the layout. Only apiType 0 together with apiSearchParseTemplate 2
        // gets the fixed tabs; every other combination fetches categories.
        val apiSearchParseTemplate = selectedSource!!.apiSearchParseTemplate

        // On this path the empty view is hidden at once, because no network fetch is needed.
        if (apiType == 0 && apiSearchParseTemplate != null && apiSearchParseTemplate == 2) {
            mViewBinding.lottieView.pauseAnimation()
            gone(mViewBinding.llFoundEmpty)
            visible(mViewBinding.llContent)
            // 创建固定tab：电影、电视剧、动漫、综艺
            val tvMovie = inflateView(this, R.layout.tab_item) as TextView
            tvMovie.text = "电影"
            mViewBinding.dslTab.addView(tvMovie)

            val tvTv = inflateView(this, R.layout.tab_item) as TextView
            tvTv.text = "电视剧"
            mViewBinding.dslTab.addView(tvTv)

            val tvAnime = inflateView(this, R.layout.tab_item) as TextView
            tvAnime.text = "动漫"
            mViewBinding.dslTab.addView(tvAnime)

            val tvVariety = inflateView(this, R.layout.tab_item) as TextView
            tvVariety.text = "综艺"
            mViewBinding.dslTab.addView(tvVariety)

            // 添加对应的fragment
            setupFixedTabs()
        } else {
            // 加载分类
            loadCategories()
        }
    }

    override fun initView() {}

    /**
     * 加载分类数据
     */
    fun loadCategories() {
        // The current generation is captured before the coroutine starts, so it can be compared
        // after the suspending fetch returns.
        val generation = loadGeneration
        launchInLifecycle {
            // 从当前选中的源获取分类
            val sourceData = SourceRepository.fetchTvBoxCategory(selectedSource!!)
            // Example: a load at generation 1 starts this fetch, then the user switches source and
            // generation becomes 2. When the first fetch returns, 1 != 2, so its categories are
            // never added.
            if (generation != loadGeneration) return@launchInLifecycle
            // A null result, a missing class list or an empty class list all lead to the animated
            // empty view in the else branch.
            if (sourceData != null && sourceData.`class` != null && sourceData.`class`!!.isNotEmpty()) {
                mViewBinding.lottieView.pauseAnimation()
                gone(mViewBinding.llFoundEmpty)
                visible(mViewBinding.llContent)

                // Tabs share equal width only for six or fewer categories; with seven,
                // itemIsEquWidth is false.
                mViewBinding.dslTab.itemIsEquWidth = sourceData.`class`!!.size <= 6

                // 添加分类tab和对应的fragment
                for (typeBean in sourceData.`class`!!) {
                    val tabView =
                        inflateView(this@FoundFragment, R.layout.tab_item) as TextView
                    tabView.text = typeBean.type_name
                    mViewBinding.dslTab.addView(tabView)

                    // 获取当前分类的筛选条件
                    val filterList = sourceData.filters?.get(typeBean.type_id)
                    // The filters map is looked up by the category's type_id, so a category with
                    // no entry gets null, and that null is only logged.
                    val filterStr = filterList?.let { formatCollection(it) }

                    LogUtils.e(filterStr)
                    // 检查是否有有效的筛选条件
                    val hasValidFilters = filterList != null &&
                            filterList.isNotEmpty() &&
                            filterList[0].value != null &&
                            filterList[0].value!!.isNotEmpty()

                    // Only the first filter entry's value is checked. When it is null or empty,
                    // the category page is created with null instead of a TvBoxFilterList.
                    if (hasValidFilters) {
                        // 有有效筛选条件，传递筛选条件
                        fragments.add(
                            TvBoxCategoryFragment.newInstance(
                                typeBean.type_name, typeBean.type_id, this@FoundFragment.sourceKey,
                                TvBoxFilterList(filterList)
                            )
                        )
                    } else {
                        // 无筛选条件，不传递
                        fragments.add(
                            TvBoxCategoryFragment.newInstance(
                                typeBean.type_name, typeBean.type_id, this@FoundFragment.sourceKey,
                                null
                            )
                        )
                    }
                }

                // The adapter is built only after every tab and fragment has been added, so the
                // tab count and the page count agree.
                mViewBinding.vpContent.adapter =
                    HomePagerAdapter(childFragmentManager, fragments)
                // Setting the limit to the page count keeps every category page alive offscreen
                // instead of recreating it on swipe.
                mViewBinding.vpContent.offscreenPageLimit = fragments.size
                // Links tab selection and pager paging so that choosing a tab scrolls the pager,
                // and the reverse.
                ViewPager1Delegate.install(mViewBinding.vpContent, mViewBinding.dslTab)
            } else {
                // The content area is hidden and a looping Lottie animation plays in the empty
                // area.
                LogUtils.e("无分类数据")
                mViewBinding.lottieView.setAnimation("halloween_smoothymon.json")
                mViewBinding.lottieView.setRepeatCount(LottieDrawable.INFINITE)
                mViewBinding.lottieView.playAnimation()
                visible(mViewBinding.llFoundEmpty)
                gone(mViewBinding.llContent)
            }
        }
    }

    /**
     * 设置固定tab
     */
    fun setupFixedTabs() {
        // 添加固定的tab：电影、电视剧、动漫、综艺
        fragments.add(FoundChildFragment.newInstance("电影", 1, sourceKey))
        // The ids passed are 1, 2, 4 and 3, in this order, which is not ascending, so each id
        // stays paired with the tab label added at the same index in loadData.
        fragments.add(FoundChildFragment.newInstance("电视剧", 2, sourceKey))
        fragments.add(FoundChildFragment.newInstance("动漫", 4, sourceKey))
        fragments.add(FoundChildFragment.newInstance("综艺", 3, sourceKey))

        // Installed the same way as in loadCategories, after the list is complete.
        mViewBinding.vpContent.adapter =
            HomePagerAdapter(childFragmentManager, this.fragments)
        mViewBinding.vpContent.offscreenPageLimit = fragments.size
        ViewPager1Delegate.install(mViewBinding.vpContent, mViewBinding.dslTab)
    }

    override fun initListener() {
        // All three clickable areas are routed to onClick below.
        setClickListeners(this, mViewBinding.llLogo, mViewBinding.rlSearch, mViewBinding.llSwitch)
    }

    override fun onClick(view: View?) {
        // Views are matched by reference against the binding's views; the logo click casts the
        // host context to MainActivity.
        if (view == mViewBinding.llLogo) {
            (hostContext() as MainActivity).onLogoClicked()
        } else if (view == mViewBinding.rlSearch) {
            // 跳转到搜索页面
            activity?.startActivity<SearchVideoActivity>()
        } else if (view == mViewBinding.llSwitch) {
            showSourcePicker()
        }
    }

    /**
     * 显示源选择弹窗
     */
    fun showSourcePicker() {
        // ChangeSourcePop receives the current key; its callback stores the picked source's key
        // and rebuilds the screen.
        val pop = ChangeSourcePop(hostContext(), sourceKey) {
            // 选择了新的源，更新sourceKey并重新初始化
            sourceKey = it.key!!
            // loadData then reads the key from preferences again before choosing the source.
            loadData()
        }
        XPopup.Builder(hostContext())
            .hasShadowBg(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .asCustom(pop)
            .show()
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun onRefreshed() {}

    /**
     * Every time the fragment becomes visible it rebuilds all tabs and pages from scratch, which
     * bumps the generation counter.
     */
    override fun onVisible() {
        super.onVisible()
        loadData()
    }
}
