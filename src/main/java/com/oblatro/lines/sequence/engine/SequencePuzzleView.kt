/*
 * Draws a puzzle board scaled to fit inside the view and forwards touches in board coordinates.
 * Assigning a board recomputes the fit matrix. When the puzzle id changes between two ids that are
 * not -1, the previous board keeps its matrix and slides out while the new board slides in. Two
 * animators drive this by writing translation fields that invalidate the view. onDraw paints the
 * old board, while one is held, and then the current board, each under its own translation and
 * matrix. Touch events are mapped through the inverse matrix and published through a serialized
 * subject.
 */
package com.oblatro.lines.sequence.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withClip
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.sequence.engine.puzzle.Board
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SequencePuzzleView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
  companion object {
    private val HORIZONTAL_PADDING = dpToPx(16f)
    private const val NEW_LEVEL_DURATION = 400L
  }

  var board: Board = Board()
    set(value) {
      // Slide the previous board out and the new one in when switching to another puzzle
      if (this.board.puzzleId != -1L && value.puzzleId != -1L && this.board.puzzleId != value.puzzleId) {
        oldBoard = this.board
        oldBoardMatrix.reset()
        // Copies the current fit so the outgoing board keeps its placement while boardMatrix is
        // recomputed for the new board below.
        oldBoardMatrix.set(boardMatrix)
        var translation = width.toFloat()
        var startBoardTranslation = width.toFloat()
        // Moving to a lower position makes the new board enter from the left and the old board
        // exit to the right. For example, with width 1080 going forward, the new board slides
        // 1080→0 and the old board slides 0→-1080.
        if (this.board.puzzlePosition > value.puzzlePosition) {
          translation *= -1
          startBoardTranslation *= -1
        }

        boardSlideAnimator.cancel()
        boardSlideAnimator.setFloatValues(startBoardTranslation, 0f)
        boardSlideAnimator.start()

        oldBoardSlideAnimator.cancel()
        oldBoardSlideAnimator.setFloatValues(0f, -translation)
        oldBoardSlideAnimator.start()
      }
      // Must be stored before adjustLinesMatrices, which reads board.width and board.height.
      field = value
      adjustLinesMatrices()
      invalidate()
    }

  private var oldBoard: Board? = null
  private val boardMatrix = Matrix()
  private val boardInverseMatrix = Matrix()
  private val oldBoardMatrix = Matrix()
  private var boardTranslationX = 0f
    set(value) {
      field = value
      invalidate()
    }

  private val boardSlideAnimator = ValueAnimator().apply {
    duration = NEW_LEVEL_DURATION
    addUpdateListener { boardTranslationX = it.animatedValue as Float }
    addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animator: Animator) {
      }

      // Drops the outgoing board once the incoming slide finishes, so onDraw stops painting it.
      // Both animators share the same duration.
      override fun onAnimationEnd(animator: Animator) {
        oldBoard = null
        oldBoardMatrix.reset()
      }

      override fun onAnimationCancel(animator: Animator) {
      }

      override fun onAnimationStart(animator: Animator) {
      }
    })
  }
  private var oldBoardTranslationX = 0f
    set(value) {
      field = value
      invalidate()
    }

  private val oldBoardSlideAnimator = ValueAnimator().apply {
    duration = NEW_LEVEL_DURATION
    addUpdateListener { oldBoardTranslationX = it.animatedValue as Float }
  }


  /**
   * Serialized so onNext calls from different threads reach subscribers one at a time.
   */
  private val onPuzzleMotionEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()

  val onPuzzleMotionEventObservable: Observable<MotionEvent>
    get() = onPuzzleMotionEventSubject

  override fun onLayout(
    changed: Boolean, left: Int, top: Int, right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    // The fit depends on the view size, so it is recomputed only when the bounds change.
    if (changed) {
      adjustLinesMatrices()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The old board is painted first, so the current board covers it where the two overlap.
    oldBoard?.let { board ->
      canvas.withTranslation(oldBoardTranslationX) {
        canvas.withMatrix(oldBoardMatrix) {
          drawBoard(canvas, board)
        }
      }
    }

    canvas.withTranslation(boardTranslationX) {
      canvas.withMatrix(boardMatrix) {
        drawBoard(canvas, board)
      }
    }
  }

  private fun drawBoard(canvas: Canvas, board: Board) {
    val paint = board.paint

    board.slabs.forEach { slab ->
      val radius = slab.radius

      val slabPath = Path().apply { addRoundRect(slab.rect, radius, radius, Path.Direction.CW) }

      canvas.withClip(slabPath) {
        val rune = slab.rune
        if (rune != null) {
          drawRect(slab.rect, paint.getRuneBg(rune.color.bgColor))
          slab.successBgDrawable?.draw(canvas)
          slab.runeDrawable?.draw(canvas)
          slab.successRuneDrawable?.draw(canvas)
          slab.tapDrawable?.draw(canvas)

          // A zero alpha skips the overlay draw entirely.
          if (slab.overlayAlpha != 0f) {
            drawRect(slab.rect, paint.getOverlay(slab.overlayAlpha))
          }
        } else {
          // A slab without a rune is drawn only as an outline.
          drawRoundRect(slab.rect, radius, radius, paint.getFigureStroke())
        }
      }
    }
  }

  // Fits the board into the view keeping its aspect ratio, centered, with horizontal padding
  private fun adjustLinesMatrices() {
    boardMatrix.reset()
    boardInverseMatrix.reset()
    val width = width.toFloat()
    val height = height.toFloat()
    // Despite its name, this is the usable width after padding. If its aspect is narrower than the
    // board's, width limits the scale and the board is centered vertically. For example, 1000 by
    // 800 against a 10 by 5 board gives 1.25/2 < 1, so scale is 100 and the top offset is
    // (800-500)/2 = 150. Otherwise height limits the scale and the board is centered horizontally.
    val ratio = width - HORIZONTAL_PADDING * 2f
    val scale: Float
    var newWidth: Float = 0f
    var newHeight: Float = 0f
    if ((ratio / height) / (board.width / board.height) < 1) {
      scale = ratio / board.width
      newHeight = (height - board.height * scale) / 2f
    } else {
      scale = height / board.height
      newWidth = (ratio - board.width * scale) / 2f
    }

    // The left padding applies in both branches.
    newWidth += HORIZONTAL_PADDING
    boardMatrix.setTranslate(newWidth, newHeight)
    // preScale applies the scale before the translation, so a board point p maps to p*scale +
    // offset.
    boardMatrix.preScale(scale, scale)
    boardMatrix.invert(boardInverseMatrix)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Mutates the event in place into board units, and subscribers receive that same object.
    // Returning true consumes every event.
    event.transform(boardInverseMatrix)
    onPuzzleMotionEventSubject.onNext(event)
    return true
  }

  fun updateHeight(newHeight: Int) {
    // Reassigning layoutParams requests a new layout. The resulting changed onLayout then refits
    // the board.
    layoutParams = layoutParams.apply { height = newHeight }
  }
}
