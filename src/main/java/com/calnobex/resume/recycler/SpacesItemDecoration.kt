package com.calnobex.resume.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [space] between the items of a list: orientation RecyclerView.HORIZONTAL puts it right of each
 * item, RecyclerView.VERTICAL below each item; the last item gets none.
 */
class SpacesItemDecoration(private val space: Int, private val orientation: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // state.itemCount is the count for this layout pass, so the last-item check keeps up with
        // inserts.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        // Any orientation other than HORIZONTAL puts the space below the item.
        if (orientation == RecyclerView.HORIZONTAL) outRect.right = space else outRect.bottom = space
    }
}
