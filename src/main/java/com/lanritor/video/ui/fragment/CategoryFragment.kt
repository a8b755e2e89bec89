/*
 * Builds a four-tab category screen in which each tab shows a CategoryChildFragment page in a
 * ViewPager, and it routes taps on the logo and the search bar. initView adds the tab labels and
 * creates the pages in the same order, then ViewPager1Delegate links the tab strip to the pager,
 * so tab index i selects page i. initListener registers both views with a no-fast-click listener
 * that forwards taps to onClick.
 */
package com.lanritor.video.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentCategoryBinding
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.activity.search.SearchVideoActivity
import com.lanritor.video.ui.adapter.HomePagerAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import ext.setOnNoFastClickListener
import ext.withExtras
import viewext.inflateView

class CategoryFragment : MyBaseFragment(){
    val mViewBinding by viewBinding(FragmentCategoryBinding::bind, R.id.main_root)

    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }

    override fun initParams() {

    }

    override fun initView(){
        mViewBinding.apply {
            // Clearing the tabs and the adapter first means a repeated initView call rebuilds the
            // tabs instead of adding a second set of four.
            dslTab.removeAllViews()
            vpContent.adapter = null

            dslTab.addView((inflateView(R.layout.tab_item) as TextView).apply { text = "电影" })
            dslTab.addView((inflateView(R.layout.tab_item) as TextView).apply { text = "电视剧" })
            dslTab.addView((inflateView(R.layout.tab_item) as TextView).apply { text = "动漫" })
            dslTab.addView((inflateView(R.layout.tab_item) as TextView).apply { text = "综艺" })

            // the number is the category type of each child page
            val pageList = arrayListOf<MyBaseFragment>(
                CategoryChildFragment.create("电影",1),
                CategoryChildFragment.create("电视剧",2),
                CategoryChildFragment.create("动漫",4),
                CategoryChildFragment.create("综艺",3),
            )
            vpContent.adapter = HomePagerAdapter(childFragmentManager,pageList)
            // With four pages the limit is 4, so every child page stays alive and switching tabs
            // does not recreate it.
            vpContent.offscreenPageLimit = pageList.size

            ViewPager1Delegate.install(vpContent, dslTab)
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        mViewBinding.apply {
            setOnNoFastClickListener(llLogo,rlSearch)
        }
    }

    override fun onClick(v: View?) {
        when(v){
            mViewBinding.llLogo->{
                (hostContext() as MainActivity).onLogoClicked()
            }
            mViewBinding.rlSearch->{
                // If the fragment is already detached, activity is null and the tap does nothing.
                activity?.let {
                    it.startActivity(Intent(it, SearchVideoActivity::class.java).withExtras())
                }
            }
        }
    }

    override fun releaseResources() {

    }

    companion object
}
