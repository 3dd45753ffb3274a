/*
 * Draws five ring-shaped answer circles in a row, with a text label under each end circle, and
 * reports which circle the user taps. refreshHelpers runs from onLayout and places the circles;
 * onDraw reads each AnswerCircleHelper's color and inner diameter, and the animators change those
 * values. On a touch, onTouchEvent keeps the last down or move point, and on up the circle hit at
 * that point goes to setAnswerValueInternal. That method animates the old circle out and the new
 * one in, ignores touches while the set runs, and emits the index on onAnswerSelectedObservable
 * once the set ends. setAnswerValue changes the selection without emitting.
 */
package com.oblatro.lines.braintest.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.dpToPx
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.absoluteValue
import kotlin.math.hypot

class BrainTestRingRangeAnswerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A circle's ring and inner dot both take the helper's color, which animates between the
         * selected and not-selected colors.
         */
        private val SELECTED_ANSWER_COLOR = "#D537FD".toColorInt()
        private val NOT_SELECTED_ANSWER_COLOR = "#FFFFFF".toColorInt()
        private val LABEL_COLOR = "#DBD9E2".toColorInt()

        /**
         * Animation for change color when answer is selected or not
         */
        private const val COLOR_ANIMATION_DURATION = 200L

        /**
         * Incoming values are clamped to this range, and each value is also an index into
         * answerCircleHelperList.
         */
        private const val MIN_ANSWER_VALUE = 0
        private const val MAX_ANSWER_VALUE = 4
        private const val ANSWER_CIRCLE_COUNT = 5
    }

    /**
     * The selected answer, or null when none is selected; setAnswerValueInternal reads it to build
     * the deselect animation before overwriting it.
     */
    private var answerValue: Int? = null

    //region Dimensions
    private val smallOuterCircleDiameter = 40f.dpToPx(context)
    private val smallInnerCircleDiameter = 22f.dpToPx(context)
    private val mediumOuterCircleDiameter = 48f.dpToPx(context)
    private val mediumInnerCircleDiameter = 25f.dpToPx(context)
    private val largeOuterCircleDiameter = 64f.dpToPx(context)
    private val largeInnerCircleDiameter = 34f.dpToPx(context)
    private val outerCircleWidth = 3f.dpToPx(context)
    private val labelTopMargin = 8f.dpToPx(context)
    //endregion

    //region Labels
    private val labelTypeface = ResourcesCompat.getFont(context, com.oblatro.lines.ui.R.font.signika_medium)
    private val leftLabelText = context.getString(R.string.strongly_disagree)
    private val rightLabelText = context.getString(R.string.strongly_agree)
    //endregion

    private val answerCircleHelperList = (0 until ANSWER_CIRCLE_COUNT).map { answerIndex ->
        val outerDiameter = when (answerIndex) {
            1, 3 -> mediumOuterCircleDiameter
            2 -> smallOuterCircleDiameter
            0, 4 -> largeOuterCircleDiameter
            else -> throw IllegalArgumentException("Unknown answer index: $answerIndex")
        }
        AnswerCircleHelper(outerDiameter)
    }

    //region Calculated frames
    private val leftLabelOrigin = PointF()
    private val rightLabelOrigin = PointF()
    //endregion

    //region Paint
    private val outerCirclePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = outerCircleWidth
    }
    private val innerCirclePaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val labelTextPaint = Paint().apply {
        typeface = labelTypeface
        textSize = 12f.dpToPx(context)
        color = LABEL_COLOR
        textAlign = Paint.Align.CENTER
    }
    //endregion

    private val animatorCoordinator = AnimatorCoordinator()

    /**
     * The first listener in setAnswerValueInternal clears this when an animation starts, and the
     * second sets it again when the animation ends.
     */
    private var acceptTouchInput = true

    /**
     * onTouchUp hit-tests this stored point, not the coordinates of the up event.
     */
    private val touchPoint = PointF()

    /**
     * Subscribers get only values emitted after they subscribe.
     */
    private val onAnswerSelectedSubject = PublishSubject.create<Int>().toSerialized()

    /**
     * [answerValue] is value in [[MIN_ANSWER_VALUE]:[MAX_ANSWER_VALUE]] range.
     * [answerValue]==null to say that answer is not selected
     */
    fun setAnswerValue(answerValue: Int?) {
        // No extra delay and an empty end callback, so a value set from code never emits on
        // onAnswerSelectedObservable.
        setAnswerValueInternal(answerValue)
    }

    private fun setAnswerValueInternal(answerValue: Int?,
                                       totalDelayEnabled: Boolean = false,
                                       onAnimationFinished: () -> Unit = {} ) {
        // For example, 7 becomes 4 and -2 becomes 0, while null stays null; if the result equals
        // the current value, for instance when the selected circle is tapped again, nothing
        // animates and nothing is emitted.
        val value = answerValue?.coerceIn(MIN_ANSWER_VALUE, MAX_ANSWER_VALUE)
        if (value == this.answerValue) {
            return
        }

        val animators = mutableListOf<Animator>()

        // The old circle shrinks and the new one grows at the same time, because every animator
        // here goes into one playTogether set.
        this.answerValue?.let { answerValue ->
            animators.add(getUnselectAnswerValueAnimator(answerValue))
        }

        if (value != null) {
            animators.add(getSelectAnswerValueAnimator(value))
        }

        // This idle animator stretches the set to 700ms, longer than the 200ms color and 500ms
        // diameter animators, so the end callback and any emission come 700ms after the start.
        if (totalDelayEnabled) {
            animators.add(ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 700
            })
        }

        val animatorSet = AnimatorSet()
        // There are two listeners: this one blocks touch when the set starts, and the later one
        // restores touch and runs onAnimationFinished when it ends.
        animatorSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {}
            override fun onAnimationEnd(p0: Animator?) {}
            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationStart(p0: Animator?) {
                acceptTouchInput = false
            }
        })
        animatorSet.playTogether(animators)
        animatorSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {}
            override fun onAnimationStart(p0: Animator?) {}
            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationEnd(p0: Animator?) {
                acceptTouchInput = true
                onAnimationFinished()
            }
        })

        // Registering the set lets pauseAnimations, resumeAnimations and cancelAnimations reach
        // it.
        animatorCoordinator.add(animatorSet)

        animatorSet.start()

        // The animators have already captured the old index, so a later call sees the new value
        // even while this animation is still running.
        this.answerValue = value
    }

    private fun getUnselectAnswerValueAnimator(answerValue: Int): Animator {
        val answerCircleHelper = answerCircleHelperList[answerValue]
        // The animation starts from the helper's current color and diameter, not from fixed
        // values.
        val colorAnimator = ValueAnimator.ofArgb(answerCircleHelper.color, NOT_SELECTED_ANSWER_COLOR).apply {
            duration = COLOR_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                val color = it.animatedValue as Int
                answerCircleHelper.color = color
                invalidate()
            }
        }
        // It shrinks to 0, which onDraw treats as having no inner dot.
        val innerDiameterAnimator = ValueAnimator.ofFloat(answerCircleHelper.innerDiameter, 0f).apply {
            duration = 250
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val diameter = it.animatedValue as Float
                answerCircleHelper.innerDiameter = diameter
                invalidate()
            }
        }
        return AnimatorSet().apply {
            playTogether(colorAnimator, innerDiameterAnimator)
        }
    }

    private fun getSelectAnswerValueAnimator(answerValue: Int): Animator {
        val answerCircleHelper = answerCircleHelperList[answerValue]
        // The target dot size depends on the circle's size tier.
        val innerDiameter = getSelectedInnerDiameter(answerValue)

        val colorAnimator = ValueAnimator.ofArgb(answerCircleHelper.color, SELECTED_ANSWER_COLOR).apply {
            duration = COLOR_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                val color = it.animatedValue as Int
                answerCircleHelper.color = color
                invalidate()
            }
        }
        // It grows over 500ms, with a bouncing finish, from the current diameter to the target.
        val diameterAnimator = ValueAnimator.ofFloat(answerCircleHelper.innerDiameter, innerDiameter).apply {
            duration = 500L
            interpolator = BounceInterpolator()
            addUpdateListener {
                val diameter = it.animatedValue as Float
                answerCircleHelper.innerDiameter = diameter
                invalidate()
            }
        }
        return AnimatorSet().apply {
            playTogether(colorAnimator, diameterAnimator)
        }
    }

    /**
     * The dot follows the ring tier; for example, index 2 has a 40dp ring and a 22dp dot, and
     * indices 0 and 4 have a 64dp ring and a 34dp dot.
     */
    private fun getSelectedInnerDiameter(answerValue: Int): Float {
        return when (answerValue) {
            1, 3 -> mediumInnerCircleDiameter
            0, 4 -> largeInnerCircleDiameter
            2 -> smallInnerCircleDiameter
            else -> throw IllegalArgumentException("Unknown answer index: $answerValue")
        }
    }

    /**
     * The subject is exposed only as an Observable, so callers can subscribe but cannot push
     * values.
     */
    val onAnswerSelectedObservable: Observable<Int> get() = onAnswerSelectedSubject

    fun resumeAnimations() {
        animatorCoordinator.resume()
    }

    fun pauseAnimations() {
        animatorCoordinator.pause()
    }

    fun cancelAnimations() {
        animatorCoordinator.cancel()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!acceptTouchInput) {
            return false
        }
        // Down and move only overwrite touchPoint, and the selection happens on up; cancel changes
        // nothing.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> onTouchDown(event)
            MotionEvent.ACTION_UP -> onTouchUp()
            MotionEvent.ACTION_CANCEL -> {}
        }
        return true
    }

    private fun onTouchDown(event: MotionEvent) {
        touchPoint.set(event.x, event.y)
    }

    private fun onTouchUp() {
        // Picks the first circle whose center lies within its outer radius of the last touch
        // point.
        val touchedAnswerValueIndex = answerCircleHelperList.indexOfFirst { answerCircleHelper ->
            val touchPointDistance = hypot((answerCircleHelper.center.x - touchPoint.x).absoluteValue, (answerCircleHelper.center.y - touchPoint.y).absoluteValue)
            return@indexOfFirst touchPointDistance <= answerCircleHelper.outerRadius
        }
        // A value of -1 means no circle was hit, so the selection stays as it is.
        if (touchedAnswerValueIndex == -1) {
            return
        }
        // The emission is deferred until the whole animation set, including the 700ms delay, has
        // ended.
        setAnswerValueInternal(touchedAnswerValueIndex, totalDelayEnabled = true, onAnimationFinished =  {
            onAnswerSelectedSubject.onNext(touchedAnswerValueIndex)
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Circle centers and label positions depend on width, height and padding, so they are
        // rebuilt on every layout pass.
        refreshHelpers()
    }

    private fun refreshHelpers() {
        val centerY = height / 2f

        val totalAnswerCircleWidth = answerCircleHelperList.sumOf { answerCircleHelper ->
            answerCircleHelper.outerDiameter.toDouble()
        }.toFloat()
        val leftPadding = paddingLeft.toFloat()
        val rightPadding = paddingRight.toFloat()
        // The free width is split into equal gaps, one after each circle; for example, with 364dp
        // of width and no padding, the rings total 264dp, so each gap is 20dp, the first center is
        // at 32dp and the second at 64+20+24=108dp.
        val betweenCirclePadding = (width - leftPadding - rightPadding - totalAnswerCircleWidth) / answerCircleHelperList.size

        var currentX = leftPadding
        answerCircleHelperList.forEachIndexed { index, answerCircleHelper ->
            answerCircleHelper.center.set(currentX + answerCircleHelper.outerRadius, centerY)
            currentX += answerCircleHelper.outerDiameter + betweenCirclePadding

            // Each label is centered under its end circle, with its baseline one label margin plus
            // one text size below the bottom of the ring.
            when (index) {
                0 -> {
                    leftLabelOrigin.set(
                            answerCircleHelper.center.x,
                            answerCircleHelper.center.y + answerCircleHelper.outerRadius + labelTopMargin + labelTextPaint.textSize
                    )
                }
                answerCircleHelperList.lastIndex -> {
                    rightLabelOrigin.set(
                            answerCircleHelper.center.x,
                            answerCircleHelper.center.y + answerCircleHelper.outerRadius + labelTopMargin + labelTextPaint.textSize
                    )
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw answer circles
        answerCircleHelperList.forEach { answerCircleHelper ->
            //region Draw outer circle
            outerCirclePaint.color = answerCircleHelper.color
            // Removing half the stroke width keeps the stroke inside outerDiameter, the same
            // radius that onTouchUp hit-tests.
            canvas.drawCircle(
                    answerCircleHelper.center.x,
                    answerCircleHelper.center.y,
                    answerCircleHelper.outerRadius - outerCirclePaint.strokeWidth / 2f,
                    outerCirclePaint)
            //endregion

            //region Draw inner circle
            if (answerCircleHelper.innerDiameter > 0) {
                innerCirclePaint.color = answerCircleHelper.color
                canvas.drawCircle(
                        answerCircleHelper.center.x,
                        answerCircleHelper.center.y,
                        answerCircleHelper.innerRadius,
                        innerCirclePaint
                )
            }
            //endregion
        }

        // Draw labels
        canvas.drawText(leftLabelText, leftLabelOrigin.x, leftLabelOrigin.y, labelTextPaint)
        canvas.drawText(rightLabelText, rightLabelOrigin.x, rightLabelOrigin.y, labelTextPaint)
    }

    /**
     * Holds one circle's state: refreshHelpers and the animators write it, and onDraw and
     * onTouchUp read it; each circle starts unselected with no inner dot.
     */
    private class AnswerCircleHelper(val outerDiameter: Float) {
        val center = PointF()
        var color = NOT_SELECTED_ANSWER_COLOR
        val outerRadius get() = outerDiameter / 2f
        var innerDiameter = 0f
        val innerRadius get() = innerDiameter / 2f
    }
}
