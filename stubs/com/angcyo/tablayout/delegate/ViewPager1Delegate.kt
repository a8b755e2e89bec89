// Stand-in for DslTabLayout's ViewPager1Delegate (com.angcyo.tablayout.delegate): keeps the selected tab
// and the ViewPager page in step.
package com.angcyo.tablayout.delegate

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout

class ViewPager1Delegate(val viewPager: ViewPager, val dslTabLayout: DslTabLayout?) : ViewPager.SimpleOnPageChangeListener() {

    init {
        viewPager.addOnPageChangeListener(this)
        dslTabLayout?.onTabClick = { viewPager.currentItem = it }
        dslTabLayout?.setCurrentItem(viewPager.currentItem)
    }

    /**
     * Only selection reaches the tabs; the library also passes swipe offsets to its indicator.
     */
    override fun onPageSelected(position: Int) {
        dslTabLayout?.setCurrentItem(position)
    }

    companion object {
        @JvmStatic
        fun install(viewPager: ViewPager, dslTabLayout: DslTabLayout?) = ViewPager1Delegate(viewPager, dslTabLayout)
    }
}
