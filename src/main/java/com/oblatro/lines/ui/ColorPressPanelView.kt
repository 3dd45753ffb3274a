/*
 * Draws a pill-shaped panel filled with a horizontal two-color gradient, optionally with a blurred
 * copy of itself drawn beneath as a shadow. It then overlays translucent white, either over the
 * whole panel while it is touched or over a left-hand slice whose width follows progress. Touch
 * handling only toggles the pressed flag and fires performClick on release. Each state change
 * calls invalidate, so onDraw rebuilds the path from the current size every frame and reads the
 * cached gradient shader.
 */
package com.oblatro.lines.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withClip
import com.oblatro.lines.utils.DrawPathUtils
import com.oblatro.lines.utils.android.dpToPx

@SuppressLint("ClickableViewAccessibility")
class ColorPressPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val mainPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * The blur radius is 8dp, converted to pixels once at construction; it softens the extra copy
     * of the panel drawn before the sharp one.
     */
    private val shadowBlurMaskFilter = BlurMaskFilter(dpToPx(8f, context), BlurMaskFilter.Blur.NORMAL)
    private val pressedOverlayPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#42FFFFFF")
    }
    private val progressOverlayPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#4DFFFFFF")
    }

    var shadowEnabled: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    var gradientStartColor: Int = context.getColor(R.color.key_lime_pie)
        set(value) {
            field = value
            // Rebuilding the shader here makes a color change show without waiting for a new
            // layout.
            refreshMainGradient()
            invalidate()
        }
    var gradientEndColor: Int = context.getColor(R.color.limeade)
        set(value) {
            field = value
            refreshMainGradient()
            invalidate()
        }

    private val mainPath = Path()
    private val panelRect = RectF()
    private val progressClipRect = RectF()

    private var mainGradient: LinearGradient? = null
    private var panelPressed: Boolean = false

    /**
     * This is the fraction of the width covered by the progress overlay. It is not clamped here,
     * so a value of 0 or less leaves an empty clip and nothing is overlaid.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Attribute values go through the property setters, so each one rebuilds the gradient and
        // invalidates. The finally block recycles the TypedArray even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.ColorPressPanelView, defStyleAttr, /* defStyleRes = */ 0).apply {
            try {
                gradientStartColor = getColor(R.styleable.ColorPressPanelView_gradientStartColor, gradientStartColor)
                gradientEndColor = getColor(R.styleable.ColorPressPanelView_gradientEndColor, gradientEndColor)
                shadowEnabled = getBoolean(R.styleable.ColorPressPanelView_shadowEnabled, shadowEnabled)
            } finally {
                recycle()
            }
        }
    }

    private fun setPanelPressed(value: Boolean) {
        panelPressed = value
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled panel drops any pressed state and returns false, so it stops receiving the
        // rest of the gesture.
        if (!isEnabled) setPanelPressed(false).also { return false }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> setPanelPressed(true)
            MotionEvent.ACTION_UP -> {
                performClick()
                setPanelPressed(false)
            }
            MotionEvent.ACTION_CANCEL -> setPanelPressed(false)
        }

        // Returning true for every action keeps move and up events arriving after ACTION_DOWN.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The gradient spans the view width, so it is rebuilt only when the bounds actually
        // changed.
        if (changed) refreshMainGradient()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        panelRect.apply {
            this.left = 0f
            this.top = 0f
            this.right = width.toFloat()
            this.bottom = height.toFloat()
        }

        // Using half the height as the radius makes both ends full semicircles; for example, a
        // 48px tall panel gets 24px corners.
        val cornersRadius = height / 2f
        DrawPathUtils.drawRoundRect(
            path = mainPath,
            rect = panelRect,
            radiusTopLeft = cornersRadius,
            radiusTopRight = cornersRadius,
            radiusBottomLeft = cornersRadius,
            radiusBottomRight = cornersRadius,
        )

        // draw main path
        mainPaint.shader = mainGradient
        // The blurred pass is drawn first, and the mask filter is cleared before the second pass
        // so the visible fill is not blurred too.
        if (shadowEnabled) {
            mainPaint.maskFilter = shadowBlurMaskFilter
            canvas.drawPath(mainPath, mainPaint)
            mainPaint.maskFilter = null
        }
        canvas.drawPath(mainPath, mainPaint)

        // draw 'pressed' path
        if (panelPressed) {
            canvas.drawPath(mainPath, pressedOverlayPaint)
            // While pressed, the full overlay takes the place of the progress overlay, so the
            // progress slice is skipped.
            return
        }

        // draw progress path
        progressClipRect.apply {
            this.left = 0f
            this.top = 0f
            // For a 300px wide panel with progress 0.4, the clip ends at x = 120, so only the left
            // 40% is lightened.
            this.right = width * progress
            this.bottom = height.toFloat()
        }

        canvas.withClip(progressClipRect) {
            canvas.drawPath(mainPath, progressOverlayPaint)
        }
    }

    private fun refreshMainGradient() {
        val halfHeight = height.toFloat() / 2f
        // color0 sits at the right edge and color1 at the left, so gradientStartColor appears on
        // the right. CLAMP holds the edge colors outside that span.
        mainGradient = LinearGradient(
            /* x0 = */ width.toFloat(),
            /* y0 = */ halfHeight,
            /* x1 = */ 0f,
            /* y1 = */ halfHeight,
            /* color0 = */ gradientStartColor,
            /* color1 = */ gradientEndColor,
            /* tile = */ Shader.TileMode.CLAMP
        )
    }
}
