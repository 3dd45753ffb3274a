/*
 * Turns a puzzle description into positioned rings and publishes the board and a completion signal
 * to observers. loadPuzzle fetches the description from the injected provider and gives each ring
 * a column and row. It then computes pixel bounds, centers and tap areas, and shifts them so the
 * topmost non-NONE ring starts at zero before pushing a Board. updateRingList later replaces the
 * held rings and fires the success stream when no ring has a type other than NONE.
 */
package com.oblatro.lines.game.rings.engine

import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF

import com.oblatro.lines.game.rings.catalog.PuzzleDescription
import com.oblatro.lines.game.rings.catalog.PuzzleDescriptionProvider
import com.oblatro.lines.utils.android.dpToPx

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class RingsPuzzleEngine @Inject constructor(private val layoutLoader: PuzzleDescriptionProvider) {

    /**
     * Starts at -1 so the first loadPuzzle call passes the duplicate check, unless that call
     * itself uses -1 and -1.
     */
    private var puzzleId: Long = -1L
    private var puzzleIteration: Int = -1

    private var ringList: List<Ring> = emptyList()

    /**
     * The behavior subject replays the latest board to late subscribers, and serialization
     * delivers onNext calls from different threads one at a time.
     */
    private val boardSubject = BehaviorSubject.create<Board>().toSerialized()
    /**
     * A publish subject, so only subscribers present at completion receive the signal.
     */
    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()

    val boardObservable: Observable<Board>
        get() = boardSubject
    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    /**
     * Builds the rings of the given puzzle, lays them out and publishes the resulting board.
     * Does nothing when the same puzzle and iteration are already loaded.
     */
    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && puzzleIteration == iteration) return

        this.puzzleId = puzzleId
        puzzleIteration = iteration

        val puzzle: PuzzleDescription = layoutLoader.getPuzzleDescription(puzzleId)
        val ringBuilders: List<PuzzleDescription.Ring> = puzzle.ringList
        val localRings = mutableListOf<Ring>()

        ringBuilders.mapIndexed { index, ringBuilder ->
            val type = Ring.parseType(ringBuilder.type)
            // Row-major order: with columnCount 4, index 6 becomes column 2, row 1.
            val i = index % puzzle.columnCount
            val j = index / puzzle.columnCount

            val hookList = ringBuilder.hookList ?: emptyList<Int>()
            localRings.add(Ring(type, ringBuilder.rotation, Point(i, j), hookList))
        }

        // maxRight counts every ring, while minTop and maxBottom count only rings whose type is
        // not NONE, so empty slots can widen the board but not make it taller.
        var maxRight = 0f
        var minTop = Int.MAX_VALUE
        var maxBottom = 0f
        this.ringList = localRings
        ringList.forEach { ring ->
            val left = ring.position.x * HORIZONTAL_OFFSET
            val right = left + RING_SIZE
            if (right > maxRight) {
                maxRight = right
            }

            // Rings in odd columns are shifted down by half a row
            val top = ring.position.x * VERTICAL_OFFSET + ring.position.y * VERTICAL_OFFSET * 2
            val bottom = top + RING_SIZE

            if (ring.type != Ring.Type.NONE) {
                if (top < minTop) {
                    minTop = top.toInt()
                }
                if (bottom > maxBottom) {
                    maxBottom = bottom
                }
            }

            val bounds = RectF(left, top, right, bottom)

            val rect = Rect()
            // roundOut widens to whole pixels, rounding left and top down and right and bottom up.
            bounds.roundOut(rect)
            ring.bounds = rect

            ring.center.set(
                    ((left + right) / 2),
                    ((top + bottom) / 2)
            )
        }

        // Moves every ring up by minTop so the first visible row starts at y = 0; x values stay as
        // they are.
        ringList.forEach { ring ->
            ring.center.y -= minTop

            ring.bounds.apply {
                top -= minTop
                bottom -= minTop
            }

            // The tap area is the bounds shrunk by RING_PADDING on all four sides.
            ring.tapBounds.apply {
                left = ring.bounds.left + RING_PADDING
                top = ring.bounds.top + RING_PADDING
                right = ring.bounds.right - RING_PADDING
                bottom = ring.bounds.bottom - RING_PADDING
            }
        }
        boardSubject.onNext(Board(
                puzzleId = puzzleId,
                width = maxRight,
                height = maxBottom - minTop,
                columnCount = puzzle.columnCount,
                ringList = ringList
        ))
    }

    fun updateRingList(newRingList: List<Ring>) {
        ringList = newRingList
        var isPuzzleCompleted = true
        // An empty list also counts as completed, and every call where all rings are NONE emits
        // again.
        newRingList.forEach {
            if (it.type != Ring.Type.NONE) {
                isPuzzleCompleted = false
                return@forEach
            }
        }
        if (isPuzzleCompleted) {
            onPuzzleSuccessSubject.onNext(Unit)
        }
    }

    companion object {
        private val HORIZONTAL_OFFSET = dpToPx(95f)
        private val VERTICAL_OFFSET = dpToPx(56f)
        private val RING_SIZE = dpToPx(175f)
        private val RING_PADDING = dpToPx(37f).toInt()
    }
}
