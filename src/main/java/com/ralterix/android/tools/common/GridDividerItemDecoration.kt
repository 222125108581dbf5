/*
 * Gives each grid cell a right gap of architectDp, unless it is last in its row, and a bottom gap
 * of gridDp, unless it is in the last row. It paints those strips in the given colour before the
 * items draw. Each cell is taken to span exactly one column.
 */
package com.ralterix.android.tools.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps in a grid, painted in color: architectDp between the items of a row, gridDp between rows
 * (both already in pixels).
 */
class GridDividerItemDecoration(
    private val architectDp: Int,
    private val gridDp: Int,
    color: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = spanCount(parent)
        val count = state.itemCount
        val lastColumn = position % spanCount == spanCount - 1
        // Example with 8 items in 3 columns: position 7 is in column 1 of row 2, and (8 - 1) / 3
        // is also 2. So it gets a right gap but no bottom gap.
        val lastRow = position / spanCount == (count - 1) / spanCount
        outRect.set(0, 0, if (lastColumn) 0 else architectDp, if (lastRow) 0 else gridDp)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            c.drawRect(right, child.top.toFloat(), right + architectDp, bottom + gridDp, paint)
            c.drawRect(child.left.toFloat(), bottom, right, bottom + gridDp, paint)
        }
    }
}
