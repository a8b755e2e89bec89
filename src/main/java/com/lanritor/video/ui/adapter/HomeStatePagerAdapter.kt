/*
 * FragmentPagerAdapter that reads its page count, pages and titles from a nullable fragment list
 * and asserts the list non-null on each call.
 */
package com.lanritor.video.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment

class HomeStatePagerAdapter : FragmentPagerAdapter {

    private var fragments: ArrayList<MyBaseFragment>? = null

    protected constructor(fm: FragmentManager) : super(fm) {
    }

    override fun getCount(): Int {
        return fragments!!.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments!![position].title
    }

}
