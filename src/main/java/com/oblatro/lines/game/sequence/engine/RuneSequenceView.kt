/*
 * Draws a horizontal row of rounded cells, each showing a tinted star with an optional rune drawn
 * over it, and scales the row to fit the view. setRuneSequence copies a RuneSequence into
 * DrawableSequence, which reuses DrawableCell objects, lays them out in unscaled pixel coordinates
 * and recomputes fitMatrix. onLayout recomputes the matrix when the view's bounds change, and
 * onDraw applies it before drawing every cell. Every cell shares clipPath, runeBackgroundPaint and
 * asteriskDrawable, and resets their state before each use.
 */
package com.oblatro.lines.game.sequence.engine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withClip
import androidx.core.graphics.withMatrix
import com.oblatro.lines.game.sequence.R
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

class RuneSequenceView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private val drawableSequence = DrawableSequence()
    private val clipPath = Path()
    private val runeBackgroundPaint = Paint()
    /**
     * Shared by all cells, so its bounds, tint and alpha are set again before each cell draws it.
     */
    private val asteriskDrawable = ContextCompat.getDrawable(context, R.drawable.star)!!
    private val runeDrawableProvider = RuneDrawableProvider(context)

    private var starColor = Color.parseColor("#39A153")

    fun setStarColor(color: Int) {
        starColor = color
        invalidate()
    }

    fun setRuneSequence(runeSequence: RuneSequence) {
        drawableSequence.setRuneSequence(runeSequence)
        // The fit depends on the cell count, so it must follow setRuneSequence; if the view is not
        // laid out yet, width and height are 0 and onLayout refits later.
        drawableSequence.adjustFitMatrix(
            targetWidth = width.toFloat(),
            targetHeight = height.toFloat()
        )
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Refits only when the view's bounds actually changed.
        if (changed) {
            drawableSequence.adjustFitMatrix(
                targetWidth = width.toFloat(),
                targetHeight = height.toFloat()
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawableSequence.draw(canvas)
    }

    private inner class DrawableCell(val cornerRadius: Float = KEY_RUNE_RADIUS) {

        val bounds = RectF()
        val boundsInt = Rect()
        /**
         * A new drawable is fetched only when the rune id changes; mutate() gives this cell its
         * own drawable state, so its tint and alpha do not leak into other cells showing the same
         * rune. Setting null also drops the drawable.
         */
        var rune: Rune? = null
            set(value) {
                if (value == null) {
                    runeDrawable = null
                } else {
                    if (field == null ||value.id != field?.id) {
                        runeDrawable = runeDrawableProvider.getRuneDrawableById(value.id).mutate()
                    }
                }
                field = value
            }
        private var runeDrawable: Drawable? = null
        /**
         * alpha fades the rune background and rune together; asteriskAlpha fades only the star
         * beneath them.
         */
        var alpha = 0f
        var asteriskAlpha = 1f

        fun draw(canvas: Canvas) {
            clipPath.reset()
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
            // The clip rounds the corners of both the star and the square background rect drawn by
            // drawRect.
            canvas.withClip(clipPath) {
                asteriskDrawable.bounds = boundsInt
                asteriskDrawable.setTint(starColor)
                asteriskDrawable.alpha = asteriskAlpha.toIntAlpha()
                asteriskDrawable.draw(this)
                rune?.also { rune ->
                    runeBackgroundPaint.color = rune.backgroundColor
                    runeBackgroundPaint.alpha = this@DrawableCell.alpha.toIntAlpha()
                    drawRect(bounds, runeBackgroundPaint)
                    // runeDrawable is non-null here because the rune setter assigns it whenever
                    // rune is non-null.
                    runeDrawable!!.bounds = boundsInt
                    runeDrawable!!.setTint(rune.runeColor)
                    runeDrawable!!.alpha = this@DrawableCell.alpha.toIntAlpha()
                    runeDrawable!!.draw(this)
                }
            }
        }
    }

    private inner class DrawableSequence {

        private val cellList = mutableListOf<DrawableCell>()
        private val fitMatrix = Matrix()

        fun setRuneSequence(runeSequence: RuneSequence) {
            // Drops surplus cells; the loop below reuses cells by index and appends any that are
            // missing.
            while (cellList.size > runeSequence.cellList.size) {
                cellList.removeLast()
            }
            runeSequence.cellList.forEachIndexed { i, sequenceCell ->
                val drawableCell = cellList.getOrNull(i)
                    ?: DrawableCell().also { cellList.add(i, it) }
                // Cells sit side by side in unscaled content pixels; at density 1 (size 30, margin
                // 6), cell 2 spans x 72 to 102.
                drawableCell.bounds.set(
                    i * (KEY_RUNE_SIZE + KEY_RUNE_MARGIN),
                    0f,
                    i * (KEY_RUNE_SIZE + KEY_RUNE_MARGIN) + KEY_RUNE_SIZE,
                    KEY_RUNE_SIZE
                )
                // Drawables need integer bounds, so the float rect is rounded outward.
                drawableCell.bounds.roundOut(drawableCell.boundsInt)
                drawableCell.rune = sequenceCell.rune
                drawableCell.alpha = sequenceCell.alpha
                drawableCell.asteriskAlpha = sequenceCell.starAlpha
            }
        }

        fun adjustFitMatrix(targetWidth: Float, targetHeight: Float) {
            // Content width is the sum of the cells plus the gaps between them; for 3 cells at
            // density 1 it is 3*30 + 2*6 = 102.
            MatrixUtils.adjustFitMatrix(
                fitMatrix = fitMatrix,
                contentWidth = cellList.size * KEY_RUNE_SIZE + (cellList.size - 1) * KEY_RUNE_MARGIN,
                contentHeight = KEY_RUNE_SIZE,
                targetWidth = targetWidth,
                targetHeight = targetHeight,
                horizontalPadding = KEY_RUNE_MARGIN
            )
        }

        fun draw(canvas: Canvas) {
            // Maps content coordinates to view coordinates for the duration of the cell drawing.
            canvas.withMatrix(fitMatrix) {
                cellList.forEach { it.draw(canvas) }
            }
        }
    }

    companion object {
        /**
         * Pixel sizes are computed once, when the companion object is first used.
         */
        val KEY_RUNE_SIZE = dpToPx(30f)
        val KEY_RUNE_RADIUS = dpToPx(5f)
        val KEY_RUNE_MARGIN = dpToPx(6f)
    }
}
