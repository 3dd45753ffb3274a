/*
 * Every item gets half the spacing on each side, so neighbours sit a full spacing apart; the two
 * end items instead get an outer offset that centres them when they are narrower than the list.
 */
package com.oblatro.lines.utils.android

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a horizontal list and pads its ends so that the first and the last item
 * can also stand at the centre of the list.
 */
class OffsetItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val halfSpacing = (ITEM_SPACING_DP.dpToPx(context) / 2).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = halfSpacing
        outRect.right = halfSpacing
        // Middle items stop here; a lone item is both position 0 and the last, so both of its
        // sides get the end offset.
        if (position != 0 && position != state.itemCount - 1) return

        // The child is not laid out yet when its offsets are asked for, so it is measured here.
        if (view.measuredWidth == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
            )
        }
        // Example: list 1080 px wide, item 300 px: (1080 - 300) / 2 = 390 px; an item wider than
        // the list still gets halfSpacing.
        val endOffset = maxOf(halfSpacing, (parent.width - view.measuredWidth) / 2)
        if (position == 0) outRect.left = endOffset
        if (position == state.itemCount - 1) outRect.right = endOffset
    }

    private companion object {
        const val ITEM_SPACING_DP = 8f
    }
}
