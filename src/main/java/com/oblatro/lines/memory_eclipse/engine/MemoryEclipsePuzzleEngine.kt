/*
 * Runs a memory puzzle: loadPuzzle lays a grid of slabs across a fixed-width field, marks a random
 * set of them as stars, and plays a timed preview that lowers the stars' slabAlpha to 0 and back
 * before touch input is enabled. onPuzzleMotionEvent turns a finished tap into either opening a
 * slab or a failure, and checkResult emits success once the opened slabs match the stars exactly.
 * The AnimationManager instances chain the transitions through their end callbacks and the shared
 * isEnabled flag. Every state change calls triggerUpdateBoard, which publishes the mutable board
 * to observers through a throttled BehaviorSubject.
 */
package com.oblatro.lines.memory_eclipse.engine

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.oblatro.lines.AnimationManager
import com.oblatro.lines.RemoteConfig
import com.oblatro.lines.memory_eclipse.R
import com.oblatro.lines.memory_eclipse.engine.puzzle.Board
import com.oblatro.lines.memory_eclipse.engine.puzzle.BoardAsset
import com.oblatro.lines.memory_eclipse.engine.puzzle.PaintManager
import com.oblatro.lines.memory_eclipse.engine.puzzle.Slab
import com.oblatro.lines.memory_eclipse.level.LevelColorScheme
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.random.Random

class MemoryEclipsePuzzleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val puzzleLoader: MemoryEclipsePuzzleLoader,
    private val levelsProvider: MemoryEclipseLevelProvider,
    private val remoteConfig: RemoteConfig,
) {

    companion object {
        private const val SHOW_HIDE_DURATION = 250L
        private const val HIDE_SUCCESS_DELAY = 1500L
        /**
         * Start delay of the fail fade-out; onFailure starts both fail animations together, so the
         * fade-out begins 1500 ms after the tap, which is 1250 ms after the 250 ms fail-icon
         * fade-in ends.
         */
        private const val HIDE_FAIL_DELAY = 1500L
        private const val HOW_TO_PLAY_SLAB_DURATION = 500L
        private const val HOW_TO_PLAY_SLABS_DURATION = 3000L

        private const val TUTORIAL_STARS_COUNT = 5

        /**
         * Board width in the units of the slab rects; slabSize is derived from it so that any
         * column count fills exactly this width.
         */
        private const val FIELD_WIDTH = 328f

        private const val SLAB_PADDING = 8f
    }

    private var slabSize = 0f
    /**
     * -1 marks that nothing is loaded yet, so the first loadPuzzle call does a full load instead
     * of a restart.
     */
    private var puzzleId = -1L
    private var puzzlePosition = 0
    private var boardAsset = BoardAsset()
    private var startPressedSlab: Slab? = null
    /**
     * Keyed by slab number from 0 to slabsCount - 1 and filled in that order; checkResult relies
     * on this and treats a slab's position in values as its number.
     */
    private val slabByNumberMap = mutableMapOf<Int, Slab>()
    /**
     * A BehaviorSubject replays the latest board to each new subscriber; toSerialized lets onNext
     * be called from different threads.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
    private val onBoardRefreshSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Non-null only while a tip fade runs, which makes a second showTip call return early.
     */
    internal var tipSlab: Slab? = null
    /**
     * While false, onPuzzleMotionEvent ignores all touches.
     */
    internal var isEnabled: Boolean = true

    internal var board = Board()

    /**
     * Lowers nothing on its own; its end callback is what re-enables input after a preview.
     */
    internal val hidePreviewAnimationManager by lazy {
        AnimationManager(0f, 1f).onAnimationEnd {
            updateSlabsAlpha(1f)
            isEnabled = true
        }.setup {
            it.duration = SHOW_HIDE_DURATION
            it.interpolator = LinearInterpolator()
        }
    }

    private val showPreviewAnimationManager by lazy {
        AnimationManager(1f, 0f).onAnimationEnd {
            // Chaining here means the hide delay set in showPreview is counted from the end of
            // this fade.
            hidePreviewAnimationManager.animate { updateSlabsAlpha(it) }
        }.setup {
            it.duration = SHOW_HIDE_DURATION
            it.interpolator = LinearInterpolator()
        }
    }

    private val tipAnimationManager by lazy {
        AnimationManager(1f, 0f)
            .onAnimationEnd {
                // Marks the tip slab as opened by the player, so a tip counts toward the result
                // just like a tap.
                isEnabled = true
                tipSlab?.isOpened = true
                tipSlab = null
                triggerUpdateBoard()
                checkResult()

            }.setup {
                it.duration = SHOW_HIDE_DURATION
                it.interpolator = LinearInterpolator()
            }
    }

    /**
     * Leaves isEnabled false, so input stays off after a success until a later preview ends.
     */
    private val hideSuccessAnimationManager by lazy {
        AnimationManager(0f, 1f).onAnimationEnd {
            updateSlabsAlpha(1f)
        }.setup {
            it.duration = SHOW_HIDE_DURATION
            it.startDelay = HIDE_SUCCESS_DELAY
            it.interpolator = LinearInterpolator()
        }
    }

    private val failSlabTapAnimationManager by lazy {
        // Animates the fail drawable's alpha on the 0 to 255 scale rather than 0 to 1.
        AnimationManager(0f, 255f)
            .onAnimationEnd {
                onPuzzleFailureSubject.onNext(Unit)
            }.setup {
                it.duration = SHOW_HIDE_DURATION
                it.interpolator = LinearInterpolator()
            }
    }

    private val hideFailAnimationManager by lazy {
        AnimationManager(255f, 0f)
            .onAnimationEnd {
                restart()
            }.setup {
                it.startDelay = HIDE_FAIL_DELAY
                it.duration = SHOW_HIDE_DURATION
                it.interpolator = LinearInterpolator()
            }
    }

    // The animated value selects the star slab to fade; the last step fades all of them together
    private val howToPlayAnimationManager by lazy {
        // 5.99 over 3000 ms gives about 501 ms per step, and the 0.99 cap keeps the last step's
        // toInt at 5.
        AnimationManager(0f, 5.99f).setup {
            it.repeatMode = ValueAnimator.RESTART
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = HOW_TO_PLAY_SLABS_DURATION
            it.interpolator = LinearInterpolator()
        }
    }

    private val monitorRefreshBoardDisposable =
        onBoardRefreshSubject.throttleLast(8, TimeUnit.MILLISECONDS).subscribe {
            updateBoard(board)
        }

    /**
     * Stops the board refreshes. The view model calls it when it is cleared.
     */
    fun dispose() {
        monitorRefreshBoardDisposable.dispose()
    }

    val boardObservable: Observable<Board>
        get() = boardSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    /**
     * Loading the same id again only reshuffles the stars and replays the preview; a new id also
     * reloads the asset and recomputes sizes.
     */
    fun loadPuzzle(puzzleId: Long) {
        cancelAnimations()

        if (this.puzzleId == puzzleId) {
            restart()

            return
        } else this.puzzleId = puzzleId

        boardAsset = puzzleLoader.loadPuzzle(puzzleId)
        // Example: width 4 gives (328 - 3 * 8) / 4 = 76 per slab, with 8 between slabs.
        slabSize = (FIELD_WIDTH - ((boardAsset.width - 1) * SLAB_PADDING)) / boardAsset.width
        regenerateStars()

        // Padding sits only between rows; with 4 rows and slabSize 76 this is 4 * 84 - 8 = 328.
        val boardHeight = boardAsset.height * (slabSize + SLAB_PADDING) - SLAB_PADDING
        // Index of the puzzle across all levels flattened in order, or -1 if the id is not listed;
        // blockingFirst blocks the caller until the level list emits.
        puzzlePosition = levelsProvider.getLevelListObservable()
            .blockingFirst()
            .asSequence()
            .flatMap { it.puzzleIdList }
            .indexOfFirst { it == puzzleId }

        board = board.copy(
            width = FIELD_WIDTH,
            height = boardHeight,
            puzzleId = puzzleId,
            puzzlePosition = puzzlePosition
        )

        showPreview(boardAsset.previewTime)
        triggerUpdateBoard()
    }

    private fun regenerateStars() {
        val stars = mutableListOf<Int>()

        // Picks distinct random numbers, so starsCount must not exceed slabsCount or this loop
        // never ends.
        while (stars.size != boardAsset.starsCount) {
            val newSlab = Random.nextInt(0, boardAsset.slabsCount)

            if (!stars.contains(newSlab)) {
                stars.add(newSlab)
            }
        }

        board = board.copy(stars = stars)
        slabByNumberMap.clear()

        repeat(boardAsset.slabsCount) {
            val isStar = board.stars.contains(it)

            with(boardAsset.getXY(it)) {
                // Column and row come from getXY; column 2 with slabSize 76 starts at x = 168.
                val x = this.first * (slabSize + SLAB_PADDING)
                val y = this.second * (slabSize + SLAB_PADDING)
                val rect = RectF(x, y, x + slabSize, y + slabSize)

                slabByNumberMap[it] = Slab(
                    rect = rect,
                    radius = boardAsset.radius,
                    isActive = isStar,
                    slabAlpha = 1f,
                    isOpened = false,
                    isPressed = false,
                    drawable = getDiamond(rect)
                )
            }
        }

        board = board.copy(slabs = slabByNumberMap.values.toList())
    }

    private fun getDiamond(rect: RectF): Drawable? {
        // Inset of the icon inside its slab by column count; unlisted widths fill the whole slab.
        val inset = when (boardAsset.width) {
            4 -> 13f
            5 -> 6f
            6 -> 5f
            7 -> 4f
            else -> 0f
        }

        // Any value other than the two known names falls back to the diamond icon.
        val diamond = when (remoteConfig.getString("memory_eclipse_icon")) {
            "diamond" -> R.drawable.ic_diamond
            "coin" -> R.drawable.ic_crown_coin
            else -> R.drawable.ic_diamond
        }

        return ContextCompat.getDrawable(context, diamond)?.apply {
            bounds = Rect(
                (rect.left + inset).toInt(),
                (rect.top + inset).toInt(),
                (rect.right - inset).toInt(),
                (rect.bottom - inset).toInt()
            )
        }
    }

    private fun showPreview(duration: Long) {
        isEnabled = false
        showPreviewAnimationManager.animate { updateSlabsAlpha(it) }
        // Stars stay revealed for 250 ms plus previewTime after the show fade ends; previewTime
        // 2000 gives 2250 ms.
        hidePreviewAnimationManager.setup {
            it.startDelay = SHOW_HIDE_DURATION + duration
        }
    }

    fun showHowToPlay() {
        isEnabled = false
        val activeSlabList = board.slabs.filter { it.isActive }

        for (activeSlab in activeSlabList) {
            activeSlab.tutorialAlpha = 1f
        }

        // Expects at least TUTORIAL_STARS_COUNT active slabs, since steps 0 to 4 index
        // activeSlabList directly.
        howToPlayAnimationManager.animate {
            val alphaInt = it.toInt()

            if (alphaInt < TUTORIAL_STARS_COUNT) {
                // Within each step the slab fades from 1 toward 0; the last step fades every star
                // back in.
                activeSlabList[alphaInt].tutorialAlpha = 1f - it % 1f
            } else {
                for (activeSlab in activeSlabList) {
                    activeSlab.tutorialAlpha = it % 1f
                }
            }

            triggerUpdateBoard()
        }
    }

    fun hideHowToPlay() {
        isEnabled = true

        // A null tutorialAlpha takes the slabs out of tutorial mode.
        for (slab in board.slabs) {
            slab.tutorialAlpha = null
        }

        howToPlayAnimationManager.cancel()
    }

    internal fun updateSlabsAlpha(newAlpha: Float) {
        for (slab in board.slabs) {
            // Only star slabs change; the rest keep their alpha.
            if (slab.isActive) {
                slab.slabAlpha = newAlpha
            }
        }

        triggerUpdateBoard()
    }

    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        if (!isEnabled) return

        // The first slab whose rect holds the touch point, or null between slabs.
        val pressedSlab = board.slabs.firstOrNull { it.rect.contains(event.x, event.y) }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startPressedSlab = pressedSlab
                pressedSlab?.isPressed = true
            }
            MotionEvent.ACTION_UP -> {
                startPressedSlab?.run {
                    isPressed = false

                    // Releasing over a non-star slab fails the puzzle; otherwise, including a
                    // release outside every slab, the slab pressed at DOWN is opened.
                    if (pressedSlab != null && !pressedSlab.isActive) {
                        onFailure(pressedSlab)
                    } else {
                        openSlab(startPressedSlab)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging off the pressed slab cancels the press, so the following UP does
                // nothing.
                if (pressedSlab != startPressedSlab) {
                    startPressedSlab?.isPressed = false
                    startPressedSlab = null
                }
            }
        }

        triggerUpdateBoard()
    }

    private fun openSlab(slab: Slab?) {
        slab ?: return

        AnimationManager(1f, 0f).setup {
            it.duration = SHOW_HIDE_DURATION
            it.interpolator = LinearInterpolator()
        }.onAnimationEnd {
            // Once the fail fade-out has started, a late open must not mark slabs or re-enable
            // input over the restart.
            if (hideFailAnimationManager.isStarted()) return@onAnimationEnd
            slab.isOpened = true
            isEnabled = true
            checkResult()
        }.animate {
            slab.slabAlpha = it
            triggerUpdateBoard()
        }
    }

    internal fun checkResult() {
        // Both lists end up ascending: board.slabs follows slab numbers, so the opened indices
        // come out sorted.
        val correctAnswers = board.stars.sorted()
        val correctAnswersByPlayer = board.slabs.filter { it.isOpened }
            .map { slabByNumberMap.values.indexOf(it) }

        // The size check lets partial progress pass silently; a full set must equal the stars
        // exactly to succeed.
        if (correctAnswers.size == correctAnswersByPlayer.size) {
            if (correctAnswers == correctAnswersByPlayer) onSuccess()
        }
    }

    private fun onSuccess() {
        isEnabled = false
        onPuzzleSuccessSubject.onNext(Unit)

        // Clears openings and hides the stars again so hideSuccessAnimationManager can fade them
        // back to 1 after its delay.
        for (slab in board.slabs) {
            slab.isOpened = false

            if (slab.isActive) {
                slab.slabAlpha = 0f
            }
        }

        hideSuccessAnimationManager.animate {
            updateSlabsAlpha(it)
        }
    }

    private fun onFailure(slab: Slab) {
        val failDrawable = ContextCompat.getDrawable(
            context, R.drawable.ic_slab_fail
        ) ?: return

        val slabRect = slab.rect
        val slabBounds = Rect()
        slabRect.roundOut(slabBounds)
        failDrawable.bounds = slabBounds
        slab.failDrawable = failDrawable
        isEnabled = false

        // Snapshot of slabs that are revealed or mid-fade, taken before any fade changes them.
        val openedList = board.slabs.filter { it.slabAlpha != 1f }

        val alphas = ArrayList(openedList)

        failSlabTapAnimationManager.animate {
            slab.failDrawable?.alpha = it.toInt()
            triggerUpdateBoard()
        }

        hideFailAnimationManager.animate {
            val intAlpha = it.toInt()
            slab.failDrawable?.alpha = intAlpha
            // Maps the fail alpha 255 to 0 onto slab alpha 0 to 1; at 127.5 revealed slabs are
            // half restored.
            val alpha = (255f - it) / 255f

            for (boardSlab in board.slabs) {
                boardSlab.isOpened = false

                // The tapped slab, which carries the fail drawable, and slabs that were fully
                // covered keep their alpha.
                if (boardSlab.failDrawable != null || !alphas.contains(boardSlab)) continue

                boardSlab.slabAlpha = alpha
            }

            triggerUpdateBoard()
        }
    }

    fun showTip() {
        if (tipSlab != null) return

        // A tip during the preview cuts it short and covers every slab before revealing one.
        if (hidePreviewAnimationManager.isStarted()) {
            showPreviewAnimationManager.cancel()
            hidePreviewAnimationManager.cancel()

            for (slab in board.slabs) {
                slab.slabAlpha = 1f
            }

            triggerUpdateBoard()
        }

        // Reveals the first unopened star in slab-number order; if none is left, nothing happens.
        tipSlab = board.slabs.firstOrNull { it.isActive && !it.isOpened }

        tipSlab?.let { tipSlab ->
            isEnabled = false
            tipAnimationManager.animate {
                tipSlab.slabAlpha = it
                triggerUpdateBoard()
            }
        }
    }

    /**
     * Keeps the loaded asset and sizes but resets the slabs and draws a new random star set.
     */
    fun restart() {
        cancelAnimations()

        board.slabs.forEach { it.reset() }
        regenerateStars()
        showPreview(boardAsset.previewTime)
    }

    /**
     * Covers the preview, success and fail animations; the tip, open-slab and tutorial fades are
     * not paused.
     */
    fun pause() {
        showPreviewAnimationManager.pause()
        hidePreviewAnimationManager.pause()
        hideSuccessAnimationManager.pause()
        failSlabTapAnimationManager.pause()
        hideFailAnimationManager.pause()
    }

    fun resume() {
        showPreviewAnimationManager.resume()
        hidePreviewAnimationManager.resume()
        hideSuccessAnimationManager.resume()
        failSlabTapAnimationManager.resume()
        hideFailAnimationManager.resume()
    }

    private fun cancelAnimations() {
        showPreviewAnimationManager.cancel()
        hidePreviewAnimationManager.cancel()
        hideSuccessAnimationManager.cancel()
        failSlabTapAnimationManager.cancel()
        hideFailAnimationManager.cancel()
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        board = board.copy(
            paint = PaintManager(colorScheme)
        )

        triggerUpdateBoard()
    }

    internal fun triggerUpdateBoard() {
        // Only requests a refresh; the throttled subscriber sends the current board.
        onBoardRefreshSubject.onNext(Unit)
    }

    private fun updateBoard(newBoard: Board) {
        boardSubject.onNext(newBoard)
    }
}
