package com.oblatro.lines

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.MotionEvent
import android.view.View
import com.oblatro.lines.core.R
import com.oblatro.lines.utils.DrawPathUtils

/**
 * Displays a view that the border looks like is "pushable", which by clicking or touching,
 * a delta is applied to the main layer, giving the sensation of "push".
 */
class ColorPressPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /* __________________________ CHANGEABLE ATTRIBS _________________________ */

    /**
     * Top left corner radius
     */
    var topLeftCornerRadius = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
        set(value) {
            field = value
            // Force redrawing
            invalidate()
        }

    /**
     * Top right corner radius
     */
    var topRightCornerRadius = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
        set(value) {
            field = value
            // Force redrawing
            invalidate()
        }

    /**
     * Bottom right corner radius
     */
    var bottomRightCornerRadius = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
        set(value) {
            field = value
            // Force redrawing
            invalidate()
        }

    /**
     * Bottom left corner radius
     */
    var bottomLeftCornerRadius = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
        set(value) {
            field = value
            // Force redrawing
            invalidate()
        }

    /**
     * Height (in pixels) on how much panel should "sediment" when pressed
     */
    var shadowDy = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics)
        set(value) {
            field = value
            // Force redrawing
            invalidate()
        }

    /**
     * Color displayed in the border and "depressed" part of the panel
     */
    var shadowColor = Color.parseColor("#20793B")
        set(value) {
            field = value
            shadowPaint.color = value
            // Force redrawing
            invalidate()
        }

    /**
     * Declared before the init block so the shadowColor setter finds this paint when init assigns
     * a color from XML; the initializer itself sets the field without running the setter.
     */
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = shadowColor
    }

    /**
     * Color displayed in the center part of the shape
     */
    var mainColor = Color.parseColor("#39A153")
        set(value) {
            field = value
            mainPaint.color = value
            // Force redrawing
            invalidate()
        }

    private val mainPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = mainColor
    }

    /**
     * Both paths are kept as fields so onDraw allocates no Path per frame.
     */
    private val mainPath = Path()

    private val shadowPath = Path()

    /**
     * Whether or not the main layer is visible
     */
    private var mainLayerVisible: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Rectangle that stores where to draw the rounded rectangle shaped layers.
     */
    private val panelRect = RectF()

    /* _______________________________ CONSTRUCT _______________________________ */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorPressPanelView, defStyleAttr, 0)
        // Rounded corners of 16dp by default
        val defaultCornerRadius = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
        // Per-corner attributes are read first, so a cornerRadius attribute, applied after them,
        // overrides all four corners.
        try {
            topLeftCornerRadius = typedArray.getDimension(R.styleable.ColorPressPanelView_topLeftRadius, defaultCornerRadius)
            topRightCornerRadius = typedArray.getDimension(R.styleable.ColorPressPanelView_topRightRadius, defaultCornerRadius)
            bottomRightCornerRadius = typedArray.getDimension(R.styleable.ColorPressPanelView_bottomRightRadius, defaultCornerRadius)
            bottomLeftCornerRadius = typedArray.getDimension(R.styleable.ColorPressPanelView_bottomLeftRadius, defaultCornerRadius)
            // If radius is set, this too
            if (typedArray.hasValue(R.styleable.ColorPressPanelView_cornerRadius)) {
                setCornerRadius(typedArray.getDimension(R.styleable.ColorPressPanelView_cornerRadius, defaultCornerRadius))
            }

            // Falls back to the same 3dp as the property initializer.
            shadowDy = typedArray.getDimension(R.styleable.ColorPressPanelView_shadowDy, TypedValue.applyDimension(COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics))
            // The current value is the fallback, so the initializer color stays when the attribute
            // is absent.
            mainColor = typedArray.getColor(R.styleable.ColorPressPanelView_mainColor, mainColor)
            shadowColor = typedArray.getColor(R.styleable.ColorPressPanelView_shadowColor, shadowColor)
        } finally {
            typedArray.recycle()
        }
    }

    fun setCornerRadius(cornerRadium: Float) {
        topLeftCornerRadius = cornerRadium
        topRightCornerRadius = cornerRadium
        bottomRightCornerRadius = cornerRadium
        bottomLeftCornerRadius = cornerRadium
    }

    /* _____________________________ PUBLIC METHODS ____________________________ */

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Do not process input on disabled view
        if (!isEnabled) {
            // Restores the raised look if the view is disabled mid-press; returning false stops
            // further events of this gesture.
            mainLayerVisible = true
            return false
        }
        // Update the draw rule on the base touch event
        when (event.actionMasked) {
            // Hiding the main layer leaves only the shadow shape, which reads as the panel being
            // pushed down.
            MotionEvent.ACTION_DOWN -> {
                mainLayerVisible = false
            }

            // Fires on every ACTION_UP of a gesture this view accepted.
            MotionEvent.ACTION_UP -> {
                performClick()
                mainLayerVisible = true
            }
            MotionEvent.ACTION_CANCEL -> {
                mainLayerVisible = true
            }
        }
        // Consuming every action, MOVE included, keeps the rest of the gesture coming to this
        // view.
        return true
    }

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

        // Draw the base layer shape
        panelRect.left = 0f
        panelRect.top = 0f
        // panelRect is shared by both layers; bottom is reset to full height on every draw after
        // the main layer shortened it.
        panelRect.right = width.toFloat()
        // Let inferior part be used for the "shadow"
        panelRect.bottom = height.toFloat()
        // The shadow shape spans the full height. With height 48px and shadowDy 3px, the main
        // layer covers 0..45 and a 3px shadowColor strip shows below it.
        DrawPathUtils.drawRoundRect(shadowPath, panelRect, topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius)
        canvas.drawPath(shadowPath, shadowPaint)

        // When pressed, the whole shape shows shadowColor only.
        if (mainLayerVisible) {
            // Draw the top layer shape
            panelRect.bottom = height.toFloat() - shadowDy
            DrawPathUtils.drawRoundRect(mainPath, panelRect, topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius)
            canvas.drawPath(mainPath, mainPaint)
        }
    }
}
