/*
 * Serves a fixed list of fragment instances to ViewPager2, so the page count equals the list size.
 */
package com.calnobex.resume.ui.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExploreFragmentStateAdapter(fm:Fragment,private val items:List<Fragment>):FragmentStateAdapter(fm){
    override fun getItemCount()= items.size
    override fun createFragment(position: Int) = items[position]
}
