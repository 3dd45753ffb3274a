/*
 * Renders a maze board scaled and centered in the view, and when a puzzle with a different id is
 * assigned, slides the previous board out while the new one slides in. Assigning maze refits
 * mazeMatrix, which maps maze units to view pixels. onDraw paints the outgoing board, if any, and
 * then the current one, each shifted by its own animated pixel offset and transformed by its own
 * matrix. Touches are mapped back through the inverse matrix into maze units and published through
 * onPuzzleMotionEventObservable.
 */
package com.oblatro.lines.game.mazeman.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.oblatro.lines.game.mazeman.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Draws a [Maze] and slides the old board out when a different puzzle is set.
 */
class MazeManPuzzleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

  var maze: Maze = Maze()
    set(value) {
      // A slide runs only when neither id is -1 and the ids differ; otherwise the new maze
      // replaces the old one with no animation.
      if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
        oldMaze = field
        oldBoardMatrix.reset()
        // Copy the current fit before adjustLinesMatrices below recomputes mazeMatrix for the new
        // maze, so the outgoing board keeps its own scale and offset.
        oldBoardMatrix.set(mazeMatrix)

        var width = width.toFloat()
        var endWidth = width
        val previousPosition = field.puzzlePosition
        val newPosition = value.puzzlePosition
        // Direction follows puzzlePosition: going from 3 to 4 in a 1080 px wide view slides the
        // new board from 1080 to 0 and the old one from 0 to -1080, so the new board enters from
        // the right; going backward negates both values.
        if (previousPosition > newPosition) {
          width *= -1f
          endWidth *= -1f
        }
        // Cancel before reconfiguring, so a slide that is still running restarts from the new
        // values.
        boardSlideAnimator.cancel()
        boardSlideAnimator.setFloatValues(endWidth, 0f)
        boardSlideAnimator.start()
        oldBoardSlideAnimator.cancel()
        oldBoardSlideAnimator.setFloatValues(0f, -width)
        oldBoardSlideAnimator.start()
      }

      field = value
      adjustLinesMatrices()
      invalidate()
    }

  /**
   * Subscribers receive only the events sent after they subscribe, already mapped into maze units.
   */
  val onPuzzleMotionEventObservable: Observable<MotionEvent>
    get() = onPuzzleMotionEventSubject

  private var oldMaze: Maze? = null

  /**
   * Maps maze units to view pixels as x * scale + deltaX and y * scale + deltaY; mazeInverseMatrix
   * holds its inverse for touches, and adjustLinesMatrices rebuilds both.
   */
  private val mazeMatrix: Matrix = Matrix()
  private val mazeInverseMatrix: Matrix = Matrix()

  /**
   * Pixel offset applied before the matrix; the setter redraws on every animation frame.
   */
  private var boardTranslationX: Float = 0f
      set(value) {
        field = value
        invalidate()
      }

  /**
   * Frozen copy of mazeMatrix for the outgoing board, reset when the slide ends.
   */
  private val oldBoardMatrix: Matrix = Matrix()

  private var oldBoardTranslationX: Float = 0f
      set(value) {
        field = value
        invalidate()
      }

  private val boardSlideAnimator = ValueAnimator().apply {
    duration = NEW_LEVEL_DURATION
    addUpdateListener { boardTranslationX = it.animatedValue as Float }
    addListener(object : Animator.AnimatorListener {

      override fun onAnimationRepeat(animation: Animator) {
      }

      // Dropping the outgoing maze here makes onDraw stop painting it.
      override fun onAnimationEnd(animation: Animator) {
        oldMaze = null
        oldBoardMatrix.reset()
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
      }
    })
  }

  private val oldBoardSlideAnimator = ValueAnimator().apply {
    duration = NEW_LEVEL_DURATION
    addUpdateListener { oldBoardTranslationX = it.animatedValue as Float }
  }

  private val roomPaint = Paint().apply {
    isAntiAlias = true
  }

  private val wallPaint = Paint().apply {
    style = Paint.Style.FILL
    color = Color.parseColor("#000000")
  }

  private val tipPaint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
    strokeCap = Paint.Cap.ROUND
    color = Color.parseColor("#FFFFFF")
  }

  private val finishDrawable = ContextCompat
      .getDrawable(context, R.drawable.maze_man_finish)!!
      .mutate()

  private val manDrawable = ContextCompat
      .getDrawable(context, R.drawable.maze_man_man)!!
      .mutate()

  /**
   * toSerialized makes onNext calls from different threads reach subscribers one at a time.
   */
  private val onPuzzleMotionEventSubject = PublishSubject
      .create<MotionEvent>()
      .toSerialized()

  /**
   * Scratch rectangles reused on every draw; they hold meaningful values only right after being
   * set.
   */
  private val roomBounds: RectF = RectF()

  private val wallBounds: RectF = RectF()

  private val drawableBounds: Rect = Rect()

  private val bgColor = context.getColor(com.oblatro.lines.core.R.color.color_bg)

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Maps the event in place from view pixels into maze units; returning true claims the whole
    // gesture, so the later move and up events arrive too.
    event.transform(mazeInverseMatrix)
    onPuzzleMotionEventSubject.onNext(event)
    return true
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Width and height are 0 until the first layout, so the fit computed in the maze setter is
    // redone here once the size is known or changes.
    if (changed) {
      adjustLinesMatrices()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The old board is painted first, so the incoming board covers it wherever they overlap.
    oldMaze?.let { drawMaze(it, canvas, oldBoardMatrix, oldBoardTranslationX) }
    drawMaze(maze, canvas, mazeMatrix, boardTranslationX)
  }

  private fun drawMaze(maze: Maze, canvas: Canvas, matrix: Matrix, translationX: Float) {
    // The translation is applied in view pixels before concat, so translationX is in pixels rather
    // than maze units; restoreToCount in finally leaves the canvas as it was found, even if
    // drawing throws.
    val translationCount = canvas.save()
    canvas.translate(translationX, 0f)
    try {
      val matrixCount = canvas.save()
      canvas.concat(matrix)
      try {
        drawMaze(maze, canvas)
      } finally {
        canvas.restoreToCount(matrixCount)
      }
    } finally {
      canvas.restoreToCount(translationCount)
    }
  }

  private fun drawMaze(maze: Maze, canvas: Canvas) {
    // Room fills come first, so walls, route and sprites paint on top of them.
    maze.rooms.forEach { room ->
      room.getOverlapBounds(roomBounds, maze.roomSize)
      roomPaint.color = blendRoomColor(maze.roomColor, room.alpha)
      canvas.drawRect(roomBounds, roomPaint)
    }

    // Each wall is a band 2 * wallWidth thick centred on a room edge: a left edge at L covers x
    // from L - wallWidth to L + wallWidth.
    for (room in maze.rooms) {
      room.getBounds(roomBounds, maze.roomSize)

      if (room.hasLeftWall) {
        wallBounds.set(
            roomBounds.left - maze.wallWidth,
            roomBounds.top,
            roomBounds.left + maze.wallWidth,
            roomBounds.bottom
        )
        canvas.drawRect(wallBounds, wallPaint)
      }
      if (room.hasTopWall) {
        wallBounds.set(
            roomBounds.left,
            roomBounds.top - maze.wallWidth,
            roomBounds.right,
            roomBounds.top + maze.wallWidth
        )
        canvas.drawRect(wallBounds, wallPaint)
      }
      // Right and bottom walls are drawn only on the last column or row; inside the grid those
      // edges appear only as the neighbouring room's left or top wall, so each shared edge is
      // painted once.
      if (room.hasRightWall && room.location.column == maze.columnCount - 1) {
        wallBounds.set(
            roomBounds.right - maze.wallWidth,
            roomBounds.top,
            roomBounds.right + maze.wallWidth,
            roomBounds.bottom
        )
        canvas.drawRect(wallBounds, wallPaint)
      }
      if (room.hasBottomWall && room.location.row == maze.rowCount - 1) {
        wallBounds.set(
            roomBounds.left,
            roomBounds.bottom - maze.wallWidth,
            roomBounds.right,
            roomBounds.bottom + maze.wallWidth
        )
        canvas.drawRect(wallBounds, wallPaint)
      }

      // Each slice is a quarter disc of radius wallWidth centred on the corner, filling the square
      // outside the room that the two wall bands leave open, so the outer corner is rounded.
      // Angles run clockwise from 3 o'clock: -180 sweeping 90 covers up-left, -90 sweeping 90
      // up-right, 180 sweeping -90 down-left, and 90 sweeping -90 down-right.
      if (room.hasLeftWall && room.hasTopWall) {
        canvas.drawArc(
            roomBounds.left - maze.wallWidth,
            roomBounds.top - maze.wallWidth,
            roomBounds.left + maze.wallWidth,
            roomBounds.top + maze.wallWidth,
            -180f,
            90f,
            true,
            wallPaint
        )
      }
      if (room.hasRightWall && room.hasTopWall) {
        canvas.drawArc(
            roomBounds.right - maze.wallWidth,
            roomBounds.top - maze.wallWidth,
            roomBounds.right + maze.wallWidth,
            roomBounds.top + maze.wallWidth,
            -90f,
            90f,
            true,
            wallPaint
        )
      }
      if (room.hasLeftWall && room.hasBottomWall) {
        canvas.drawArc(
            roomBounds.left - maze.wallWidth,
            roomBounds.bottom - maze.wallWidth,
            roomBounds.left + maze.wallWidth,
            roomBounds.bottom + maze.wallWidth,
            180f,
            -90f,
            true,
            wallPaint
        )
      }
      if (room.hasRightWall && room.hasBottomWall) {
        canvas.drawArc(
            roomBounds.right - maze.wallWidth,
            roomBounds.bottom - maze.wallWidth,
            roomBounds.right + maze.wallWidth,
            roomBounds.bottom + maze.wallWidth,
            90f,
            -90f,
            true,
            wallPaint
        )
      }
    }

    tipPaint.strokeWidth = maze.tipLineWidth
    maze.tipRoute.forEachIndexed { index, segment ->
      tipPaint.alpha = segment.alpha.toIntAlpha()
      // Segment ends are in room units, and adding 0.5 places them at room centres: x 2 with
      // roomSize 40 gives 100.
      val startX = (0.5f + segment.start.x) * maze.roomSize
      val startY = (0.5f + segment.start.y) * maze.roomSize
      val endX = (0.5f + segment.end.x) * maze.roomSize
      val endY = (0.5f + segment.end.y) * maze.roomSize
      canvas.drawLine(startX, startY, endX, endY, tipPaint)
      // Only the last segment gets a dot, of radius twice the line width, marking the end of the
      // route.
      if (index == maze.tipRoute.size - 1) {
        canvas.drawCircle(
            (0.5f + segment.end.x) * maze.roomSize,
            (0.5f + segment.end.y) * maze.roomSize,
            maze.tipLineWidth * 2,
            tipPaint
        )
      }
    }

    // Positions are in room units and may be fractional: x 2.5 with roomSize 40 spans 100 to 140.
    // roundOut widens the bounds to whole maze units before the canvas scale applies.
    roomBounds.set(
        maze.roomSize * maze.finishPosition.x,
        maze.roomSize * maze.finishPosition.y,
        maze.roomSize * (maze.finishPosition.x + 1f),
        maze.roomSize * (maze.finishPosition.y + 1f)
    )
    roomBounds.roundOut(drawableBounds)
    finishDrawable.bounds = drawableBounds
    finishDrawable.draw(canvas)

    // The man is drawn last, so it sits above the finish and the route.
    roomBounds.set(
        maze.roomSize * maze.manPosition.x,
        maze.roomSize * maze.manPosition.y,
        maze.roomSize * (maze.manPosition.x + 1f),
        maze.roomSize * (maze.manPosition.y + 1f)
    )
    roomBounds.roundOut(drawableBounds)
    manDrawable.bounds = drawableBounds
    manDrawable.draw(canvas)
  }

  // Fits the maze into the view, centered along the axis with spare room.
  private fun adjustLinesMatrices() {
    mazeMatrix.reset()
    mazeInverseMatrix.reset()

    val width = width.toFloat()
    val height = height.toFloat()
    val horizontalPadding = HORIZONTAL_PADDING
    val availableWidth = width - horizontalPadding * 2f
    // The ratio compares the view's shape, without padding, to the maze's shape. With
    // availableWidth 1000, height 1500 and a 10×10 maze, the ratio is 0.667, so width governs:
    // scale is 100 and the vertical offset is 250. With availableWidth 2000 and height 1000,
    // height governs: scale is 100 and deltaX is the padding plus 500.
    val scale = (availableWidth / height /
        (maze.width / maze.height)).let {
      if (it < 1f) {
        availableWidth / maze.width
      } else {
        height / maze.height
      }
    }
    val deltaY = if (availableWidth / height /
        (maze.width / maze.height) < 1f) {
      (height - (maze.height * scale)) / 2f
    } else {
      0f
    }

    val deltaX = if (availableWidth / height /
        (maze.width / maze.height) < 1f) {
      horizontalPadding
    } else {
      horizontalPadding + (availableWidth - (maze.width * scale)) / 2f
    }
    mazeMatrix.setTranslate(deltaX, deltaY)
    mazeMatrix.preScale(scale, scale)
    // If scale is 0 the matrix cannot be inverted; invert then returns false and leaves
    // mazeInverseMatrix as the identity from the reset above.
    mazeMatrix.invert(mazeInverseMatrix)
  }

  private fun blendRoomColor(baseRoomColor: Int, alpha: Float): Int {
    // alpha 0 gives bgColor and 1 gives the base color; 0.25 mixes 75% background with 25% base in
    // each channel. Color.rgb then drops the alpha channel, so the fill is opaque.
    val adjustedColor = ColorUtils.blendARGB(bgColor, baseRoomColor, alpha)
    val red = Color.red(adjustedColor)
    val green = Color.green(adjustedColor)
    val blue = Color.blue(adjustedColor)
    return Color.rgb(red, green, blue)
  }

  companion object {

    /**
     * Both slide animators use this duration, so the two boards move in step and finish together.
     */
    private const val NEW_LEVEL_DURATION = 400L
    private val HORIZONTAL_PADDING = 10f.dpToPx()
  }
}
