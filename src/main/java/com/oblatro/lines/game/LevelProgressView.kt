/*
 * Draws a horizontal strip of numbered circles, one per entry in levelProgress.puzzleSolvedList,
 * joined by three dashes, and shifts it so the current puzzle sits at the horizontal centre.
 * Assigning levelProgress compares the old and new positions and starts progressSlideAnimator,
 * whose transitionDelta slides the strip from the old offset to the new one over 600 ms, redrawing
 * each frame. Every size is derived from the view height, so the width only sets where the centre
 * is.
 */
package com.oblatro.lines.game

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.core.R
import kotlin.math.abs

class LevelProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Offset in puzzle positions added to currentPuzzlePosition in onDraw; it animates from the
     * position difference down to 0.
     */
    private var transitionDelta = 0f

    private val progressSlideAnimator = ValueAnimator().apply {
        duration = 600
        addUpdateListener {
            transitionDelta = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * A position of -1 marks that no progress has been set, so the first real assignment jumps
     * into place without sliding.
     */
    var levelProgress: LevelProgress = LevelProgress(-1, emptyList())
        set(newValue) {
            val positionDiff = if (field.currentPuzzlePosition != -1) {
                // Old minus new: moving from 1 to 3 gives -2, so the first frame draws -(3 + -2) =
                // -1, which is the old place, then slides to -3.
                field.currentPuzzlePosition - newValue.currentPuzzlePosition
            } else {
                0
            }
            field = newValue

            // An unchanged position only redraws; a running slide is cancelled and restarted from
            // the full new difference.
            if (abs(positionDiff) > 0) {
                progressSlideAnimator.cancel()
                progressSlideAnimator.setFloatValues(positionDiff.toFloat(), 0f)
                progressSlideAnimator.start()
            }

            invalidate()
        }

    /**
     * The setter is skipped for this initial value, so the paints below read it in their own
     * initialisers, which works because this property is declared first.
     */
    var mainColor: Int = Color.parseColor("#39A153")
        set(value) {
            field = value
            borderPaint.color = field
            connectionPaint.color = field
            invalidate()
        }

    /**
     * Read at draw time only, so no paint has to be updated here.
     */
    var shadowColor: Int = Color.parseColor("#20793B")
        set(value) {
            field = value
            invalidate()
        }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = mainColor
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    private val numberPaint = Paint().apply {
        textAlign = Paint.Align.LEFT
        typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_extra_bold)
    }

    private val connectionPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = mainColor
    }

    private val textBoundRect = Rect()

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
        // draw equal amount of circles based on puzzleSolvedList amount
        val circleRadius = (height / 2f)
        // With a height of 100: the radius is 50, the border 7, the inner fill 45.5, the gap
        // between circles 61, the dash stroke 5 and each dash margin 10.
        val borderWidth = height * 0.07f
        val secondaryCircleRadius = circleRadius * 0.91f
        val lineHorizontalSpace = height * 0.61f
        val connectorWidth = height * 0.05f
        val connectorFullWidth = connectorWidth * 2f
        val horizontalCenter: Float = (width / 2f)
        val verticalCenter: Float = (height / 2f)

        val textSize: Float = height * 0.5f
        numberPaint.textSize = textSize

        borderPaint.strokeWidth = borderWidth
        connectionPaint.strokeWidth = connectorWidth

        // The coefficient is negative so the strip moves left. At position 2 with no animation,
        // circle 2 lands on horizontalCenter.
        val translateCoefficient = (levelProgress.currentPuzzlePosition + transitionDelta) * -1f

        // Centre-to-centre distance is one diameter plus the gap, so with a height of 100 it is
        // 100 + 61 = 161.
        val oneElementSpace = circleRadius * 2 + lineHorizontalSpace
        val translateX = translateCoefficient * oneElementSpace
        var translateSaveCounter: Int

        // Each save is paired with restoreToCount in a finally block, so the canvas state is
        // restored even if drawing throws.
        translateSaveCounter = canvas.save()
        canvas.translate(translateX, 0f)
        try {
            val levelSize = levelProgress.puzzleSolvedList.size
            levelProgress.puzzleSolvedList.forEachIndexed { index, isSolved ->
                val puzzleNumber = index + 1

                val xOffset = horizontalCenter + (index * oneElementSpace)
                val isCurrentPuzzle = levelProgress.currentPuzzlePosition == index
                val xSaveCount = canvas.save()
                canvas.translate(xOffset, verticalCenter)
                try {
                    // Main accent circle
                    val accentRadius: Float = circleRadius - (borderWidth / 2f)
                    canvas.drawCircle(0f, 0f, accentRadius, borderPaint)

                    // Background to hide inner spaces if puzzle is not current
                    if (!isCurrentPuzzle) {
                        val backgroundCircleColor = if (isSolved) shadowColor else Color.BLACK
                        backgroundPaint.color = backgroundCircleColor
                        canvas.drawCircle(0f, 0f, secondaryCircleRadius, backgroundPaint)
                    }

                    // Number of puzzle
                    val textColor = if (isCurrentPuzzle) mainColor else Color.WHITE
                    numberPaint.color = textColor
                    val number = puzzleNumber.toString()
                    numberPaint.getTextBounds(number, 0, number.length, textBoundRect)
                    // Offsetting by the centre of the measured glyph bounds centres the digits on
                    // the circle on both axes, rather than placing the text on its baseline.
                    val textOffsetX = -textBoundRect.exactCenterX()
                    val textOffsetY = -textBoundRect.exactCenterY()
                    canvas.drawText(number, textOffsetX, textOffsetY, numberPaint)

                    // === Lines between circles ===
                    if (index < levelSize - 1) {
                        val numberOfLines = 3
                        // a gap before each line and one after the last
                        val oneLineWidth =
                            (lineHorizontalSpace - (numberOfLines + 1) * connectorFullWidth) / numberOfLines

                        val skip = canvas.save()
                        // This moves to the circle's right edge, so the dashes fill the gap up to
                        // the next circle's left edge.
                        canvas.translate(circleRadius, 0f)
                        // The loop runs three times to match numberOfLines; the two have to change
                        // together.
                        for (i in 0..2) {
                            // Dash i starts after i + 1 margins and i dashes: 10..17, 27..34 and
                            // 44..51, leaving a 10 margin before 61.
                            val lineStartX = connectorFullWidth * (i + 1) + oneLineWidth * i
                            val lineEndX = connectorFullWidth * (i + 1) + oneLineWidth * (i + 1)

                            canvas.drawLine(lineStartX, 0f, lineEndX, 0f, connectionPaint)
                        }
                        canvas.restoreToCount(skip)
                    }

                } finally {
                    canvas.restoreToCount(xSaveCount)
                }
            }

        } finally {
            canvas.restoreToCount(translateSaveCounter)
        }
    }
}
