package com.calnobex.resume.ui.explore

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.resume.BR
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.entity.ItemData
import com.calnobex.resume.recycler.SpacesItemDecoration
import com.calnobex.resume.recycler.deployAdapter

/**
 * Tab page showing one article row per item; the list is kept in arguments, so a fragment rebuilt
 * by the system through the no-argument constructor has it too.
 */
class ExploreArticleFragment() : BaseFragment() {
    constructor(items: List<ItemData>) : this() { arguments = bundleOf("items" to ArrayList(items)) }
    @Suppress("UNCHECKED_CAST")
    private val items get() = requireArguments().getSerializable("items") as List<ItemData>

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                resources.getDimensionPixelSize(R.dimen.decoration),
                RecyclerView.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(
            R.layout.item_article_hor,BR.itemData
        ) {
            dataList = items.toMutableList()
            // Tapping a row opens the web screen, passing the item's localUrl under the "url" key
            // that the destination reads.
            onItemClick { _, itemData, _ -> findNavController().navigate(R.id.action_exploreFragment_to_webFragment, bundleOf("url" to itemData.localUrl)) }
        }
    }

    override fun getLayout() = R.layout.fragment_explore_article
}
