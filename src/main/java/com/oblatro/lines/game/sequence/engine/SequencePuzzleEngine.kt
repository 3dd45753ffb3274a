/*
 * Runs a memory puzzle. It flashes a random sequence of rune positions on the board, collects the
 * player's taps into a rune sequence row, then compares the two and reports success or failure.
 * Board and RuneSequence cells are changed in place by ValueAnimators, and each change calls a
 * trigger whose PublishSubject is throttled to 8 ms before the current object is pushed through a
 * BehaviorSubject to observers. enabledSubject gates input: preview and tip animations turn it off
 * when they start and on when they end, and a completed entry turns it off. startPuzzle must run
 * first to load the level, and pause/resume follow the host lifecycle.
 */
package com.oblatro.lines.game.sequence.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.sequence.catalog.SequenceGameCatalog
import com.oblatro.lines.game.sequence.catalog.SequenceGameCatalogProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds the state of one puzzle at a time. Calling startPuzzle with another puzzleId replaces the
 * layout, board and key.
 */
class SequencePuzzleEngine @Inject constructor(
        private val gameCatalogProvider: SequenceGameCatalogProvider,
        private val boardLayoutGenerator: BoardLayoutGenerator
) {

    companion object {

        private val FAIL_PREVIEW_DELAY = 1500L
        private val SHOW_HIDE_DURATION = 400L
        private val SHOW_SUCCESS_DURATION = 900L
        /**
         * Overlay alpha that rune cells reach when dimmed. Flashing a key cell takes it from this
         * value to 0 and back.
         */
        private val MINIMAL_CELL_ALPHA = 0.86f

    }

    /**
     * Starts as true and is serialized, so onNext calls from animator callbacks and click handling
     * are not interleaved.
     */
    private val enabledSubject = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * blockingFirst returns at once here, because a BehaviorSubject created with a default always
     * holds a latest value.
     */
    private val isEnabled: Boolean get() = enabledSubject.blockingFirst()

    private var boardLayout = BoardLayout()
    /**
     * Number of entries in the key, which is also the number of cells in the sequence row.
     */
    private var keyLength = 0

    // This list hold only positions, not Rune objects to keep track of the correct row
    // and column and to easily compare equality
    private val correctRunePositionList = ArrayList<Int>()
    /**
     * Positions tapped so far, in tap order. checkGameEndCondition compares this list to
     * correctRunePositionList element by element.
     */
    private val enteredRunePositionList = ArrayList<Int>()

    /**
     * Replaced through copy when its cells or size change, but animators mutate its cells in
     * place, so boardSubject keeps emitting the same cell objects.
     */
    private var board = Board()

    private val boardSubject = BehaviorSubject.create<Board>().toSerialized()
    private val onBoardRefreshSubject = PublishSubject.create<Unit>().toSerialized()

    private var runeSequence = RuneSequence()

    private val runeSequenceSubject = BehaviorSubject.create<RuneSequence>().toSerialized()
    private val onRuneSequenceRefreshSubject = PublishSubject.create<Unit>().toSerialized()

    private val onPuzzleFeedbackSubject = PublishSubject.create<PuzzleFeedback>().toSerialized()

    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()

    /**
     * These animators are kept so that pause, resume and cancelAnimations can reach any that are
     * running.
     */
    private var hideRuneSequenceAnimator: Animator? = null
    private var sequencePreviewAnimator: Animator? = null
    private var tipAnimator: Animator? = null
    private var showSuccessAnimator: Animator? = null

    private val revealRuneInSequenceAnimatorList = ArrayList<Animator>()

    private var dimBoardAnimator: Animator? = null

    /**
     * Starts false, so a preview started before the first resume() is paused immediately and runs
     * only after resume().
     */
    private var resumed = false

    val enabledObservable: Observable<Boolean> get() = enabledSubject

    val boardObservable: Observable<Board> get() = boardSubject

    /**
     * Collapses bursts of animator updates into one emission of the latest board per 8 ms window.
     * throttleLast with a time argument emits on RxJava's computation scheduler by default.
     */
    private val monitorRefreshBoardDisposable = onBoardRefreshSubject
            .throttleLast(8, TimeUnit.MILLISECONDS)
            .subscribe { refreshBoard() }

    val runeSequenceObservable: Observable<RuneSequence> get() = runeSequenceSubject

    private val monitorRefreshRuneSequenceDisposable = onRuneSequenceRefreshSubject
            .throttleLast(8, TimeUnit.MILLISECONDS)
            .subscribe { refreshRuneSequence() }

    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback> get() = onPuzzleFeedbackSubject

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    /**
     * The -1 values ensure the first startPuzzle call always loads a level.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1

    /**
     * Handles three cases. The same id and iteration does nothing. The same id with a new
     * iteration replays the existing key. A new id loads its level and draws a new key.
     */
    fun startPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && puzzleIteration == iteration) {
            return
        } else {
            puzzleIteration = iteration
        }

        cancelAnimations()

        // For example, going from iteration 0 to 1 of the same puzzle keeps the key and board but
        // clears the entries. The replay starts without delay and dims the board only when some
        // rune cell is fully undimmed.
        if (this.puzzleId == puzzleId) {
            enteredRunePositionList.clear()

            // Dim the board first only if some rune cell is not dimmed yet
            val isDimBoardRequired = board.boardCells
                    .asSequence()
                    .filter { it.rune != null }
                    .any { it.overlayAlpha == 0f }

            showPreview(
                    startDelay = 0,
                    dimBoard = isDimBoardRequired
            )

            return
        } else {
            this.puzzleId = puzzleId
        }

        // The first call throws if no level lists this puzzleId.
        val gameCatalog = gameCatalogProvider.gameCatalog as SequenceGameCatalog

        val levelDescription = gameCatalog.levels
                .first {
                    it.puzzleIdList.contains(puzzleId)
                }

        // The layout and keyLength must be set before the next steps, because regenerateBoardCells
        // and regenerateKey read them.
        boardLayout = boardLayoutGenerator.create(levelDescription.runesPositions)
        keyLength = levelDescription.keyLength

        enteredRunePositionList.clear()

        regenerateBoardCells()
        regenerateKey()

        // Done after regenerateBoardCells, so the copy keeps the freshly built cells and adds the
        // id and dimensions.
        board = board.copy(
                puzzleId = puzzleId,
                columnCount = boardLayout.columnCount,
                rowCount = boardLayout.rowCount
        )

        triggerRefreshBoard()

        // With a 4-rune key, the preview starts after 800 ms and runs 400 + 4×800 + 400 = 4000 ms.
        val startDelay = 800L
        showPreview(startDelay = startDelay)

        regenerateRuneSequenceCells()

        triggerRefreshRuneSequence()
    }

    /**
     * Clears and refills the existing list, so observers holding this RuneSequence see the change.
     * Each new cell is empty with alpha 0.
     */
    private fun regenerateRuneSequenceCells() {
        runeSequence.cellList.clear()

        for (i in 0 until keyLength) {
            runeSequence.cellList.add(
                    RuneSequenceCell(null, 0f)
            )
        }
    }

    /**
     * Builds cellCount cells. Cell i gets the rune whose position equals i, or null, so a rune
     * placed outside 0 until cellCount gets no cell.
     */
    private fun regenerateBoardCells() {
        val boardCellList = ArrayList<BoardCell>()

        for (i in 0 until boardLayout.cellCount) {
            val boardCell = BoardCell(
                    rune = boardLayout.runeList.firstOrNull { it.position == i }
            )

            boardCellList.add(boardCell)
        }

        board = board.copy(
                boardCells = boardCellList
        )
    }

    /**
     * Draws keyLength positions at random from the rune positions, with repeats allowed. For
     * example, runes at 2, 5 and 7 with keyLength 4 could give [5, 5, 2, 7]. random() throws on an
     * empty rune list.
     */
    private fun regenerateKey() {
        correctRunePositionList.clear()

        val runePositionList = boardLayout.runeList
                .map {
                    it.position
                }

        while (correctRunePositionList.size < keyLength) {
            correctRunePositionList.add(runePositionList.random())
        }
    }

    /**
     * Ramps the overlay of rune cells only from 0 to MINIMAL_CELL_ALPHA over 400 ms. Empty cells
     * keep their overlay.
     */
    private fun createDimBoardAnimator(): Animator {
        val animator = ValueAnimator
                .ofFloat(
                        0f,
                        MINIMAL_CELL_ALPHA
                )

        animator.duration = SHOW_HIDE_DURATION

        animator.addUpdateListener {
            val alpha = it.animatedValue as Float

            board.boardCells
                    .asSequence()
                    .filter { it.rune != null }
                    .forEach { boardCell ->
                        boardCell.overlayAlpha = alpha
                    }

            triggerRefreshBoard()
        }

        return animator
    }

    /**
     * Builds one 800 ms animator per position and plays them one after another, so each key cell
     * briefly shows through its overlay. A repeated position such as [5, 5] flashes cell 5 twice
     * in a row, for 1600 ms. Each animator holds the cell object found when it was built.
     */
    private fun createRuneSequenceAnimator(runePositionList: List<Int>): Animator {
        val animatorSetAnimator = AnimatorSet()

        val animatorList = ArrayList<Animator>()

        runePositionList.forEach { runePosition ->
            val boardCell = board.boardCells[runePosition]

            val animator = ValueAnimator
                    .ofFloat(
                            MINIMAL_CELL_ALPHA,
                            0f,
                            MINIMAL_CELL_ALPHA
                    )

            animator.duration = 800L

            animator.addUpdateListener {
                val alpha = it.animatedValue as Float

                boardCell.overlayAlpha = alpha

                triggerRefreshBoard()
            }

            animatorList.add(animator)
        }

        animatorSetAnimator.playSequentially(animatorList)

        return animatorSetAnimator
    }

    /**
     * Mirror of createDimBoardAnimator: takes the rune cells' overlay from MINIMAL_CELL_ALPHA back
     * to 0.
     */
    private fun createUndimBoardAnimator(): Animator {
        val animator = ValueAnimator
                .ofFloat(
                        MINIMAL_CELL_ALPHA,
                        0f
                )

        animator.duration = SHOW_HIDE_DURATION

        animator.addUpdateListener {
            val alpha = it.animatedValue as Float

            board.boardCells
                    .asSequence()
                    .filter { it.rune != null }
                    .forEach { boardCell ->
                        boardCell.overlayAlpha = alpha
                    }

            triggerRefreshBoard()
        }

        return animator
    }

    /**
     * Plays an optional dim, the flash of the full key, then the undim, all in sequence. Input is
     * disabled from the start of the set until its end.
     */
    private fun showPreview(
            startDelay: Long,
            dimBoard: Boolean = true
    ) {
        val sequentialAnimator = AnimatorSet()
        sequentialAnimator.startDelay = startDelay

        val animatorList = ArrayList<Animator>()

        if (dimBoard) {
            animatorList.add(createDimBoardAnimator())
        }

        animatorList.add(createRuneSequenceAnimator(correctRunePositionList))

        animatorList.add(createUndimBoardAnimator())

        sequentialAnimator.playSequentially(animatorList)

        val animator = sequentialAnimator as Animator

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                enabledSubject.onNext(false)
                onPuzzleReadyToInteractSubject.onNext(false)
            }

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                enabledSubject.onNext(true)
                onPuzzleReadyToInteractSubject.onNext(true)
            }

            override fun onAnimationCancel(animator: Animator) {}
        })

        // The set is started first and then paused when not resumed, so resume() later continues
        // it from its start delay.
        sequentialAnimator.start()

        if (!resumed) {
            sequentialAnimator.pause()
        }

        sequencePreviewAnimator = animator
    }

    /**
     * Taps are ignored while a preview, a tip or a finished entry has input disabled.
     */
    fun onRuneClick(rune: Rune) {
        if (!isEnabled) {
            return
        }

        appendRune(rune)

        checkGameEndCondition()
    }

    /**
     * The next free slot index equals the number of entries, so taps after the row is full are
     * dropped. The rune is stored in that slot and fades in from 0 to 1 over 400 ms.
     */
    private fun appendRune(rune: Rune) {
        val newEntryPosition = enteredRunePositionList.size

        if (newEntryPosition >= runeSequence.cellList.size) {
            return
        }

        val runeSequenceCell = runeSequence.cellList[newEntryPosition]
        runeSequenceCell.rune = rune

        enteredRunePositionList.add(rune.position)

        val animator = ValueAnimator
                .ofFloat(
                        0f,
                        1f
                )

        animator.duration = SHOW_HIDE_DURATION

        animator.addUpdateListener {
            runeSequenceCell.alpha = it.animatedValue as Float

            triggerRefreshRuneSequence()
        }

        animator.start()

        revealRuneInSequenceAnimatorList += animator
    }

    /**
     * Acts only once the entry count reaches the key length, and then disables input. A match
     * fades successBgAlpha on every board cell over 900 ms before emitting SUCCESS.
     */
    private fun checkGameEndCondition() {
        val isSequenceFinished = enteredRunePositionList.size >= correctRunePositionList.size
        if (!isSequenceFinished) {
            return
        }

        enabledSubject.onNext(false)
        onPuzzleReadyToInteractSubject.onNext(false)

        if (enteredRunePositionList == correctRunePositionList) {
            val animator = ValueAnimator
                    .ofFloat(
                            0f,
                            1f
                    )

            animator.duration = SHOW_SUCCESS_DURATION

            animator.addUpdateListener {
                val bgAlpha = it.animatedValue as Float

                board.boardCells.forEach { boardCell ->
                    boardCell.successBgAlpha = bgAlpha
                }

                triggerRefreshBoard()
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    onPuzzleFeedbackSubject.onNext(
                            PuzzleFeedback(
                                    type = PuzzleFeedback.Type.SUCCESS
                            )
                    )
                }

                override fun onAnimationCancel(animator: Animator) {}

            })

            animator.start()

            showSuccessAnimator = animator
        } else {
            onPuzzleFeedbackSubject.onNext(
                    PuzzleFeedback(
                            type = PuzzleFeedback.Type.FAILURE,
                            intermediate = true
                    )
            )

            hideRuneSequence()

            val dimBoardAnimator = createDimBoardAnimator()

            dimBoardAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    onPuzzleFeedbackSubject.onNext(
                            PuzzleFeedback(
                                    type = PuzzleFeedback.Type.FAILURE,
                                    invisible = true
                            )
                    )
                }

                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}
            })

            dimBoardAnimator.start()

            this.dimBoardAnimator = dimBoardAnimator
        }
    }

    /**
     * Fades each row cell from alpha 1 to 0 while its star fades in, then empties the cells.
     * enteredRunePositionList is left unchanged.
     */
    private fun hideRuneSequence() {
        val animator = ValueAnimator
                .ofFloat(
                        1f,
                        0f
                )

        animator.duration = SHOW_HIDE_DURATION

        animator.addUpdateListener {
            val alpha = it.animatedValue as Float

            runeSequence.cellList.forEach { runeSequenceCell ->
                runeSequenceCell.alpha = alpha
                runeSequenceCell.starAlpha = 1 - alpha
            }

            triggerRefreshRuneSequence()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                runeSequence.cellList.forEach { runeSequenceCell ->
                    runeSequenceCell.rune = null
                }

                triggerRefreshRuneSequence()
            }

            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
        })

        animator.start()

        hideRuneSequenceAnimator = animator
    }

    /**
     * Keeps only the longest correct prefix of the entries. The index == size check stops the
     * prefix at the first mismatch, because after that the new list stops growing. For example,
     * key [5, 5, 2, 7] and entries [5, 3, 2] keep [5], clear the row from slot 1 on, and flash [5,
     * 2, 7].
     */
    fun showTip() {
        val newEnteredRunesPositionList = ArrayList<Int>()

        enteredRunePositionList.forEachIndexed { index, position ->
            if (
                    position == correctRunePositionList[index] &&
                    index == newEnteredRunesPositionList.size
            ) {
                newEnteredRunesPositionList.add(position)
            }
        }

        enteredRunePositionList.clear()
        enteredRunePositionList.addAll(newEnteredRunesPositionList)

        // Valid because the key always holds keyLength entries and the prefix is never longer than
        // that.
        val tailRunesPositionList = correctRunePositionList
                .subList(
                        newEnteredRunesPositionList.size,
                        keyLength
                )

        runeSequence.cellList.forEachIndexed { index, runeSequenceCell ->
            if (index >= newEnteredRunesPositionList.size) {
                runeSequenceCell.rune = null
                runeSequenceCell.alpha = 0f
            }
        }

        triggerRefreshRuneSequence()

        // Unlike showPreview, the board is always dimmed here and there is no start delay or pause
        // check.
        val animatorSetAnimator = AnimatorSet()

        animatorSetAnimator.playSequentially(
                createDimBoardAnimator(),
                createRuneSequenceAnimator(tailRunesPositionList),
                createUndimBoardAnimator()
        )

        val animator = animatorSetAnimator as Animator

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                enabledSubject.onNext(false)
                onPuzzleReadyToInteractSubject.onNext(false)
            }

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                enabledSubject.onNext(true)
                onPuzzleReadyToInteractSubject.onNext(true)
            }

            override fun onAnimationCancel(animator: Animator) {}
        })

        animator.start()

        tipAnimator = animator
    }

    /**
     * Clears the entries, rebuilds the board cells, draws a new key and empties the row. It does
     * not cancel running animators or replay a preview.
     */
    fun clearSolution() {
        enteredRunePositionList.clear()

        regenerateBoardCells()

        regenerateKey()

        regenerateRuneSequenceCells()

        triggerRefreshRuneSequence()

        triggerRefreshBoard()
    }

    /**
     * Records the state that showPreview reads, then pauses every tracked animator, including each
     * rune reveal.
     */
    fun pause() {
        resumed = false

        hideRuneSequenceAnimator?.pause()
        sequencePreviewAnimator?.pause()
        tipAnimator?.pause()
        revealRuneInSequenceAnimatorList.forEach {
            it.pause()
        }
        showSuccessAnimator?.pause()
        dimBoardAnimator?.pause()
    }

    /**
     * Continues every tracked animator and lets later previews start running instead of paused.
     */
    fun resume() {
        resumed = true

        hideRuneSequenceAnimator?.resume()
        sequencePreviewAnimator?.resume()
        tipAnimator?.resume()
        revealRuneInSequenceAnimatorList.forEach {
            it.resume()
        }
        showSuccessAnimator?.resume()
        dimBoardAnimator?.resume()
    }

    /**
     * Called by startPuzzle before it replays or loads a puzzle, so old animators stop updating
     * the board and row.
     */
    private fun cancelAnimations() {
        hideRuneSequenceAnimator?.cancel()
        sequencePreviewAnimator?.cancel()
        tipAnimator?.cancel()
        revealRuneInSequenceAnimatorList.forEach {
            it.cancel()
        }
        showSuccessAnimator?.cancel()
        dimBoardAnimator?.cancel()
    }

    /**
     * Only signals a change. The throttled subscription later calls refreshBoard.
     */
    private fun triggerRefreshBoard() {
        onBoardRefreshSubject.onNext(Unit)
    }

    private fun refreshBoard() {
        boardSubject.onNext(board)
    }

    /**
     * Only signals a change. The throttled subscription later calls refreshRuneSequence.
     */
    private fun triggerRefreshRuneSequence() {
        onRuneSequenceRefreshSubject.onNext(Unit)
    }

    private fun refreshRuneSequence() {
        runeSequenceSubject.onNext(runeSequence)
    }

}
