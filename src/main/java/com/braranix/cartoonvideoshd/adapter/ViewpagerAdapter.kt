/*
 * Supplies the two library pages to a ViewPager2, building a new fragment whenever the pager asks
 * for a page.
 */
package com.braranix.cartoonvideoshd.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braranix.cartoonvideoshd.fragment.FavoriteFragment
import com.braranix.cartoonvideoshd.fragment.HistoryFragment

/**
 * The library's two pages: 0 is Favorite, 1 is History.
 */
class ViewpagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 2

    /**
     * Any position other than 0 gives HistoryFragment; with a count of 2, that is only position 1.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) FavoriteFragment() else HistoryFragment()
}
