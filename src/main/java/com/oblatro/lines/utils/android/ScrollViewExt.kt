/*
 * Forwards every scroll position change, after ScrollView has handled it, to at most one listener,
 * passing the view itself with the new and old offsets.
 */
package com.oblatro.lines.utils.android

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports each scroll position change to one listener.
 */
class ScrollViewExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * x and y are the new horizontal and vertical scroll offsets and oldx and oldy the previous
     * ones, in pixels.
     */
    interface OnScrollListener {
        fun onScrollChanged(scrollView: ScrollViewExt, x: Int, y: Int, oldx: Int, oldy: Int)
    }

    private var onScrollListener: OnScrollListener? = null

    /**
     * Replaces the previous listener; null removes it.
     */
    fun setOnScrollListener(listener: OnScrollListener?) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
