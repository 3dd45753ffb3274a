/*
 * Draws a puzzle Board into this view, scaled by a fit matrix, and publishes touch events mapped
 * back into board coordinates. When board is set to a different puzzle, the old board is kept as
 * prevBoard and two animators slide the new board in and the old one out horizontally. onDraw
 * paints prevBoard first, then board. Each board draw picks one mode in priority order: tip, fail,
 * preview, success, then default. Lines and circles are clipped to their own shape so shimmer
 * overlays stay inside them. Paints are shared fields that are recolored right before each use.
 */
package com.oblatro.lines.game.lines3.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.oblatro.lines.game.lines3.catalog.PuzzleLayout
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.sqrt

class PuzzleView(
    context: Context, attributeSet: AttributeSet?
) : View(context, attributeSet) {

    companion object {
        private const val NEW_LEVEL_DURATION = 400L
        /**
         * Passed to MatrixUtils.adjustFitMatrix as the horizontal padding, converted from dp once
         * when the companion is initialised.
         */
        private val HORIZONTAL_PADDING = dpToPx(16f)
    }

    /**
     * The setter invalidates, so each boardSlideAnimator tick triggers a redraw.
     */
    private var boardTranslationX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Non-null only from a puzzle switch until boardSlideAnimator ends, and drawn underneath the
     * current board.
     */
    private var prevBoard: Board? = null

    private var prevBoardTranslationX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Maps board coordinates to view pixels; fitInverseMatrix maps touches back the other way.
     */
    private val fitMatrix: Matrix = Matrix()
    private val fitInverseMatrix: Matrix = Matrix()
    /**
     * A snapshot of fitMatrix taken at a switch, so the outgoing board keeps its old scale after
     * fitMatrix is recomputed for the new board.
     */
    private val prevBoardFitMatrix: Matrix = Matrix()

    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            boardTranslationX = it.animatedValue as Float
        }
        // Clears the outgoing board once the incoming slide finishes, so onDraw stops drawing it.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                prevBoard = null
                prevBoardFitMatrix.reset()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private val prevBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            prevBoardTranslationX = it.animatedValue as Float
        }
    }

    var board: Board = Board()
        set(value) {
            // A puzzleId of -1 counts as no puzzle, so a slide runs only between two real puzzles
            // with different ids; an update with the same id is applied in place.
            if (field.puzzleId != -1L &&
                value.puzzleId != -1L &&
                field.puzzleId != value.puzzleId
            ) {
                prevBoard = field
                prevBoardFitMatrix.reset()
                prevBoardFitMatrix.set(fitMatrix)
                // With a width of 1080 and old position 2 < new 3, the new board goes from +1080
                // to 0 and the old one from 0 to -1080. With old 3 > new 2, both signs flip and
                // the slide goes the other way.
                var boardTranslationFrom: Float = width.toFloat()
                var prevBoardTranslationTo: Float = width.toFloat()
                if (field.puzzlePosition > value.puzzlePosition) {
                    boardTranslationFrom *= -1f
                    prevBoardTranslationTo *= -1f
                }
                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(boardTranslationFrom, 0f)
                boardSlideAnimator.start()
                prevBoardSlideAnimator.cancel()
                prevBoardSlideAnimator.setFloatValues(0f, -prevBoardTranslationTo)
                prevBoardSlideAnimator.start()
            }
            field = value
            // This runs after field is assigned so the matrix fits the new board's size;
            // prevBoardFitMatrix was copied before, so it still holds the old fit.
            adjustFitMatrix()
            invalidate()
        }

    /**
     * The color setters only store and invalidate; the draw methods copy these values into the
     * paints at draw time.
     */
    var mainColor = Color.parseColor("#39A153")
        set(value) {
            field = value
            invalidate()
        }

    private val mainPaint: Paint = Paint()

    var figureColor = Color.parseColor("#C5E8BE")
        set(value) {
            field = value
            invalidate()
        }

    private val figurePaint: Paint = Paint()

    var puzzleBackgroundColor = Color.parseColor("#F8F3E6")
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint: Paint = Paint()

    private val successPaint: Paint = Paint().apply {
        color = Color.parseColor("#28CD33")
    }

    private val mainSemiLinesPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }

    private val figureSemiLinesPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }

    private val mainLinesPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }

    private val figureLinesPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }

    private val successLinesPaint: Paint = Paint().apply {
        color = Color.parseColor("#28CD33")
        style = Paint.Style.STROKE
    }

    private val errorLinesPaint: Paint = Paint().apply {
        color = Color.parseColor("#E91145")
        style = Paint.Style.STROKE
    }

    private val lineClipPath: Path = Path()
    private val circleClipPath: Path = Path()

    /**
     * The serialized wrapper delivers concurrent onNext calls one at a time.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> =
        PublishSubject.create<MotionEvent>().toSerialized()
    val onPuzzleMotionEventObservable: Observable<MotionEvent>
        get() = onPuzzleMotionEventSubject

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // transform rewrites the event in place into board coordinates, using the inverse of the
        // current fit.
        event.transform(fitInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        // Returning true claims every gesture, so the view keeps receiving its move and up events.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The fit depends on the view width and height, so it is recomputed only when the bounds
        // change.
        if (changed) {
            adjustFitMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The outgoing board is drawn first so the incoming board paints over it where they
        // overlap.
        prevBoard?.let {
            drawBoard(
                canvas,
                prevBoardFitMatrix,
                prevBoardTranslationX,
                it
            )
        }
        drawBoard(canvas, fitMatrix, boardTranslationX, board)
    }

    private fun drawBoard(canvas: Canvas, matrix: Matrix, translationX: Float, board: Board) {
        val save = canvas.save()
        // The translation is applied before the matrix, so translationX is in view pixels, not
        // board units.
        canvas.translate(translationX, 0f)
        try {
            val matrixSave = canvas.save()
            canvas.concat(matrix)
            try {
                drawBoard(canvas, board)
            } finally {
                // restoreToCount in finally blocks keeps the canvas save stack balanced even if
                // drawing throws.
                canvas.restoreToCount(matrixSave)
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    private fun drawBoard(canvas: Canvas, board: Board) {
        // The rounded background is always drawn; then the first non-null pattern wins and the
        // method returns.
        backgroundPaint.color = puzzleBackgroundColor
        canvas.drawRoundRect(
            board.backgroundBounds,
            board.backgroundCornerRadius,
            board.backgroundCornerRadius,
            backgroundPaint
        )

        val tipPattern = board.tipPattern
        if (tipPattern != null) {
            drawTipPattern(canvas, board, tipPattern)
            return
        }
        val failPattern = board.failPattern
        if (failPattern != null) {
            drawFail(canvas, board, failPattern)
            return
        }
        val previewPattern = board.previewPattern
        if (previewPattern != null) {
            drawPreview(canvas, board, previewPattern)
            return
        }
        val successPattern = board.successPattern
        if (successPattern != null) {
            drawSuccess(canvas, board, successPattern)
            return
        }
        drawDefault(canvas, board)
    }

    private fun drawDefault(canvas: Canvas, board: Board) {
        // Committed connections are drawn first, then the in-progress activeLine with its shimmer,
        // and dots last so they sit on top of lines.
        board.currentPattern?.let { pattern ->
            val lineList = pattern.connectionList
            mainSemiLinesPaint.apply {
                color = mainColor
                strokeWidth = board.activeLineWidth
            }
            drawLineList(canvas, board, lineList, mainSemiLinesPaint)
        }

        board.activeLine?.let { line ->
            figureSemiLinesPaint.apply {
                color = figureColor
                strokeWidth = board.activeLineWidth
            }
            drawLine(
                canvas, line.x1, line.y1, line.x2, line.y2, line.shimmer, figureSemiLinesPaint,
                board.activeLineWidth
            )
        }

        board.dotList.forEach { dot ->
            drawDot(canvas, dot)
        }
    }

    private fun drawPreview(
        canvas: Canvas, board: Board,
        previewPattern: Pattern
    ) {
        val lineList = previewPattern.connectionList
        mainLinesPaint.apply {
            color = mainColor
            // Alpha is set after color because Paint.setColor also overwrites alpha.
            alpha = previewPattern.alpha.toIntAlpha()
            strokeWidth = previewPattern.width
        }
        drawLineList(canvas, board, lineList, mainLinesPaint)

        board.dotList.forEach { dot ->
            drawDot(canvas, dot)
        }
    }

    private fun drawTipPattern(canvas: Canvas, board: Board, tipPattern: Pattern) {
        val lineList = tipPattern.connectionList
        mainLinesPaint.apply {
            color = mainColor
            alpha = tipPattern.alpha.toIntAlpha()
            // The tip stroke uses a fixed 8 board units rather than a width from the pattern.
            strokeWidth = 8f
        }
        drawLineList(canvas, board, lineList, mainLinesPaint)

        if (tipPattern.alpha < 1f) {
            mainPaint.color = mainColor
            mainPaint.alpha = 255
            board.dotList.forEach { dot ->
                drawCircle(canvas, dot.center, 0f, mainPaint)
            }
        }
    }

    private fun drawSuccess(
        canvas: Canvas, board: Board,
        successPattern: Pattern
    ) {
        val lineList = successPattern.connectionList
        successLinesPaint.apply {
            strokeWidth = successPattern.width
        }
        drawLineList(canvas, board, lineList, successLinesPaint)

        board.dotList.forEach { dot ->
            val paint = if (successPattern.connectionList
                    .any { it.fromPosition == dot.position || it.toPosition == dot.position }
            ) {
                successPaint
            } else {
                figurePaint.apply {
                    color = figureColor
                    alpha = 255
                }
            }
            drawDot(
                canvas, dot,
                paint, paint
            )
        }
    }

    private fun drawFail(
        canvas: Canvas, board: Board,
        failPattern: FailPattern
    ) {
        val lineList = failPattern.lineList
        // All lines are drawn in the figure color at totalAlpha, then wrong lines in red at
        // wrongAlpha over them, then extra lines in the main color with shimmer.
        figureLinesPaint.apply {
            color = figureColor
            alpha = failPattern.totalAlpha.toIntAlpha()
            strokeWidth = failPattern.width

        }
        drawLineList(canvas, board, lineList, figureLinesPaint)

        val wrongLineList = failPattern.wrongLineList
        errorLinesPaint.apply {
            // errorLinesPaint keeps the color it was given at construction; only its alpha and
            // width change per frame.
            alpha = failPattern.wrongAlpha.toIntAlpha()
            strokeWidth = failPattern.width
        }
        drawLineList(canvas, board, wrongLineList, errorLinesPaint)

        val extraLineList = failPattern.extraLineList
        mainLinesPaint.apply {
            color = mainColor
            alpha = failPattern.totalAlpha.toIntAlpha()
            strokeWidth = failPattern.width
        }
        drawLineList(
            canvas, board, extraLineList, mainLinesPaint,
            failPattern.shimmer
        )

        board.dotList.forEach { dot ->
            drawDot(canvas, dot)
        }
    }

    private fun drawLineList(
        canvas: Canvas, board: Board,
        connectionList: List<PuzzleLayout.Connection>,
        paint: Paint,
        shimmer: List<Shimmer> = emptyList()
    ) {
        connectionList.forEach { line ->
            drawLine(canvas, board, line, paint, shimmer)
        }
    }

    private fun drawLine(
        canvas: Canvas, board: Board, line: PuzzleLayout.Connection,
        paint: Paint, shimmer: List<Shimmer> = emptyList()
    ) {
        // Connection positions are used as indexes into board.dotList, so each one must be a valid
        // index.
        val fromDot = board.dotList[line.fromPosition]
        val toDot = board.dotList[line.toPosition]
        // The clip band is sized from board.activeLineWidth whatever the paint's stroke width, so
        // a stroke wider than twice that is trimmed to the band.
        drawLine(
            canvas,
            fromDot.center.x, fromDot.center.y,
            toDot.center.x, toDot.center.y,
            shimmer, paint, board.activeLineWidth
        )
    }

    private fun drawLine(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY: Float,
        shimmerList: List<Shimmer>,
        paint: Paint,
        width: Float
    ) {
        assembleLineClipPath(startX, startY, stopX, stopY, width, lineClipPath)
        val save = canvas.save()
        // The clip confines both the stroke and the shimmer paths to the line's band.
        canvas.clipPath(lineClipPath)
        try {
            canvas.drawLine(startX, startY, stopX, stopY, paint)
            drawShimmerList(canvas, shimmerList)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    // Builds a band around the line, offset perpendicular to it by lineWidth on each side
    private fun assembleLineClipPath(
        startX: Float,
        startY: Float,
        stopX: Float,
        stopY: Float,
        lineWidth: Float,
        path: Path
    ) {
        val diagonal = startX != stopX && startY != stopY
        // The 1/√2 factor keeps the perpendicular offset at lineWidth for 45° diagonals.
        val koef = if (diagonal) {
            1f / sqrt(2f)
        } else {
            1f
        }
        // For example, (0,0)→(10,0) with width 4 gives xDelta 0 and yDelta -4, so the band spans y
        // from 4 to -4. For (0,0)→(10,10), both deltas have a magnitude of about 2.83, giving the
        // corners (-2.83,2.83), (7.17,12.83), (12.83,7.17) and (2.83,-2.83).
        val xDelta = when {
            startY == stopY -> 0f
            startX > stopX -> -lineWidth
            else -> lineWidth
        } * koef
        val yDelta = when {
            startX == stopX -> 0f
            startY > stopY -> lineWidth
            else -> -lineWidth
        } * koef
        // The path is a reused field, so it is reset to drop the previous line's band.
        path.reset()
        path.moveTo(startX - xDelta, startY - yDelta)
        path.lineTo(stopX - xDelta, stopY - yDelta)
        path.lineTo(stopX + xDelta, stopY + yDelta)
        path.lineTo(startX + xDelta, startY + yDelta)
        path.lineTo(startX - xDelta, startY - yDelta)
        path.close()
    }

    private fun drawDot(canvas: Canvas, dot: Dot) {
        // Dots without drawData are not drawn at all.
        val drawData: Dot.DrawData = dot.drawData ?: return
        figurePaint.apply {
            color = figureColor
            alpha = drawData.inactiveAlpha.toIntAlpha()
        }
        mainPaint.apply {
            color = mainColor
            alpha = drawData.activeAlpha.toIntAlpha()
        }
        drawDot(canvas, dot, figurePaint, mainPaint)
    }

    private fun drawDot(
        canvas: Canvas, dot: Dot,
        inactivePaint: Paint, activePaint: Paint
    ) {
        val drawData: Dot.DrawData = dot.drawData ?: return
        // The inactive circle is drawn first and the active one on top; a null radius skips that
        // circle.
        drawData.inactiveRadius?.let {
            drawCircle(canvas, dot.center, it, inactivePaint)
        }
        drawData.activeRadius?.let {
            drawCircle(canvas, dot.center, it, activePaint)
        }
    }

    private fun drawCircle(
        canvas: Canvas, center: PointF, radius: Float, paint: Paint,
        shimmer: List<Shimmer> = emptyList()
    ) {
        circleClipPath.reset()
        // The circle is both the clip and the drawn path, so with the default fill style it fills
        // the disc and keeps shimmer inside it.
        circleClipPath.addCircle(center.x, center.y, radius, Path.Direction.CW)
        circleClipPath.close()
        val save = canvas.save()
        canvas.clipPath(circleClipPath)
        try {
            canvas.drawPath(circleClipPath, paint)
            drawShimmerList(canvas, shimmer)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    private fun drawShimmerList(canvas: Canvas, shimmerList: List<Shimmer>) {
        shimmerList.forEach { shimmer ->
            canvas.drawPath(shimmer.path, shimmer.paint)
        }
    }

    /**
     * Runs both from the board setter and on layout; before the first layout the view size is
     * still 0.
     */
    private fun adjustFitMatrix() {
        MatrixUtils.adjustFitMatrix(
            fitMatrix, board.width, board.height, width.toFloat(), height.toFloat(),
            HORIZONTAL_PADDING
        )
        fitInverseMatrix.reset()
        // If fitMatrix cannot be inverted, invert returns false and leaves the inverse as the
        // identity set by reset.
        fitMatrix.invert(fitInverseMatrix)
    }

}
