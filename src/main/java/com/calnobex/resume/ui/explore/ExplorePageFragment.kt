/*
 * Shows one tab's items as a two-column grid. Tapping an item opens the video screen with that
 * item's pid. The item list is read back from the fragment's arguments each time the view is set
 * up.
 */
package com.calnobex.resume.ui.explore

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.resume.BR
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.entity.ItemData
import com.calnobex.resume.recycler.GridItemDecoration
import com.calnobex.resume.recycler.deployAdapter

class ExplorePageFragment() : BaseFragment() {
    // The list is kept in arguments, so a page that the system rebuilds has it too.
    constructor(items: List<ItemData>) : this() { arguments = bundleOf("items" to ArrayList(items)) }
    @Suppress("UNCHECKED_CAST")
    private val items get() = requireArguments().getSerializable("items") as List<ItemData>

    override fun initialView() {
        // The spacing decoration assumes 2 columns, which matches the GridLayoutManager set below,
        // so change both together.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridItemDecoration(
                resources.getDimensionPixelSize(R.dimen.decoration),
                2
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(
            R.layout.item_vertical,BR.itemData
        ) {
          // toMutableList makes a new list, so changes the adapter makes do not touch the list
          // stored in the arguments.
          dataList=items.toMutableList()
          layoutManger= GridLayoutManager(context,2)
          // The tapped item's pid goes to the destination under the "pid" key.
          onItemClick { _, itemData, _ -> findNavController().navigate(
              R.id.action_exploreFragment_to_videoFragment, bundleOf("pid" to itemData.pid)) }

      }
    }

    override fun getLayout()= R.layout.fragment_explore_page

}
