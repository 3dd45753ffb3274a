/*
 * Every visible child is rescaled after each completed layout and after each horizontal scroll, so
 * an item's size follows its position as it moves.
 */
package com.oblatro.lines.utils.android

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list whose item at the centre is shown at full size; the others shrink with their
 * distance from the centre, down to MIN_SCALE half a list width away.
 */
class ZoomCentralItemLayoutManager(
    context: Context
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val center = width / 2f
        // Before the first measure, width is 0; returning here keeps the division below from
        // running with a zero divisor.
        if (center == 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // Example: width 1000, so center 500; a child centred at 700 gives distance 200 / 500
            // = 0.4 and scale 1 - 0.2 * 0.4 = 0.92. At 1000 or beyond, distance is capped at 1,
            // giving 0.8.
            val distance = min(1f, abs(center - childCenter) / center)
            val scale = 1f - (1f - MIN_SCALE) * distance
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val MIN_SCALE = 0.8f
    }
}
