/*
 * Draws a preview of a puzzle's line paths, scaled to fit the view and centered along the spare
 * axis. When locked, it covers the preview with a vertical gradient that fades from transparent
 * into the background color. Changing the layout or the view bounds recomputes the fitting matrix,
 * and changing bgColor or the bounds rebuilds the gradient. Every property setter invalidates the
 * view so it redraws.
 */
package com.oblatro.lines.classic.puzzleselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withMatrix
import com.oblatro.lines.classic.engine.PuzzleLayout

class PuzzlePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val linesMatrix = Matrix()

    var puzzleLayout: PuzzleLayout = PuzzleLayout()
        set(value) {
            field = value
            // The matrix depends on both the view size and the layout size, so it is rebuilt here
            // as well as in onLayout.
            adjustLinesMatrices()
            invalidate()
        }

    private val layoutLinePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // Paths are drawn under the scaling matrix, so this stroke width is in layout units and
        // scales with the preview.
        strokeWidth = 10f
        color = Color.parseColor("#39A153")
    }

    var mainColor = Color.parseColor("#39A153")
        set(value) {
            field = value
            layoutLinePaint.color = value
            invalidate()
        }

    var bgColor = Color.parseColor("#39A153")
        set(value) {
            field = value
            updateLockGradient()
            invalidate()
        }

    var locked = true
        set(value) {
            field = value
            invalidate()
        }

    private val lockPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            adjustLinesMatrices()
            updateLockGradient()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // withMatrix restores the canvas afterwards, so the lock overlay below is drawn in plain
        // view coordinates.
        canvas.withMatrix(linesMatrix) {
            for (line in puzzleLayout.lines) {
                canvas.drawPath(line.path, layoutLinePaint)
            }
        }

        // Drawn after the lines so the gradient covers them.
        if (locked) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), lockPaint)
        }
    }

    private fun adjustLinesMatrices() {
        linesMatrix.reset()

        val w = width.toFloat()
        val h = height.toFloat()

        // Compares the view aspect ratio with the layout's. For a 200x400 view and a 100x100
        // layout, 0.5 < 1, so scale = 200/100 = 2, tx = 0 and ty = 200 - 100 = 100, which fills
        // the width and centers vertically.
        val isHeightLimitation = w / h / (puzzleLayout.width.toFloat() / puzzleLayout.height.toFloat()) < 1

        val scale =
            if (isHeightLimitation) w / puzzleLayout.width
            else h / puzzleLayout.height
        val tx =
            if (isHeightLimitation) 0f
            else w / 2 - puzzleLayout.width * scale / 2
        val ty =
            if (isHeightLimitation) h / 2 - puzzleLayout.height * scale / 2
            else 0f

        linesMatrix.setTranslate(tx, ty)
        // preScale applies the scale before the translation, so each point is scaled first and
        // then shifted by tx, ty.
        linesMatrix.preScale(scale, scale)
    }

    private fun updateLockGradient() {
        // Runs along the horizontal center from top to bottom: transparent at the top, then solid
        // bgColor from 58% of the height down. It uses the current size, so it is rebuilt on
        // layout changes.
        lockPaint.shader = LinearGradient(
            width / 2f, 0f, width / 2f, height.toFloat(),
            intArrayOf(
                Color.argb(0, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)),
                bgColor,
                bgColor
            ),
            floatArrayOf(
                0f,
                0.58f,
                1f
            ),
            Shader.TileMode.CLAMP
        )
    }
}
