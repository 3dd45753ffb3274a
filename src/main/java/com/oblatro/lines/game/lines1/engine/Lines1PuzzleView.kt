package com.oblatro.lines.game.lines1.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.oblatro.lines.game.lines1.catalog.PuzzleLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Draws a PuzzleLayout and its PuzzleSolution scaled to fit the view, slides between layouts when
 * the layout id changes, and republishes touches in layout coordinates.
 */
class Lines1PuzzleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //how to: puzzleLayout, which represents an abstract predefined layout composed of lines, can't be immediately shown in the view.
    //scaling is needed first to match the view size.
    //the object linesMatrix ensures that.
    //every canvas drawing method should be called after concatenating with linesMatrix and restoring the canvas afterwards.
    private val linesMatrix = Matrix()

    //in order to translate a user touch coordinate to the underlying puzzle layout coordinates, we use the linesInverseMatrix, which is
    //the inverse of the linesMatrix.
    private val linesInverseMatrix = Matrix()

    //view properties
    var solutionLineColor: Int
        get() = solutionLinePaint.color
        set(value) {
            // While the fade to an empty solution runs, the color is held and applied when the
            // fade ends. Setting a Paint color also sets its alpha, so applying it now would undo
            // the fade.
            if (solutionAlphaAnimator.isRunning) {
                pendingSolutionLineColor = value
                return
            }

            solutionLinePaint.color = value
            solutionLineEndPaint.color = value
            invalidate()
        }

    var layoutLineColor: Int
        get() = layoutLinePaint.color
        set(value) {
            layoutLinePaint.color = value
            invalidate()
        }

    var nodeOuterColor: Int = Color.parseColor("#20793B")
        set(value) {
            field = value
            invalidate()
        }

    private val nodeInnerColor = 0xE6FFFFFF.toInt()

    var puzzleLayout = PuzzleLayout()
        set(value) {
            //if the layout ID changes, we proceed with the animated transitions.
            //it is assumed that animation from old to new layout will be required whenever the ID of the layout changes.
            //if the IDs are -1, we are not playing any puzzles, so animation makes no sense.
            //if the IDs are the same, we don't want to animate.
            if (field.id != -1L && value.id != -1L && field.id != value.id) {
                // The old state is captured before field is replaced and before
                // adjustLinesMatrices recomputes linesMatrix for the new layout.
                oldPuzzleLayout = field
                oldPuzzleSolution = puzzleSolution
                oldLinesMatrix.reset()
                oldLinesMatrix.set(linesMatrix)

                val animDirection = if (field.position < value.position) 1f else -1f
                // Both translations are applied after concat(linesMatrix), so they are in layout
                // units. With a width of 1080 and a higher position, the new layout slides in from
                // 540 and the old one slides out to -540.
                val animDistance = animDirection * width.toFloat() / 2f
                // When the current solution has lines, this goes through the fade path, so those
                // lines and the old solution (same paint) fade over 300 ms. If it is already
                // empty, the setter does nothing.
                puzzleSolution = PuzzleSolution()

                puzzleSlideAnimator.cancel()
                puzzleSlideAnimator.setFloatValues(animDistance, 0f)
                puzzleSlideAnimator.start()

                oldPuzzleSlideAnimator.cancel()
                oldPuzzleSlideAnimator.setFloatValues(0f, -animDistance)
                oldPuzzleSlideAnimator.start()
            }

            // adjustLinesMatrices reads puzzleLayout, so the field must be assigned first.
            field = value
            adjustLinesMatrices()
            invalidate()
        }

    var puzzleSolution: PuzzleSolution
        get() = solution
        set(newSolution) {
            // Empty to empty is ignored. Non-empty to empty fades out first. Any non-empty
            // solution is shown at once.
            if (!solution.lines.isEmpty() && newSolution.lines.isEmpty()) {
                //if previous solution had at least one line and the new one is empty then we animate the transition, so we
                //set the new solution in the end of the animation
                if (solutionAlphaAnimator.isRunning) {
                    //if the animation is running, there's no point on changing to an empty solution, we just wait for the
                    //animation to finish putting the alpha at zero
                    return
                }
                // Listeners are removed first so only the end action for this newSolution remains.
                pendingSolutionLineColor = solutionLinePaint.color
                solutionAlphaAnimator.cancel()
                solutionAlphaAnimator.setIntValues(solutionLinePaint.alpha, 0)
                solutionAlphaAnimator.removeAllListeners()
                solutionAlphaAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        solution = newSolution
                        // Reapplying the color also restores the paint alpha from the color's own
                        // alpha byte.
                        solutionLineColor = pendingSolutionLineColor
                        invalidate()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationStart(p0: Animator) {
                    }

                })
                solutionAlphaAnimator.start()
            } else if (!newSolution.lines.isEmpty()) {
                //transition to non-empty solution
                solutionAlphaAnimator.cancel()
                // A cancelled fade can leave the alpha anywhere between 0 and 255.
                solutionLinePaint.alpha = 0xFF
                solution = newSolution
                invalidate()
            }
        }

    val onPuzzleMotionEventObservable: Observable<MotionEvent>
        get() = onPuzzleMotionEventSubject

    //constants
    private val layoutLinePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
        color = Color.parseColor("#E4F5FF")
    }

    private val solutionAlphaAnimator = ValueAnimator().apply {
        duration = 300
        addUpdateListener {
            solutionLinePaint.alpha = it.animatedValue as Int
            invalidate()
        }
    }

    private val solutionLinePaint =
        Paint().apply {
            isAntiAlias =
                true
            style = Paint.Style.STROKE
            strokeCap =
                Paint.Cap.ROUND
            strokeWidth =
                10f
            color =
                Color.parseColor(
                    "#8DD6FF"
                )
        }

    private val solutionLineEndPaint =
        Paint().apply {
            isAntiAlias =
                true
            style = Paint.Style.FILL
            color =
                Color.parseColor(
                    "#8DD6FF"
                )
        }

    private val guidelinePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8f
        color = Color.parseColor("#C0C0C0C0")
    }

    private val nodeInnerRadius = 6f
    private val nodeOuterRadius = 10f
    private val nodeHaloRadius = 60f

    private val nodePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    //private fields
    //there's a need to animate slide transitions whenever a new layout is set to the puzzle view.
    //that animation will make use of two layout sets: the "old" set, which is the current layout and will translate away, and then the
    //"new" set, which will translate to the current position
    private var oldPuzzleLayout: PuzzleLayout? = null
    private var oldPuzzleLayoutTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var oldPuzzleSolution: PuzzleSolution? = null

    //the oldLinesMatrix is a copy of the linesMatrix at the moment we change to a new puzzle layout,
    //so that we're able to keep drawing the old puzzle layout and solution with the matrix they were drawn with.
    private val oldLinesMatrix = Matrix()

    private var pendingSolutionLineColor: Int = 0

    private val onPuzzleMotionEventSubject: Subject<MotionEvent> =
        PublishSubject.create<MotionEvent>().toSerialized()

    /**
     * Has no end listener. It runs as long as puzzleSlideAnimator, whose end clears the old state
     * for both.
     */
    private val oldPuzzleSlideAnimator = ValueAnimator().apply {
        duration = 600
        addUpdateListener {
            oldPuzzleLayoutTranslationX = it.animatedValue as Float
        }
    }

    private val puzzleSlideAnimator = ValueAnimator().apply {
        duration = 600
        addUpdateListener {
            puzzleLayoutTranslationX = it.animatedValue as Float
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                //when we end up the animation, we reset all the properties that were set for it
                oldPuzzleLayout = null
                oldPuzzleSolution = null
                oldLinesMatrix.reset()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

        })
    }

    //any translation made during slide animations should generate the same translation of the puzzle view.
    //so that any changes to the puzzleLayoutTranslationX variable should call invalidate in order to reflect those changes.
    private var puzzleLayoutTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var solution = PuzzleSolution()

    //overrides
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        //we should be able to figure out the appropriate scale to apply and the translation values for that

        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The old layout is drawn first so the incoming layout paints over it.
        canvas.run {
            //layout lines and solution lines for old layout and solution (when translating the old one away)
            save().also { oldMatrixSave ->
                concat(oldLinesMatrix)
                try {
                    save().also { oldTranslateSave ->
                        translate(oldPuzzleLayoutTranslationX, 0f)

                        try {
                            //old layout lines
                            oldPuzzleLayout?.let {
                                for (line in it.lines) {
                                    drawPath(line.path, layoutLinePaint)
                                }
                            }

                            //old solution
                            for (oldLine in oldPuzzleSolution?.lines
                                    ?: emptyList<android.graphics.Path>()) {
                                // Shares solutionLinePaint, so the old lines follow the current
                                // fade alpha.
                                drawPath(oldLine, solutionLinePaint)
                            }
                        } finally {
                            restoreToCount(oldTranslateSave)
                        }
                    }
                } finally {
                    restoreToCount(oldMatrixSave)
                }
            }

            //save and concat the matrix
            val matrixSave = save()
            concat(linesMatrix)
            try {
                //select the current translation of the view according to the ongoing animations
                val translateSave = save()
                translate(puzzleLayoutTranslationX, 0f)

                try {
                    //layout set (lines and guidelines) for the currently visible layout (when translating the new one in)
                    //layout lines
                    for (line in puzzleLayout.lines) {
                        drawPath(line.path, layoutLinePaint)
                    }

                    //solution guideline
                    solution.guideline?.let {
                        drawLine(it.start.x, it.start.y, it.end.x, it.end.y, guidelinePaint)
                        // Radius 10 * 1.3 * 0.5 = 6.5, so the start dot is 1.3 times as wide as
                        // the line.
                        drawCircle(
                            it.start.x, it.start.y,
                            solutionLinePaint.strokeWidth * 1.3f * 0.5f, solutionLineEndPaint
                        )
                    }

                    //solution drawings
                    for (solutionLine in solution.lines) {
                        drawPath(solutionLine, solutionLinePaint)
                    }

                    //nodes (during the current solution state)
                    for (node in solution.nodes) {
                        // Scaling about the node point keeps the halo centered while it grows.
                        save().also { haloTransformationSave ->
                            scale(
                                node.haloScale,
                                node.haloScale,
                                node.point.x,
                                node.point.y
                            )

                            try {
                                // The color must be set before the alpha each time, since setting
                                // the color overwrites the alpha.
                                nodePaint.color = nodeOuterColor
                                // haloAlpha is a 0..1 fraction, e.g. 0.5 gives alpha 127.
                                nodePaint.alpha = (node.haloAlpha * 0xFF).toInt()
                                drawCircle(node.point.x, node.point.y, nodeHaloRadius, nodePaint)
                            } finally {
                                restoreToCount(haloTransformationSave)
                            }
                        }

                        save().also { transformationSave ->
                            scale(node.scale, node.scale, node.point.x, node.point.y)

                            try {
                                nodePaint.color = nodeOuterColor
                                nodePaint.alpha = (node.alpha * 0xFF).toInt()

                                drawCircle(
                                    node.point.x,
                                    node.point.y,
                                    nodeOuterRadius,
                                    nodePaint
                                )

                                // nodeInnerColor's own alpha byte is replaced by node.alpha here.
                                nodePaint.color = nodeInnerColor
                                nodePaint.alpha = (node.alpha * 0xFF).toInt()

                                drawCircle(
                                    node.point.x,
                                    node.point.y,
                                    nodeInnerRadius,
                                    nodePaint
                                )
                            } finally {
                                restoreToCount(transformationSave)
                            }
                        }
                    }
                } finally {
                    restoreToCount(translateSave)
                }
            } finally {
                //restore to the previous state
                restoreToCount(matrixSave)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //we modify the event so that points are referenced on the matrix coordinates.
        //the inverse matrix is used because matrix went from puzzle space into window space.
        //the event will be passed through the "on puzzle motion event" observable for consumption.
        event.transform(linesInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)

        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    //private methods
    private fun adjustLinesMatrices() {
        linesMatrix.reset()
        linesInverseMatrix.reset()

        val width = width.toFloat()
        val height = height.toFloat()

        // Before the first layout, width and height are 0 and this matrix is meaningless. onLayout
        // recomputes it once a size exists.
        val ratio = width / height
        val layoutRatio = puzzleLayout.width / puzzleLayout.height

        val scaleRatio = ratio / layoutRatio
        // Fits the layout inside the view keeping its aspect ratio. A 1000x2000 view and a 100x100
        // layout give scaleRatio 0.5, scale 10 and translateY (2000 - 1000) / 2 = 500.
        val scale = if (scaleRatio < 1f) width / puzzleLayout.width else height / puzzleLayout.height

        val translateX =
            if (scaleRatio < 1f) 0f else (width - puzzleLayout.width * scale) / 2f
        val translateY =
            if (scaleRatio < 1f) (height - puzzleLayout.height * scale) / 2f else 0f

        linesMatrix.setTranslate(translateX, translateY)
        // preScale after setTranslate maps a layout point as x * scale + translateX, so scaling
        // happens before centering.
        linesMatrix.preScale(scale, scale)
        // The inverse is computed once here so touch handling does not invert per event.
        linesMatrix.invert(linesInverseMatrix)
    }

    //system and utility
    companion object {
        /**
         * The literals exceed Int range as written, so toInt() keeps the ARGB bits with full
         * alpha.
         */
        const val SUCCESS_COLOR = 0xFF28CD33.toInt()
        const val FAILURE_COLOR = 0xFFE91145.toInt()
    }
}
