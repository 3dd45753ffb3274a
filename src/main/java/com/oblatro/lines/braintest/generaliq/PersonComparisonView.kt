/*
 * Custom view that draws one horizontal bar per person, stacked top to bottom, each with an
 * avatar, the name inside the bar and the score after it. setPersonList turns Person values into
 * private PersonBarHelper entries and requests a new layout. onMeasure sizes the height from the
 * entry count, onLayout calls refreshHelpers to place each bar and stretch it by score, and onDraw
 * paints every helper at those stored positions. Bar lengths scale between the lowest and highest
 * score in the list, and an entry marked isYou gets a highlight colour and a bold name.
 */
package com.oblatro.lines.braintest.generaliq

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withSave
import com.oblatro.lines.ui.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.textCenterOffset
import kotlin.math.roundToInt

class PersonComparisonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Filled by setPersonList, and its order is the top-to-bottom order of the bars.
     */
    private val personBarHelperList = mutableListOf<PersonBarHelper>()

    private val barHeight: Float
    private val barSpacing: Float
    private val barHorizontalMargin: Float
    private val barCornerRadius: Float

    private val avatarWidth: Float
    private val avatarHeight: Float

    private val nameStartMargin: Float

    private val barPaint: Paint

    private val signikaRegularTypeface: Typeface?
    private val signikaBoldTypeface: Typeface?

    private val nameTextPaint: Paint
    private val scoreTextPaint: Paint

    init {
        barHeight = dpToPx(26f, context)
        barSpacing = dpToPx(8f, context)
        barHorizontalMargin = dpToPx(8f, context)
        barCornerRadius = dpToPx(13f, context)

        // Avatars are square and as tall as a bar, so the avatar and its bar share one row.
        avatarWidth = barHeight
        avatarHeight = barHeight

        nameStartMargin = dpToPx(12f, context)

        barPaint = Paint().apply {
            style = Paint.Style.FILL
            color = DEFAULT_BAR_COLOR
        }

        signikaRegularTypeface = ResourcesCompat.getFont(context, R.font.signika_regular)
        signikaBoldTypeface = ResourcesCompat.getFont(context, R.font.signika_bold)

        nameTextPaint = Paint().apply {
            typeface = signikaRegularTypeface
            textSize = dpToPx(14f, context)
            color = Color.WHITE
            textAlign = Paint.Align.LEFT
        }

        scoreTextPaint = Paint().apply {
            typeface = signikaBoldTypeface
            textSize = dpToPx(14f, context)
            color = Color.WHITE
            textAlign = Paint.Align.LEFT
        }
    }

    /**
     * Replaces all entries. If an avatar id yields a null drawable, the !! below throws.
     */
    fun setPersonList(personList: List<Person>) {
        personBarHelperList.clear()

        personList.forEach {
            personBarHelperList.add(
                PersonBarHelper(
                    avatarDrawable = context.getDrawable(it.avatarResId)!!.apply {
                        // Bounds are set once here at the origin, so onDraw only has to translate
                        // the canvas to place the avatar at the left of its row.
                        bounds = Rect(
                            0, 0,
                            avatarWidth.roundToInt(), avatarHeight.roundToInt()
                        )
                    },
                    name = it.name,
                    score = it.score,
                    isYou = it.isYou
                )
            )
        }

        // requestLayout is needed because the height depends on the entry count. The layout pass
        // that follows runs refreshHelpers, which recomputes the bar geometry.
        invalidate()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Bars plus the gaps between them. For example, three entries give 3×26 + 2×8 = 94 dp,
        // converted to pixels.
        val desiredHeight =
            ((barHeight * personBarHelperList.size) + barSpacing * (personBarHelperList.size - 1))
                .roundToInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        var width: Int
        var height: Int

        //Measure Width
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> widthSize
            // Width comes entirely from the parent, so with no limit the view measures zero wide.
            MeasureSpec.UNSPECIFIED -> 0
            else -> 0
        }

        //Measure Height
        height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> Math.min(heightSize, desiredHeight)
            MeasureSpec.UNSPECIFIED -> desiredHeight
            else -> 0
        }

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bar positions depend on the final width, which is known only once layout has run.
        refreshHelpers()
    }

    /**
     * Fills each helper's row offset and row-local bar rectangle from the current width. It
     * returns early for an empty list.
     */
    private fun refreshHelpers() {
        if (personBarHelperList.isEmpty()) {
            return
        }

        val width = this.width.toFloat()

        // Widest name among all entries, so every bar reserves the same room for its label.
        val nameTextWidth = personBarHelperList.maxByOrNull {
            nameTextPaint.measureText(it.name)
        }!!.let {
            nameTextPaint.measureText(it.name)
        }

        val scoreTextWidth =
            personBarHelperList.maxByOrNull {
                nameTextPaint.measureText(it.scoreString)
            }!!.let {
                nameTextPaint.measureText(it.scoreString)
            }

        // Part of every bar that holds the name
        val barFixedWidth = nameTextWidth + nameStartMargin * 2

        // Width left for the score-dependent part after the avatar, both margins, the name section
        // and the widest score text. Because avatarWidth equals avatarHeight, the highest-scoring
        // bar ends at width − barHorizontalMargin − scoreTextWidth, so its score text reaches the
        // right edge.
        val remainingBarSpace =
            width - barFixedWidth - barHorizontalMargin * 2 - scoreTextWidth - avatarHeight

        // The lowest score gets a bar holding only the fixed name part, and the highest gets the
        // full remaining space.
        val minScore = personBarHelperList.minByOrNull { it.score }!!.score
        val maxScore = personBarHelperList.maxByOrNull { it.score }!!.score
        val scoreDelta = maxScore - minScore

        personBarHelperList
            .forEachIndexed { index, personBarHelper ->
                val yOffset = index * (barHeight + barSpacing)

                // Only the vertical offset varies, and rows step by one bar height plus the
                // spacing.
                personBarHelper.translation.set(
                    0f,
                    yOffset
                )

                // Maps the score linearly onto 0..1. With scores from 55 to 145, a score of 100
                // gives 45 / 90 = 0.5, so its bar covers half of remainingBarSpace beyond the name
                // part.
                val scoreProgress = (personBarHelper.score - minScore).toFloat() / scoreDelta
                // The bar starts after the avatar and one margin, and spans the full bar height.
                personBarHelper.barBounds.set(
                    avatarWidth + barHorizontalMargin,
                    0f,
                    avatarWidth + barHorizontalMargin + barFixedWidth + scoreProgress * remainingBarSpace,
                    barHeight
                )
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        personBarHelperList
            .forEach {
                val xOffset = it.translation.x
                val yOffset = it.translation.y

                // Each row is drawn in its own translated coordinates, and withSave restores the
                // canvas before the next row.
                canvas.withSave {
                    canvas.translate(xOffset, yOffset)

                    it.avatarDrawable.draw(canvas)

                    // The shared paints are reset for every row, so an earlier highlighted row
                    // cannot leave its colour or typeface on the next one.
                    barPaint.color =
                        if (it.isYou)
                            ScoreUtils.getHighlightColor(it.score)
                        else
                            DEFAULT_BAR_COLOR
                    canvas.drawRoundRect(
                        it.barBounds,
                        barCornerRadius,
                        barCornerRadius,
                        barPaint
                    )

                    nameTextPaint.typeface =
                        if (it.isYou) signikaBoldTypeface
                        else signikaRegularTypeface

                    canvas.drawText(
                        it.name,
                        0,
                        it.name.length,
                        it.barBounds.left + nameStartMargin,
                        it.barBounds.centerY() + textCenterOffset(nameTextPaint),
                        nameTextPaint
                    )

                    scoreTextPaint.color =
                        if (it.isYou) ScoreUtils.getHighlightColor(it.score)
                        else Color.WHITE

                    // Score text starts one margin after the bar's right end and is vertically
                    // centred on the bar.
                    canvas.drawText(
                        it.scoreString,
                        0,
                        it.scoreString.length,
                        it.barBounds.right + barHorizontalMargin,
                        it.barBounds.centerY() + textCenterOffset(scoreTextPaint),
                        scoreTextPaint
                    )
                }
            }
    }

    /**
     * Per-row draw state. translation and barBounds stay zero until refreshHelpers runs during
     * layout.
     */
    private class PersonBarHelper(
        val avatarDrawable: Drawable,
        val name: String,
        val score: Int,
        val isYou: Boolean
    ) {
        /**
         * Scores under 55 are shown as the text "<55" instead of the number.
         */
        val scoreString: String =
            if (score < 55)
                "<55"
            else
                score.toString()
        val translation: PointF = PointF()
        val barBounds: RectF = RectF()
    }

    companion object {
        private val DEFAULT_BAR_COLOR = Color.parseColor("#0AFFFFFF")
    }

}
