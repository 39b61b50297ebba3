/*
 * Builds the home screen: a banner pager and two two-column grids are filled from constant item
 * lists through deployAdapter, whose lambda sets dataList, an optional layoutManger and an
 * onItemClick handler. Each click handler navigates to another destination, passing either the
 * item's pid to the video screen or a localUrl to the web screen in a bundle. Views are looked up
 * with requireView(), so initialView must run only after the fragment's view exists.
 */
package com.calnobex.resume.ui.home

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.ImageView
import com.calnobex.resume.BR
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.constant.articleItems
import com.calnobex.resume.constant.homeBannerItems
import com.calnobex.resume.constant.selectItems
import com.calnobex.resume.recycler.GridItemDecoration
import com.calnobex.resume.recycler.deployAdapter
import kotlin.math.abs

class HomeFragment : BaseFragment() {
    override fun getLayout(): Int = R.layout.fragment_home
    override fun initialView() {
        requireView().findViewById<ViewPager2>(R.id.bannerViewPager).deployAdapter(
            layoutId = R.layout.item_home_banner, viewModelBrId = BR.itemData
        ) {
            dataList = homeBannerItems
            onItemClick { _, itemData, _ ->
                findNavController().navigate(
                    R.id.action_homeFragment_to_videoFragment, bundleOf(
                        "pid" to itemData.pid
                    )
                )
            }
        }
        // Position is 0 for the centred page and ±1 for its neighbours, so the scale falls
        // linearly with distance: at position -0.5 the page is drawn at half size, and pages more
        // than one width away get scale 0 and vanish.
        requireView().findViewById<ViewPager2>(R.id.bannerViewPager)
            .setPageTransformer { page, position ->
                val r = abs(position)
                if (r > 1) {
                    page.scaleX = 0f
                    page.scaleY = 0f
                } else {
                    page.scaleX = 1 - r
                    page.scaleY = 1 - r
                }
            }
        // The span count of 2 given to the decoration matches the GridLayoutManager set below.
        requireView().findViewById<RecyclerView>(R.id.newRecyclerView)
            .addItemDecoration(
                GridItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.decoration),
                    2
                )
            )
        requireView().findViewById<RecyclerView>(R.id.newRecyclerView).deployAdapter(
            layoutId = R.layout.item_vertical, viewModelBrId = BR.itemData
        ) {
            // takeLast(4) keeps the final four articles, or all of them if there are fewer, and
            // copies them into a mutable list.
            dataList = articleItems.takeLast(4).toMutableList()
            layoutManger = GridLayoutManager(
                context, 2
            )
            onItemClick { _, itemData, _ ->
                findNavController().navigate(
                    R.id.action_homeFragment_to_webFragment, bundleOf(
                        "url" to itemData.localUrl
                    )
                )
            }
        }
        // Indexing articleItems[4] needs at least five articles, or the click throws
        // IndexOutOfBoundsException.
        requireView().findViewById<ImageView>(R.id.hitImageView).setOnClickListener {
            findNavController().navigate(
                R.id.action_homeFragment_to_webFragment, bundleOf(
                    "url" to articleItems[4].localUrl
                )
            )
        }
        // The spacing is the literal 40 instead of R.dimen.decoration, so it does not follow that
        // resource.
        requireView().findViewById<RecyclerView>(R.id.selectRecyclerView)
            .addItemDecoration(
                GridItemDecoration(
                    40, 2
                )
            )
        requireView().findViewById<RecyclerView>(R.id.selectRecyclerView).deployAdapter(
            layoutId = R.layout.item_vertical, viewModelBrId = BR.itemData
        ) {
            dataList = selectItems
            layoutManger = GridLayoutManager(
                context, 2
            )
            // Selected items open the same video destination and pid key as the banner.
            onItemClick { _, itemData, _ ->
                findNavController().navigate(
                    R.id.action_homeFragment_to_videoFragment, bundleOf(
                        "pid" to itemData.pid
                    )
                )
            }
        }
    }
}
