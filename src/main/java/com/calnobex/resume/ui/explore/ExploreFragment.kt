/*
 * Shows three tab pages in a ViewPager2 and labels each tab through TabLayoutMediator. The adapter
 * is built from a fixed list of pages, and each tab takes its label from the title array. Both are
 * indexed by the same position, so the two arrays must stay the same length and in the same order.
 */
package com.calnobex.resume.ui.explore

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.constant.articleItems
import com.calnobex.resume.constant.oneItems
import com.calnobex.resume.constant.twoItems
import com.google.android.material.tabs.TabLayout

class ExploreFragment : BaseFragment() {


    /**
     * Position 2 takes the third title, which labels the ExploreArticleFragment page.
     */
    private val titles by lazy { arrayOf("全部","精选","文章") }
    private val fragments by lazy {
        listOf<BaseFragment>(
            ExplorePageFragment(oneItems),
            ExplorePageFragment(twoItems),
            ExploreArticleFragment(articleItems)
        )
    }

    override fun getLayout(): Int {
       return R.layout.fragment_explore
    }

    override fun initialView() {
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter =
            ExploreFragmentStateAdapter(this, fragments)
        // The adapter must already be set on the ViewPager2 before attach() runs, since the
        // mediator reads its page count.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.viewPager)
        ) { tabitem, position ->
            tabitem.text=titles[position]
        }.attach()
    }



}
