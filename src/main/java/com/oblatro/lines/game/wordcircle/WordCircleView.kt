/*
 * Draws a WordCircle model scaled into the view and forwards touches in the model's coordinates.
 * Setting wordCircle or a change in layout bounds recomputes fitMatrix, which maps model to view,
 * and its inverse. onDraw concatenates fitMatrix, so drawContent works in model units.
 * onTouchEvent maps each event back through the inverse before emitting it. Letter positions, the
 * selection and the touch point all come from the WordCircle.
 */
package com.oblatro.lines.game.wordcircle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.game.wordcircle.engine.CircleLetter
import com.oblatro.lines.game.wordcircle.engine.WordCircle
import com.oblatro.lines.utils.MatrixUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.roundToInt

class WordCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Serialized so onNext calls from different threads reach subscribers one at a time; touches
     * made before anyone subscribes are dropped.
     */
    private val onMotionEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()

    private val fitMatrix = Matrix()
    /**
     * Kept as the inverse of fitMatrix by adjustFitMatrix.
     */
    private val fitInverseMatrix = Matrix()

    private val backgroundDrawable: Drawable
    private val letterBackgroundPaint: Paint
    private val letterPaint: Paint
    private val textBounds = Rect()

    val onMotionEventObservable: Observable<MotionEvent>
        get() = onMotionEventSubject

    /**
     * Null makes onDraw draw nothing and leaves the matrices as they were.
     */
    var wordCircle: WordCircle? = null
        set(value) {
            field = value
            adjustFitMatrix()
            invalidate()
        }

    init {
        // The !! throws during construction if the drawable cannot be loaded.
        backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_word_circle)!!.mutate()
        letterBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#1F98FF")
            // Circles ignore the stroke width with FILL style, but the connecting lines use it for
            // thickness, and half of it (4) is the radius of the dot at the touch point.
            strokeWidth = 8f
        }
        letterPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, com.oblatro.lines.ui.R.font.kalam_regular)
            color = Color.parseColor("#FFFFFF")
            // Sizes are in model units because drawing happens after concat(fitMatrix), so the
            // text scales with the fit.
            textSize = 48f
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is changed in place, so subscribers get model coordinates, the same space
        // CircleLetter.containsPoint uses; returning true keeps the MOVE and UP events of the
        // gesture coming.
        event.transform(fitInverseMatrix)
        onMotionEventSubject.onNext(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustFitMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val wordCircle = wordCircle ?: return
        // Restoring in finally keeps the concat from affecting later drawing even if drawContent
        // throws.
        val state = canvas.save()
        try {
            canvas.concat(fitMatrix)
            drawContent(canvas, wordCircle)
        } finally {
            canvas.restoreToCount(state)
        }
    }

    /**
     * Draw order is the background, then the selection path, then every letter on top so text
     * stays visible over the highlights.
     */
    private fun drawContent(canvas: Canvas, wordCircle: WordCircle) {
        backgroundDrawable.setBounds(0, 0, wordCircle.width.roundToInt(), wordCircle.height.roundToInt())
        backgroundDrawable.draw(canvas)

        // For selected letters A, B, C this draws the segments A→B, B→C and C→touchPoint, a dot at
        // touchPoint, and a filled circle on each letter that covers the line ends.
        if (wordCircle.selectedLetterList.isNotEmpty()) {
            wordCircle.selectedLetterList.forEachIndexed { index, letter ->
                if (index == wordCircle.selectedLetterList.lastIndex) {
                    canvas.drawLine(letter.centerX, letter.centerY, wordCircle.touchPoint.x, wordCircle.touchPoint.y, letterBackgroundPaint)
                    canvas.drawCircle(wordCircle.touchPoint.x, wordCircle.touchPoint.y, letterBackgroundPaint.strokeWidth / 2f, letterBackgroundPaint)
                } else {
                    val nextLetter = wordCircle.selectedLetterList[index + 1]
                    canvas.drawLine(letter.centerX, letter.centerY, nextLetter.centerX, nextLetter.centerY, letterBackgroundPaint)
                }
                canvas.drawCircle(letter.centerX, letter.centerY, letter.radius, letterBackgroundPaint)
            }
        }

        wordCircle.letterList.forEach { letter ->
            val text = letter.value.toString()
            letterPaint.getTextBounds(text, 0, text.length, textBounds)
            // drawText's y is the baseline, so adding half the glyph height roughly centres the
            // letter; a bounds height of 34 puts the baseline 17 below centerY.
            canvas.drawText(text, 0, text.length, letter.centerX, letter.centerY + (textBounds.height() / 2f), letterPaint)
        }
    }

    private fun adjustFitMatrix() {
        val wordCircle = wordCircle ?: return
        // Before the first layout the view size can be 0, which is why onLayout calls this again
        // once the bounds are known.
        MatrixUtils.adjustFitMatrix(fitMatrix, wordCircle.width, wordCircle.height, width.toFloat(), height.toFloat())
        // invert leaves its target untouched when fitMatrix is singular, so the reset leaves
        // identity in that case.
        fitInverseMatrix.reset()
        fitMatrix.invert(fitInverseMatrix)
    }
}
