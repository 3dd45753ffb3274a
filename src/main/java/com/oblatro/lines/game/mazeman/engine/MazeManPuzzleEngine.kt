/*
 * Runs a swipe-driven maze puzzle: it loads a layout by puzzle id, keeps the player's position in
 * grid units (x is the column, y is the row), and moves it one room per swipe unless a wall blocks
 * the way. Touches, animation frames and tip steps only queue a refresh, and init's subscription
 * turns these into throttled Maze snapshots on the main thread. A tip asks the solver for a path,
 * keeps its first quarter, merges straight runs into segments and reveals them one after another,
 * while moves along that route trim it from the front. init must run before any snapshot is
 * published, and dispose ends the refresh subscription and animations.
 */
package com.oblatro.lines.game.mazeman.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.mazeman.catalog.MazeLayout
import com.oblatro.lines.game.mazeman.catalog.MazeLayoutLoader
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.SwipeDirection
import com.oblatro.lines.utils.android.SwipeGestureListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

class MazeManPuzzleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mazeLayoutLoader: MazeLayoutLoader,
    private val mazeSolver: MazeSolver
) {

    /**
     * The -1 values mean no puzzle is loaded yet; loadPuzzle returns early only when both the id
     * and the iteration match the stored pair.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1
    /**
     * Gates touch input: false while the player is moving, and left false after the finish is
     * reached so no further swipes are handled.
     */
    private var enabled = true
    private var mazeLayout: MazeLayout? = null
    /**
     * rowCount comes from the outer list and columnCount from the first row only, so an empty
     * layout gives 0 for both.
     */
    private var rowCount: Int = 0
    private var columnCount: Int = 0
    private var roomColor: Int = Color.parseColor("#39A153")
    /**
     * Flattened row by row, in the same order loadPuzzle walks the layout.
     */
    private val rooms = ArrayList<Maze.Room>()
    /**
     * Fractional while a move animates, for example (2.5, 3) halfway from column 2 to column 3,
     * and whole numbers between moves.
     */
    private val manPosition = PointF()
    private val finishPosition = PointF()
    /**
     * Tip segments currently drawn: the last one grows while the tip is revealed, and the front is
     * trimmed as the player walks along it.
     */
    private val tipRoute = ArrayList<Maze.TipRouteSegment>()
    private var tipRouteRevealAnimator: Animator? = null

    /**
     * BehaviorSubject replays the latest snapshot to new subscribers, and toSerialized lets onNext
     * be called from more than one thread.
     */
    private val mazeSubject: Subject<Maze> = BehaviorSubject.create<Maze>().toSerialized()
    private val onMazeRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var moveManAnimatorCoordinator = AnimatorCoordinator()
    private val gestureDetector = GestureDetector(context, SwipeGestureListener { onSwipe(it) })

    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * Emits false when a tip reveal starts and true after a load or when the reveal ends.
     */
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    /**
     * Starts true, becomes false once a tip is shown, and returns to true after a load or any move
     * that is not blocked by a wall.
     */
    private val tipEnabledSubject = BehaviorSubject.createDefault(true).toSerialized()

    private var monitorOnMazeRefreshDisposable: Disposable? = null

    val mazeObservable: Observable<Maze> get() = mazeSubject
    val onPuzzleSuccessObservable: Observable<Unit> get() = onPuzzleSuccessSubject
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject
    val tipEnabledObservable: Observable<Boolean> get() = tipEnabledSubject

    /**
     * Until this is called, refresh requests reach a PublishSubject with no subscriber and are
     * dropped, so no Maze snapshot is emitted.
     */
    fun init() {
        // throttleLast emits at most one refresh per 8 ms window on RxJava's computation
        // scheduler, and observeOn hands each refresh to the main thread, where the state changes.
        monitorOnMazeRefreshDisposable = onMazeRefreshSubject
            .throttleLast(MAZE_REFRESH_INTERVAL, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshMaze()
            }
    }

    fun dispose() {
        // The subjects are not completed here, so existing subscribers stay attached but receive
        // nothing more from refreshes.
        monitorOnMazeRefreshDisposable?.dispose()
        moveManAnimatorCoordinator.cancel()
        tipRouteRevealAnimator?.cancel()
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        // Calling again with the same id and iteration keeps the current position and tip; a new
        // iteration of the same puzzle resets them.
        if (this.puzzleId == puzzleId && puzzleIteration == iteration) {
            return
        }

        // Stops the running move and tip reveal before the position and tip route are reset below.
        moveManAnimatorCoordinator.cancel()
        tipRouteRevealAnimator?.cancel()

        tipEnabledSubject.onNext(true)

        this.puzzleId = puzzleId
        puzzleIteration = iteration

        // The layout is assumed non-null from here on, as every later access uses !!.
        mazeLayout = mazeLayoutLoader.loadMazeLayout(puzzleId)

        rowCount = mazeLayout!!.rooms.size
        columnCount = (mazeLayout!!.rooms.firstOrNull()?.size ?: 0)

        rooms.clear()
        // Builds one Room per layout cell with a shade picked at random from ALPHAS, so shades
        // change on every load.
        for (rowIdx in mazeLayout!!.rooms.indices) {
            val row = mazeLayout!!.rooms[rowIdx]
            for (colIdx in row.indices) {
                val room = row[colIdx]
                rooms.add(
                    Maze.Room(
                        MazeLayout.Location(rowIdx, colIdx),
                        ALPHAS.random(),
                        room.hasLeftWall,
                        room.hasTopWall,
                        room.hasRightWall,
                        room.hasBottomWall
                    )
                )
            }
        }

        // PointF takes x first, so the column goes into x and the row into y.
        manPosition.set(mazeLayout!!.startLocation.column.toFloat(), mazeLayout!!.startLocation.row.toFloat())

        finishPosition.set(mazeLayout!!.endLocation.column.toFloat(), mazeLayout!!.endLocation.row.toFloat())

        tipRoute.clear()

        triggerRefreshMaze()

        // Re-enables input even if the previous puzzle ended in success, which had left it
        // disabled.
        enabled = true
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    fun applyLevelColorScheme(colorScheme: LevelColorScheme) {
        roomColor = colorScheme.mainColor
        triggerRefreshMaze()
    }

    /**
     * Serializes touch handling on this instance.
     */
    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        // Disabled touches never reach the gesture detector, so a swipe can't start during a move.
        if (!enabled) {
            return
        }

        gestureDetector.onTouchEvent(event)

        // Queues a refresh for every touch event, whether or not it completed a swipe.
        triggerRefreshMaze()
    }

    private fun onSwipe(swipeDirection: SwipeDirection) {
        mazeLayout?.let { mazeLayout ->
            val manPositionFixed = toLocation(manPosition)
            // A null room in the layout means the swipe is ignored.
            mazeLayout.rooms[manPositionFixed.row][manPositionFixed.column]?.let { room ->
                val adx: Float
                val ady: Float

                // Rows grow downward, so TOP moves y by -1 and BOTTOM by +1; a wall on that side
                // gives a zero step, and any other direction is ignored.
                when (swipeDirection) {
                    SwipeDirection.LEFT -> {
                        adx = if (room.hasLeftWall) 0f else -1f
                        ady = 0f
                    }

                    SwipeDirection.TOP -> {
                        adx = 0f
                        ady = if (room.hasTopWall) 0F else -1f
                    }

                    SwipeDirection.RIGHT -> {
                        adx = if (room.hasRightWall) 0f else 1f
                        ady = 0f
                    }

                    SwipeDirection.BOTTOM -> {
                        adx = 0f
                        ady = if (room.hasBottomWall) 0f else 1f
                    }

                    else -> return
                }

                // A blocked swipe starts no animation and leaves input enabled.
                if (adx == 0f && ady == 0f) {
                    return
                }

                // Any real move makes the tip available again.
                tipEnabledSubject.onNext(true)

                // The start point is captured once, so every frame is computed from it rather than
                // from the last frame.
                val initialX = manPosition.x
                val initialY = manPosition.y

                // Input stays off until onAnimationEnd decides between success and continuing.
                enabled = false

                // Linear from 0 to 1 over MOVE_DURATION; moving RIGHT from (2, 3), t = 0.5 puts
                // the player at (2.5, 3).
                val manMotionAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = MOVE_DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        val t = it.animatedValue as Float
                        val moveX = initialX + adx * t
                        val moveY = initialY + ady * t
                        manPosition.set(moveX, moveY)

                        // Finds the first tip segment the player is on: a horizontal one with the
                        // same y whose containsX accepts x, or a vertical one with the same x
                        // whose containsY accepts y. Exact float comparison works because the
                        // unchanged coordinate is initial + 0 * t.
                        val tipRouteIdx = tipRoute.indexOfFirst { segment ->
                            var moveOnSegmentX = false
                            var moveOnSegmentY = false
                            if (segment.absDx > 0f && moveY == segment.start.y) {
                                if (segment.containsX(moveX)) {
                                    moveOnSegmentX = true
                                }
                            }
                            if (segment.absDy > 0f && moveX == segment.start.x) {
                                if (segment.containsY(moveY)) {
                                    moveOnSegmentY = true
                                }
                            }
                            moveOnSegmentX || moveOnSegmentY
                        }

                        // Segments before the matched one are dropped, and the first remaining
                        // segment's start point is moved in place to the player; for example (2,
                        // 3)→(5, 3) becomes (2.5, 3)→(5, 3).
                        if (tipRouteIdx != -1) {
                            for (idx in 0 until tipRouteIdx) {
                                tipRoute.removeFirst()
                            }
                            val firstSegment = tipRoute.first()
                            val fixedStart = firstSegment.start.apply {
                                set(manPosition)
                            }
                            val fixedFirstSegment = firstSegment.copy(start = fixedStart)
                            // A segment that shrank to zero length, because the player reached its
                            // end, is removed instead of kept.
                            if (fixedFirstSegment.absDx > 0f || fixedFirstSegment.absDy > 0f) {
                                tipRoute[0] = fixedFirstSegment
                            } else {
                                tipRoute.removeAt(0)
                            }
                        }

                        triggerRefreshMaze()
                    }
                }
                manMotionAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // Both positions are rounded to rooms before comparing; on success input
                        // stays disabled.
                        if (toLocation(manPosition) == toLocation(finishPosition)) {
                            onPuzzleSuccessSubject.onNext(Unit)
                        } else {
                            enabled = true
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
                // Registered with the coordinator so that pause, resume, cancel and dispose reach
                // this move.
                moveManAnimatorCoordinator.add(manMotionAnimator)
                manMotionAnimator.start()
            }
        }
    }

    fun showTip() {
        // The subject always holds a value, so blockingFirst returns the current flag at once.
        if (!tipEnabledSubject.blockingFirst()) {
            return
        }

        // The tip is used up even if the solver finds no path and nothing is drawn.
        tipEnabledSubject.onNext(false)

        tipRouteRevealAnimator?.cancel()

        // Any previous tip disappears before the new one is computed.
        tipRoute.clear()
        triggerRefreshMaze()

        mazeLayout?.let { mazeLayout ->
            val path =
                mazeSolver.findOptimalPath(mazeLayout, toLocation(manPosition), toLocation(finishPosition))
                    ?: return
            // Number of steps to show, rounded up: 10 locations give ceil(2.5) = 3 steps, so 4
            // locations are kept; a single location gives 1 step, which the sublist clamps to 1
            // location, and the size check below returns.
            val tipPathLength = ceil(path.size * TIP_PATH_PERCENT).toInt()

            val fixedPath = path.subList(0, minOf(tipPathLength + 1, path.size))
            if (fixedPath.size < 2) {
                return
            }

            // Merges consecutive steps along one axis: (0,0), (1,0), (2,0), (2,1) become
            // (0,0)→(2,0) and (2,0)→(2,1).
            val tipRouteSegments = mutableListOf(
                Maze.TipRouteSegment(
                    toPointF(fixedPath[0]),
                    toPointF(fixedPath[1])
                )
            )

            for (i in 2 until fixedPath.size) {
                // The last segment is popped and then either extended by the new point or pushed
                // back unchanged before a new segment starts.
                val recentSegment = tipRouteSegments.removeLast()
                val pointLocation = toPointF(fixedPath[i])
                val adx = abs(recentSegment.end.x - pointLocation.x)
                val ady = abs(recentSegment.end.y - pointLocation.y)
                if ((recentSegment.absDx > 0f && adx > 0f) || (recentSegment.absDy > 0f && ady > 0f)) {
                    tipRouteSegments.add(recentSegment.copy(end = pointLocation))
                } else {
                    // Turn detected
                    tipRouteSegments.add(recentSegment)
                    tipRouteSegments.add(
                        Maze.TipRouteSegment(
                            PointF(recentSegment.end.x, recentSegment.end.y),
                            pointLocation
                        )
                    )
                }
            }

            val animators = ArrayList<Animator>()
            for (segment in tipRouteSegments) {
                // Values are set below by setFloatValues, depending on the segment's axis.
                val animator = ValueAnimator.ofFloat().apply {
                    addListener(object : Animator.AnimatorListener {
                        // When this segment's turn comes, a zero-length segment at its start is
                        // appended, and the update listener then stretches it.
                        override fun onAnimationStart(animation: Animator) {
                            tipRoute.add(
                                Maze.TipRouteSegment(
                                    PointF(segment.start.x, segment.start.y),
                                    PointF(segment.start.x, segment.start.y),
                                    1f
                                )
                            )
                            triggerRefreshMaze()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    // 200 ms per room of length, so a three-room segment takes 600 ms.
                    duration = (max(segment.absDx, segment.absDy) * 200).toLong()
                    // Horizontal segments animate the end x; others animate the end y.
                    if (segment.absDx > 0f) {
                        setFloatValues(segment.start.x, segment.end.x)
                        addUpdateListener {
                            val tipPathX = it.animatedValue as Float
                            // Only the last tip segment grows; its end PointF is changed in place
                            // and then stored as a copy.
                            tipRoute[tipRoute.size - 1].also { segment ->
                                val fixedSegment = segment.copy(end = segment.end.apply { set(tipPathX, y) })
                                tipRoute[tipRoute.size - 1] = fixedSegment
                            }
                            triggerRefreshMaze()
                        }
                    } else {
                        setFloatValues(segment.start.y, segment.end.y)
                        addUpdateListener {
                            val tipPathY = it.animatedValue as Float
                            tipRoute[tipRoute.size - 1].also { segment ->
                                val fixedSegment = segment.copy(end = segment.end.apply { set(x, tipPathY) })
                                tipRoute[tipRoute.size - 1] = fixedSegment
                            }
                            triggerRefreshMaze()
                        }
                    }
                }
                animators.add(animator)
            }

            // Plays the segment animators in order, signalling not ready when the reveal starts
            // and ready again when it ends.
            val tipRouteAnimator = AnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        onPuzzleReadyToInteractSubject.onNext(false)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        onPuzzleReadyToInteractSubject.onNext(true)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                playSequentially(*animators.toTypedArray<Animator>())
            }
            tipRouteAnimator.start()
            // Stored so later tips, pause, resume and dispose can reach the running reveal.
            tipRouteRevealAnimator = tipRouteAnimator
        }
    }

    private fun triggerRefreshMaze() {
        // Only queues a request; the snapshot is built after the throttle in init.
        onMazeRefreshSubject.onNext(Unit)
    }

    private fun refreshMaze() {
        // toList copies the lists, so later changes to rooms or tipRoute don't alter an emitted
        // snapshot, though the PointF objects inside are shared.
        val maze = Maze(
            rowCount,
            columnCount,
            ROOM_SIZE,
            roomColor,
            WALL_WIDTH,
            rooms.toList(),
            manPosition,
            finishPosition,
            TIP_LINE_SIZE,
            tipRoute.toList(),
            puzzleId
        )
        mazeSubject.onNext(maze)
    }

    private fun toPointF(location: MazeLayout.Location) = PointF(location.column.toFloat(), location.row.toFloat())

    /**
     * Rounds each coordinate to the nearest room; (2.4, 3.6) gives row 4, column 2.
     */
    private fun toLocation(point: PointF): MazeLayout.Location = MazeLayout.Location(point.y.roundToInt(), point.x.roundToInt())

    fun resume() {
        moveManAnimatorCoordinator.resume()
        tipRouteRevealAnimator?.resume()
    }

    fun pause() {
        moveManAnimatorCoordinator.pause()
        tipRouteRevealAnimator?.pause()
    }

    companion object {
        /**
         * Length in milliseconds of one one-room move.
         */
        private const val MOVE_DURATION = 200L
        private const val MAZE_REFRESH_INTERVAL = 8L
        private const val TIP_PATH_PERCENT = 0.25f
        /**
         * Shades picked at random for each room on every load.
         */
        private val ALPHAS = listOf(0.8f, 0.64f, 0.5f)
        private const val ROOM_SIZE = 68f
        private const val WALL_WIDTH = 3f
        private const val TIP_LINE_SIZE = 8f
    }
}
