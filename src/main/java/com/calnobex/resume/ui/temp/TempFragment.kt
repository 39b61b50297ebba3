/*
 * Builds a three-tab screen: a ViewPager2 holds one TempPageFragment per item list, and a
 * TabLayoutMediator links it to the tab strip, naming each tab from titles by position. The
 * pager's adapter is set before attach is called.
 */
package com.calnobex.resume.ui.temp

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.constant.tempOneItems
import com.calnobex.resume.constant.tempThreeItems
import com.calnobex.resume.constant.tempTwoItems
import com.calnobex.resume.ui.explore.ExploreFragmentStateAdapter

class TempFragment : BaseFragment() {
    /**
     * Tab captions are matched to fragments by index, so both need the same count.
     */
    private val titles by lazy {
        arrayOf("全部", "精选", "上新")
    }

    /**
     * Each page gets its own page number and item list.
     */
    private val fragments by lazy {
        listOf(
            TempPageFragment(0, tempOneItems),
            TempPageFragment(1, tempTwoItems),
            TempPageFragment(2, tempThreeItems)
        )
    }


    override fun initialView() {
        requireView().findViewById<ViewPager2>(R.id.tempViewPager).apply {
            adapter = ExploreFragmentStateAdapter(this@TempFragment, fragments)
        }
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.tempViewPager)
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_temp
    }

}
