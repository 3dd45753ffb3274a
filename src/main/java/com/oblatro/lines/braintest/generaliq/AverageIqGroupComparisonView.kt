/*
 * Draws a bar chart of group average scores, with the user's own score shown as a dashed
 * horizontal line and a rounded label at the right edge. setData stores the groups and the score,
 * sets the highlight colour on both score paints and requests a layout. onLayout then calls
 * refreshHelpers, which turns the view size into bar rectangles, four axis label positions and the
 * score line path. onDraw only reads those stored values, so the geometry changes only after a
 * layout pass that follows setData.
 */
package com.oblatro.lines.braintest.generaliq

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.textCenterOffset
import kotlin.math.roundToInt

class AverageIqGroupComparisonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds one group's label and score; refreshHelpers fills in bounds and onDraw reads it.
     */
    private class LineHelper(
        val name: String,
        val score: Int,
    ) {
        val bounds = RectF()
    }

    /**
     * Score that maps to the chart bottom; bar heights, axis labels and the score line are all
     * measured up from it, matching the "<55" label text in setData.
     */
    private val minLineScore = 55
    private val lineWidth = 24f.dpToPx(context)
    /**
     * Half the bar width, so each bar has fully rounded ends.
     */
    private val lineCornerRadius = lineWidth / 2f
    private val lineLeftMargin = 40f.dpToPx(context)
    /**
     * Space kept both above the tallest bar and below the bars; the lower band holds the group
     * names.
     */
    private val lineVerticalMargin = 30f.dpToPx(context)

    private var yourScore: Int = 0
    private var yourScoreLabelString = ""
    private var yourScoreLabelHorizontalMargin = 6f.dpToPx(context)
    private var yourScoreLinePath = Path()
    private val yourScoreBackgroundHeight = 20f.dpToPx(context)
    private val yourScoreBackgroundCornerRadius = yourScoreBackgroundHeight / 2f
    private val yourScoreBackgroundBounds = RectF()

    private var scoreAxisValue1 = 0
    private var scoreAxisValue1Y = 0f
    private var scoreAxisValue2 = 0
    private var scoreAxisValue2Y = 0f
    private var scoreAxisValue3 = 0
    private var scoreAxisValue3Y = 0f
    private var scoreAxisValue4 = 0
    private var scoreAxisValue4Y = 0f
    /**
     * Horizontal centre of the axis labels and the "age" text, since their paints use centre
     * alignment.
     */
    private var scoreAxisX = 12f.dpToPx(context)

    private var lineNameBottom = 0f

    private val signikaRegularTypeface = ResourcesCompat.getFont(
        context,
        com.oblatro.lines.ui.R.font.signika_regular,
    )

    private val signikaMediumTypeface = ResourcesCompat.getFont(
        context,
        com.oblatro.lines.ui.R.font.signika_medium,
    )

    private val signikaBoldTypeface = ResourcesCompat.getFont(
        context,
        com.oblatro.lines.ui.R.font.signika_bold,
    )

    private val linePaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#14FFFFFF")
    }

    private val scoreAxisLabelTextPaint = Paint().apply {
        typeface = signikaMediumTypeface
        textSize = 10f.dpToPx(context)
        color = Color.parseColor("#7AFFFFFF")
        textAlign = Paint.Align.CENTER
    }

    private val ageAxisLabelTextPaint = Paint().apply {
        typeface = signikaBoldTypeface
        textSize = 12f.dpToPx(context)
        color = Color.parseColor("#FFFFFF")
        textAlign = Paint.Align.CENTER
    }

    private val yourScoreTextPaint = Paint().apply {
        typeface = signikaBoldTypeface
        textSize = 12f.dpToPx(context)
        color = Color.parseColor("#FFFFFF")
        textAlign = Paint.Align.CENTER
    }

    private val yourScoreLinePaint = Paint().apply {
        strokeWidth = 2f.dpToPx(context)
        style = Paint.Style.STROKE
        // A 5dp dash followed by a 5dp gap, starting at phase 0.
        pathEffect = DashPathEffect(
            floatArrayOf(
                5f.dpToPx(context),
                5f.dpToPx(context),
            ), 0f
        )
    }

    private val yourScoreBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
    }


    /**
     * One entry per group in setData order, which is also the left-to-right bar order.
     */
    private val lineHelperList = mutableListOf<LineHelper>()

    fun setData(
        averageIqGroupList: List<AverageIqGroup>,
        yourScore: Int,
    ) {
        this.yourScore = yourScore
        // Scores under 55 read as "<55", since the score line is clamped to the chart bottom for
        // them anyway.
        this.yourScoreLabelString = "Your IQ - ${if (yourScore < 55) "<55" else yourScore}"

        val highlightColor = ScoreUtils.getHighlightColor(yourScore)
        yourScoreLinePaint.color = highlightColor
        yourScoreBackgroundPaint.color = highlightColor

        // Cleared first so that repeated calls replace the groups rather than append to them.
        lineHelperList.clear()
        averageIqGroupList.forEach { group ->
            lineHelperList.add(
                LineHelper(
                    name = group.name,
                    score = group.score,
                )
            )
        }
        // invalidate alone would redraw with the old bounds; requestLayout makes onLayout run
        // refreshHelpers on the new data.
        invalidate()
        requestLayout()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Recomputed on every layout because all positions depend on the view's width and height.
        refreshHelpers()
    }

    /**
     * Draws in layers: the axis labels, the age label, then the bars with their names, then the
     * dashed line, the label background and its text. This order puts the line over the bars and
     * lets the background cover the line under the text.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(
            scoreAxisValue1.toString(),
            scoreAxisX,
            scoreAxisValue1Y + scoreAxisLabelTextPaint
                .textCenterOffset(),
            scoreAxisLabelTextPaint
        )
        canvas.drawText(
            scoreAxisValue2.toString(),
            scoreAxisX,
            scoreAxisValue2Y + scoreAxisLabelTextPaint
                .textCenterOffset(),
            scoreAxisLabelTextPaint
        )
        canvas.drawText(
            scoreAxisValue3.toString(),
            scoreAxisX,
            scoreAxisValue3Y + scoreAxisLabelTextPaint
                .textCenterOffset(),
            scoreAxisLabelTextPaint
        )
        canvas.drawText(
            scoreAxisValue4.toString(),
            scoreAxisX,
            scoreAxisValue4Y + scoreAxisLabelTextPaint
                .textCenterOffset(),
            scoreAxisLabelTextPaint
        )

        // Uses the same baseline as the group names, so "age" labels that row.
        canvas.drawText("age", scoreAxisX, lineNameBottom, ageAxisLabelTextPaint)

        lineHelperList.forEach { helper ->
            canvas.drawRoundRect(
                helper.bounds,
                lineCornerRadius,
                lineCornerRadius,
                linePaint
            )
            canvas.drawText(
                helper.name,
                helper.bounds.centerX(),
                lineNameBottom,
                ageAxisLabelTextPaint
            )
        }

        canvas.drawPath(yourScoreLinePath, yourScoreLinePaint)
        canvas.drawRoundRect(
            yourScoreBackgroundBounds,
            yourScoreBackgroundCornerRadius,
            yourScoreBackgroundCornerRadius,
            yourScoreBackgroundPaint,
        )
        canvas.drawText(
            yourScoreLabelString,
            yourScoreBackgroundBounds.centerX(),
            yourScoreBackgroundBounds.centerY() + yourScoreTextPaint.textCenterOffset(),
            yourScoreTextPaint
        )
    }


    private fun refreshHelpers() {
        // Without groups, the previous geometry is kept, or the initial zero values and an empty
        // path if none was ever computed.
        if (lineHelperList.isEmpty()) return

        val maxScore = lineHelperList.maxOf { it.score }
        val scoreRange = maxScore - minLineScore


        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val linesCount = lineHelperList.size

        val lineBottom = viewHeight - lineVerticalMargin
        val lineChartHeight = viewHeight - lineVerticalMargin * 2f

        // Gap between bars, so the first bar starts at lineLeftMargin and the last ends at the
        // right edge. For example, width 360, bar width 24, margin 40 and 4 bars give (360 - 96 -
        // 40) / 3 ≈ 74.67, and the last right edge is 40 + 3 × 98.67 + 24 = 360.
        val lineSpacing = (viewWidth - lineWidth * linesCount - lineLeftMargin) / (linesCount - 1)
        lineHelperList.forEachIndexed { i, helper ->
            helper.bounds.left = lineLeftMargin + i * (lineWidth + lineSpacing)
            helper.bounds.right = helper.bounds.left + lineWidth
            helper.bounds.bottom = lineBottom
            // Bar height is proportional to the score above minLineScore. With a maximum of 115
            // (range 60), a score of 85 reaches half of lineChartHeight and the top scorer fills
            // all of it.
            helper.bounds.top = lineBottom -
                    (helper.score - minLineScore).toFloat() / scoreRange * lineChartHeight
        }

        scoreAxisValue1 = maxScore
        scoreAxisValue1Y = lineBottom - lineChartHeight
        // The middle labels are rounded to whole scores first, and their y comes from the rounded
        // value, so each label sits exactly at its score. With range 60 the labels are 115, 95
        // (0.666 × 60 = 39.96 → 40), 75 and 55.
        scoreAxisValue2 = minLineScore + (0.666f * scoreRange).roundToInt()
        scoreAxisValue2Y = lineBottom -
                (scoreAxisValue2 - minLineScore) / scoreRange.toFloat() * lineChartHeight
        scoreAxisValue3 = minLineScore + (0.333f * scoreRange).roundToInt()
        scoreAxisValue3Y = lineBottom -
                (scoreAxisValue3 - minLineScore) / scoreRange.toFloat() * lineChartHeight
        scoreAxisValue4 = minLineScore
        scoreAxisValue4Y = lineBottom

        // Baseline for the group names and the "age" text, 4dp above the bottom edge and inside
        // the lower margin.
        lineNameBottom = viewHeight - 4f.dpToPx(context)

        yourScoreLinePath.apply {
            // The score line may go slightly above the highest bar, but never below the chart bottom
            val yourScoreLineY = lineBottom - lineChartHeight *
                    ((yourScore.coerceIn(minLineScore, maxScore + 5) - minLineScore) / scoreRange.toFloat())
            reset()
            // Starts at the left edge of the first bar, clear of the axis labels, and runs to the
            // view's right edge.
            moveTo(lineLeftMargin, yourScoreLineY)
            lineTo(viewWidth, yourScoreLineY)
            val yourScoreLabelWidth = yourScoreTextPaint.measureText(yourScoreLabelString)

            // The label background hugs the right edge and is as wide as the text plus 6dp on each
            // side. It is 20dp tall and centred on the score line.
            this@AverageIqGroupComparisonView.yourScoreBackgroundBounds.right = viewWidth
            this@AverageIqGroupComparisonView.yourScoreBackgroundBounds.left =
                this@AverageIqGroupComparisonView.yourScoreBackgroundBounds.right -
                        yourScoreLabelWidth - yourScoreLabelHorizontalMargin * 2f
            this@AverageIqGroupComparisonView.yourScoreBackgroundBounds.top =
                yourScoreLineY - yourScoreBackgroundHeight / 2f
            this@AverageIqGroupComparisonView.yourScoreBackgroundBounds.bottom =
                yourScoreLineY + yourScoreBackgroundHeight / 2f
        }

    }
}
