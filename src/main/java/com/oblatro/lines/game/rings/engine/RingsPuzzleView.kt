/*
 * Draws a board of color rings and hooks scaled to fit the view, lets the user turn color rings by
 * dragging or tapping, and animates rings away once they line up with hooks. Touches are mapped
 * into board coordinates through the inverse fit matrix; a press selects a ring, moves turn it
 * relative to where the press began, and release or tap snaps it to a 60-degree step before
 * removeRingsIfPossible scales and fades out aligned rings. A shared enabled flag blocks touch
 * while animators run, and two subjects publish the ring list after each removal pass and whether
 * the puzzle accepts input. Assigning a board with another puzzle id slides the old board out as
 * the new one slides in.
 */
package com.oblatro.lines.game.rings.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withRotation
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt

class RingsPuzzleView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private val drawableProvider = PuzzleDrawableProvider(context)

    /**
     * Receives board.ringList at the end of every removal pass, whether or not any ring was
     * removed, after removed rings have been set to NONE.
     */
    private val ringListSubject = PublishSubject.create<List<Ring>>().toSerialized()
    val ringListObservable: Observable<List<Ring>>
        get() = ringListSubject

    /**
     * Emits true when a board is assigned or a removal pass ends, and false when a finishing turn
     * or a tip animation starts.
     */
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()
    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    /**
     * boardFitMatrix maps board coordinates to view pixels for drawing; its inverse maps touch
     * points back into board coordinates.
     */
    private val boardFitMatrix = Matrix()
    private val boardFitInverseMatrix = Matrix()
    private var boardTranslationX = 0f
    /**
     * prevBoard is non-null only while the slide to a new puzzle runs, and prevBoardMatrix keeps
     * the old fit so the outgoing board keeps its scale after the fit is recomputed for the new
     * board.
     */
    private var prevBoard: Board? = null
    private val prevBoardMatrix = Matrix()
    private var prevBoardTranslationX = 0f

    /**
     * Both setters invalidate so every animation frame redraws with the new offset.
     */
    private fun setPrevBoardTranslationX(value: Float) {
        prevBoardTranslationX = value
        invalidate()
    }

    private fun setBoardTranslationX(value: Float) {
        boardTranslationX = value
        invalidate()
    }

    /**
     * Moves the incoming board from one view width off screen to 0; its end listener clears
     * prevBoard so onDraw stops drawing the outgoing board.
     */
    private val boardSlideAnimator = ValueAnimator()
        .also {
            it.duration = NEW_LEVEL_DURATION
            it.addUpdateListener { setBoardTranslationX(it.animatedValue as Float) }
            it.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        prevBoard = null
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                }
            )
        }

    /**
     * Moves the outgoing board from 0 to one view width in the opposite direction, in step with
     * boardSlideAnimator.
     */
    private val prevBoardSlideAnimator = ValueAnimator()
        .also {
            it.duration = NEW_LEVEL_DURATION
            it.addUpdateListener { setPrevBoardTranslationX(it.animatedValue as Float) }
        }

    /**
     * Set to false by the tremble, removal, settle and tip animators while they run; onTouchEvent
     * drops all input then.
     */
    private var enabled = true

    var board: Board = Board()
        set(value) {
            // Only a switch between two real puzzle ids (neither -1) animates. Example with width
            // 1080: going from position 2 to 3 slides the new board in from 1080 and the old one
            // out to -1080; going from 3 to 2 flips both signs, so the new board enters from
            // -1080.
            if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
                prevBoard = field
                prevBoardMatrix.reset()
                prevBoardMatrix.set(boardFitMatrix)
                var width = width.toFloat()
                var newBoardX = width
                if (field.puzzlePosition > value.puzzlePosition) {
                    width *= -1f
                    newBoardX *= -1f
                }

                // Each slide is cancelled before its values are reset so a slide already in flight
                // restarts from the new start values.
                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(newBoardX, 0f)
                boardSlideAnimator.start()

                prevBoardSlideAnimator.cancel()
                prevBoardSlideAnimator.setFloatValues(0f, -width)
                prevBoardSlideAnimator.start()
            }

            field = value
            // The fit depends on the board's size, so it is recomputed for every assigned board,
            // not only on layout.
            adjustFitMatrices()
            onPuzzleReadyToInteractSubject.onNext(true)
            invalidate()
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The fit also depends on the view's size, so it is recomputed only when the layout bounds
        // change.
        if (changed) {
            adjustFitMatrices()
        }
    }

    /**
     * Filled by removeRingsIfPossible and read by the scale and fade animators on every frame; it
     * is cleared only after the fade ends.
     */
    private val ringToRemoveList = mutableListOf<Ring>()

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Runs before the ACTION_UP branch of onTouchEvent. A tap snaps the ring with an extra 60
        // degrees, and the plain settle that follows returns early because the settle animator's
        // start listener has already set settleSelectedRingInProgress.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            settleSelectedRing(true)
            return super.onSingleTapUp(e)
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener)

    /**
     * Rocks a tapped hook between its rotation and rotation + 15. With repeatCount 3 in REVERSE
     * mode there are four passes of 100 ms, and the even count leaves the hook back at its
     * starting angle.
     */
    private val hookTrembleAnimator = ValueAnimator()
        .also {
            it.duration = HOOK_TREMBLE_DURATION
            it.interpolator = AccelerateDecelerateInterpolator()
            it.repeatCount = 3
            it.repeatMode = ValueAnimator.REVERSE
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {
                    enabled = false
                }
            })
            it.addUpdateListener {
                selectedRing?.let { ring ->
                    ring.setNormalizedRotation(it.animatedValue as Int)
                }
                invalidate()
            }
            it.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    // Clears the selection so the next press can pick a ring again.
                    override fun onAnimationEnd(animator: Animator) {
                        enabled = true
                        selectedRing = null
                    }
                }
            )
        }

    /**
     * Grows removed rings to 1.2 times their size while ringFadeOutAnimator fades them. Both run
     * for the same time and are started together, so the cleanup is done only in the fade's end
     * listener.
     */
    private val ringScaleAnimator = ValueAnimator.ofFloat(1f, 1.2f)
        .also {
            it.duration = RING_DISAPPEAR_DURATION
            it.interpolator = AccelerateDecelerateInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {
                    enabled = false
                }
            })
            it.addUpdateListener {
                val scaleValue = it.animatedValue as Float
                ringToRemoveList.forEach { it.scale = scaleValue }
                invalidate()
            }
        }

    private val ringFadeOutAnimator = ValueAnimator.ofFloat(1f, 0f)
        .also {
            it.duration = RING_DISAPPEAR_DURATION
            it.interpolator = AccelerateDecelerateInterpolator()
            it.addUpdateListener {
                val alphaValue = it.animatedValue as Float
                ringToRemoveList.forEach {
                    it.alpha = alphaValue
                }
                invalidate()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                // Removed rings are marked NONE, so the HOOK filters and the NONE filter in
                // settleSelectedRing skip them from then on.
                override fun onAnimationEnd(animator: Animator) {
                    enabled = true
                    onPuzzleReadyToInteractSubject.onNext(true)
                    ringToRemoveList.forEach {
                        it.type = Ring.Type.NONE
                    }
                    ringToRemoveList.clear()
                    ringListSubject.onNext(board.ringList)
                    invalidate()
                }
            })
        }

    /**
     * Collects every ring that is aligned now and animates them away. If there are none, input is
     * re-enabled and the ring list is published at once, just as the fade's end listener does.
     */
    private fun removeRingsIfPossible() {
        ringToRemoveList.clear()
        ringToRemoveList.addAll(getRemovableColorRings())
        ringToRemoveList.addAll(getRemovableHooks())
        if (ringToRemoveList.isNotEmpty()) {
            ringScaleAnimator.start()
            ringFadeOutAnimator.start()
        } else {
            enabled = true
            onPuzzleReadyToInteractSubject.onNext(true)
            ringListSubject.onNext(board.ringList)
        }
    }

    /**
     * A color ring is removable when exactly one nearby hook lists the angle to it, and the ring's
     * own rotation points back at that hook. Example: if two hooks both point at a ring, the list
     * has two entries and the ring stays even when it faces one of them.
     */
    private fun getRemovableColorRings(): List<Ring> = board.ringList.asSequence().filter { it.isColorRing }.filter { ring ->
        board.ringList.asSequence()
            .filter { it.type == Ring.Type.HOOK }
            .filter { it.isNearWith(ring) }
            .filter { it.normalizedHookList.contains(it.angleTo(ring)) }.toList().let { list: List<Ring> ->
                list.size == 1 && ring.angleTo(list.first()) == ring.rotation
            }
    }.toList()

    /**
     * A hook is removable when every nearby color ring it points at faces it. A hook that points
     * at no color ring also qualifies, because all() on an empty sequence is true.
     */
    private fun getRemovableHooks(): List<Ring> =
        board.ringList.asSequence().filter { it.type == Ring.Type.HOOK }
            .filter { hook: Ring ->
                board.ringList.asSequence()
                    .filter { it.isColorRing }
                    .filter { it.isNearWith(hook) }
                    .filter { hook.normalizedHookList.contains(hook.angleTo(it)) }
                    .all {
                        it.rotation == it.angleTo(hook)
                    }
            }.toList()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The outgoing board is drawn first so the incoming board appears on top during the slide.
        prevBoard?.let { drawBoard(it, canvas, prevBoardMatrix, prevBoardTranslationX) }
        drawBoard(board, canvas, boardFitMatrix, boardTranslationX)
    }

    /**
     * The translation is applied outside the fit matrix, so translationX is in view pixels and
     * matches the width-based slide values.
     */
    private fun drawBoard(board: Board, canvas: Canvas, matrix: Matrix, translationX: Float) = canvas.withTranslation(translationX) {
        withMatrix(matrix) {
            // Color rings are drawn before hooks so hooks appear above them; a pressed ring gets
            // the TAPPED drawable on top, using the same rotation and scale.
            board.ringList.asSequence().filter { it.isColorRing }.forEach { ring: Ring ->
                drawableProvider.getRingDrawable(ring.type)?.let {
                    drawRingElement(it, ring)
                    if (ring.isPressed) {
                        drawableProvider.getRingDrawable(Ring.Type.TAPPED)?.let { tappedDrawable ->
                            drawRingElement(tappedDrawable, ring)
                        } ?: return@forEach
                    }
                } ?: return@forEach
            }
            board.ringList.asSequence().filter { it.type == Ring.Type.HOOK }.forEach { ring: Ring ->
                drawableProvider.getRingDrawable(ring.type)?.let {
                    drawRingElement(it, ring)
                    if (ring.isPressed) {
                        drawableProvider.getRingDrawable(Ring.Type.TAPPED)?.let { tappedDrawable ->
                            drawRingElement(tappedDrawable, ring)
                        } ?: return@withMatrix
                    }
                } ?: return@withMatrix

                // Each value in hookList draws its own drawable over the hook ring, turned by the
                // ring's rotation.
                ring.hookList.forEach { hookValue ->
                    drawableProvider.getHookDrawable(hookValue)?.let {
                        drawRingElement(it, ring)
                    } ?: return@withMatrix
                }
            }
        }
    }

    /**
     * Bounds and alpha are set on every call so values from the previous ring drawn with the same
     * drawable do not carry over. Rotation and scale both pivot on the ring's center in board
     * coordinates.
     */
    private fun Canvas.drawRingElement(drawable: Drawable, ring: Ring) {
        drawable.bounds = ring.bounds
        drawable.alpha = ring.alpha.toIntAlpha()
        withRotation(ring.rotation.toFloat(), ring.center.x.toFloat(), ring.center.y.toFloat()) {
            withScale(ring.scale, ring.scale, ring.center.x.toFloat(), ring.center.y.toFloat()) {
                drawable.draw(this)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events are still consumed while disabled, so the gesture stream stays with this view.
        if (enabled.not()) return true
        // transform changes the event in place into board coordinates, so the gesture detector and
        // the hit tests below compare it directly with ring bounds.
        event.transform(boardFitInverseMatrix)
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> selectRing(event.x, event.y)
            MotionEvent.ACTION_MOVE -> onMove(event.x, event.y)
            MotionEvent.ACTION_UP -> settleSelectedRing(false)
        }
        return true
    }

    /**
     * startAngle is the angle from the ring to the press point and startRotation the ring's
     * rotation at the press. Example: press at 30 with rotation 120, finger moved to 75, so onMove
     * sets the rotation to 165.
     */
    private var startAngle = 0

    private var startRotation = 0

    private var selectedRing: Ring? = null

    /**
     * Only takes effect when nothing is selected; the first ring in list order whose tapBounds
     * contain the point wins. Color rings become pressed and draggable, while hooks only tremble.
     */
    private fun selectRing(x: Float, y: Float) {
        if (selectedRing == null) {
            board.ringList.firstOrNull { it.tapBounds.contains(x.toInt(), y.toInt()) }?.let {
                this@RingsPuzzleView.selectedRing = it
                if (it.isColorRing) {
                    it.isPressed = true
                    startAngle = it.angleTo(x, y)
                    startRotation = it.rotation
                    invalidate()
                } else {
                    hookTrembleAnimator.setIntValues(it.rotation, it.rotation + 15)
                    hookTrembleAnimator.start()
                }
            } ?: return
        }
    }

    /**
     * The latest settle animator is kept so pause and resume can reach it. The flag is true from
     * its start until its end and blocks overlapping settles.
     */
    private var settleSelectedRingAnimator: Animator? = null
    private var settleSelectedRingInProgress = false

    private fun onMove(x: Float, y: Float) {
        selectedRing?.let { ring ->
            val currentAngle = ring.angleTo(x, y)
            val difference: Int = currentAngle - startAngle
            val target = startRotation + difference
            ring.setNormalizedRotation(target)
            invalidate()
        }
    }

    /**
     * Example: rotation 95 without extra turn gives 95 / 60 = 1.58, rounded to 2, so the target is
     * 120. With the extra turn, 155 / 60 = 2.58, rounded to 3, gives 180.
     */
    private fun settleSelectedRing(extraRotation: Boolean) {
        if (settleSelectedRingInProgress) return
        selectedRing?.let { ring ->
            val previousAngle = ring.rotation
            var target = if (extraRotation) {
                ring.rotation + 60
            } else {
                ring.rotation
            }
            // Snap the rotation to the nearest multiple of 60 degrees
            val adjustedAngle = target.toFloat() / 60f
            val roundedAngle = adjustedAngle.roundToInt()
            target = roundedAngle * 60

            // The move finishes the puzzle if every remaining ring would be removable after it
            val previousPositions = board.ringList.asSequence().filterNot { it.type == Ring.Type.NONE }.map { it.position }.toList()
            // The ring is set to the target only long enough to test which rings would be
            // removable, then put back so the animation starts from its current angle.
            ring.setNormalizedRotation(target)

            val possibleFinishingRings = mutableListOf<Ring>().also { list -> list.addAll(getRemovableColorRings()); list.addAll(getRemovableHooks()); }.map { it.position }
            ring.setNormalizedRotation(previousAngle)
            // The two position lists are compared in order, as ordered lists.
            val finishingTurn = previousPositions == possibleFinishingRings
            settleSelectedRingAnimator = ValueAnimator.ofInt(ring.rotation, target)
                .also {
                    it.duration = ROTATION_DURATION
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {}
                            override fun onAnimationEnd(animator: Animator) {}
                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationStart(animator: Animator) {
                                settleSelectedRingInProgress = true
                                enabled = false
                                // On a finishing turn, listeners learn that input is closed before
                                // the last rings disappear.
                                if (finishingTurn) {
                                    onPuzzleReadyToInteractSubject.onNext(false)
                                }
                                ring.isPressed = false
                            }
                        }
                    )
                    it.addUpdateListener {
                        ring.setNormalizedRotation(it.animatedValue as Int)
                        invalidate()
                    }
                    it.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}
                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                            override fun onAnimationEnd(animator: Animator) {
                                settleSelectedRingInProgress = false
                                enabled = true
                                selectedRing = null
                                // Removal runs after the flags are reset, and may disable input
                                // again if it finds rings to animate.
                                removeRingsIfPossible()
                            }
                        }
                    )
                }
            settleSelectedRingAnimator?.start()
        }
    }

    /**
     * One set is reused for every tip. Its start closes input and its end runs the same removal
     * pass as a settle.
     */
    private val tipAnimatorSet = AnimatorSet()
        .also {
            it.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        onPuzzleReadyToInteractSubject.onNext(false)
                        enabled = false
                    }

                    override fun onAnimationEnd(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }
            )
            it.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        removeRingsIfPossible()
                    }

                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }
            )
        }

    /**
     * Prefers a random color ring that exactly one nearby hook points at and turns it toward that
     * hook; otherwise it turns all rings facing a random hook. It does nothing when the board has
     * neither.
     */
    fun showTip() {
        board.ringList.asSequence().filter { it.isColorRing }.filter { ringsPuzzleRing: Ring ->
            board.ringList.asSequence()
                .filter { it.type == Ring.Type.HOOK }
                .filter { it.isNearWith(ringsPuzzleRing) }
                .filter { it.normalizedHookList.contains(it.angleTo(ringsPuzzleRing)) }
                .count() == 1
        }.toList().randomOrNull()?.let {
            removeColoredRing(it)
            return
        }
        board.ringList.asSequence().filter { it.type == Ring.Type.HOOK }.toList().randomOrNull()?.let {
            removeHookRing(it)
            return
        }
    }

    private fun removeColoredRing(ringToRemove: Ring) {
        // Takes the first hook in list order that points at the ring, without the nearness check;
        // first() throws if no hook points at it.
        val hook: Ring = board.ringList.asSequence()
            .filter { it.type == Ring.Type.HOOK }
            .filter { it.normalizedHookList.contains(it.angleTo(ringToRemove)) }
            .first()
        // playTogether adds to the set's existing children, so childAnimations still holds earlier
        // tip animators. Removing their update listeners lets them run again without turning any
        // ring.
        tipAnimatorSet.childAnimations.forEach { (it as? ValueAnimator)?.removeAllUpdateListeners() }
        tipAnimatorSet.playTogether(
            ValueAnimator.ofInt(ringToRemove.rotation, ringToRemove.angleTo(hook))
                .also {
                    it.duration = ROTATION_TIP_DURATION
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.addUpdateListener {
                        ringToRemove.setNormalizedRotation(it.animatedValue as Int)
                        invalidate()
                    }
                }
        )
        tipAnimatorSet.start()
    }

    private fun removeHookRing(ringToRemove: Ring) {
        // Turns every color ring this hook points at so it faces the hook; if none do, no new
        // animator is added to the set.
        val animatorList = board.ringList.asSequence()
            .filter { it.isColorRing }
            .filter { ringToRemove.normalizedHookList.contains(ringToRemove.angleTo(it)) }
            .map { ring ->
                ValueAnimator.ofInt(ring.rotation, ring.angleTo(ringToRemove))
                    .also {
                        it.duration = ROTATION_TIP_DURATION
                        it.interpolator = AccelerateDecelerateInterpolator()
                        it.addUpdateListener {
                            ring.setNormalizedRotation(it.animatedValue as Int)
                            invalidate()
                        }
                    }
            }.toList()

        tipAnimatorSet.childAnimations.forEach { (it as? ValueAnimator)?.removeAllUpdateListeners() }
        tipAnimatorSet.playTogether(animatorList)
        tipAnimatorSet.start()
    }

    private fun adjustFitMatrices() {
        boardFitMatrix.reset()
        boardFitInverseMatrix.reset()
        // Both matrices are reset first so the fit is built from identity, then the inverse is
        // derived for touch mapping.
        MatrixUtils.adjustFitMatrix(boardFitMatrix, board.width, board.height, width.toFloat(), height.toFloat())
        boardFitMatrix.invert(boardFitInverseMatrix)
    }

    fun pause() {
        // A ring being dragged is first made to start snapping, then that new settle animator is
        // paused along with the others.
        settleSelectedRing(false)
        settleSelectedRingAnimator?.pause()
        hookTrembleAnimator.pause()
        ringFadeOutAnimator.pause()
        ringScaleAnimator.pause()
        tipAnimatorSet.pause()
    }

    fun resume() {
        settleSelectedRingAnimator?.resume()
        hookTrembleAnimator.resume()
        ringFadeOutAnimator.resume()
        ringScaleAnimator.resume()
        tipAnimatorSet.resume()
    }

    /**
     * Animation durations in milliseconds.
     */
    companion object {
        private const val ROTATION_TIP_DURATION = 400L
        private const val ROTATION_DURATION = 150L
        private const val HOOK_TREMBLE_DURATION = 100L
        private const val RING_DISAPPEAR_DURATION = 250L
        private const val NEW_LEVEL_DURATION = 400L
    }
}
