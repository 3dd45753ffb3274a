/*
 * Draws a crossword's letter cells as rounded tiles, scaled and centred to fit the view. Drawing
 * works in grid units, where each cell is CELL_SIZE wide with CELL_SPACE between cells, and
 * fitMatrix maps those units onto view pixels. The matrix depends on the crossword's row and
 * column counts and on the view's size, so it is rebuilt when crossword is assigned and when
 * layout changes, and onDraw applies it before drawing each letter.
 */
package com.oblatro.lines.game.wordcircle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.oblatro.lines.game.wordcircle.engine.Crossword
import com.oblatro.lines.game.wordcircle.engine.CrosswordLetter
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

class CrosswordView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Assigning rebuilds the fit matrix and requests a redraw; assigning null keeps the old
     * matrix, and onDraw then draws nothing.
     */
    var crossword: Crossword? = null
        set(value) {
            field = value
            adjustFitMatrix()
            invalidate()
        }

    /**
     * Maps grid units to view pixels by scaling first and then translating; rebuilt in place by
     * adjustFitMatrix and read by onDraw.
     */
    private val fitMatrix = Matrix()
    private val cellBackgroundPaint: Paint
    private val cellBorderPaint: Paint
    private val letterBackgroundPaint: Paint
    private val letterPaint: Paint
    private val textBounds = Rect()

    init {
        cellBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#1B1926")
        }
        cellBorderPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = CELL_BORDER_WIDTH
            color = Color.parseColor("#DBD9E2")
        }
        letterBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#27C71A")
        }
        letterPaint = Paint().apply {
            textSize = CELL_SIZE - 11

            typeface = ResourcesCompat.getFont(context, com.oblatro.lines.ui.R.font.kalam_regular)
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) adjustFitMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val crossword = crossword ?: return

        val matrix = fitMatrix

        // Restoring in finally undoes the concat even if drawing throws, so later drawing on this
        // canvas is not scaled.
        val restorePoint = canvas.save()
        canvas.concat(matrix)
        try {
            crossword.letterByPositionMap.values.forEach { letter -> drawLetter(canvas, letter) }
        } finally {
            canvas.restoreToCount(restorePoint)
        }
    }

    /**
     * Each cell steps CELL_SIZE + CELL_SPACE = 63 units; column 2, row 1 gives left 126, top 63,
     * right 185, bottom 122.
     */
    private fun drawLetter(canvas: Canvas, letter: CrosswordLetter) {
        val left = letter.column * (CELL_SIZE + CELL_SPACE)
        val top = letter.row * (CELL_SIZE + CELL_SPACE)
        val right = left + CELL_SIZE
        val bottom = top + CELL_SIZE
        canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                CELL_CORNER_RADIUS,
                CELL_CORNER_RADIUS,
                cellBackgroundPaint
        )

        // A stroke is centred on its path, so insetting by half its width keeps the border inside
        // the cell.
        canvas.drawRoundRect(
                left + CELL_BORDER_WIDTH / 2,
                top + CELL_BORDER_WIDTH / 2,
                right - CELL_BORDER_WIDTH / 2,
                bottom - CELL_BORDER_WIDTH / 2,
                CELL_CORNER_RADIUS,
                CELL_CORNER_RADIUS,
                cellBorderPaint
        )

        // These paints are shared by every letter, so each letter sets its own alpha before
        // drawing, and the green fill and text fade over the dark tile and border.
        letterBackgroundPaint.alpha = letter.alpha.toIntAlpha()
        letterPaint.alpha = letter.alpha.toIntAlpha()

        canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                CELL_CORNER_RADIUS,
                CELL_CORNER_RADIUS,
                letterBackgroundPaint
        )

        val letterStr = letter.value.toString()
        letterPaint.getTextBounds(letterStr, 0, letterStr.length, textBounds)
        // The baseline sits (CELL_SIZE - textHeight) / 2 above the cell bottom: a 30-unit-high
        // glyph gets its baseline 14.5 units up, centred when its bounds end at the baseline.
        canvas.drawText(
                letterStr,
                left + CELL_SIZE / 2,
                bottom - (CELL_SIZE - textBounds.height()) / 2,
                letterPaint
        )
    }

    private fun adjustFitMatrix() {
        val crossword = crossword ?: return
        val width = crossword.columnCount * CELL_SIZE + (crossword.columnCount - 1) * CELL_SPACE
        val height = crossword.rowCount * CELL_SIZE + (crossword.rowCount - 1) * CELL_SPACE

        val destWidth = this.width.toFloat()
        val destHeight = this.height.toFloat()
        // Compares the view's aspect ratio with the grid's and fits along the limiting axis. For
        // example, 5 columns and 4 rows give 311 x 248 units, and in a 600 x 900 view sRatio is
        // 0.667 / 1.254 = 0.53, so width limits: scale 1.929, translateY (900 - 478.4) / 2 =
        // 210.8. Before the view has a size, 0 / 0 makes sRatio NaN, the else branch runs and
        // scale is 0 until onLayout recomputes it.
        val sRatio = destWidth / destHeight / (width / height)
        val scale= if (sRatio < 1) {
            destWidth / width
        } else {
            destHeight / height
        }
        val translateX: Float
        val translateY: Float
        if (sRatio < 1) {
            translateX = 0f
            translateY = (destHeight - (height * scale)) / 2
        } else {
            translateX = (destWidth - (width * scale)) / 2
            translateY = 0f
        }
        // Cells never get larger than CELL_SIZE dp; a capped grid is centred on both axes
        val fixedSize = dpToPx(CELL_SIZE, context)
        val actualSize = CELL_SIZE * scale
        // Dividing by actualSize / fixedSize makes the scale fixedSize / CELL_SIZE: with a 100 px
        // cap, 1.929 becomes 1.695 and cells draw 100 px wide.
        val updatedScale= if (actualSize > fixedSize) {
            scale / (actualSize / fixedSize)
        } else {
            scale
        }


        val (updatedTranslateX, updatedTranslateY) = if (actualSize > fixedSize) {
            ((destWidth - (width * updatedScale)) / 2) to ((destHeight - (height * updatedScale)) / 2)
        } else {
            translateX to translateY
        }

        fitMatrix.reset()
        // setTranslate replaces the reset matrix and preScale applies the scale before it, so grid
        // points are scaled and then offset.
        fitMatrix.setTranslate(updatedTranslateX, updatedTranslateY)
        fitMatrix.preScale(updatedScale, updatedScale)
    }

    companion object {
        private const val CELL_SIZE = 59f
        private const val CELL_SPACE = 4f
        private const val CELL_BORDER_WIDTH = 2f
        private const val CELL_CORNER_RADIUS = 6f
    }
}
