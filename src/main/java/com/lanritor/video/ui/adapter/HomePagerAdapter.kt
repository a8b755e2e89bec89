/*
 * Pager adapter over a fixed fragment list: count, page and title come straight from the list.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED, and as a
 * state adapter it destroys pages that leave the kept range after saving their state.
 */
package com.lanritor.video.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment

class HomePagerAdapter(fm: FragmentManager?, list: ArrayList<MyBaseFragment>) :
    FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: ArrayList<MyBaseFragment>

    init {
        this.fragments = list
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the held instance, not a new one, so each position always maps to the same
        // fragment object.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].title
    }

}
