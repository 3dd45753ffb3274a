/*
 * Paints a flat header: a rectangle in mainColor from the top down to shadowDy above the bottom,
 * then a strip in shadowColor over that last shadowDy, shaped by
 * DrawPathUtils.drawBottomRoundRect. shadowDy and both colours start from defaults and are
 * replaced by XML attributes when set. Each setter calls invalidate, so the next onDraw uses the
 * new value.
 */
package com.oblatro.lines.view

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
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var shadowDy: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var mainColor: Int = 0
        set(value) {
            field = value
            mainPaint.color = value
            invalidate()
        }

    private val mainPaint = Paint()

    var shadowColor: Int = 0
        set(value) {
            field = value
            shadowPaint.color = value
            invalidate()
        }

    private val shadowPath = Path()
    private val shadowPaint = Paint()

    init {
        shadowDy = dpToPx(4f, context)
        mainColor = Color.parseColor("#39A153")
        with(mainPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mainColor
        }

        shadowColor = Color.parseColor("#20793B")
        with(shadowPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = shadowColor
        }

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.HeaderPanelView,
            defStyleAttr,
            0
        )

        // Absent attributes keep the values assigned above, and recycle in finally releases the
        // array even if a read throws.
        try {
            shadowDy = array.getDimension(
                R.styleable.HeaderPanelView_shadowDy,
                dpToPx(4f, context)
            )
            mainColor = array.getColor(R.styleable.HeaderPanelView_mainColor, mainColor)
            shadowColor = array.getColor(R.styleable.HeaderPanelView_shadowColor, shadowColor)
        } finally {
            array.recycle()
        }
    }

    /**
     * JvmName avoids a JVM signature clash with the mainColor property setter, so Java callers see
     * this function as applyMainColor.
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

        // Both shapes meet at height - shadowDy: with height 56 and shadowDy 4, the main rect
        // spans 0..52 and the shadow strip starts at 52.
        canvas.drawRect(0f, 0f, width.toFloat(), height - shadowDy, mainPaint)

        // Shadow strip below the main rect, rounded at the bottom
        DrawPathUtils.drawBottomRoundRect(
            shadowPath,
            0f,
            height - shadowDy,
            width.toFloat(),
            shadowDy,
            shadowDy
        )
        canvas.drawPath(shadowPath, shadowPaint)
    }
}
