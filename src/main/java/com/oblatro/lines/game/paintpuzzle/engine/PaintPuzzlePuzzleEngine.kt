/*
 * Builds a paint-puzzle board from a loaded layout, turns swipe gestures into animated ball moves
 * that fill cells, and publishes board state and outcome events through Rx subjects. loadPuzzle
 * stores the layout and calls restartPuzzle, which rebuilds the cells, their border lines, their
 * allowed swipe directions and the ball. onPuzzleMotionEvent feeds touches to a GestureDetector
 * whose listener calls onSwipe. Every change goes through triggerRefreshBoard, and the
 * subscription made in init throttles those signals before emitting the board, so init must run
 * before boardObservable receives anything. The same mutable Board instance is emitted each time,
 * so subscribers see its later mutations.
 */
package com.oblatro.lines.game.paintpuzzle.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.paintpuzzle.catalog.PaintPuzzleLayout
import com.oblatro.lines.game.paintpuzzle.catalog.PaintPuzzleLayoutLoader
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.SwipeDirection
import com.oblatro.lines.utils.android.SwipeGestureListener

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PaintPuzzlePuzzleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val layoutLoader: PaintPuzzleLayoutLoader
) {

    /**
     * Starts at -1, together with puzzleIteration, so the first loadPuzzle does not match the skip
     * check in practice.
     */
    var puzzleId: Long = -1
    private var puzzleIteration = -1
    private var puzzleLayout: PaintPuzzleLayout? = null
    /**
     * A single Board is reused for every puzzle; restartPuzzle overwrites its fields instead of
     * creating a new one.
     */
    private val board = Board()
    /**
     * Gates touch handling: a move animation sets it false when it starts and true when it ends,
     * and loadPuzzle sets it true.
     */
    private var enabled = true

    /**
     * Builds the ball drawable name in restartPuzzle, so it must be set before loadPuzzle or
     * restartPuzzle for the ball to match the level.
     */
    var currentLevelId: Long = 0

    //Emissions
    private val boardSubject = BehaviorSubject.create<Board>().toSerialized()
    /**
     * Being a BehaviorSubject, it replays the latest board to new subscribers.
     */
    val boardObservable: Observable<Board> = boardSubject

    /**
     * Collects refresh requests, which are read only through the throttled subscription created in
     * init.
     */
    private val onBoardRefreshSubject = PublishSubject.create<Unit>().toSerialized()
    private val gestureListener = SwipeGestureListener { onSwipe(it) }
    private val gestureDetector = GestureDetector(context, gestureListener)

    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleSuccessObservable: Observable<Unit> = onPuzzleSuccessSubject

    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleFailureObservable: Observable<Unit> = onPuzzleFailureSubject

    private val onPuzzleRefreshSubject = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleRefreshObservable: Observable<Unit> = onPuzzleRefreshSubject

    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()
    val onPuzzleReadyToInteractObservable: Observable<Boolean> = onPuzzleReadyToInteractSubject

    private var monitorOnBoardRefreshDisposable: Disposable? = null

    /**
     * Holds each move AnimatorSet so pause and resume can act on running moves.
     */
    private val moveAnimatorCoordinator = AnimatorCoordinator()

    fun init() {
        // throttleLast emits the latest signal once per 8 ms window, so several refresh requests
        // within one window cause a single board emission.
        monitorOnBoardRefreshDisposable = onBoardRefreshSubject
            .throttleLast(8, TimeUnit.MILLISECONDS)
            .subscribe { refreshBoard() }
    }

    fun dispose() {
        // Ends only the throttled refresh subscription; the public subjects are not completed.
        monitorOnBoardRefreshDisposable?.dispose()
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        // Same id and iteration skip the reload, while a new iteration of the same id forces a
        // rebuild.
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) {
            return
        }
        this.puzzleId = puzzleId
        this.puzzleIteration = iteration
        this.puzzleLayout = layoutLoader.loadPuzzleLayout(puzzleId)
        board.puzzleId = puzzleId
        // toInt truncates ids beyond the Int range.
        board.puzzlePosition = puzzleId.toInt()
        restartPuzzle()
        onPuzzleReadyToInteractSubject.onNext(true)
        enabled = true
    }

    fun restartPuzzle() {
        // Without a loaded layout, a restart does nothing.
        val puzzleLayout = this.puzzleLayout ?: return
        val rowCount = puzzleLayout.gridSize.rowsCount
        val columnCount = puzzleLayout.gridSize.columnsCount
        // Cell size depends on the column count only, for example 328 / 8 columns = 41. The height
        // is cellWidth times the row count, so it can exceed 328 when there are more rows than
        // columns.
        val cellWidth = FIELD_WIDTH / columnCount
        val borderWidth = 0.01f * cellWidth
        val ballOffset = 0.05f * cellWidth

        // Dash pattern along a cell side: half dash, then alternating gaps and 5px dashes, ending with a half dash
        val borderDashCount = ((cellWidth + borderWidth - 5f) / 5f).toInt() / 2
        // Example with cellWidth 41 and borderWidth 0.41: the dash count is (41.41 - 5) / 5 =
        // 7.28, which becomes 7, then 7 / 2 = 3. The gap is (41.41 - 5 - 15) / 4 = 5.3525. The
        // pattern 2.5, gap, then three pairs of 5 and gap, then 2.5 sums to exactly 41.41.
        val borderDashBlankSpace = (cellWidth + borderWidth - 5f - (borderDashCount * 5f)) / (borderDashCount + 1)
        val borderDashEffect = mutableListOf(2.5f, borderDashBlankSpace)
        repeat(borderDashCount) {
            borderDashEffect.add(5f)
            borderDashEffect.add(borderDashBlankSpace)
        }
        borderDashEffect.add(2.5f)

        board.isFailed = false
        board.width = cellWidth * columnCount
        board.height = cellWidth * rowCount
        board.ballOffset = ballOffset
        // The stroke width is the fixed 2, while the cell rectangles are grown by the proportional
        // local borderWidth.
        board.borderWidth = BORDER_WIDTH
        board.borderDashEffect = borderDashEffect

        val cellList = mutableListOf<Cell>()
        puzzleLayout.paintLocationList.forEach { location ->
            val x = location.column * cellWidth
            val y = location.row * cellWidth
            // Each rectangle extends borderWidth past the cell on every side, so adjacent cells
            // overlap slightly.
            val rectF = RectF(
                x - borderWidth, y - borderWidth,
                x + cellWidth + borderWidth, y + cellWidth + borderWidth
            )
            val borderLines = mutableListOf<BorderLine>()
            val allowedDirections = mutableListOf<SwipeDirection>()
            // A side without a neighbouring paint cell gets a border line; otherwise the ball may move that way
            val isLeftBorder = puzzleLayout.paintLocationList.find {
                location.column - 1 == it.column && location.row == it.row
            } == null
            val isTopBorder = puzzleLayout.paintLocationList.find {
                location.column == it.column && location.row - 1 == it.row
            } == null
            val isRightBorder = puzzleLayout.paintLocationList.find {
                location.column + 1 == it.column && location.row == it.row
            } == null
            val isBottomBorder = puzzleLayout.paintLocationList.find {
                location.column == it.column && location.row + 1 == it.row
            } == null
            if (isLeftBorder) {
                // Border lines are inset by 1 from the rectangle edge.
                borderLines.add(BorderLine(rectF.left + 1, rectF.top, rectF.left + 1, rectF.bottom))
            } else {
                allowedDirections.add(SwipeDirection.LEFT)
            }
            if (isTopBorder) {
                borderLines.add(BorderLine(rectF.left, rectF.top + 1, rectF.right, rectF.top + 1))
            } else {
                allowedDirections.add(SwipeDirection.TOP)
            }
            if (isRightBorder) {
                borderLines.add(BorderLine(rectF.right - 1, rectF.top, rectF.right - 1, rectF.bottom))
            } else {
                allowedDirections.add(SwipeDirection.RIGHT)
            }
            if (isBottomBorder) {
                borderLines.add(BorderLine(rectF.left, rectF.bottom - 1, rectF.right, rectF.bottom - 1))
            } else {
                allowedDirections.add(SwipeDirection.BOTTOM)
            }
            val isStartPosition = location.row == puzzleLayout.startLocation.row
                    && location.column == puzzleLayout.startLocation.column
            // Every cell, including the start cell, begins unfilled.
            cellList.add(Cell(location.row, location.column, rectF, false, borderLines, allowedDirections))
            if (isStartPosition) {
                // The ball is assigned only when a location matches the start location.
                board.ball = Ball(
                    row = location.row,
                    column = location.column,
                    drawable = getBallDrawable(currentLevelId, getBallBounds(ballOffset, rectF))
                )
            }
        }
        board.cells = cellList
        // Emits a board refresh first and then the puzzle-refresh event.
        triggerRefreshBoard()
        onPuzzleRefreshSubject.onNext(Unit)
    }

    private fun getBallBounds(ballOffset: Float, rectF: RectF): Rect {
        val ballRectF = RectF(
            rectF.left + ballOffset, rectF.top + ballOffset,
            rectF.right - ballOffset, rectF.bottom - ballOffset
        )
        val ballBounds = Rect()
        // roundOut takes the smallest integer Rect that fully contains the float rectangle.
        ballRectF.roundOut(ballBounds)
        return ballBounds
    }

    private fun getBallDrawable(levelId: Long, ballBounds: Rect): Drawable? {
        val resourceId = context.resources
            .getIdentifier("paintball_${levelId}", "drawable", context.packageName)
        // mutate gives this drawable its own state, so changing its bounds does not affect other
        // drawables loaded from the same resource.
        val ballDrawable = ContextCompat.getDrawable(context, resourceId)?.mutate()
            ?: return null
        ballDrawable.bounds = ballBounds
        return ballDrawable
    }

    fun applyLevelColorScheme(colorScheme: LevelColorScheme) {
        board.colorScheme = colorScheme
        triggerRefreshBoard()
    }

    /**
     * Synchronized serialises touch delivery to the GestureDetector. Touches are ignored while a
     * move animates.
     */
    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        if (!enabled) return
        gestureDetector.onTouchEvent(event)
        triggerRefreshBoard()
    }

    private fun onSwipe(direction: SwipeDirection) {
        // The ball's cell is found by row and column; with no match, the swipe is ignored.
        val cell = board.cells.find { it.row == board.ball.row && it.column == board.ball.column }
            ?: return
        val ballOldBounds = cell.rectF
        val path = PuzzleSolver(board).getMove(cell, direction)
        // An empty path from the solver means there is no move in that direction, and nothing is
        // animated.
        val lastCell = path.lastOrNull() ?: return
        // Offsets are taken from the whole cell rectangle. Because all cells are the same size,
        // moving three cells right at width 41 gives left and right offsets of 123 and top and
        // bottom offsets of 0.
        val ball1OffsetLeft = lastCell.rectF.left - ballOldBounds.left
        val ball1OffsetTop = lastCell.rectF.top - ballOldBounds.top
        val ball1OffsetRight = lastCell.rectF.right - ballOldBounds.right
        val ball1OffsetBottom = lastCell.rectF.bottom - ballOldBounds.bottom
        val offsetValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = MOVE_DURATION
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    enabled = false
                }

                override fun onAnimationEnd(animation: Animator) = Unit

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                val movedRectF = RectF(
                    ballOldBounds.left + ball1OffsetLeft * animatedValue,
                    ballOldBounds.top + ball1OffsetTop * animatedValue,
                    ballOldBounds.right + ball1OffsetRight * animatedValue,
                    ballOldBounds.bottom + ball1OffsetBottom * animatedValue,
                )
                // The ball bounds are recomputed from the interpolated cell rectangle on every
                // frame with the same inset used at creation.
                val ballBounds = getBallBounds(board.ballOffset, movedRectF)
                board.ball.drawable?.bounds = ballBounds
                triggerRefreshBoard()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // The ball's logical row and column change only when the animation ends, so
                    // during the slide it still belongs to the old cell.
                    board.ball.row = lastCell.row
                    board.ball.column = lastCell.column
                    enabled = true
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        // Animates an index over the path. Each frame fills every cell up to that index, so frames
        // that are skipped still leave all earlier cells filled. For example, a path of 4 at value
        // 2 fills path[0] to path[2].
        val colorValueAnimator = ValueAnimator.ofInt(0, path.size - 1).apply {
            duration = MOVE_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                if (animatedValue >= 0) {
                    repeat(animatedValue + 1) {
                        path[it].isFilled = true
                    }
                }
            }
        }
        val animator = AnimatorSet()
        // Both animators have the same duration and run together, so the fill keeps pace with the
        // ball.
        animator.playTogether(offsetValueAnimator, colorValueAnimator)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // Success is emitted when every cell is filled, and also when the board has no
                // cells at all.
                if (board.cells.isNotEmpty() && board.cells.all { it.isFilled }) {
                    onPuzzleSuccessSubject.onNext(Unit)
                } else if (board.cells.isEmpty()) {
                    onPuzzleSuccessSubject.onNext(Unit)
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        // Registered before starting so pause and resume reach this move.
        moveAnimatorCoordinator.add(animator)
        animator.start()
    }

    fun showTip() {
        // The solver works from the current board. An empty result marks the board as failed and
        // emits failure; a non-empty result changes nothing here.
        val solutionSoFar = PuzzleSolver(board).solvePuzzle()
        if (solutionSoFar.isEmpty()) {
            board.isFailed = true
            onPuzzleFailureSubject.onNext(Unit)
            triggerRefreshBoard()
        }
    }

    private fun triggerRefreshBoard() {
        onBoardRefreshSubject.onNext(Unit)
    }

    private fun refreshBoard() {
        // Called only from the throttled subscription, never directly by the other methods.
        boardSubject.onNext(board)
    }

    fun resume() {
        moveAnimatorCoordinator.resume()
    }

    fun pause() {
        moveAnimatorCoordinator.pause()
    }

    companion object {
        /**
         * Logical width that restartPuzzle divides evenly among the columns.
         */
        private const val FIELD_WIDTH = 328f
        /**
         * Shared by both move animators, so the ball slide and the cell fill finish together.
         */
        private const val MOVE_DURATION = 200L
        private const val BORDER_WIDTH = 2f
    }
}
