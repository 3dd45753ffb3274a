/*
 * Renders a puzzle board of face images with shadows inside a View, and slides the previous board
 * out while the new one slides in whenever a different puzzle is assigned. Assigning board loads
 * its face drawables into a map keyed by image id, refits boardMatrix to the padded view and
 * redraws. Two animators drive the horizontal offsets of the incoming and outgoing boards. onDraw
 * paints the outgoing board beneath the incoming one, each through its own matrix, while touches
 * are mapped through the inverse of boardMatrix and published in board coordinates.
 */
package com.oblatro.lines.game.fakeface.engine

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import com.oblatro.lines.game.fakeface.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class FakeFacePuzzleView(
        context: Context,
        attributeSet: AttributeSet?
) : View(context, attributeSet) {
    /**
     * A slide runs only when both the old and new puzzleId are set (not -1) and differ; otherwise
     * the board is swapped in place with no animation.
     */
    var board: Board = Board()
        set(value) {
            val oldPuzzleId = field.puzzleId
            val newPuzzleId = value.puzzleId
            if (oldPuzzleId != -1L && newPuzzleId != -1L && oldPuzzleId != newPuzzleId) {
                // Drops the drawables of the board still sliding out from an earlier change, so
                // the map holds only the images of the outgoing and incoming boards.
                oldBoard?.let {
                    faceDrawableByIdMap.remove(it.correctAnswerImageId)
                    faceDrawableByIdMap.remove(it.wrongAnswerImageId)
                }
                // If a slide is still running, cancelling it fires onAnimationEnd, which clears
                // oldBoard and oldBoardMatrix, so the cancel must come before oldBoard is
                // reassigned below.
                boardSlideAnimator.cancel()
                oldBoard = field
                oldBoardMatrix.reset()
                // The outgoing board keeps the fit it had, because boardMatrix is recomputed for
                // the new board further down.
                oldBoardMatrix.set(boardMatrix)

                var oldBoardDirection = width.toFloat()
                var newBoardDirection = width.toFloat()
                // Moving forward with width 1080, the new board slides from 1080 to 0 and the old
                // one from 0 to -1080; moving to a lower puzzlePosition mirrors both, so the new
                // board enters from the left.
                if (field.puzzlePosition > value.puzzlePosition) {
                    oldBoardDirection *= -1
                    newBoardDirection *= -1
                }

                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(newBoardDirection, 0f)
                boardSlideAnimator.start()

                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0f, -oldBoardDirection)
                oldBoardSlideAnimator.start()
            }

            // The !! throws if a face image cannot be resolved, which happens before field is
            // replaced.
            faceDrawableByIdMap[value.correctAnswerImageId] = getFaceDrawable(value.correctAnswerImageId)!!
            faceDrawableByIdMap[value.wrongAnswerImageId] = getFaceDrawable(value.wrongAnswerImageId)!!
            field = value

            adjustLinesMatrices()
            invalidate()
        }

    /**
     * Offsets in view pixels, set on every animator frame; the setters invalidate so each frame
     * redraws.
     */
    private var boardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var oldBoardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val boardMatrix: Matrix = Matrix()
    private val boardInverseMatrix: Matrix = Matrix()
    private val oldBoardMatrix: Matrix = Matrix()

    private val faceDrawableByIdMap: MutableMap<Int, Drawable> = mutableMapOf()
    /**
     * mutate() gives this view its own copies, since their bounds and alpha are rewritten for each
     * face while drawing.
     */
    private val correctShadowDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.success_shadow)!!.mutate()
    private val wrongShadowDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.failure_shadow)!!.mutate()

    private var oldBoard: Board? = null

    /**
     * toSerialized serializes onNext calls that may arrive from several threads.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> =
            PublishSubject.create<MotionEvent>().toSerialized()

    val onPuzzleMotionEventObservable: Observable<MotionEvent> get() {
        return onPuzzleMotionEventSubject
    }

    private val boardSlideAnimator = ValueAnimator().apply {
        duration = SLIDE_DURATION

        addUpdateListener {
            boardTranslationX = it.animatedValue as Float
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            // Runs on a normal end and also after cancel(), so the outgoing board stops being
            // drawn either way.
            override fun onAnimationEnd(animation: Animator) {
                oldBoard = null
                oldBoardMatrix.reset()
            }
        })
    }

    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = SLIDE_DURATION

        addUpdateListener {
            oldBoardTranslationX = it.animatedValue as Float
        }
    }

    // Events are mapped into board coordinates before being published.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // transform rewrites the event itself, so subscribers receive board coordinates; returning
        // true keeps the view receiving the rest of the gesture.
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Refits only when the bounds changed, since the fit depends only on width, height and the
        // board size.
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The outgoing board is drawn first so the incoming one covers it where they overlap.
        oldBoard?.let {
            drawBoard(it, canvas, oldBoardMatrix, oldBoardTranslationX)
        }
        drawBoard(board, canvas, boardMatrix, boardTranslationX)
    }

    private fun drawBoard(
            board: Board,
            canvas: Canvas,
            matrix: Matrix,
            translationX: Float
    ) {
        // The slide offset is applied outside the board matrix, so it is measured in view pixels
        // rather than board units.
        canvas.withTranslation(translationX) {
            withMatrix(matrix) {
                drawBoard(board, canvas)
            }
        }
    }

    private fun drawBoard(
            board: Board,
            canvas: Canvas
    ) {
        // Disabled faces draw nothing; a face whose drawable is missing from the map still gets
        // its shadow.
        board.faces.forEach { face ->
            if (!face.enabled) return@forEach

            val shadowDrawable =
                    if (face.correct) correctShadowDrawable
                    else wrongShadowDrawable
            shadowDrawable.bounds = face.bounds
            shadowDrawable.alpha = face.shadowAlpha.toIntAlpha()
            // Scaling is about the face's centre, so shadow and image grow or shrink in place; the
            // shadow is shifted 8 units down in the scaled board space.
            canvas.withScale(face.scale, face.scale, face.bounds.exactCenterX(), face.bounds.exactCenterY()) {
                canvas.withTranslation(y = 8f) {
                    shadowDrawable.draw(this)
                }

                faceDrawableByIdMap[face.imageId]?.let { drawable ->
                    drawable.bounds = face.bounds
                    drawable.alpha = face.alpha.toIntAlpha()
                    drawable.draw(this)
                }
            }
        }
    }

    // Fits the board into the padded view area, keeping its aspect ratio and centering it.
    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()

        val viewWidth = width.toFloat() - (HORIZONTAL_PADDING * 2)
        val viewHeight = height.toFloat()
        // Compares the view's aspect ratio with the board's: below 1 the view is relatively
        // narrower, so width limits the scale and the board is centred vertically; otherwise
        // height limits it and it is centred horizontally. Example: a 920x1200 usable area and a
        // 100x100 board give xFactor 0.77, scale 9.2 and dy (1200-920)/2 = 140, with dx left at
        // the padding.
        val xFactor = viewWidth / viewHeight / (board.width / board.height)

        val scale = if (xFactor < 1f) {
            viewWidth / board.width
        } else {
            viewHeight / board.height
        }

        var dx = HORIZONTAL_PADDING
        var dy = 0f
        if (xFactor < 1f) {
            dy += (viewHeight - (board.height * scale)) / 2f
        } else {
            dx += (viewWidth - (board.width * scale)) / 2f
        }

        // Translating and then pre-scaling maps a board point p to p*scale + (dx, dy); the inverse
        // is kept for mapping touches.
        boardMatrix.setTranslate(dx, dy)
        boardMatrix.preScale(scale, scale)

        boardMatrix.invert(boardInverseMatrix)
    }

    private fun getFaceDrawable(faceImageId: Int): Drawable? {
        // Looks up a drawable resource named face_ followed by the id; mutate() keeps per-face
        // alpha and bounds changes from reaching other drawables that share the same resource
        // state.
        val identifier = context.resources.getIdentifier(
                "face_$faceImageId",
                "drawable",
                context.packageName)

        return ContextCompat.getDrawable(context, identifier)?.mutate()
    }

    companion object {
        /**
         * Both slide animators use this length, in milliseconds.
         */
        private const val SLIDE_DURATION = 400L
        /**
         * Applied on both the left and right sides, in pixels.
         */
        private val HORIZONTAL_PADDING = dpToPx(16f)
    }
}
