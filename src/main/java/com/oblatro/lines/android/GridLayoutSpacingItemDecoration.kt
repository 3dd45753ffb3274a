/*
 * Spaces the cells of a RecyclerView grid. For each item, getItemOffsets gets its span size,
 * column and row from the GridLayoutManager's span-size lookup. It then sets top and side offsets
 * so that rows and columns are separated by the spacing and every item loses about the same width.
 */
package com.oblatro.lines.android

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLayoutSpacingItemDecoration(
    private val mSizeGridSpacingPx: Int,
    private val mGridSize: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every lookup below needs a GridLayoutManager, because these casts throw for any other
        // layout manager.
        val position = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        val spanSize = (parent.layoutManager as GridLayoutManager)
            .spanSizeLookup.getSpanSize(position)

        val column: Int = (parent.layoutManager as GridLayoutManager)
            .spanSizeLookup.getSpanIndex(position, mGridSize)
        val row: Int = (parent.layoutManager as GridLayoutManager)
            .spanSizeLookup.getSpanGroupIndex(position, mGridSize)

        // Width 1000, spacing 20 and 3 columns give an itemWidth of (1000 - 40) / 3 = 320, so
        // sizeHeight is 333 - 320 = 13.
        val itemWidth: Float = (parent.width.toFloat() - (mSizeGridSpacingPx.toFloat() * (mGridSize - 1))) / mGridSize
        // sizeHeight is what each cell gives up to the spacing; the first and last columns take
        // all of it on their one inner side.
        val sizeHeight: Int = (parent.width / mGridSize) - itemWidth.toInt()

        // The first row gets no top gap, and every later row is spaced from the one above; bottom
        // is always 0.
        outRect.top = when(row) {
            0 -> 0
            else -> mSizeGridSpacingPx
        }
        outRect.bottom = 0
        // In the 3-column example above, column 1 gets left 20 - 13 = 7 and column 2 gets left 13;
        // other inner columns get half the spacing.
        outRect.left = when(column) {
            0 -> 0
            else -> if(column + spanSize == mGridSize) sizeHeight
            else if(column == 1) mSizeGridSpacingPx - sizeHeight
            else mSizeGridSpacingPx / 2
        }
        // An item that ends in the last column gets no right offset.
        outRect.right = when(column + spanSize) {
            // In the same example, column 0 gets right 13 and column 1 gets right 20 - 13 = 7, so
            // each gap is 13 + 7 = 20.
            mGridSize -> 0
            else -> if(column != 0) if(column + spanSize == mGridSize - 1) mSizeGridSpacingPx - sizeHeight else mSizeGridSpacingPx / 2 else sizeHeight
        }
    }
}
