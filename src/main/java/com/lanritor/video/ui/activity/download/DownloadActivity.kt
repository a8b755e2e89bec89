/*
 * Hosts two download fragments in a swipeable pager with a tab strip. setupContent builds the page
 * list, hands it to HomePagerAdapter on the activity's fragment manager and links vpContent to
 * dslTab. The view binding is taken from the ll_main view.
 */
package com.lanritor.video.ui.activity.download

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityDownloadBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.HomePagerAdapter
import com.lanritor.video.ui.fragment.DownloadFragment
import com.lanritor.video.ui.fragment.DownloadingFragment
import com.lanritor.video.ui.fragment.base.MyBaseFragment

class DownloadActivity : MyBaseActivity() {
    val mViewBinding: ActivityDownloadBinding by viewBinding(ActivityDownloadBinding::bind, R.id.ll_main)

    override fun handleExtras(extras: Bundle?) { }

    override fun getPageTitle(): String { return "下载管理" }

    override fun getLayoutId(): Int { return R.layout.activity_download }

    override fun initView() { }

    override fun initListener() { }

    override fun setupContent() {
        val fragmentList = ArrayList<MyBaseFragment>()
        // The order here sets the page order: the downloading fragment is page 0 and the download
        // fragment is page 1. A null from newInstance is skipped, which leaves fewer pages.
        DownloadingFragment.newInstance("")?.run { fragmentList.add(this) }
        DownloadFragment.newInstance("")?.run { fragmentList.add(this) }
        mViewBinding.vpContent.adapter = HomePagerAdapter(supportFragmentManager, fragmentList)
        // With both pages present the limit is 2, so neither fragment is torn down when the user
        // swipes between them.
        mViewBinding.vpContent.offscreenPageLimit = fragmentList.size
        ViewPager1Delegate.install(mViewBinding.vpContent, mViewBinding.dslTab)
    }

    override fun initObserver() { }

    override fun onClick(view: View?) { }
}
