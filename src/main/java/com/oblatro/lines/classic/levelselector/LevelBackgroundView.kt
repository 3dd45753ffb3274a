/*
 * Draws a level's background path as faint white outlines, scaled to fit inside the view and
 * centered. Setting levelBackground or a change of layout size recomputes the transform matrix.
 * onDraw applies that matrix only around drawPath and logs how long each draw took.
 */
package com.oblatro.lines.classic.levelselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.oblatro.lines.classic.level.LevelBackgroundDto

class LevelBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val levelBackgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Alpha 25 of 255 gives about 10% opacity.
        alpha = 25
        strokeWidth = 2.0f
    }

    private val linesMatrix = Matrix()

    var levelBackground: LevelBackgroundDto? = null
        set(value) {
            field = value
            // Before the first layout the width and height are 0, so onLayout recomputes the
            // matrix once the real size is known.
            adjustLinesMatrices()
            invalidate()
        }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        levelBackground?.let { backgroundDto ->
            val startTime = System.currentTimeMillis()
            // The canvas is restored in finally, so the concat is undone even if drawPath throws
            // and later drawing stays unscaled.
            val saveCount = canvas.save()
            canvas.concat(linesMatrix)
            try {
                canvas.drawPath(
                    backgroundDto.path,
                    levelBackgroundPaint
                )
            } finally {
                canvas.restoreToCount(saveCount)
            }
            val endTime = System.currentTimeMillis()
            Log.d("ida_ln_dbg", "Level background drawn in ${endTime - startTime} ms")
        }
    }

    // Scales the background to fit inside the view, keeping its aspect ratio, and centers it
    private fun adjustLinesMatrices() {
        linesMatrix.reset()
        val cvw = width.toFloat()
        val cvh = height.toFloat()
        val c_ratio = cvw / cvh

        levelBackground?.let { backgroundDto ->
            val a_ratio = c_ratio / (backgroundDto.width / backgroundDto.height)
            val md = if (a_ratio < 1f) (cvw / backgroundDto.width) else (cvh / backgroundDto.height)
            val tw: Float
            val th: Float
            if (a_ratio < 1f) {
                tw = 0f
                th = (cvh - backgroundDto.height * md) / 2f
            } else {
                tw = (cvw - backgroundDto.width * md) / 2f
                th = 0f
            }
            linesMatrix.setTranslate(tw, th)
            // Because preScale follows setTranslate, points are scaled first and then shifted: x'
            // = x*md + tw.
            linesMatrix.preScale(md, md)
        }
    }

}
