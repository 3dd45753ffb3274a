/*
 * Runs one memory puzzle on a grid of slabs: it lays out slabs for a level, picks a random key of
 * rune positions, and plays that key back by briefly uncovering each key slab in turn. Touch
 * events on rune slabs are collected into a pattern that is shown in a row of key slots and
 * compared with the key once it is full. A match plays a success fade and emits success; a miss
 * emits failure, then replays and picks a new key. Board and key-row state are mutated in place
 * and pushed to views through throttled refresh subjects into replaying subjects. `isEnabled`
 * gates touch input and is cleared while any preview, tutorial or result check is running.
 */
package com.oblatro.lines.sequence.engine

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.oblatro.lines.AnimationManager
import com.oblatro.lines.sequence.R
import com.oblatro.lines.sequence.engine.puzzle.Board
import com.oblatro.lines.sequence.engine.puzzle.BoardAsset
import com.oblatro.lines.sequence.engine.puzzle.KeyBoard
import com.oblatro.lines.sequence.engine.puzzle.KeySlab
import com.oblatro.lines.sequence.engine.puzzle.PaintManager
import com.oblatro.lines.sequence.engine.puzzle.Rune
import com.oblatro.lines.sequence.engine.puzzle.Slab
import com.oblatro.lines.sequence.level.LevelColorScheme
import com.oblatro.lines.sequence.level.SequenceLevelProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SequencePuzzleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val puzzleLoader: SequencePuzzleLoader,
    private val levelsProvider: SequenceLevelProvider,
    private val runeDrawableProvider: RuneDrawableProvider
) {
    /**
     * Slab fields are mutated in place during animations, and the whole value is replaced with
     * `copy` when layout, paint or the slab list changes; views receive it only through
     * `boardSubject`.
     */
    internal var board = Board()
        private set

    internal var keyBoard = KeyBoard()
        private set

    /**
     * Number of entries in the key and of slots in the key row, taken from the level on each new
     * puzzle.
     */
    private var keyLength = 0

    /**
     * Checked first in `onPuzzleMotionEvent`; it is set false when a preview, the tutorial or a
     * full pattern starts, and set back to true only by the end of the hide-preview fade or by
     * `hideHowToPlay`.
     */
    internal var isEnabled = true

    /**
     * Starts at -1, so the first `loadPuzzle` call always takes the full layout path instead of
     * the restart shortcut.
     */
    private var puzzleId: Long = -1
    private var puzzlePosition: Int = 0
    private var boardAsset = BoardAsset()

    /**
     * Slab numbers, which are rune positions, that the player must tap in order. Numbers may
     * repeat because each entry is drawn independently.
     */
    private val key = mutableListOf<Int>()
    private var colorScheme = LevelColorScheme.default

    /**
     * Rune positions the player has tapped so far. Its size is also the index of the next key slot
     * to fill.
     */
    private val currentPattern = mutableListOf<Int>()

    /**
     * `mutableMapOf` keeps insertion order and slabs are inserted as 0, 1, 2…, so the list built
     * from its values has each slab at the index equal to its number; the preview and tutorial
     * rely on this when they match indexes with key entries.
     */
    private val slabByNumberMap = mutableMapOf<Int, Slab>()

    private var slabSize = 0F
    private var runePadding = 0F

    /**
     * Rune slab under the finger at ACTION_DOWN. It is kept only while the finger stays on that
     * slab, and a tap counts only if it is still set at ACTION_UP.
     */
    private var startPressedSlab: Slab? = null

    /**
     * Behavior subjects replay the latest board and key row to late subscribers. `toSerialized`
     * lets animation callbacks and touch handling call `onNext` from different threads.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
    private val onBoardRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val keyBoardSubject: Subject<KeyBoard> =
        BehaviorSubject.create<KeyBoard>().toSerialized()

    private val onKeyBoardRefreshSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    internal val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onKeyViewShowSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    val boardObservable: Observable<Board> get() = boardSubject

    val keyBoardObservable: Observable<KeyBoard> get() = keyBoardSubject

    val onPuzzleSuccessObservable: Observable<Unit> get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit> get() = onPuzzleFailureSubject

    val onKeyViewShowObservable: Observable<Boolean> get() = onKeyViewShowSubject

    /**
     * Non-null from the start of a preview until its end callback runs. The hide fade checks it to
     * learn whether another preview has started in the meantime.
     */
    internal var showPreviewAnimationManager: AnimationManager? = null

    /**
     * Lowers every slab overlay from the preview level to zero, which uncovers the board. The
     * value stays capped at MINIMAL_SLAB_ALPHA, so the first 14% of the run shows no visible
     * change.
     */
    private val hidePreviewAnimationManager by lazy {
        AnimationManager(1F, 0F)
            .setup { animator ->
                animator.duration = SHOW_HIDE_DURATION
            }
            .onAnimationEnd {
                // On a failure replay, a new preview starts while this fade runs, so input stays
                // off until that later preview finishes its own hide fade.
                if (showPreviewAnimationManager == null) {
                    isEnabled = true
                }
                board.slabs.forEach { slab -> slab.overlayAlpha = 0F }
                triggerUpdateBoard()
            }
    }

    /**
     * Its values are read by `onSuccess`. The success event fires only after the full 900 ms fade
     * finishes.
     */
    private val showSuccessAnimationManager by lazy {
        AnimationManager(0F, 1F)
            .onAnimationEnd { onPuzzleSuccessSubject.onNext(Unit) }
            .setup { valueAnimator -> valueAnimator.duration = SHOW_SUCCESS_DURATION }
    }

    /**
     * Loops from 0 to 9: two 400 ms units for each of the four tutorial slabs, then one idle unit
     * before the loop restarts.
     */
    private val howToPlayAnimationManager by lazy {
        AnimationManager(0F, TUTORIAL_SLABS_COUNT * 2F + 1)
            .setup { valueAnimator ->
                valueAnimator.repeatMode = ValueAnimator.RESTART
                valueAnimator.repeatCount = ValueAnimator.INFINITE
                valueAnimator.duration = HOW_TO_PLAY_SLABS_DURATION
                valueAnimator.interpolator = LinearInterpolator()
            }
    }

    /**
     * `throttleLast` merges bursts of refresh triggers from many animators into at most one
     * emission per 8 ms window. Each emission sends the current `board` reference, so the latest
     * in-place changes are included.
     */
    private val monitorRefreshBoardDisposable: Disposable = onBoardRefreshSubject
        .throttleLast(8, TimeUnit.MILLISECONDS)
        .subscribe { updateBoard(board) }

    private val monitorRefreshKeyBoardDisposable: Disposable = onKeyBoardRefreshSubject
        .throttleLast(8, TimeUnit.MILLISECONDS)
        .subscribe { updateKeyBoard(keyBoard) }

    fun loadPuzzle(puzzleId: Long) {
        cancelAnimations()
        hideKey()
        // Reloading the same puzzle keeps the existing layout and only draws a new key and replays
        // it.
        if (this.puzzleId == puzzleId) {
            restart()
            showPreview(800, false)
            return
        }

        // Blocks the calling thread until the level provider has emitted a list.
        val levelsList = levelsProvider.levelListObservable.blockingFirst()
        // Position of the puzzle across the puzzles of all levels
        puzzlePosition = levelsList.asSequence()
            .flatMap { levelDto -> levelDto.puzzleIdList }
            .indexOf(puzzleId)

        // Throws if no level lists this id. `puzzlePosition` above is -1 in that case.
        val level = levelsList.first { levelDto -> puzzleId in levelDto.puzzleIdList }
        this.puzzleId = puzzleId

        boardAsset = puzzleLoader.loadPuzzle(level.runesPositions)
        keyLength = level.keyLength

        currentPattern.clear()

        // The slab side fills FIELD_WIDTH after the gaps are taken out. Example: a width of 4
        // gives (328 - 3·8) / 4 = 76, and a rune inset of 76 · 0.15 = 11.4.
        slabSize = (FIELD_WIDTH - (boardAsset.width - 1) * SLAB_PADDING) / boardAsset.width
        runePadding = slabSize * RUNE_PADDING

        regenerateSlabs()

        // Height is the rows plus the gaps between them. Example: 5 rows of 76 give 5 · 84 - 8 =
        // 412.
        val boardHeight = boardAsset.height * (slabSize + SLAB_PADDING) - SLAB_PADDING
        board = board.copy(width = FIELD_WIDTH, height = boardHeight, puzzleId = puzzleId, puzzlePosition = puzzlePosition)
        triggerUpdateBoard()

        showPreview(800, false)

        regenerateKeyView()
        triggerUpdateKeyBoard()
    }

    private fun regenerateKeyView() {
        keyBoard.keySlabs.clear()
        // Slot i starts at i·(KEY_RUNE_SIZE + KEY_RUNE_MARGIN), which places the slots side by
        // side in one row.
        for (i in 0 until keyLength) {
            val rect = RectF(
                i * (SequenceRuneKeyView.KEY_RUNE_SIZE + SequenceRuneKeyView.KEY_RUNE_MARGIN),
                0f,
                i * (SequenceRuneKeyView.KEY_RUNE_SIZE + SequenceRuneKeyView.KEY_RUNE_MARGIN) + SequenceRuneKeyView.KEY_RUNE_SIZE,
                SequenceRuneKeyView.KEY_RUNE_SIZE
            )
            // `mutate` gives each slot its own drawable state, so tinting or fading one star does
            // not change the others.
            val starDrawable = ContextCompat.getDrawable(context, R.drawable.star)?.mutate()?.apply {
                bounds = Rect().apply { rect.roundOut(this) }
                    setTint(colorScheme.mainColor)
            }
            val keyView = KeySlab(
                rect = rect,
                radius = SequenceRuneKeyView.KEY_RUNE_RADIUS,
                rune = null,
                alpha = 0F,
                starDrawable = starDrawable,
                runeDrawable = null
            )
            keyBoard.keySlabs.add(keyView)
        }
    }

    private fun regenerateSlabs() {
        slabByNumberMap.clear()
        // Builds one slab per grid cell, numbered from 0 in order, and converts each number to a
        // column and row through `getXY`.
        repeat(boardAsset.slabsCount) { number ->
            val active = number in board.stars
            val coordinateXY = boardAsset.getXY(number)
            val left = coordinateXY.first * (slabSize + SLAB_PADDING)
            val top = coordinateXY.second * (slabSize + SLAB_PADDING)
            val right = left + slabSize
            val bottom = top + slabSize
            val rect = RectF(left, top, right, bottom)
            // Only cells with a rune at that position get a rune drawable, and only those cells
            // can be tapped.
            val rune = boardAsset.runes.firstOrNull { it.pos == number }
            var runeDrawable: Drawable? = null
            if (rune != null) {
                val runeRect = RectF(
                    left + runePadding, top + runePadding,
                    right - runePadding, bottom - runePadding
                )
                runeDrawable = runeDrawableProvider.getRuneDrawableById(rune.id)?.apply {
                    bounds = Rect().apply { runeRect.roundOut(this) }
                    setTint(rune.color.runeColor)
                }
            }
            val slab = Slab(
                rect = rect,
                radius = 16F,
                isActive = active,
                runeDrawable = runeDrawable
            )
            slab.rune = rune

            slabByNumberMap[number] = slab
        }
        // Replaces the slab list, then draws a new key, so every rebuild also changes the key.
        board = board.copy(slabs = slabByNumberMap.values.toList())
        regenerateKey()
    }

    private fun regenerateKey() {
        key.clear()
        while (key.size < keyLength) {
            // Draws each entry from all rune positions. `random()` throws if the level has no
            // runes while keyLength is above zero.
            val number = boardAsset.runes.map { it.pos }.random()
            key.add(number)
        }
    }

    private fun showPreview(startDelay: Long, generateNewKey: Boolean) {
        isEnabled = false
        // One unit lasts 400 ms. Example: keyLength 3 gives values 0 to 7 over 400 + 800·3 = 2800
        // ms, which is 7 units.
        showPreviewAnimationManager = AnimationManager(0F, keyLength * 2F + 1)
            .setup { valueAnimator ->
                valueAnimator.duration = SHOW_HIDE_DURATION + (SHOW_HIDE_DURATION * 2) * keyLength
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.startDelay = startDelay
            }
        showPreviewAnimationManager
            ?.onAnimationStart {
                // Covers every slab with the preview overlay before the first frame, so the board
                // is hidden during the start delay.
                board.slabs.forEach { slab -> slab.overlayAlpha = MINIMAL_SLAB_ALPHA }
                triggerUpdateBoard()
            }
            ?.onAnimationEnd {
                // Cleared before the hide fade starts, so a preview started further down is what
                // keeps input disabled.
                showPreviewAnimationManager = null
                hidePreviewAnimationManager.animate { alpha ->
                    board.slabs.forEach { slab ->
                        slab.overlayAlpha = if (alpha > MINIMAL_SLAB_ALPHA) {
                            MINIMAL_SLAB_ALPHA
                        } else {
                            alpha
                        }
                    }
                    triggerUpdateBoard()
                }
                // The view is told to show the key row once the playback ends.
                onKeyViewShowSubject.onNext(true)

                // After a failure, the old key has been replayed; a new key is then drawn, the key
                // row is emptied and the new key is replayed after 800 ms.
                if (generateNewKey) {
                    regenerateKey()
                    hideKey()
                    currentPattern.clear()
                    showPreview(800, false)
                }
            }
            ?.animate { value ->
                // The first unit fades all slabs, then every key slab takes two units
                val newValue = value - 1
                if (newValue < 0) {
                    val alpha = newValue + 1
                    val previewSlabAlpha = if (alpha > MINIMAL_SLAB_ALPHA) {
                        MINIMAL_SLAB_ALPHA
                    } else {
                        alpha
                    }
                    board.slabs.forEach { slab -> slab.overlayAlpha = previewSlabAlpha }
                } else {
                    // Example: value 4.3 gives newValue 3.3 and keyIndex 1. The integer part 3 is
                    // odd, so alpha = 0.3 and the overlay of key slab 1 rises back toward the cap.
                    // In the even unit before it, alpha fell from 1 to 0 and uncovered the slab.
                    val keyIndex = (newValue / 2).toInt()
                    // At the final value, keyIndex equals key.size, so nothing is changed for that
                    // frame.
                    if (keyIndex < key.size) {
                        val unEven = newValue.toInt() % 2
                        val increase = unEven == 0

                        val alpha = if (increase) {
                            1 - newValue % 1
                        } else {
                            newValue % 1
                        }
                        val previewSlabAlpha = if (alpha > MINIMAL_SLAB_ALPHA) {
                            MINIMAL_SLAB_ALPHA
                        } else {
                            alpha
                        }

                        // The slab index equals the slab number, so only the slab for the current
                        // key entry leaves the capped overlay level.
                        board.slabs.forEachIndexed { number, slab ->
                            slab.overlayAlpha = if (number == key[keyIndex]) {
                                previewSlabAlpha
                            } else {
                                MINIMAL_SLAB_ALPHA
                            }
                        }

                        // Only during a failure replay: during the uncovering half of each entry,
                        // key slot `keyIndex` is filled with the rune of the slab being shown.
                        if (increase && generateNewKey) {
                            val keySlab = keyBoard.keySlabs[keyIndex]
                            val slab = board.slabs[key[keyIndex]]
                            val rune = slab.rune
                            val runeDrawable = runeDrawableProvider.getRuneDrawableById(rune?.id)
                                ?.apply {
                                    bounds = Rect().apply { keySlab.rect.roundOut(this) }
                                }
                            val keySlabToUpdate = keyBoard.keySlabs[keyIndex]
                            keySlabToUpdate.runeDrawable = runeDrawable
                            keySlabToUpdate.rune = rune
                        }
                    }
                }
                triggerUpdateBoard()
                triggerUpdateKeyBoard()
            }
    }

    /**
     * Fades the key row on a fresh animator each call. Slot fill and rune drawables go from 1 to 0
     * while the star fades in.
     */
    private fun hideKey() {
        AnimationManager(1F, 0F)
            .setup { animator ->
                animator.duration = SHOW_HIDE_DURATION
            }
            .onAnimationEnd {
                // At the end, all slots are emptied and each star is fully opaque, ready for the
                // next pattern.
                keyBoard.keySlabs.forEach { slab ->
                    slab.runeDrawable = null
                    slab.rune = null
                    slab.alpha = 0F
                    slab.starDrawable = slab.starDrawable?.apply { alpha = 255 }
                }
                triggerUpdateKeyBoard()
            }.animate { alpha ->
                keyBoard.keySlabs.forEach { slab ->
                    slab.alpha = alpha
                    slab.runeDrawable = slab.runeDrawable?.apply { this.alpha = (255 * alpha).toInt() }
                    slab.starDrawable = slab.starDrawable?.apply { this.alpha = (255 * (1 - alpha)).toInt() }
                }
                triggerUpdateKeyBoard()
            }
    }

    /**
     * Cancels any preview or hide fade in progress and plays the first four key entries on a loop,
     * with no fade-in unit. Input stays off until `hideHowToPlay`.
     */
    fun showHowToPlay() {
        isEnabled = false
        showPreviewAnimationManager?.cancel()
        hidePreviewAnimationManager.cancel()
        board.slabs.forEach { slab -> slab.overlayAlpha = MINIMAL_SLAB_ALPHA }
        howToPlayAnimationManager.animate { value ->
            val keyIndex = (value / 2).toInt()
            if (keyIndex < TUTORIAL_SLABS_COUNT) {
                val unEven = value.toInt() % 2
                val increase = unEven == 0

                val alpha = if (increase) {
                    1 - value % 1
                } else {
                    value % 1
                }
                val previewSlabAlpha = if (alpha > MINIMAL_SLAB_ALPHA) {
                    MINIMAL_SLAB_ALPHA
                } else {
                    alpha
                }

                board.slabs.forEachIndexed { number, slab ->
                    slab.overlayAlpha = if (number == key[keyIndex]) {
                        previewSlabAlpha
                    } else {
                        MINIMAL_SLAB_ALPHA
                    }
                }
            }

            triggerUpdateBoard()
        }
    }

    fun hideHowToPlay() {
        howToPlayAnimationManager.cancel()
        isEnabled = true
    }

    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        // Touches are ignored completely while input is disabled, including any press already in
        // progress.
        if (!isEnabled) return

        // Hit-testing uses only slabs that hold a rune. A touch anywhere else gives null.
        val slab = board.slabs
            .filter { slab -> slab.rune != null }
            .firstOrNull { slab -> slab.rect.contains(event.x, event.y) }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startPressedSlab = slab
                startPressedSlab?.let {
                    it.tapDrawable = ContextCompat.getDrawable(context, R.drawable.ic_slab_tap)?.apply {
                        bounds = Rect().apply { it.rect.roundOut(this) }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving onto another slab, or off every rune slab, drops the press, so that
                // gesture adds nothing.
                if (slab != startPressedSlab) {
                    startPressedSlab?.tapDrawable = null
                    startPressedSlab = null
                }
            }
            MotionEvent.ACTION_UP -> {
                startPressedSlab?.let { slab ->
                    slab.tapDrawable = null
                    startPressedSlab?.let { pressedSlab ->
                        val rune = pressedSlab.rune
                        if (rune != null) {
                            // The key slot is filled before the position is appended, because
                            // `updateKeyView` uses the current pattern size as the slot index.
                            updateKeyView(rune)
                            currentPattern.add(rune.pos)
                        }
                    }
                    checkResult()
                }
            }
        }
        triggerUpdateBoard()
    }

    private fun updateKeyView(rune: Rune) {
        // Example: after two taps, size is 2, so the third slot (index 2) is filled. `checkResult`
        // disables input once the size reaches key.size, which keeps this index within the slots.
        val keyIndex = currentPattern.size
        val keySlab = keyBoard.keySlabs[keyIndex].copy()
        val runeDrawable = runeDrawableProvider.getRuneDrawableById(rune.id)?.apply {
            bounds = Rect().apply { keySlab.rect.roundOut(this) }
        }
        AnimationManager(0F, 1f)
            .setup { valueAnimator ->
                valueAnimator.duration = SHOW_HIDE_DURATION
            }
            .animate { alpha ->
                runeDrawable?.alpha = (255 * alpha).toInt()
                // Each frame writes a new copy of the slot into the list, so the key row shows the
                // current fade value.
                keyBoard.keySlabs[keyIndex] = keySlab.copy(
                    rune = rune,
                    alpha = alpha,
                    runeDrawable = runeDrawable
                )
                triggerUpdateKeyBoard()
            }
    }

    private fun checkResult() {
        // Nothing is judged until the pattern is as long as the key. List equality then compares
        // the positions in order.
        if (currentPattern.size == key.size) {
            isEnabled = false
            if (currentPattern == key) {
                onSuccess()
            } else {
                onPuzzleFailureSubject.onNext(Unit)
                // The failure replay waits 1500 ms and is started with generateNewKey = true, so
                // the key changes after it ends.
                showPreview(FAIL_PREVIEW_DELAY, true)
            }
        }
    }

    private fun onSuccess() {
        isEnabled = false

        // Each frame creates new success background and white rune drawables at the current alpha.
        // Slabs with no rune get a null rune drawable.
        showSuccessAnimationManager.animate { alpha ->
            board.slabs.forEach { slab ->
                slab.successBgDrawable = ContextCompat.getDrawable(context, R.drawable.ic_slab_success)?.apply {
                    bounds = Rect().apply { slab.rect.roundOut(this) }
                    this.alpha = (255 * alpha).toInt()
                }

                slab.successRuneDrawable = runeDrawableProvider
                    .getRuneDrawableById(slab.rune?.id)
                    ?.apply {
                        val runeRect = RectF(
                            slab.rect.left + runePadding, slab.rect.top + runePadding,
                            slab.rect.right - runePadding, slab.rect.bottom - runePadding
                        )
                        bounds = Rect().apply { runeRect.roundOut(this) }
                        setTint(Color.parseColor("#ffffff"))
                        this.alpha = (255 * alpha).toInt()
                    }
            }
            triggerUpdateBoard()
        }
    }

    /**
     * Replays the current key right away, without a new key. The player's progress is cleared and
     * the key row is faded out first.
     */
    fun showTip() {
        currentPattern.clear()
        hideKey()
        showPreviewAnimationManager?.cancel()
        hidePreviewAnimationManager.cancel()
        showPreview(0, false)
    }

    /**
     * Draws a new key and clears progress, but does not change the slab layout or the key row.
     */
    fun restart() {
        cancelAnimations()
        regenerateKey()
        currentPattern.clear()
    }

    /**
     * Rebuilds the slabs, which also draws a new key, and resets every key slot to an empty star.
     */
    fun clearSolution() {
        currentPattern.clear()
        regenerateSlabs()
        regenerateKeyView()
        triggerUpdateKeyBoard()
        triggerUpdateBoard()
    }

    /**
     * Pauses the preview, hide and success animators.
     */
    fun pause() {
        showPreviewAnimationManager?.pause()
        hidePreviewAnimationManager.pause()
        showSuccessAnimationManager.pause()
    }

    fun resume() {
        showPreviewAnimationManager?.resume()
        hidePreviewAnimationManager.resume()
        showSuccessAnimationManager.resume()
    }

    private fun cancelAnimations() {
        showPreviewAnimationManager?.cancel()
        hidePreviewAnimationManager.cancel()
        showSuccessAnimationManager.cancel()
    }

    /**
     * Stars created later by `regenerateKeyView` read `colorScheme`, so this also sets their tint.
     * Stars that already exist are tinted here directly.
     */
    fun setupColorScheme(colorScheme: LevelColorScheme) {
        this.colorScheme = colorScheme

        board = board.copy(
            paint = PaintManager(colorScheme)
        )
        triggerUpdateBoard()

        keyBoard.keySlabs.forEach { keyView ->
            keyView.starDrawable?.setTint(colorScheme.mainColor)
        }
        keyBoard = keyBoard.copy(
            paint = PaintManager(colorScheme)
        )
        triggerUpdateKeyBoard()
    }

    /**
     * Only queues a refresh. The board is sent to observers at most once per 8 ms throttle window.
     */
    internal fun triggerUpdateBoard() {
        onBoardRefreshSubject.onNext(Unit)
    }

    private fun updateBoard(newBoard: Board) {
        boardSubject.onNext(newBoard)
    }

    /**
     * Same throttled path as the board, but for the key row.
     */
    internal fun triggerUpdateKeyBoard() {
        onKeyBoardRefreshSubject.onNext(Unit)
    }

    private fun updateKeyBoard(newBoard: KeyBoard) {
        keyBoardSubject.onNext(newBoard)
    }

    companion object {
        /**
         * Cap for slab overlay alpha during previews. Raw values above it are held at this level.
         */
        private const val MINIMAL_SLAB_ALPHA = 0.86F
        private const val RUNE_PADDING = 0.15F
        private const val SLAB_PADDING = 8F
        private const val SHOW_HIDE_DURATION = 400L
        private const val FIELD_WIDTH = 328F
        private const val SHOW_SUCCESS_DURATION = 900L
        private const val HOW_TO_PLAY_SLABS_DURATION = 3600L
        private const val TUTORIAL_SLABS_COUNT = 4
        private const val FAIL_PREVIEW_DELAY = 1500L
    }
}
