/*
 * Hands a caller-supplied list of fragments to a ViewPager through FragmentPagerAdapter, using the
 * page position directly as the list index.
 */
package com.brivarel.project.ux.adapters.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomePageAdapter(fm: FragmentManager, fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    private var fragments: List<Fragment>? = fragments

    /**
     * Position indexes straight into the list, so a position outside 0 until size throws; a null
     * list throws NullPointerException here while getCount reports 0.
     */
    override fun getItem(position: Int): Fragment {
        if (fragments == null) {
            throw NullPointerException()
        }
        return fragments!![position]
    }

    override fun getCount(): Int {
        return if (null == fragments) 0 else fragments!!.size
    }

    override fun finishUpdate(container: ViewGroup) {
        // Errors while finishing the pending page update are ignored
        try {
            super.finishUpdate(container)
        } catch (ex: Throwable) {
        }
    }
}
