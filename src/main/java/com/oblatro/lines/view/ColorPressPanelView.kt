/*
 * Draws a rounded panel as two stacked layers: a shadow shape filling the whole view, and a main
 * shape shortened by shadowDy at the bottom. An overlay covers a left-hand fraction of the main
 * shape, set by progress. Radii, shadow offset and colours start from built-in defaults and are
 * replaced by XML attributes when present. Every public property setter calls invalidate, and a
 * press hides the main layer until release or cancel.
 */
package com.oblatro.lines.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.oblatro.lines.utils.DrawPathUtils
import com.oblatro.lines.utils.android.dpToPx

class ColorPressPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Fraction of the width covered by the overlay in onDraw, where the right edge is width *
     * progress, so 0.25 on a 400 px view covers 0..100 px. It is not clamped: values above 1 reach
     * past the right edge, and negative values give an empty clip.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var topLeftCornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var topRightCornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var bottomRightCornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var bottomLeftCornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Height of the shadow band left visible below the main shape, because onDraw lifts the main
     * shape's bottom by this amount.
     */
    var shadowDy: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var shadowColor: Int = 0
        set(value) {
            field = value
            shadowPaint.color = value
            invalidate()
        }

    private val shadowPaint = Paint()

    var mainColor: Int = 0
        set(value) {
            field = value
            mainPaint.color = value
            invalidate()
        }

    private val mainPaint = Paint()
    private val progressClipRect = RectF()

    var progressOverlayColor: Int = 0
        set(value) {
            field = value
            progressOverlayPaint.color = value
            invalidate()
        }

    private val progressOverlayPaint = Paint()
    private val mainPath = Path()
    private val shadowPath = Path()

    /**
     * False only between a press and its release or cancel, and while it is false onDraw skips the
     * main shape and the overlay.
     */
    private var mainLayerVisible = true

    private val panelRect = RectF()

    init {
        topLeftCornerRadius = dpToPx(16f, context)
        topRightCornerRadius = dpToPx(16f, context)
        bottomRightCornerRadius = dpToPx(16f, context)
        bottomLeftCornerRadius = dpToPx(16f, context)
        shadowDy = dpToPx(3f, context)

        shadowColor = Color.parseColor("#20793B")
        with(shadowPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = shadowColor
        }

        mainColor = Color.parseColor("#39A153")
        with(mainPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mainColor
        }

        progressOverlayColor = Color.parseColor("#4DFFFFFF")
        with(progressOverlayPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = progressOverlayColor
        }

        // Colours fall back to the values assigned above, and dimensions fall back to the 16 dp
        // and 3 dp defaults, whenever an attribute is absent or attrs is null. The array is
        // recycled in finally, so it is released even if a read throws.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.ColorPressPanelView,
            defStyleAttr,
            0
        )

        val defaultRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        )

        try {
            topLeftCornerRadius = array.getDimension(
                R.styleable.ColorPressPanelView_topLeftRadius,
                defaultRadius
            )
            topRightCornerRadius = array.getDimension(
                R.styleable.ColorPressPanelView_topRightRadius,
                defaultRadius
            )
            bottomRightCornerRadius = array.getDimension(
                R.styleable.ColorPressPanelView_bottomRightRadius,
                defaultRadius
            )
            bottomLeftCornerRadius = array.getDimension(
                R.styleable.ColorPressPanelView_bottomLeftRadius,
                defaultRadius
            )

            // A single cornerRadius attribute overrides the per-corner values
            if (array.hasValue(R.styleable.ColorPressPanelView_cornerRadius)) {
                setCornerRadius(
                    array.getDimension(
                        R.styleable.ColorPressPanelView_cornerRadius,
                        defaultRadius
                    )
                )
            }

            shadowDy = array.getDimension(
                R.styleable.ColorPressPanelView_shadowDy,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f,
                    context.resources.displayMetrics
                )
            )
            mainColor = array.getColor(
                R.styleable.ColorPressPanelView_mainColor, mainColor
            )
            shadowColor = array.getColor(
                R.styleable.ColorPressPanelView_shadowColor,
                shadowColor
            )
        } finally {
            array.recycle()
        }
    }

    fun setCornerRadius(radius: Float) {
        topLeftCornerRadius = radius
        topRightCornerRadius = radius
        bottomRightCornerRadius = radius
        bottomLeftCornerRadius = radius
    }

    private fun setMainLayerVisible(value: Boolean) {
        mainLayerVisible = value
        invalidate()
    }

    /**
     * While enabled, returning true for every event keeps the gesture's later events coming to
     * this view after ACTION_DOWN. When disabled, the main layer is restored so the panel is not
     * left drawn as pressed, and returning false lets the event pass on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            setMainLayerVisible(true)
            return false
        }

        // While pressed, only the shadow layer is drawn
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> setMainLayerVisible(false)
            MotionEvent.ACTION_UP -> {
                performClick()
                setMainLayerVisible(true)
            }
            MotionEvent.ACTION_CANCEL -> setMainLayerVisible(true)
        }

        return true
    }

    /**
     * A function named setMainColor(Int) would clash on the JVM with the mainColor property
     * setter, so JvmName exposes it to Java as applyMainColor, and both routes end in the property
     * setter.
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

        with(panelRect) {
            left = 0f
            top = 0f
            right = width.toFloat()
            bottom = height.toFloat()
        }

        with(progressClipRect) {
            left = 0f
            top = 0f
            right = width * progress
            bottom = height.toFloat()
        }

        // The shadow path is built from the full-height panelRect and drawn first, so the shorter
        // main shape drawn over it leaves its bottom shadowDy pixels showing.
        DrawPathUtils.drawRoundRect(
            shadowPath,
            panelRect,
            topLeftCornerRadius,
            topRightCornerRadius,
            bottomRightCornerRadius,
            bottomLeftCornerRadius
        )
        canvas.drawPath(shadowPath, shadowPaint)

        if (mainLayerVisible) {
            // For example, height 120 and shadowDy 9 put the main shape's bottom at 111, leaving a
            // 9 px shadow band, and mainPath is built from this shortened rect.
            panelRect.bottom = height - shadowDy

            DrawPathUtils.drawRoundRect(
                mainPath,
                panelRect,
                topLeftCornerRadius,
                topRightCornerRadius,
                bottomRightCornerRadius,
                bottomLeftCornerRadius
            )
            canvas.drawPath(mainPath, mainPaint)

            // Saving and restoring limits the clip to the overlay fill, and restoreToCount in
            // finally keeps the canvas state balanced even if drawing throws.
            val count = canvas.save()
            try {
                canvas.clipRect(progressClipRect)
                canvas.drawPath(mainPath, progressOverlayPaint)
            } finally {
                canvas.restoreToCount(count)
            }
        }
    }
}
