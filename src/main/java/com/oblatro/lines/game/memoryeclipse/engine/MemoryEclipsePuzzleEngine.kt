/*
 * Runs a memory puzzle on a grid of slabs: it loads a puzzle description, places stars on random
 * cells, briefly reveals them and then covers them, and lets the player open slabs by touch.
 * Touches go through onPuzzleMotionEvent into openSlab or onFailure, which change mutable Slab
 * fields on the shared board and call triggerUpdateBoard; refresh requests are throttled to one
 * board emission per 8 ms window. Chained ValueAnimators drive the preview, tip, success and
 * failure phases, and isEnabled blocks input while they run. Callers listen on the success,
 * failure and ready-to-interact observables and must call dispose when done.
 */
package com.oblatro.lines.game.memoryeclipse.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.oblatro.lines.game.memoryeclipse.R
import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseGameCatalogProvider
import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseLevelColorScheme
import com.oblatro.lines.game.memoryeclipse.catalog.PuzzleDescription
import com.oblatro.lines.game.memoryeclipse.catalog.PuzzleDescriptionLoader
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.toIntAlpha
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random

class MemoryEclipsePuzzleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val puzzleLoader: PuzzleDescriptionLoader,
    private val gameCatalogProvider: MemoryEclipseGameCatalogProvider,
) {

    /**
     * Starts at -1 so that the first loadPuzzle call for a real id passes the early return and
     * loads the description.
     */
    private var puzzleId = -1L
    /**
     * A new iteration for the same id makes loadPuzzle restart with fresh star positions without
     * reloading the description.
     */
    private var puzzleIteration = -1
    /**
     * Index of this puzzle in the flattened id lists of all catalog levels, or -1 if the id is not
     * in the catalog.
     */
    private var puzzlePosition: Int = 0

    /**
     * Gates all touch input; cleared during preview, tip, failure and success, and after the last
     * star starts opening.
     */
    private var isEnabled = true
    /**
     * Set on ACTION_DOWN even when no slab was hit, so a later ACTION_UP is only resolved after a
     * down was seen.
     */
    private var isSlabPressed = false

    private var board = Board()
    private var puzzleDescription = PuzzleDescription()

    private var slabSize = 0f
    private var tipSlab: Slab? = null

    /**
     * A BehaviorSubject replays the latest board to new subscribers; serialized because emissions
     * come from the throttle timer thread.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
    internal val boardObservable: Observable<Board>
        get() = boardSubject

    /**
     * Refresh requests only; many per frame collapse into one board emission through the throttle
     * set up in init.
     */
    private val onBoardRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var monitorRefreshBoardDisposable: Disposable

    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    /**
     * Emits false when the player loses control (preview start, failure, success) and true when
     * the preview has been covered again.
     */
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> =
        PublishSubject.create<Boolean>().toSerialized()
    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    /**
     * Drives the alpha of active slabs from 1 to 0, the same direction openSlab uses to reveal a
     * star, and then hands over to hidePreviewAnimator.
     */
    private val showPreviewAnimator = ValueAnimator.ofFloat(1f, 0f).also {
        it.duration = SHOW_HIDE_DURATION
        it.interpolator = LinearInterpolator()
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                onPuzzleReadyToInteractSubject.onNext(false)
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
        it.addUpdateListener { updateSlabsAlpha(it.animatedValue as Float) }
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // The hide animator's startDelay is set by showPreview to 250 ms plus previewTime,
                // so with previewTime 2000 the stars stay revealed for 2250 ms before being
                // covered.
                hidePreviewAnimator.start()
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
    }
    /**
     * Covers the stars again by raising active-slab alpha from 0 to 1; its end is where the player
     * first gets control.
     */
    private val hidePreviewAnimator = ValueAnimator.ofFloat(0f, 1f).also {
        it.duration = SHOW_HIDE_DURATION
        it.interpolator = LinearInterpolator()
        it.addUpdateListener { updateSlabsAlpha(it.animatedValue as Float) }
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                onPuzzleReadyToInteractSubject.onNext(true)
                // Forces the exact final alpha and re-enables input before the player can tap.
                updateSlabsAlpha(1f)
                isEnabled = true
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
    }

    /**
     * Reveals one unopened star; its update listener is attached in showTip for the chosen slab.
     */
    private val tipAnimator = ValueAnimator.ofFloat(1f, 0f).also {
        it.duration = SHOW_HIDE_DURATION
        it.interpolator = LinearInterpolator()
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                isEnabled = true
                // Marking the tip slab open counts it toward success, and clearing tipSlab allows
                // another tip.
                tipSlab?.isOpen = true
                tipSlab = null
                triggerUpdateBoard()
                // The tip may have revealed the last missing star, so success is checked here as
                // well.
                checkSuccessCondition()
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
    }

    /**
     * After onSuccess sets active alpha to 0, waits 1500 ms with the stars shown and then covers
     * them; it does not re-enable input.
     */
    private val hideSuccessAnimator = ValueAnimator.ofFloat(0f, 1f).also {
        it.duration = SHOW_HIDE_DURATION
        it.startDelay = HIDE_SUCCESS_DELAY
        it.interpolator = LinearInterpolator()
        it.addUpdateListener { updateSlabsAlpha(it.animatedValue as Float) }
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                updateSlabsAlpha(1f)
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
    }

    /**
     * Fades the fail mark in from 0 to 1 over 250 ms via a listener attached in onFailure, then
     * emits the failure event.
     */
    private val failSlabTapAnimator = ValueAnimator.ofFloat(0f, 1f).also {
        it.duration = SHOW_HIDE_DURATION
        it.interpolator = LinearInterpolator()
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                onPuzzleFailureSubject.onNext(Unit)
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
    }

    /**
     * Started together with failSlabTapAnimator, but its 1500 ms delay makes it run after the fail
     * mark is shown; it fades the mark out and re-covers touched slabs, then restarts the puzzle.
     */
    private val hideFailAnimator = ValueAnimator.ofFloat(1f, 0f).also {
        it.startDelay = HIDE_FAIL_DELAY
        it.duration = SHOW_HIDE_DURATION
        it.interpolator = LinearInterpolator()
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                restart()
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }
        })
    }

    /**
     * Holds the per-tap open animators so pause, resume and cancelAnimations can reach them.
     */
    private val openSlabAnimatorCoordinator = AnimatorCoordinator()

    init {
        // throttleLast emits once per 8 ms window, and the subscriber reads the board field at
        // that moment, so the latest copy is always sent.
        monitorRefreshBoardDisposable = onBoardRefreshSubject
            .throttleLast(8, TimeUnit.MILLISECONDS)
            .subscribe { updateBoard(board) }
    }

    /**
     * Stops the board refreshes. The view model calls it when it is cleared.
     */
    fun dispose() {
        monitorRefreshBoardDisposable.dispose()
    }

    /**
     * Repeated calls with the same id and iteration do nothing, so callers may invoke this on
     * every state update.
     */
    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) return

        puzzleIteration = iteration
        cancelAnimations()

        // Same puzzle with a new iteration: keep the loaded description and sizes, only replace
        // stars and replay the preview.
        if (this.puzzleId == puzzleId) {
            restart()
            return
        }
        this.puzzleId = puzzleId
        this.puzzleDescription = puzzleLoader.loadPuzzle(puzzleId)

        // Slabs fill FIELD_WIDTH with SLAB_PADDING gaps between columns; for width 5 this gives
        // (328 - 32) / 5 = 59.2.
        slabSize = (FIELD_WIDTH - SLAB_PADDING * (puzzleDescription.width - 1)) /
                puzzleDescription.width
        // Must follow the slabSize assignment, because slab bounds and drawable bounds are built
        // from it.
        regenerateStars()

        // Rows use the same slab size and gaps; for height 6 and slab 59.2 this gives 6 * 67.2 - 8
        // = 395.2.
        val fieldHeight = puzzleDescription.height * (slabSize + SLAB_PADDING) - SLAB_PADDING

        puzzlePosition = gameCatalogProvider.gameCatalog.levels.asSequence()
            .flatMap { it.puzzleIdList }
            .indexOfFirst { it == puzzleId }
        board = board.copy(
            width = FIELD_WIDTH,
            height = fieldHeight,
            puzzleId = puzzleId,
            puzzlePosition = puzzlePosition
        )

        showPreview(puzzleDescription.previewTime)
        triggerUpdateBoard()
    }

    /**
     * Picks starsCount distinct random cells and rebuilds every slab; starsCount must not exceed
     * width * height, otherwise the loop cannot finish.
     */
    private fun regenerateStars() {
        val cellsCount = puzzleDescription.width * puzzleDescription.height
        val starPositionList = mutableListOf<Int>().also { list ->
            while (list.size != puzzleDescription.starsCount) {
                val position = Random.nextInt(0, cellsCount)
                if (!list.contains(position)) {
                    list += position
                }
            }
        }
        // Sorted ascending because checkSuccessCondition compares this list with open indices,
        // which come in cell order.
        starPositionList.sort()
        board = board.copy(starPositionList = starPositionList)

        // Cells are built in row-major order, so a slab's list index equals its position and can
        // be compared with star positions.
        val cellList = mutableListOf<Slab>().also {
            for (position in 0 until cellsCount) {
                val col = position % puzzleDescription.width
                val row = position / puzzleDescription.width

                // For column 2 with slab size 59.2 the left edge is 2 * 67.2 = 134.4.
                val cellLeft = col * (slabSize + SLAB_PADDING)
                val cellTop = row * (slabSize + SLAB_PADDING)
                val cellRight = cellLeft + slabSize
                val cellBottom = cellTop + slabSize

                val slabRect = RectF(cellLeft, cellTop, cellRight, cellBottom)

                val corner = if (puzzleDescription.width < 6) {
                    16f
                } else if (puzzleDescription.width == 6) {
                    12f
                } else {
                    8f
                }

                // Each call creates new Slab objects, so any state on the previous slabs is
                // dropped.
                it += Slab(
                    bounds = slabRect,
                    radius = corner,
                    isActive = starPositionList.contains(position),
                    slabAlpha = 1f,
                    isOpen = false,
                    isPressed = false,
                    drawable = getStarDrawable(slabRect)
                )
            }
        }

        board = board.copy(cellList = cellList)
    }

    /**
     * Insets the star icon inside the slab by a width-dependent padding; for width 5 it is 6 units
     * on each side, and edges are truncated to whole pixels.
     */
    private fun getStarDrawable(slabBounds: RectF): Drawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_crown_coin)
        drawable?.let {
            val starPadding = when (puzzleDescription.width) {
                4 -> 13f
                5 -> 6f
                6 -> 5f
                7 -> 4f
                else -> 0f
            }
            it.bounds = Rect(
                (slabBounds.left + starPadding).toInt(),
                (slabBounds.top + starPadding).toInt(),
                (slabBounds.right - starPadding).toInt(),
                (slabBounds.bottom - starPadding).toInt()
            )
        }
        return drawable
    }

    /**
     * The hide delay is set after start; this is enough because it is only read when the show
     * animator ends 250 ms later.
     */
    private fun showPreview(duration: Long) {
        isEnabled = false

        showPreviewAnimator.start()

        hidePreviewAnimator.startDelay = SHOW_HIDE_DURATION + duration
    }

    /**
     * Only star slabs change alpha; other slabs stay fully opaque.
     */
    private fun updateSlabsAlpha(newAlpha: Float) {
        for (cell in board.cellList) {
            if (cell.isActive) cell.slabAlpha = newAlpha
        }
        triggerUpdateBoard()
    }

    /**
     * Touch x and y are compared directly with slab bounds, which are in field units starting at
     * 0, so callers must pass coordinates in that space.
     */
    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        if (!isEnabled) return
        var pressedSlab: Slab? = null
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val pressedSlabIdx = board.cellList.indexOfFirst {
                    it.bounds.contains(event.x, event.y)
                }

                pressedSlab = if (pressedSlabIdx != -1) board.cellList[pressedSlabIdx] else null

                // Only the first down marks a slab, so a second finger cannot press another slab
                // before release.
                if (!isSlabPressed) {
                    isSlabPressed = true
                    pressedSlab?.let { it.isPressed = true }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isSlabPressed) {
                    // The released slab is found by its pressed flag, not by position, so lifting
                    // the finger outside the slab still opens it.
                    val releasedSlabIdx = board.cellList.indexOfFirst {
                        it.isPressed
                    }

                    pressedSlab = if (releasedSlabIdx != -1) board.cellList[releasedSlabIdx] else null

                    pressedSlab?.let { slab ->
                        slab.isPressed = false
                        if (slab.isActive) openSlab(slab)
                        else onFailure(slab)
                    }

                    isSlabPressed = false
                }
            }
            // Clears every press so an interrupted gesture leaves no slab pressed.
            MotionEvent.ACTION_CANCEL -> {
                board.cellList.forEach { it.isPressed = false }
                isSlabPressed = false
            }
        }
        triggerUpdateBoard()
    }

    /**
     * Alpha below 1 means the slab is already opening, opened or revealed, so repeated taps are
     * ignored.
     */
    private fun openSlab(slab: Slab) {
        if (slab.slabAlpha < 1f) return
        // Marks the slab as touched before the first animation frame, so both the guard above and
        // the count below see it at once.
        slab.slabAlpha = 0.99f

        val open = board.cellList.filter { slab ->
            slab.slabAlpha < 1f
        }
        // When as many slabs are touched as there are stars, the last star is opening and input
        // stops until success is handled.
        if (open.size == board.starPositionList.size) {
            isEnabled = false
        }

        val openSlabAnimator = ValueAnimator.ofFloat(slab.slabAlpha, 0f).also {
            it.duration = SHOW_HIDE_DURATION
            it.interpolator = LinearInterpolator()
            it.addUpdateListener { animator ->
                slab.slabAlpha = animator.animatedValue as Float
                triggerUpdateBoard()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    slab.isOpen = true
                    checkSuccessCondition()
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }
            })
        }

        openSlabAnimatorCoordinator.add(openSlabAnimator)
        openSlabAnimator.start()
    }

    /**
     * Equal only when exactly the star cells are open; with stars [3, 7], opening cells 3 and 7
     * yields [3, 7] and triggers success.
     */
    internal fun checkSuccessCondition() {
        if (board.starPositionList == getOpenPositionSequence().toList()) {
            onSuccess()
        }
    }

    private fun getOpenPositionSequence(): Sequence<Int> {
        return board.cellList.asSequence()
            .mapIndexed { index, slab ->
                if (slab.isOpen) index else null
            }
            .filterNotNull()
    }

    /**
     * Closes all slabs and shows every star at once, then hideSuccessAnimator covers them after
     * its delay.
     */
    private fun onSuccess() {
        isEnabled = false
        onPuzzleReadyToInteractSubject.onNext(false)
        onPuzzleSuccessSubject.onNext(Unit)

        for (slab in board.cellList) {
            slab.isOpen = false
            if (slab.isActive) slab.slabAlpha = 0f
        }
        hideSuccessAnimator.start()
    }

    private fun onFailure(slab: Slab) {
        // If the fail drawable cannot be loaded, the tap is ignored and no failure is reported.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_slab_fail) ?: return
        val rect = slab.bounds
        val iRect = Rect().also { rect.roundOut(it) }
        drawable.bounds = iRect
        slab.failDrawable = drawable

        isEnabled = false
        onPuzzleReadyToInteractSubject.onNext(false)

        // Snapshot of slabs the player already opened or started opening, so only they are covered
        // again when the failure fades out.
        val touched = board.cellList.filter {
            it.slabAlpha != 1f
        }

        // Listeners are replaced on each failure so the shared animators update only the slab that
        // was just tapped.
        failSlabTapAnimator.removeAllUpdateListeners()
        failSlabTapAnimator.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            slab.failDrawable?.alpha = value.toIntAlpha()
            triggerUpdateBoard()
        }
        failSlabTapAnimator.start()

        hideFailAnimator.removeAllUpdateListeners()
        hideFailAnimator.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            slab.failDrawable?.alpha = value.toIntAlpha()

            // The animated value falls from 1 to 0, so the cover alpha rises from 0 to 1 while the
            // fail mark fades.
            val alpha = 1f - value

            for (cell in board.cellList) {
                cell.isOpen = false
                // The failed slab keeps its own alpha; only previously touched slabs are covered
                // again.
                if (cell.failDrawable == null && touched.contains(cell))
                    cell.slabAlpha = alpha
            }

            triggerUpdateBoard()
        }
        hideFailAnimator.start()
    }

    /**
     * Only one tip at a time; a running tip keeps tipSlab set until its animator ends.
     */
    fun showTip() {
        if (tipSlab != null) return

        // isStarted is true during the hide delay too, so a tip during the preview ends the
        // preview and shows all slabs covered.
        if (hidePreviewAnimator.isStarted) {
            // Show is cancelled before hide, so any hide start triggered from the show animator's
            // end listener is cancelled right after it.
            showPreviewAnimator.cancel()
            hidePreviewAnimator.cancel()

            board.cellList.forEach { slab ->
                slab.slabAlpha = 1f
            }
            triggerUpdateBoard()
        }

        // Takes the first star slab in cell order that is not yet open; if none is left, nothing
        // happens.
        tipSlab = board.cellList.firstOrNull { slab ->
            slab.isActive && !slab.isOpen
        }

        tipSlab?.let { slab ->
            isEnabled = false

            tipAnimator.removeAllUpdateListeners()
            tipAnimator.addUpdateListener { animator ->
                slab.slabAlpha = animator.animatedValue as Float
                triggerUpdateBoard()
            }
            tipAnimator.start()
        }
    }

    /**
     * Keeps the loaded description and sizes, places new stars and replays the preview.
     */
    private fun restart() {
        cancelAnimations()
        board.cellList.forEach { slab -> slab.reset() }
        regenerateStars()
        showPreview(puzzleDescription.previewTime)
    }

    /**
     * Pauses the preview, success, failure and slab-opening animators so they can continue from
     * the same point in resume.
     */
    fun pause() {
        showPreviewAnimator.pause()
        hidePreviewAnimator.pause()
        hideSuccessAnimator.pause()
        failSlabTapAnimator.pause()
        hideFailAnimator.pause()
        openSlabAnimatorCoordinator.pause()
    }

    fun resume() {
        showPreviewAnimator.resume()
        hidePreviewAnimator.resume()
        hideSuccessAnimator.resume()
        failSlabTapAnimator.resume()
        hideFailAnimator.resume()
        openSlabAnimatorCoordinator.resume()
    }

    private fun cancelAnimations() {
        showPreviewAnimator.cancel()
        hidePreviewAnimator.cancel()
        hideSuccessAnimator.cancel()
        failSlabTapAnimator.cancel()
        hideFailAnimator.cancel()
        openSlabAnimatorCoordinator.cancel()
    }

    /**
     * Color changes touch only the board copy and are sent with the next throttled refresh.
     */
    fun applyColorScheme(colorScheme: MemoryEclipseLevelColorScheme) {
        board = board.copy(colorScheme = colorScheme)
        triggerUpdateBoard()
    }

    /**
     * All board changes go through here so they are merged by the throttle instead of emitted one
     * by one.
     */
    private fun triggerUpdateBoard() {
        onBoardRefreshSubject.onNext(Unit)
    }

    private fun updateBoard(newBoard: Board) {
        boardSubject.onNext(newBoard)
    }

    companion object {
        // Animation
        private const val SHOW_HIDE_DURATION = 250L
        private const val HIDE_SUCCESS_DELAY = 1500L
        private const val HIDE_FAIL_DELAY = 1500L
        // Layout dimensions
        private const val FIELD_WIDTH = 328f
        private const val SLAB_PADDING = 8f
    }
}
