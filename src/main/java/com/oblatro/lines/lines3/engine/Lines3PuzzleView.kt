/*
 * Renders a lines-puzzle board on a custom View and forwards raw touches to subscribers. The
 * public `draw` property holds the current Lines3DrawData. Assigning data with a different
 * puzzleId, where neither id is -1, keeps the previous data in oldLayout and starts two
 * ValueAnimators that slide the old board out and the new one in. Each animator frame writes a
 * translation field whose setter invalidates the view. onDraw paints the old board while it exists
 * and then the current one, each shifted by its own translation, and drawData picks one rendering
 * mode from whichever pattern is non-null.
 */
package com.oblatro.lines.lines3.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation

import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DrawData
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3Line

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class Lines3PuzzleView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    companion object {
        /**
         * Length in milliseconds shared by both slide animators, so the outgoing and incoming
         * boards move in step.
         */
        private const val NEW_LEVEL_DURATION = 400L
    }

    /**
     * Horizontal offset of the current board; the setter invalidates, so every animator update
     * triggers a redraw.
     */
    private var layoutTranslationX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var draw: Lines3DrawData = Lines3DrawData.getDefaultDrawData()
        set(value) {
            // Slide the previous puzzle out while the new one slides in
            if (draw.puzzleId != -1L && value.puzzleId != -1L && draw.puzzleId != value.puzzleId) {
                oldLayout = draw

                // Both offsets start as the view width. Example: with width 1080 and a higher new
                // puzzlePosition, the new board goes 1080→0 while the old one goes 0→-1080, moving
                // leftwards. A lower position flips both signs. If width is still 0, nothing
                // visibly slides.
                var newTranslation = width.toFloat()
                var oldTranslation = width.toFloat()

                if (draw.puzzlePosition > value.puzzlePosition) {
                    newTranslation *= -1
                    oldTranslation *= -1
                }

                layoutSlideAnimator.apply {
                    // Stops any running slide before its start and end values are replaced and it
                    // is started again.
                    cancel()
                    setFloatValues(oldTranslation, 0f)
                    start()
                }

                oldLayoutSlideAnimator.apply {
                    cancel()
                    setFloatValues(0f, -newTranslation)
                    start()
                }
            }

            // Assigned only after the check, because the condition and oldLayout read the previous
            // value through `draw`.
            field = value
            invalidate()
        }
    /**
     * Previous board, kept only for the slide-out and cleared by layoutSlideAnimator's end
     * listener, after which onDraw paints a single board.
     */
    private var oldLayout: Lines3DrawData? = null

    private var oldLayoutTranslationX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Drives layoutTranslationX, and its end callback is the only place oldLayout is dropped.
     */
    private val layoutSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            layoutTranslationX = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                oldLayout = null
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
    }
    /**
     * Drives oldLayoutTranslationX and has no listener; it relies on the matching duration to
     * finish together with layoutSlideAnimator.
     */
    private val oldLayoutSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            oldLayoutTranslationX = it.animatedValue as Float
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The old board is painted first, so the incoming board covers it wherever the two
        // overlap.
        oldLayout?.let {
            val tx = oldLayoutTranslationX
            canvas.withTranslation(tx, 0f) {
                drawData(it)
            }
        }

        val tx = layoutTranslationX

        canvas.withTranslation(tx, 0f) {
            drawData(draw)
        }
    }

    /**
     * The background is always drawn, then only the first non-null pattern in this order. A tip
     * wins over fail, preview, success and tutorial, and with none set the live drawing state is
     * shown.
     */
    private fun Canvas.drawData(draw: Lines3DrawData) {
        drawBg(draw)

        when {
            draw.tipsPattern != null -> drawTip(draw)
            draw.failPattern != null -> drawFail(draw)
            draw.previewPattern != null -> drawPreview(draw)
            draw.successPattern != null -> drawSuccess(draw)
            draw.tutorialPattern != null -> drawTutorial(draw)
            else -> drawDefault(draw)
        }
    }

    private fun Canvas.drawBg(draw: Lines3DrawData) {
        // The corner radius on both axes is twice the connected dot radius.
        this.drawRoundRect(
            RectF(draw.bg.left, draw.bg.top, draw.bg.right, draw.bg.bottom),
            draw.dotsRadius.connected * 2,
            draw.dotsRadius.connected * 2,
            draw.paint.getBg2()
        )
    }

    private fun Canvas.drawSuccess(draw: Lines3DrawData) {
        val pattern = draw.successPattern ?: return

        drawLinesForList(draw, pattern.lines, draw.paint.getSuccessLines())

        val radius = draw.dotsRadius.static

        // Disabled dots are gray. Enabled dots take the success colour when they are an endpoint
        // of any success line, otherwise the main colour.
        draw.dots.forEach { dot ->
            val (x, y) = dot.center

            if (dot.isEnabled) {
                val isContains = pattern.lines.any {
                    it.first == dot.position || it.second == dot.position
                }

                drawCircle(
                    Pair(x, y),
                    radius,
                    if (isContains) draw.paint.getSuccess() else draw.paint.getMain()
                )
            } else {
                drawCircle(
                    Pair(x, y),
                    radius,
                    draw.paint.getGray()
                )
            }
        }
    }

    private fun Canvas.drawFail(draw: Lines3DrawData) {
        val pattern = draw.failPattern ?: return

        val alpha = pattern.alpha
        val shimmer = pattern.shimmer

        // Three layers are drawn in order, all faded by alpha: correct lines in the figure colour,
        // wrong lines in the error colour, and extra lines in the main colour with shimmer.
        drawLinesForList(draw, pattern.lines, paint = draw.paint.getFigureLines(alpha))
        drawLinesForList(draw, pattern.wrongLines, paint = draw.paint.getErrorLines(alpha))
        drawLinesForList(draw, pattern.extraLines, paint = draw.paint.getMainLines(alpha), shimmer = shimmer)

        val radius = draw.dotsRadius.static

        draw.dots.forEach { dot ->
            val (x, y) = dot.center

            if (dot.isEnabled) {
                val containsCorrect = pattern.lines.any {
                    it.first == dot.position || it.second == dot.position
                }
                // A dot touching both a correct and an extra line counts as correct, so shimmer
                // goes only to dots touched solely by extra lines. wrongLines never affect dot
                // colour.
                val containsWrong = !containsCorrect && pattern.extraLines.any {
                    it.first == dot.position || it.second == dot.position
                }

                when {
                    containsCorrect -> drawCircle(
                        Pair(x, y),
                        radius,
                        draw.paint.getFigure()
                    )
                    containsWrong -> drawCircle(
                        Pair(x, y),
                        radius,
                        draw.paint.getMain(),
                        shimmer = shimmer
                    )
                    else -> drawCircle(
                        Pair(x, y),
                        radius,
                        draw.paint.getMain()
                    )
                }

                // A main-colour circle is laid over correct dots with getMain given 1 - alpha, for
                // example 0.75 when alpha is 0.25. It is skipped entirely at alpha 1.
                if (containsCorrect && alpha != 1f) {
                    drawCircle(
                        Pair(x, y),
                        radius,
                        draw.paint.getMain(1 - alpha)
                    )
                }
            } else {
                drawCircle(
                    Pair(x, y),
                    radius,
                    draw.paint.getGray()
                )
            }
        }
    }

    private fun Canvas.drawTip(draw: Lines3DrawData) {
        val pattern = draw.tipsPattern ?: return

        drawLinesForList(draw, pattern.lines, draw.paint.getMainLines(pattern.alpha))

        // Dots are drawn only while alpha is below 1; at full alpha only the tip lines appear.
        if (pattern.alpha < 1) {
            draw.dots.forEach {
                drawCircle(it.center, draw.dotsRadius.static, draw.paint.getMain())
            }
        }
    }

    private fun Canvas.drawPreview(draw: Lines3DrawData) {
        val pattern = draw.previewPattern ?: return

        val alpha = pattern.alpha
        val progress = pattern.progress

        drawLinesForList(draw, pattern.lines, draw.paint.getMainLines(alpha))

        // Line endpoints use progress as their radius instead of the static radius. A dot shared
        // by two lines is drawn twice.
        pattern.lines.forEach { (first, second) ->
            drawCircle(draw.getDot(first).center, progress, draw.paint.getMain())
            drawCircle(draw.getDot(second).center, progress, draw.paint.getMain())
        }

        // While alpha is below 1, dots on no preview line are also drawn, at the static radius
        // with getMain given 1 - alpha.
        if (alpha < 1) {
            draw.dots.forEach { dot ->
                val contains = pattern.lines.any {
                    it.first == dot.position || it.second == dot.position
                }

                if (!contains) {
                    drawCircle(dot.center, draw.dotsRadius.static, draw.paint.getMain(1 - alpha))
                }
            }
        }
    }

    private fun Canvas.drawDefault(draw: Lines3DrawData) {
        // A null currentPattern draws no lines, and a null draw.line is skipped inside drawLine.
        drawLinesForList(draw, draw.currentPattern?.lines, draw.paint.getMainSemiLines())
        drawLine(draw.line, draw.paint.getFigureSemiLines())

        draw.dots.forEach { dot ->
            val center = dot.center

            // Radii come from each dot's drawData, and a missing drawData or radius skips that
            // circle. The figure circle is drawn first so the main circle lies on top.
            dot.drawData?.figureRadius?.let {
                drawCircle(
                    center,
                    it,
                    draw.paint.getFigure()
                )
            }
            dot.drawData?.radius?.let {
                drawCircle(
                    center,
                    it,
                    draw.paint.getMain()
                )
            }
        }
    }

    private fun Canvas.drawTutorial(draw: Lines3DrawData) {
        val pattern = draw.tutorialPattern ?: return

        val radius = draw.dotsRadius.static

        // Step 0 shows completed lines plus the progress line, with a half-radius circle at its
        // x2,y2 end. Step 1 shows current-pattern lines, pulse circles and draw.line. Any other
        // step draws only the enabled dots below.
        if (pattern.step == 0) {
            pattern.completedLines.forEach {
                drawLine(draw, it, draw.paint.getMainLines())
            }

            pattern.progressLine?.let {
                drawLine(it, draw.paint.getMainLines())
                drawCircle(Pair(it.x2, it.y2), radius / 2, draw.paint.getMainLines())
            }
        }

        if (pattern.step == 1) {
            drawLinesForList(draw, draw.currentPattern?.lines, draw.paint.getMainSemiLines())

            pattern.pulse.forEach {
                drawCircle(it.dot.center, it.radius, draw.paint.getFigure(it.alpha))
            }

            drawLine(draw.line, draw.paint.getFigureSemiLines())
        }

        // Iterates pattern.dots rather than draw.dots; disabled dots are grayed only on step 1.
        pattern.dots.forEach { dot ->
            val center = dot.center

            if (dot.isEnabled) {
                dot.drawData?.figureRadius?.let {
                    drawCircle(
                        center,
                        it,
                        draw.paint.getFigure()
                    )
                }
                dot.drawData?.radius?.let {
                    drawCircle(
                        center,
                        it,
                        draw.paint.getMain()
                    )
                }
            } else if (pattern.step == 1) {
                drawCircle(center, radius, draw.paint.getGray())
            }
        }
    }

    /**
     * The circle path is used both as the clip and as the fill, so any shimmer paths show only
     * inside the disc. withSave restores the clip afterwards.
     */
    private fun Canvas.drawCircle(center: Pair<Float, Float>, radius: Float, paint: Paint, shimmer: List<Pair<Path, Paint>> = emptyList()) {
        val clipPath = Path().apply {
            addCircle(center.first, center.second, radius, Path.Direction.CW)
            close()
        }

        withSave {
            clipPath(clipPath)
            drawPath(clipPath, paint)

            drawShimmer(shimmer)
        }
    }

    /**
     * A null list draws nothing; each pair holds two dot indices resolved through draw.getDot.
     */
    private fun Canvas.drawLinesForList(draw: Lines3DrawData, list: List<Pair<Int, Int>>?, paint: Paint, shimmer: List<Pair<Path, Paint>> = emptyList()) {
        list?.forEach {
            drawLine(draw, it, paint, shimmer)
        }
    }

    /**
     * Builds a Lines3Line from the centres of both dots, carrying the first dot and the shimmer,
     * and delegates to the Lines3Line overload.
     */
    private fun Canvas.drawLine(draw: Lines3DrawData, line: Pair<Int, Int>, paint: Paint, shimmer: List<Pair<Path, Paint>> = emptyList()) {
        val dot1 = draw.getDot(line.first)
        val dot2 = draw.getDot(line.second)
        val center1 = dot1.center
        val center2 = dot2.center

        drawLine(
            Lines3Line(
                dot1,
                center1.first,
                center1.second,
                center2.first,
                center2.second,
                shimmer
            ),
            paint
        )
    }

    /**
     * The clip comes from getClipPath with half the static radius of the view's current `draw`,
     * not of the data being painted, including while the old board slides out.
     */
    private fun Canvas.drawLine(line: Lines3Line?, paint: Paint) {
        line ?: return

        val clipPath = line.getClipPath(draw.dotsRadius.static / 2)

        withSave {
            clipPath(clipPath)
            // Only the part of this path inside the clip is painted, and the shimmer is confined
            // to the same clip.
            drawPath(Path().apply {
                moveTo(line.x1, line.y1)
                lineTo(line.x2, line.y2)
                close()
            }, paint)
            drawShimmer(line.shimmer)
        }
    }

    private fun Canvas.drawShimmer(shimmer: List<Pair<Path, Paint>>) {
        shimmer.forEach { drawPath(it.first, it.second) }
    }

    /**
     * toSerialized serializes onNext calls. PublishSubject delivers only to current subscribers,
     * so events sent before anyone subscribes are lost.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()
    val onPuzzleMotionEventObservable: Observable<MotionEvent> = onPuzzleMotionEventSubject

    /**
     * Returning true claims the whole gesture so later move and up events keep arriving, and
     * invalidate requests a redraw after every event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        onPuzzleMotionEventSubject.onNext(event)
        invalidate()
        return true
    }

    /**
     * Reassigning layoutParams makes the view request a new layout. This assumes the view already
     * has layout params, because the height is written to them directly.
     */
    fun updateHeight(newHeight: Int) {
        val layoutParams = this.layoutParams
        layoutParams.height = newHeight
        this.layoutParams = layoutParams
    }
}
