package com.weather.module_days.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps (4 px) around the cells of a grid of spanCount columns. */
class SpaceItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.set(if (column == 0) 0 else 2, 2, if (column == spanCount - 1) 0 else 2, 2)
    }
}
