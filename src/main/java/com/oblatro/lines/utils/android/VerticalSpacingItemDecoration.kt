/*
 * Only the top edge is set; left, right and bottom stay as RecyclerView passes them in.
 */
package com.oblatro.lines.utils.android

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing pixels between the items of a vertical list: every item but the first gets it
 * above, so there is no gap before the first item or after the last.
 */
class VerticalSpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A child with no adapter position reports NO_POSITION (-1), which is not above 0, so it
        // gets no spacing.
        outRect.top = if (position > 0) spacing else 0
    }
}
