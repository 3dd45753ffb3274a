/*
 * Draws a flat header as a solid mainColor rectangle covering all but the bottom shadowDy pixels,
 * followed by a shadowColor strip built by DrawPathUtils. The strip starts at height minus
 * shadowDy, and both of its bottom corner radii equal shadowDy. The two paints are created with
 * the initial colors and kept in step by the color setters. Because of that, onDraw only has to
 * rebuild the strip's path from the current size.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.oblatro.lines.utils.DrawPathUtils
import com.oblatro.lines.utils.android.dpToPx

class HeaderPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var shadowDy: Float = dpToPx(4f, context)
        set(value) {
            field = value
            invalidate()
        }
    var mainColor: Int = Color.parseColor("#39A153")
        set(value) {
            field = value
            mainPaint.color = value
            invalidate()
        }
    private val mainPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = mainColor
    }
    var shadowColor: Int = Color.parseColor("#20793B")
        set(value) {
            field = value
            shadowPaint.color = value
            invalidate()
        }
    private val shadowPath = Path()
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = shadowColor
    }

    /**
     * The init block runs after both paints exist, so the color setters called here can update
     * them.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.HeaderPanelView, defStyleAttr, /* defStyleRes = */ 0).apply {
            try {
                shadowDy = getDimension(R.styleable.HeaderPanelView_shadowDy, dpToPx(4f, context))
                mainColor = getColor(R.styleable.HeaderPanelView_mainColor, mainColor)
                shadowColor = getColor(R.styleable.HeaderPanelView_shadowColor, shadowColor)
            } finally {
                recycle()
            }
        }
    }

    /**
     * On the JVM, the property setters already take the names setMainColor and setShadowColor, so
     * these functions are renamed to avoid a signature clash.
     */
    @JvmName("applyMainColor")
    fun setMainColor(mainColor: Int) {
        this.mainColor = mainColor
    }

    @JvmName("applyShadowColor")
    fun setShadowColor(shadowColor: Int) {
        this.shadowColor = shadowColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With a height of 60px and shadowDy of 8px, the main rectangle spans y 0 to 52 and the
        // shadow strip starts at 52.
        canvas.drawRect(0f, 0f, width.toFloat(), height - shadowDy, mainPaint)
        DrawPathUtils.drawBottomRoundRect(
            /* outPath = */ shadowPath,
            /* left = */ 0f,
            /* top = */ height.toFloat() - shadowDy,
            /* right = */ width.toFloat(),
            /* bottomLeft = */ shadowDy,
            /* bottomRight = */ shadowDy,
        )
        canvas.drawPath(shadowPath, shadowPaint)
    }
}
