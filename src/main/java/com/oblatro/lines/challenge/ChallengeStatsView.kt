/*
 * Draws a five-day bar chart comparing the scores given to setUserStatistic with the current
 * player's scores, on a fixed 336 by 146 design grid that is scaled to fit the view. Each setter
 * turns scores into bar tops in its own list and calls invalidate. onDraw then walks both lists
 * day by day through scaleMatrix. It overlaps the two bars, then adds value pills and a day label.
 * A list not yet set keeps its zero-height bars.
 */
package com.oblatro.lines.challenge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.utils.R

class ChallengeStatsView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    companion object {
        /**
         * These are design-space units: every rectangle below uses them, and scaleMatrix maps them
         * into the real view.
         */
        private const val WIDTH = 336F
        private const val HEIGHT = 146F
        private const val STATS_RADIUS = 6F
        private const val STATS_VALUE_RADIUS = 7F
        /**
         * This is both the bars' shared baseline y and their full height, since bars grow upward
         * from y 100 toward 0.
         */
        private const val ITEM_MAX_HEIGHT = 100F
        private const val MAX_VALUE = 10500F
        private const val DAY_TEXT_SIZE = 12F
        private const val VALUE_TEXT_SIZE = 14F
    }

    private val entityStatsTextColor = Color.parseColor("#8C8982")
    private val entityStatsColor = Color.parseColor("#DFD8C5")
    private val entityPaint = Paint().apply {
        color = entityStatsColor
    }

    private val startGradientColor = Color.parseColor("#BE53FF")
    private val endGradientColor = Color.parseColor("#D692FF")
    private val userStatsTextColor = Color.WHITE
    /**
     * Holds one vertical gradient per day for the player's bars. It is empty until
     * setCurrentPlayerStatistics runs, so onDraw reads it with getOrNull.
     */
    private val gradientList: MutableList<LinearGradient> = mutableListOf()
    private val userPaint = Paint().apply {
        color = startGradientColor
    }

    private val textBounds = Rect()

    private val dayTextColor = Color.parseColor("#66323232")
    private val dayTextPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_regular)
        color = dayTextColor
        textSize = DAY_TEXT_SIZE
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        textSize = VALUE_TEXT_SIZE
    }

    /**
     * Five columns, 35 units wide and 63 apart, whose bars start with top equal to bottom (zero
     * height), with value pills at y 124 to 146.
     */
    private val entityStatsList = mutableListOf(
        StatsItem(0f, RectF(24F, 100F, 59F, ITEM_MAX_HEIGHT), RectF(24F, 124F, 59F, 146F)),
        StatsItem(0f, RectF(87F, 100F, 122F, ITEM_MAX_HEIGHT), RectF(87F, 124F, 122F, 146F)),
        StatsItem(0f, RectF(150F, 100F, 185F, ITEM_MAX_HEIGHT), RectF(150F, 124F, 185F, 146F)),
        StatsItem(0f, RectF(213F, 100F, 248F, ITEM_MAX_HEIGHT), RectF(213F, 124F, 248F, 146F)),
        StatsItem(0f, RectF(276F, 100F, 311F, ITEM_MAX_HEIGHT), RectF(276F, 124F, 311F, 146F))
    )

    private val userStatsList = mutableListOf(
        StatsItem(0f, RectF(24F, 100F, 59F, ITEM_MAX_HEIGHT), RectF(24F, 124F, 59F, 146F)),
        StatsItem(0f, RectF(87F, 100F, 122F, ITEM_MAX_HEIGHT), RectF(87F, 124F, 122F, 146F)),
        StatsItem(0f, RectF(150F, 100F, 185F, ITEM_MAX_HEIGHT), RectF(150F, 124F, 185F, 146F)),
        StatsItem(0f, RectF(213F, 100F, 248F, ITEM_MAX_HEIGHT), RectF(213F, 124F, 248F, 146F)),
        StatsItem(0f, RectF(276F, 100F, 311F, ITEM_MAX_HEIGHT), RectF(276F, 124F, 311F, 146F))
    )

    private var displayedUserType: UserStatistic.Type? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val canvasSaved = canvas.save()
        canvas.concat(scaleMatrix)
        try {
            for (dayNum in 1..5) {
                val statsEntityItem = entityStatsList[dayNum - 1]
                val statsUserItem = userStatsList[dayNum - 1]
                // The taller bar is drawn first so the shorter one paints over it and both stay
                // visible; on a tie the player bar goes underneath.
                if (statsEntityItem.value > statsUserItem.value) {
                    canvas.drawRoundRect(statsEntityItem.bounds, STATS_RADIUS, STATS_RADIUS, entityPaint)
                    userPaint.shader = gradientList.getOrNull(dayNum - 1)
                    canvas.drawRoundRect(statsUserItem.bounds, STATS_RADIUS, STATS_RADIUS, userPaint)
                } else {
                    canvas.drawRoundRect(statsUserItem.bounds, STATS_RADIUS, STATS_RADIUS, userPaint)
                    canvas.drawRoundRect(statsEntityItem.bounds, STATS_RADIUS, STATS_RADIUS, entityPaint)
                }
                // The text is centered by offsetting the pill's center by the glyph bounds'
                // center: an exactCenterY of -5 puts the baseline at 140 for pill center 135.
                val entityStatValue = statsEntityItem.value.toInt().toString()
                textPaint.getTextBounds(entityStatValue, 0, entityStatValue.length, textBounds)
                val scoreItemX = statsEntityItem.valueBounds.centerX()
                val textY = statsEntityItem.valueBounds.centerY() - textBounds.exactCenterY()
                textPaint.color = entityStatsTextColor
                // Labels for the other statistic are shown only when setUserStatistic received the
                // PLAYER type.
                if (displayedUserType == UserStatistic.Type.PLAYER) {
                    // A five-digit score widens only the pill by 1.25 about its center; the text
                    // is drawn after restore, so it keeps its normal width.
                    val scaleX = if (entityStatValue.length == 5) 1.25f else 1f
                    val canvasValuesBackSaved = canvas.save()
                    canvas.scale(scaleX, 1f, statsEntityItem.valueBounds.centerX(), statsEntityItem.valueBounds.centerY())
                    try {
                        canvas.drawRoundRect(statsEntityItem.valueBounds, STATS_VALUE_RADIUS, STATS_VALUE_RADIUS, entityPaint)
                    } finally {
                        canvas.restoreToCount(canvasValuesBackSaved)
                    }
                    canvas.drawText(entityStatValue, scoreItemX, textY, textPaint)
                }
                // The shader is cleared so the value pill below uses the flat start colour instead
                // of the bar gradient.
                userPaint.shader = null
                // A zero player score gets no pill or label; otherwise its label is drawn at the
                // same spot after the other one, covering it.
                if (statsUserItem.value != 0f) {
                    val userStatValue = statsUserItem.value.toInt().toString()
                    val scaleX = if (userStatValue.length == 5) 1.25f else 1f
                    val canvasValuesFrontSaved = canvas.save()
                    canvas.scale(scaleX, 1f, statsEntityItem.valueBounds.centerX(), statsEntityItem.valueBounds.centerY())
                    try {
                        canvas.drawRoundRect(statsUserItem.valueBounds, STATS_VALUE_RADIUS, STATS_VALUE_RADIUS, userPaint)
                    } finally {
                        canvas.restoreToCount(canvasValuesFrontSaved)
                    }
                    textPaint.color = userStatsTextColor
                    canvas.drawText(userStatValue, scoreItemX, textY, textPaint)
                }
                val label = "Day $dayNum"
                dayTextPaint.getTextBounds(label, 0, label.length, textBounds)
                // Day labels sit at the fixed design y 116, between the bar baseline at 100 and
                // the pills at 124.
                canvas.drawText(label , statsEntityItem.valueBounds.centerX(), 116f, dayTextPaint)
            }
        } finally {
            canvas.restoreToCount(canvasSaved)
        }
    }

    // Fits the fixed design size into the view, keeping the aspect ratio and centering it
    private val scaleMatrix by lazy {
        // Because it is lazy, this uses the view size at the first onDraw and is not recomputed
        // afterwards.
        val width = width.toFloat()
        val height = height.toFloat()
        // Below 1, the view is relatively taller than the design, so width limits the scale: a 672
        // by 400 view gives scale 2 and shiftY (400 - 292) / 2 = 54.
        val canvasScale = (width / height) / (WIDTH / HEIGHT)
        val scale: Float
        val shiftX: Float
        val shiftY: Float
        if (canvasScale < 1) {
            scale = width / WIDTH
            shiftX = 0f
            shiftY = ((height - HEIGHT * scale) / 2) + 0
        } else {
            scale = height / HEIGHT
            shiftX = ((width - WIDTH * scale) / 2) + 0
            shiftY = 0f
        }
        // preScale after setTranslate makes points scale first and shift second, so the centering
        // offset is in view pixels.
        Matrix().apply {
            setTranslate(shiftX, shiftY)
            preScale(scale, scale)
        }
    }

    fun setUserStatistic(userStatistic: UserStatistic) {
        // Input with anything other than exactly five scores is ignored, leaving the previous bars
        // shown.
        if (userStatistic.scoreList.size != 5) {
            return
        }
        this.displayedUserType = userStatistic.type
        userStatistic.scoreList.forEachIndexed { index, i ->
            val scoreHeight = i.toFloat() * ITEM_MAX_HEIGHT / MAX_VALUE
            val statsSecondItem = entityStatsList[index]
            statsSecondItem.value = i.toFloat()
            statsSecondItem.bounds.top = statsSecondItem.bounds.bottom - scoreHeight
        }
        invalidate()
    }

    fun setCurrentPlayerStatistics(scoreList: List<Int>) {
        // More than five scores are rejected and fewer are padded with zero, so an empty list
        // resets every player bar.
        if (scoreList.size > 5) {
            return
        }
        gradientList.clear()
        for (index in 0 until 5) {
            val statsFirstItem = userStatsList[index]
            val score = scoreList.getOrNull(index)?.toFloat() ?: 0f
            statsFirstItem.value = score
            val scoreHeight = score * ITEM_MAX_HEIGHT / MAX_VALUE
            statsFirstItem.bounds.top = statsFirstItem.bounds.bottom - scoreHeight
            // Each gradient spans exactly its bar's new top to bottom, so all gradients are
            // rebuilt whenever the heights change.
            val center = (statsFirstItem.bounds.left + statsFirstItem.bounds.right) / 2
            val gradient = LinearGradient(
                center,
                statsFirstItem.bounds.top,
                center,
                statsFirstItem.bounds.bottom,
                startGradientColor,
                endGradientColor,
                Shader.TileMode.MIRROR
            )
            gradientList.add(gradient)
        }
        invalidate()
    }

    /**
     * value holds the raw score for labels and comparison; the setters move only bounds.top, in
     * place.
     */
    data class StatsItem(var value: Float, val bounds: RectF, val valueBounds: RectF = RectF())

}
