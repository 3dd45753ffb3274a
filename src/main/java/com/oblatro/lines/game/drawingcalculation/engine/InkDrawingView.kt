package com.oblatro.lines.game.drawingcalculation.engine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The class responsible for capturing the drawing and passing the touch events on for recognition
 */
class InkDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val STROKE_WIDTH_DP = 6
    }

    private val onTouchEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()
    val onTouchEventObservable: Observable<MotionEvent> = onTouchEventSubject

    private val currentStrokePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#919191")
        style = Paint.Style.STROKE
        // The stroke width is converted from dp to pixels so it looks the same on every screen
        // density.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DP.toFloat(), resources.displayMetrics)
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val currentStrokePath = Path()
    private val strokePathList: MutableList<Path> = mutableListOf()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (path in strokePathList) {
            canvas.drawPath(path, currentStrokePaint)
        }
        // The stroke in progress is drawn last, over the finished strokes.
        canvas.drawPath(currentStrokePath, currentStrokePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentStrokePath.moveTo(x, y)
            }

            MotionEvent.ACTION_MOVE -> {
                currentStrokePath.lineTo(x, y) // Draw the line as the finger moves
            }

            MotionEvent.ACTION_UP -> {
                currentStrokePath.lineTo(x, y) // Draw the final line
                // A copy is stored because currentStrokePath is reset next and reused. Storing the
                // same object would erase the saved stroke.
                strokePathList.add(Path(currentStrokePath)) // Save the completed stroke path
                currentStrokePath.reset() // Reset current stroke path for the next drawing
            }
        }
        // Every event triggers a redraw, so the line follows the finger.
        invalidate() // Request the view to redraw itself

        onTouchEventSubject.onNext(event)
        // Consuming ACTION_DOWN is what makes the view receive the later MOVE and UP events of the
        // gesture.
        return true
    }

    /**
     * This clears only what is drawn. The recognized text kept by the engine is unaffected.
     */
    fun reset() {
        currentStrokePath.reset()
        strokePathList.clear()
        invalidate() // Request the view to redraw itself
    }
}
