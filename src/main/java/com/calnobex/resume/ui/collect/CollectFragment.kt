/*
 * Shows the saved collection as a two-column staggered grid and opens the video screen when an
 * item is tapped. initialView asks CollectViewModel to load the list, then wires up the
 * RecyclerView. initialSubscribe refills the adapter whenever collects posts a list. The clear
 * button deletes the stored "collection" entry and empties the adapter directly, so the screen
 * matches storage without another load.
 */
package com.calnobex.resume.ui.collect

import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnobex.resume.BR
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.entity.ItemData
import com.calnobex.resume.recycler.GridItemDecoration
import com.calnobex.resume.recycler.RecyclerAdapter
import com.calnobex.resume.recycler.deployAdapter

import io.paperdb.Paper

import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectFragment : BaseFragment() {

    private val model by viewModel<CollectViewModel>()

    private lateinit var adapter: RecyclerAdapter<ItemData>

    override fun getLayout(): Int {
        return R.layout.collect_fragment
    }

    override fun initialView() {
        // This only starts the load; the list comes back through collects, which initialSubscribe
        // observes, rather than as a return value.
        model.obtainCollect()
        // The spacing comes from R.dimen.decoration with a span count of 2, which matches the two
        // staggered columns set below.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.decoration
                ), 2
            )
        )
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(
            R.layout.item_vertical,
            BR.itemData
        ) {
            layoutManger =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Only the tapped item's pid is passed to the video destination, under the key "pid".
            onItemClick { _, itemData, _ ->
                findNavController().navigate(
                    R.id.action_collectFragment_to_videoFragment,
                    bundleOf("pid" to itemData.pid)
                )
            }
        }
        // The view model is not told about this; collects keeps its last posted list until
        // obtainCollect runs again.
        requireView().findViewById<FloatingActionButton>(R.id.clearFlaButton).setOnClickListener {
            Paper.book().delete("collection")
            adapter.dataList.clear()
            adapter.notifyDataSetChanged()

            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
        }
    }

    override fun initialSubscribe() {
        model.collects.observe(viewLifecycleOwner) {
            // An empty list shows the hint; either way the adapter shows exactly the posted items.
            if (it.isEmpty()) {
                requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.GONE
            }
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

}
