/*
 * Draws a PuzzleModel scaled to fit the view and turns touches into engine touch events. A fit
 * matrix maps model coordinates to view pixels. onDraw applies it to the canvas, and its inverse
 * maps touch points back into model space, so subscribers see only model coordinates. The matrix
 * is recomputed whenever the model is set or the layout bounds change. The view reads the model
 * but never changes it.
 */
package com.oblatro.lines.game.onelinedots.engine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class OneLineDotsPuzzleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Recomputes the fit for the new model's size before redrawing; setting null keeps the old
     * matrix because adjustFitMatrix returns early.
     */
    var puzzleModel: PuzzleModel? = null
        set(value) {
            field = value
            adjustFitMatrix()
            invalidate()
        }

    /**
     * The color setters only request a redraw, because drawModel reads each color again on every
     * draw.
     */
    var layoutLineColor = Color.parseColor("#E4F5FF")
        set(value) {
            field = value
            invalidate()
        }

    var solutionLineColor = Color.parseColor("#8DD6FF")
        set(value) {
            field = value
            invalidate()
        }

    var nodeHighlightColor = Color.parseColor("#20793B")
        set(value) {
            field = value
            invalidate()
        }

    /**
     * drawModel shares this paint across layers and changes its color and alpha for each one, so
     * each layer must set them before drawing. The stroke width of 8 is in model units and is
     * scaled by the fit matrix.
     */
    private val linePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8F
    }

    private val nodePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val debugTextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        color = Color.RED
        textSize = 18F
    }

    /**
     * fitMatrix maps model coordinates to view pixels, and fitInverseMatrix holds its inverse for
     * touch input.
     */
    private val fitMatrix = Matrix()
    private val fitInverseMatrix = Matrix()

    /**
     * toSerialized serializes onNext calls, so emissions from different threads are not delivered
     * concurrently; as a PublishSubject it gives subscribers only events sent after they
     * subscribe.
     */
    private val onTouchEventSubject: Subject<PuzzleEngine.TouchEvent> =
        PublishSubject.create<PuzzleEngine.TouchEvent>().toSerialized()

    val onTouchEventObservable: Observable<PuzzleEngine.TouchEvent>
        get() = onTouchEventSubject

    /**
     * Transforms the event in place into model coordinates before x and y are read. For example,
     * with a fit scale of 2 and no offset, a touch at view (100, 60) is sent as (50, 30). Other
     * actions such as CANCEL send nothing, but true is always returned so the view keeps getting
     * the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.transform(fitInverseMatrix)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchEventSubject.onNext(
                PuzzleEngine.TouchEvent(
                    PuzzleEngine.TouchEvent.Type.DOWN,
                    event.x,
                    event.y
                )
            )

            MotionEvent.ACTION_MOVE -> onTouchEventSubject.onNext(
                PuzzleEngine.TouchEvent(
                    PuzzleEngine.TouchEvent.Type.MOVE,
                    event.x,
                    event.y
                )
            )

            MotionEvent.ACTION_UP -> onTouchEventSubject.onNext(
                PuzzleEngine.TouchEvent(
                    PuzzleEngine.TouchEvent.Type.UP,
                    event.x,
                    event.y
                )
            )
        }
        return true
    }

    /**
     * Refits only when the bounds changed, so a new view size rescales the drawing.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustFitMatrix()
        }
    }

    /**
     * The canvas state is saved before the fit matrix is applied and restored in finally, so the
     * transform cannot carry into later drawing even if drawModel throws.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saveCount = canvas.save()
        canvas.concat(fitMatrix)
        try {
            puzzleModel?.let { drawModel(canvas, it) }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Layers are drawn back to front: figure outline paths, node highlight halos, nodes, solution
     * lines and the line in progress, then tip lines on top.
     */
    private fun drawModel(canvas: Canvas, model: PuzzleModel) {
        linePaint.color = layoutLineColor
        for (line in model.figureLayout.lines) {
            canvas.drawPath(line, linePaint)
        }

        // Each halo takes the highlight color with its own alpha (converted by toIntAlpha) and
        // radius; with the default alpha and radius of 0, nothing is visible.
        nodePaint.color = nodeHighlightColor
        for (entry in model.nodeHighlightMap.entries) {
            val index = entry.key
            val highlight = entry.value
            // The map keys come from nodeList.indices, so this lookup stays in range.
            val node = model.nodeList[index]
            nodePaint.alpha = highlight.alpha.toIntAlpha()
            canvas.drawCircle(node.x, node.y, highlight.radius, nodePaint)
        }

        nodePaint.color = solutionLineColor
        // Forces full opacity, overriding both the last halo's alpha and any alpha in
        // solutionLineColor; nodes use the solution color, not the highlight color.
        nodePaint.alpha = 255
        for (node in model.nodeList) {
            canvas.drawCircle(node.x, node.y, PuzzleModel.NODE_RADIUS, nodePaint)
        }

        // The line in progress shares solutionAlpha because it is drawn before linePaint.alpha
        // changes again.
        linePaint.color = solutionLineColor
        linePaint.alpha = model.solutionAlpha.toIntAlpha()
        for (line in model.solutionDrawnLineList) {
            canvas.drawLine(
                line.start.x,
                line.start.y,
                line.end.x,
                line.end.y,
                linePaint
            )
        }

        model.currentDrawnLine?.let {
            canvas.drawLine(
                it.start.x,
                it.start.y,
                it.end.x,
                it.end.y,
                linePaint
            )
        }

        // Tip lines fade by their own tipAlpha but keep the solution color set above.
        linePaint.alpha = model.tipAlpha.toIntAlpha()
        for (line in model.tipDrawnLineList) {
            canvas.drawLine(
                line.start.x,
                line.start.y,
                line.end.x,
                line.end.y,
                linePaint
            )
        }
    }

    /**
     * Does nothing until a model is set. Resetting first leaves the inverse as identity when
     * fitMatrix cannot be inverted, for example at zero scale, because invert then returns false
     * and leaves its target unchanged.
     */
    private fun adjustFitMatrix() {
        val model = puzzleModel ?: return
        MatrixUtils.adjustFitMatrix(
            fitMatrix, model.width, model.height, width.toFloat(), height.toFloat(),
            HORIZONTAL_PADDING
        )
        fitInverseMatrix.reset()
        fitMatrix.invert(fitInverseMatrix)
    }

    companion object {
        private val HORIZONTAL_PADDING = 16F.dpToPx()
    }
}
