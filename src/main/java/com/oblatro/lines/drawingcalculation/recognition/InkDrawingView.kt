/*
 * Draws finger strokes on screen and passes every touch event on to subscribers so the same
 * gesture can be processed elsewhere. Touches grow one live path. On lift, that path is copied
 * into the finished list and cleared. onDraw paints the finished paths and then the live one, all
 * with one shared paint. reset wipes both and redraws.
 */
package com.oblatro.lines.drawingcalculation.recognition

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

class InkDrawingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    
    /**
     * toSerialized keeps onNext calls ordered if they come from several threads; the subject is
     * hot, so subscribers only get events sent after they subscribe.
     */
    private val onTouchEventSubject = PublishSubject.create<MotionEvent>().toSerialized()
    val onTouchEventObservable: Observable<MotionEvent> = onTouchEventSubject
    
    private val currentStrokePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#919191")
        style = Paint.Style.STROKE
        // Converts the dp width to pixels for the screen density, e.g. 6 dp becomes 18 px on a
        // display with density 3.
        strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                STROKE_WIDTH_DP.toFloat(),
                resources.displayMetrics
        )
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    
    private val currentStrokePath = Path()
    private val strokePathList = mutableListOf<Path>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokePathList.forEach { canvas.drawPath(it, currentStrokePaint) }
        canvas.drawPath(currentStrokePath, currentStrokePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> currentStrokePath.moveTo(touchX, touchY)
            MotionEvent.ACTION_MOVE -> currentStrokePath.lineTo(touchX, touchY)
            MotionEvent.ACTION_UP -> {
                currentStrokePath.lineTo(touchX, touchY)
                // Copied before reset, because adding currentStrokePath itself would store the one
                // shared object that the next line empties.
                strokePathList.add(Path(currentStrokePath))
                currentStrokePath.reset()
            }
        }
        
        invalidate()
        // Every event is forwarded after the redraw request, including actions the when above
        // ignores.
        onTouchEventSubject.onNext(event)
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true
    }

    fun reset() {
        currentStrokePath.reset()
        strokePathList.clear()
        invalidate()
    }

    companion object {
        private const val STROKE_WIDTH_DP = 6
    }

}
