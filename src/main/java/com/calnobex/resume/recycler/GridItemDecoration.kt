package com.calnobex.resume.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even [spacing] between the [spanCount] columns of a grid and between its rows, none at the outer
 * edges; every column keeps the same width.
 */
class GridItemDecoration(private val spacing: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have NO_POSITION and keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        // In a staggered grid an item need not sit in position % spanCount, so its spanIndex is
        // used. A negative, unassigned index falls back.
        val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
            ?.takeIf { it >= 0 } ?: position % spanCount
        // Example with spacing 30 and spanCount 3: column 0 gets 0/20, column 1 gets 10/10, column
        // 2 gets 20/0. Each column loses 20 in total, so all widths match.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Positions below spanCount get no top gap. This holds while they fill the first row.
        if (position >= spanCount) outRect.top = spacing
    }
}
