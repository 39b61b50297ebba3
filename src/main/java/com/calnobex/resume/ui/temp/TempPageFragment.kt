/*
 * Shows one page of templates as a three-column grid, and tapping a cell opens the browse screen
 * with an image path. The page number and item list come from arguments set by the secondary
 * constructor. Items feed the grid, while page picks which slice of temps supplies the paths for
 * clicks.
 */
package com.calnobex.resume.ui.temp

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.resume.BR
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.constant.temps
import com.calnobex.resume.entity.ItemData
import com.calnobex.resume.recycler.GridItemDecoration
import com.calnobex.resume.recycler.deployAdapter

/**
 * page
 *     0：全部：前 30 张
 *     1：精选：下标 31~50
 *     2：上新：后 30 张
 */
class TempPageFragment() : BaseFragment() {
    // Page and list are kept in arguments, so a page that the system rebuilds has them too.
    constructor(page: Int, items: List<ItemData>) : this() {
        arguments = bundleOf("page" to page, "items" to ArrayList(items))
    }
    /**
     * requireArguments throws if the fragment has no arguments.
     */
    private val page get() = requireArguments().getInt("page")
    @Suppress("UNCHECKED_CAST")
    val items get() = requireArguments().getSerializable("items") as List<ItemData>

    internal val images by lazy {
        when (page) {
            0 -> {
                temps.take(30)
            }

            1 -> {
                // The range covers indices 31 to 50 inclusive, so this page holds 20 paths.
                temps.sliceArray(31..50).toList()
            }

            else -> {
                temps.takeLast(30)
            }
        }
    }

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Spacing is set for three columns, matching the span count of the layout manager
            // below.
            addItemDecoration(
                GridItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.decoration),
                    3
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .deployAdapter(R.layout.item_temp_ver, BR.itemData) {
                dataList = items.toMutableList()
                layoutManger = GridLayoutManager(context, 3)
                // The tapped position picks the path at the same index in images, which is passed
                // as "image_path" to the browse screen.
                onItemClick { _, _, index ->
                    findNavController().navigate(
                        R.id.action_tempFragment_to_browseFragment,
                        bundleOf("image_path" to images[index])
                    )
                }

            }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_temp_page
    }
}
