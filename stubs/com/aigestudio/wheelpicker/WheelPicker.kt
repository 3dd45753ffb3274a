// Stand-in for the WheelPicker view (not served): shows its items in a wheel and reports the one selected.
package com.aigestudio.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The selected item sits in the middle row, with its neighbours above and below. Dragging turns
 * the wheel a row per item height; a tap on a row turns that row to the middle. The listener hears
 * of the item in the middle when the finger lifts, if it changed.
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any?, position: Int)
    }

    private var data: List<*> = emptyList<Any>()
    private var selectedPosition = 0
    private var onItemSelectedListener: OnItemSelectedListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
        color = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run {
            getColor(0, Color.BLACK).also { recycle() }
        }
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var downPosition = 0

    private val itemHeight: Int
        get() = (paint.textSize * 1.6f).roundToInt()

    fun setData(data: List<*>) {
        this.data = data
        selectedPosition = 0
        requestLayout()
        invalidate()
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
        requestLayout()
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = data.maxOfOrNull { paint.measureText(it.toString()) } ?: 0f
        val width = textWidth.roundToInt() + paddingLeft + paddingRight
        val height = itemHeight * VISIBLE_ROWS + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = (paddingLeft + width - paddingRight) / 2f
        val centerY = (paddingTop + height - paddingBottom) / 2f
        val baselineOffset = -(paint.ascent() + paint.descent()) / 2f
        val alpha = paint.alpha
        for (row in -VISIBLE_ROWS / 2..VISIBLE_ROWS / 2) {
            // Draws five flat rows with no curve, curtain or cyclic wrap, all of which the
            // library's picker can draw when they are set.
            val item = data.getOrNull(selectedPosition + row) ?: continue
            // Rows fade the further they are from the selected one.
            paint.alpha = alpha / (abs(row) + 1)
            canvas.drawText(item.toString(), centerX, centerY + row * itemHeight + baselineOffset, paint)
        }
        paint.alpha = alpha
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downPosition = selectedPosition
            }
            // The selection jumps row by row with the finger. There is no fling or settling scroll
            // after release, both of which the library's picker has.
            MotionEvent.ACTION_MOVE -> select(downPosition + ((downY - event.y) / itemHeight).roundToInt())
            MotionEvent.ACTION_UP -> {
                if (abs(event.y - downY) < touchSlop) {
                    val centerY = (paddingTop + height - paddingBottom) / 2f
                    select(downPosition + ((event.y - centerY) / itemHeight).roundToInt())
                    performClick()
                }
                if (selectedPosition != downPosition) {
                    onItemSelectedListener?.onItemSelected(this, data[selectedPosition], selectedPosition)
                }
            }
            MotionEvent.ACTION_CANCEL -> select(downPosition)
        }
        return true
    }

    private fun select(position: Int) {
        val newPosition = position.coerceIn(0, data.lastIndex)
        if (newPosition == selectedPosition) return
        selectedPosition = newPosition
        invalidate()
    }

    private companion object {
        const val VISIBLE_ROWS = 5
    }
}
