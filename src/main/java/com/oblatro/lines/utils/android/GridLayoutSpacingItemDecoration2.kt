/*
 * Adds spacing between items of a GridLayoutManager list. Every span row after the first gets a
 * top gap equal to the spacing. Left and right insets are picked from the item's span index, so
 * the outer columns stay flush with the parent and the inner gaps are split between neighbours.
 */
package com.oblatro.lines.utils.android

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLayoutSpacingItemDecoration2(
    private val mSizeGridSpacingPx: Int,
    private val mGridSize: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        val viewPosition = viewLayoutParams.bindingAdapterPosition
        val gridLayoutManager = parent.layoutManager as GridLayoutManager

        val spanSize = gridLayoutManager.spanSizeLookup.getSpanSize(viewPosition)
        val spanIndex = gridLayoutManager.spanSizeLookup.getSpanIndex(viewPosition, mGridSize)
        val spanBin = gridLayoutManager.spanSizeLookup.getSpanGroupIndex(viewPosition, mGridSize)

        val parentWidth = parent.width
        val width = parentWidth.toFloat() - mSizeGridSpacingPx.toFloat() * (mGridSize - 1)
        val itemWidth = (width / mGridSize).toInt()

        // Example with parent 1000px, spacing 20 and grid 3: width is 960, itemWidth 320, col 333
        // and halfSpace 13. Insets then come out as first column 0/13, middle 7/7 and last 13/0,
        // so each column gives up 13 or 14px.
        val col = parentWidth / mGridSize
        val halfSpace = col - itemWidth
        // spanBin is the item's row index.
        if (spanBin == 0) {
            outRect.top = 0
        } else {
            outRect.top = mSizeGridSpacingPx
        }
        outRect.bottom = 0

        val left = if (spanIndex == 0) {
            0
        } else if (spanIndex + spanSize == mGridSize) {
            halfSpace
        } else if (spanIndex == 1) {
            mSizeGridSpacingPx - halfSpace
        } else {
            mSizeGridSpacingPx / 2
        }

        val right = if ((spanIndex.plus(spanSize)) == mGridSize) {
            0
        } else if (spanIndex == 0)
            halfSpace
        else if (spanIndex.plus(spanSize) == mGridSize - 1) {
            mSizeGridSpacingPx - halfSpace
        } else {
            mSizeGridSpacingPx / 2
        }

        outRect.left = left
        outRect.right = right
    }
}
