/*
 * Draws a score-comparison chart. A hump-shaped curve spans scores 55 to 145 above four axis
 * labels. When the score is visible, the chart adds a shaded area under the curve up to the score,
 * a dashed vertical marker with a pill label, a percent string and a dot on the curve.
 * setDataScore stores the data, picks the highlight color and requests layout. onLayout then runs
 * refreshHelpers, which rebuilds every coordinate and path from the view size, and onDraw only
 * paints those cached values. So both a size and the data must be set before a layout pass for the
 * drawing to match.
 */
package com.oblatro.lines.braintest.generaliq

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.oblatro.lines.ui.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.textCenterOffset
import com.oblatro.lines.utils.android.toIntAlpha

import kotlin.math.min
import kotlin.math.roundToInt

class ScoreComparisonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var score = 0
    private var scoreVisible = false

    /**
     * Only compared against 20 to decide whether the percent text appears; the drawn text comes
     * from scorePercentString.
     */
    private var scorePercent = 0
    private var scorePercentString = ""
    private var scorePercentStringVisible = false
    private var scorePercentStringOrigin = PointF()

    /**
     * Scores below 55 read "<55", because the marker position is clamped to the chart start.
     */
    private var yourScoreLabelString = ""

    // Score axis helpers initialized in refreshHelpers().
    private var scoreAxisValue1 = 0
    private var scoreAxisValue1X = 0f
    private var scoreAxisValue2 = 0
    private var scoreAxisValue2X = 0f
    private var scoreAxisValue3 = 0
    private var scoreAxisValue3X = 0f
    private var scoreAxisValue4 = 0
    private var scoreAxisValue4X = 0f
    /**
     * Reference height for the axis labels, 4dp above the bottom edge; onDraw adds
     * textCenterOffset to it.
     */
    private var scoreAxisBottom = 0f
    /**
     * Vertical extent of the score marker; the curve is inset from both ends by half the halo
     * stroke.
     */
    private var yourScoreLineTop = 0f
    private var yourScoreLineBottom = 0f

    private var startLinePath = Path()
    private var yourScoreLinePath = Path()

    /**
     * The chart runs from this inset to width minus it; the end axis labels are centered on those
     * edges.
     */
    private val horizontalPadding = dpToPx(16f, context)

    private val yourScoreBackgroundHeight = dpToPx(20f, context)
    private val yourScoreBackgroundCornerRadius = yourScoreBackgroundHeight / 2
    private val yourScoreLabelHorizontalMargin = dpToPx(6f, context)
    private val yourScoreBackgroundBounds = RectF()

    private val scoreAxisBottomPadding = dpToPx(4f)
    private val yourScoreLineTopPadding = dpToPx(24f)
    private val yourScoreLineBottomPadding = dpToPx(16f)

    private val signikaMediumTypeface = ResourcesCompat.getFont(context, R.font.signika_medium)
    private val signikaBoldTypeface = ResourcesCompat.getFont(context, R.font.signika_bold)

    private val scoreAxisLabelTextPaint = Paint().apply {
        typeface = signikaMediumTypeface
        textSize = dpToPx(10f, context)
        color = Color.parseColor("#7AFFFFFF")
        textAlign = Paint.Align.CENTER
    }

    private val yourScoreTextPaint = Paint().apply {
        typeface = signikaBoldTypeface
        textSize = dpToPx(12f, context)
        color = Color.parseColor("#FFFFFF")
        textAlign = Paint.Align.CENTER
    }

    private val startLinePaint = Paint().apply {
        strokeWidth = dpToPx(2f, context)
        style = Paint.Style.STROKE
        color = context.getColor(R.color.turquoise_600)
        alpha = 0.7f.toIntAlpha()
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(4f, context), dpToPx(4f, context)), 0f)
    }

    private val yourScoreLinePaint = Paint().apply {
        strokeWidth = dpToPx(2f, context)
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(4f, context), dpToPx(4f, context)), 0f)
    }

    private val yourScoreBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#0AFFFFFF")
    }

    private val graphPath = Path()
    private val graphAreaPath = Path()

    private val graphLineMainPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = dpToPx(4f, context)
        color = context.getColor(R.color.turquoise_600)
    }

    private val graphLineBackgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = dpToPx(24f, context)
        color = context.getColor(R.color.turquoise_600)
        alpha = 0.07f.toIntAlpha()
    }

    private val graphAreaPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.turquoise_600)
        alpha = 0.1f.toIntAlpha()
    }

    private var scorePercentPaint = Paint().apply {
        typeface = signikaBoldTypeface
        textSize = dpToPx(12f, context)
        color = Color.parseColor("#FFFFFF")
        textAlign = Paint.Align.CENTER
    }

    private val pathMeasure = PathMeasure()
    /**
     * Point on the curve where the sampling walk in refreshHelpers stopped; the dot is drawn here.
     */
    private val scorePoint = PointF()

    private val scorePointRadius = dpToPx(6f, context)
    
    private val scorePointPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val scorePointBorderPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = dpToPx(1.5f, context)
    }

    /**
     * With scoreVisible false, only the axis labels and curve are drawn. requestLayout leads to
     * onLayout and so refreshHelpers, which repositions everything for the new score; invalidate
     * repaints.
     */
    fun setDataScore(score: Int, scoreComparisonPercent: Int, scoreVisible: Boolean) {
        this.score = score
        this.scorePercent = scoreComparisonPercent
        this.scorePercentString = "${scoreComparisonPercent}%"
        this.scoreVisible = scoreVisible
        // For example, a score of 50 gives "<55", while 120 gives "120".
        this.yourScoreLabelString = if (score < GRAPH_MIN_SCORE) "<$GRAPH_MIN_SCORE" else "$score"

        val highlightColor = ScoreUtils.getHighlightColor(score)
        yourScoreLinePaint.color = highlightColor
        yourScoreTextPaint.color = highlightColor
        scorePointPaint.color = highlightColor
        
        invalidate()
        requestLayout()
    }

    /**
     * Runs on every layout, including the first sizing; until then all cached coordinates are
     * zero.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        refreshHelpers()
    }

    /**
     * Order matters: the area fill goes under the curve strokes, the wide halo under the thin
     * line, and the dot is drawn last so it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Draw axis labels
        canvas.drawText(scoreAxisValue1.toString(), scoreAxisValue1X, scoreAxisBottom + scoreAxisLabelTextPaint.textCenterOffset(), scoreAxisLabelTextPaint)
        canvas.drawText(scoreAxisValue2.toString(), scoreAxisValue2X, scoreAxisBottom + scoreAxisLabelTextPaint.textCenterOffset(), scoreAxisLabelTextPaint)
        canvas.drawText(scoreAxisValue3.toString(), scoreAxisValue3X, scoreAxisBottom + scoreAxisLabelTextPaint.textCenterOffset(), scoreAxisLabelTextPaint)
        canvas.drawText(scoreAxisValue4.toString(), scoreAxisValue4X, scoreAxisBottom + scoreAxisLabelTextPaint.textCenterOffset(), scoreAxisLabelTextPaint)

        // 2. Draw graph area
        if (scoreVisible) {
            canvas.drawPath(graphAreaPath, graphAreaPaint)
        }

        // 3. Draw graph lines
        canvas.drawPath(graphPath, graphLineBackgroundPaint)
        canvas.drawPath(graphPath, graphLineMainPaint)

        if (scoreVisible) {
            // 4. Draw start and "your score" lines
            canvas.drawPath(startLinePath, startLinePaint)
            canvas.drawPath(yourScoreLinePath, yourScoreLinePaint)

            // 5. Draw "your score" label background
            canvas.drawRoundRect(yourScoreBackgroundBounds, yourScoreBackgroundCornerRadius, yourScoreBackgroundCornerRadius, yourScoreBackgroundPaint)

            // 6. Draw "your score" label string
            canvas.drawText(
                yourScoreLabelString,
                yourScoreBackgroundBounds.centerX(),
                yourScoreBackgroundBounds.centerY() + yourScoreTextPaint.textCenterOffset(),
                yourScoreTextPaint
            )

            // 7. Draw score percent string
            if (scorePercentStringVisible) {
                canvas.drawText(scorePercentString, scorePercentStringOrigin.x, scorePercentStringOrigin.y, scorePercentPaint)
            }

            // 8. Draw score point
            canvas.drawCircle(scorePoint.x, scorePoint.y, scorePointRadius, scorePointPaint)
            // The border uses the same radius as the fill, so the stroke straddles the dot's edge.
            canvas.drawCircle(scorePoint.x, scorePoint.y, scorePointRadius, scorePointBorderPaint)
        }
    }

    /**
     * Recomputes all positions in pixels from the current width, height, score and label text.
     */
    private fun refreshHelpers() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val chartStart = horizontalPadding
        val chartEnd = viewWidth - horizontalPadding
        val chartRange = chartEnd - chartStart

        // Calculate position of all axis labels
        scoreAxisValue1 = GRAPH_MIN_SCORE
        scoreAxisValue1X = chartStart

        // With the range 55..145 (90), 0.333*90 rounds to 30, giving 85; the X comes from that
        // rounded value, so the label sits exactly at 85.
        scoreAxisValue2 = GRAPH_MIN_SCORE + (0.333f * (GRAPH_MAX_SCORE - GRAPH_MIN_SCORE)).roundToInt()
        scoreAxisValue2X = chartStart + ((scoreAxisValue2 - GRAPH_MIN_SCORE) / (GRAPH_MAX_SCORE - GRAPH_MIN_SCORE).toFloat()) * chartRange

        // 0.666*90 = 59.94 rounds to 60, giving 115.
        scoreAxisValue3 = GRAPH_MIN_SCORE + (0.666f * (GRAPH_MAX_SCORE - GRAPH_MIN_SCORE)).roundToInt()
        scoreAxisValue3X = chartStart + ((scoreAxisValue3 - GRAPH_MIN_SCORE) / (GRAPH_MAX_SCORE - GRAPH_MIN_SCORE).toFloat()) * chartRange

        scoreAxisValue4 = GRAPH_MAX_SCORE
        scoreAxisValue4X = viewWidth - horizontalPadding

        scoreAxisBottom = viewHeight - scoreAxisBottomPadding

        yourScoreLineTop = yourScoreLineTopPadding
        yourScoreLineBottom = viewHeight - yourScoreLineBottomPadding

        // Linear map of the clamped score. For example, 100 gives (100-55)/90 = 0.5, which is the
        // chart center, and 160 is clamped to 145, which is chartEnd.
        val yourScoreX = chartStart + (score.coerceIn(GRAPH_MIN_SCORE, GRAPH_MAX_SCORE) - GRAPH_MIN_SCORE) / (GRAPH_MAX_SCORE - GRAPH_MIN_SCORE).toFloat() * chartRange

        // Update the main line length/position
        yourScoreLinePath.reset()
        yourScoreLinePath.moveTo(yourScoreX, yourScoreLineBottom)
        yourScoreLinePath.lineTo(yourScoreX, yourScoreLineTop)

        // Calculate positions and sizes of score label background and update it
        val yourScoreLabelWidth = yourScoreTextPaint.measureText(yourScoreLabelString)
        // The pill is the label's measured width plus a 6dp margin on each side, centered on the
        // marker.
        yourScoreBackgroundBounds.left = yourScoreX - yourScoreLabelWidth / 2 - yourScoreLabelHorizontalMargin
        yourScoreBackgroundBounds.right = yourScoreX + yourScoreLabelWidth / 2 + yourScoreLabelHorizontalMargin
        // The pill is 20dp tall at the top edge, and the marker starts at 24dp, leaving a 4dp gap.
        yourScoreBackgroundBounds.top = 0f
        yourScoreBackgroundBounds.bottom = yourScoreBackgroundBounds.top + yourScoreBackgroundHeight

        val graphWidth = chartRange

        // Insetting by half the 24dp halo stroke (12dp) keeps the halo inside the marker's
        // vertical extent.
        val graphStartY = yourScoreLineBottom - graphLineBackgroundPaint.strokeWidth / 2
        val graphEndY = yourScoreLineTop + graphLineBackgroundPaint.strokeWidth / 2
        val graphCurveHeight = graphStartY - graphEndY

        graphPath.reset()
        // The curve is built from three quadratic segments, symmetric about the center. The middle
        // segment has both ends at half height and its control point at 1.5 heights, so its
        // midpoint reaches 0.25*0.5 + 0.5*1.5 + 0.25*0.5 = 1 height, exactly graphEndY. At the 2/8
        // joint, both tangents point along (1/8 width, -0.5 height), so the curve stays smooth.
        graphPath.moveTo(chartStart, graphStartY)
        graphPath.quadTo(
            chartStart + graphWidth * 1 / 8,
            graphStartY,
            chartStart + graphWidth * 2 / 8,
            graphStartY - 0.5f * graphCurveHeight
        )
        graphPath.quadTo(
            chartStart + graphWidth * 4 / 8,
            graphStartY - 1.5f * graphCurveHeight,
            chartStart + graphWidth * 6 / 8,
            graphStartY - 0.5f * graphCurveHeight
        )
        graphPath.quadTo(
            chartStart + graphWidth * 7 / 8,
            graphStartY,
            chartEnd,
            graphStartY
        )

        // Update the start line length/position
        startLinePath.reset()
        // A dashed stub at the left edge runs from the marker bottom up to where the curve begins,
        // 12dp tall.
        startLinePath.moveTo(chartStart, yourScoreLineBottom)
        startLinePath.lineTo(chartStart, graphStartY)

        // Update the graph area fill
        pathMeasure.setPath(graphPath, false)
        val pathLength = pathMeasure.length
        val point = FloatArray(2)
        val segmentPoint = FloatArray(2)
        var i = 0f

        graphAreaPath.reset()
        // This starts below every curve point, so min() ends at the topmost (smallest y) sample
        // within the shaded part.
        var lowestPoint = yourScoreLineBottom

        // Walk along the graph until reaching the score position
        while (i <= pathLength) {
            pathMeasure.getPosTan(i, point, null)
            segmentPoint[0] = point[0]
            segmentPoint[1] = point[1]
            lowestPoint = min(lowestPoint, point[1])
            // If no sample reaches yourScoreX, the loop ends once i passes pathLength, and
            // segmentPoint keeps the last sample.
            if (point[0] >= yourScoreX) {
                break
            }
            i += pathLength * 0.001f
        }
        // The curve is copied up to the stopping distance, then closed down to the marker bottom
        // and back to chartStart. That bottom lies 12dp below the curve's start, so the fill
        // extends under the halo.
        pathMeasure.getSegment(0f, i, graphAreaPath, true)
        graphAreaPath.lineTo(segmentPoint[0], yourScoreLineBottom)
        graphAreaPath.lineTo(chartStart, yourScoreLineBottom)
        graphAreaPath.close()

        // A percent below 20, for example 15, hides the text.
        scorePercentStringVisible = scorePercent >= 20

        // The x is the midpoint between 20% of the range and the lesser of the score x and 80%. A
        // score at the center gives the midpoint of 20% and 50%, which is 35%. A score beyond 80%
        // gives 50%.
        scorePercentStringOrigin.x = chartStart + 0.2f * chartRange + (min(segmentPoint[0], chartStart + 0.8f * chartRange) - (chartStart + 0.2f * chartRange)) / 2
        // The text baseline sits 30% of the way from the marker bottom up to the highest shaded
        // curve point.
        scorePercentStringOrigin.y = yourScoreLineBottom - (yourScoreLineBottom - lowestPoint) * 0.3f

        scorePoint.set(segmentPoint[0], segmentPoint[1])
    }

    companion object {
        /**
         * Score range drawn by the chart; the marker and shading clamp to it.
         */
        private const val GRAPH_MIN_SCORE = 55
        private const val GRAPH_MAX_SCORE = 145
    }
}
