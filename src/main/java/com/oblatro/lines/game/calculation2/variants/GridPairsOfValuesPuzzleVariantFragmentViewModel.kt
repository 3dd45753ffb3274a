/*
 * Runs a puzzle where the player pairs each expression cell with its answer cell. init loads a
 * JSON description from assets once, builds two independently shuffled cell lists linked only by a
 * shared groupId, and publishes them. Selections flip cell states, and once both lists hold a
 * selected cell, checkPairMatch runs a delayed animation that shows the pair as correct (fading
 * and disabling it) or wrong, then resets it to neutral. Every change re-emits the same mutable
 * wrapper, and the animators go through a coordinator that pause, resume and onCleared control.
 */
package com.oblatro.lines.game.calculation2.variants

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.FeedbackType.REGULAR
import com.oblatro.lines.game.calculation2.models.GridCellData
import com.oblatro.lines.game.calculation2.models.GridCellData.State.CORRECT
import com.oblatro.lines.game.calculation2.models.GridCellData.State.NEUTRAL
import com.oblatro.lines.game.calculation2.models.GridCellData.State.SELECTED
import com.oblatro.lines.game.calculation2.models.GridCellData.State.WRONG
import com.oblatro.lines.utils.AnimatorCoordinator
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class GridPairsOfValuesPuzzleVariantFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val puzzleDescriptionPathProvider: PuzzleDescriptionPathProvider
) : ViewModel() {

    /**
     * A single wrapper instance is mutated in place and re-emitted, so subscribers always read
     * current cell states; anything emitted before init carries null data.
     */
    private val puzzleDataWrapper = GridPairsOfValuesPuzzleData.Wrapper()
    /**
     * BehaviorSubject replays the latest wrapper to late subscribers, such as a recreated view.
     * Serialization lets UI calls and animator callbacks emit without overlapping.
     */
    private val puzzleDataSubject = BehaviorSubject.create<GridPairsOfValuesPuzzleData.Wrapper>().toSerialized()
    private val onInteractedSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<FeedbackType>().toSerialized()
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()
    private val animatorCoordinator = AnimatorCoordinator()

    /**
     * Makes init a one-time call per ViewModel, so a repeated call keeps the existing shuffle and
     * progress instead of reloading.
     */
    private var initCalled = false

    private val puzzleData: GridPairsOfValuesPuzzleData?
        get() = puzzleDataWrapper.data

    fun init(puzzleId: Long) {
        if (initCalled) return else initCalled = true

        val puzzleDescriptionPath = puzzleDescriptionPathProvider.get(puzzleId)
        val puzzleDescription = context.assets.open(puzzleDescriptionPath).reader().use {
            gson.fromJson(it, GridPairsOfValuesPuzzleDescription::class.java)
        }

        val arithmeticExpressionCellList = ArrayList<GridCellData>()
        val answerCellList = ArrayList<GridCellData>()
        // groupId is the equation's index, and the answer at the same index gets the same id; e.g.
        // equations ["2+2","3*3"] with answers ["4","9"] give groups 0 and 1. answerList must be
        // at least as long as equationList, or the lookup throws; extra answers are ignored.
        puzzleDescription.equationList.forEachIndexed { groupId, equation ->
            arithmeticExpressionCellList.add(GridCellData(equation, groupId))
            answerCellList.add(GridCellData(puzzleDescription.answerList[groupId], groupId))
        }

        // The two lists are shuffled separately so a cell's position says nothing about its
        // partner; matching compares groupId, never index.
        arithmeticExpressionCellList.shuffle()
        answerCellList.shuffle()

        puzzleDataWrapper.data = GridPairsOfValuesPuzzleData(arithmeticExpressionCellList, answerCellList)
        refreshPuzzleData()

        // Emitted after the first data emission, so listeners can enable input once the grid is
        // populated.
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending animators so their callbacks no longer mutate cells or emit after the
        // ViewModel is gone.
        animatorCoordinator.cancel()
    }

    fun resume() {
        animatorCoordinator.resume()
    }

    fun pause() {
        animatorCoordinator.pause()
    }

    val puzzleDataObservable: Observable<GridPairsOfValuesPuzzleData.Wrapper> get() {
        return puzzleDataSubject
    }

    val onInteractedObservable: Observable<Unit> get() {
        return onInteractedSubject
    }

    val onPuzzleSuccessObservable: Observable<FeedbackType> get() {
        return onPuzzleSuccessSubject
    }

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() {
        return onPuzzleReadyToInteractSubject
    }

    /**
     * index is a position in the shuffled expression list and must be in range. At most one
     * expression cell is SELECTED: tapping the selected cell again does nothing, and tapping
     * another moves the selection. Before init it does nothing.
     */
    fun selectArithmeticExpression(index: Int) {
        puzzleData?.run {
            val currentSelectedIndex = arithmeticExpressionCellList
                .indexOfFirst { it.state == SELECTED }

            if (currentSelectedIndex == index) {
                return
            }

            if (currentSelectedIndex != -1) {
                arithmeticExpressionCellList[currentSelectedIndex].state = NEUTRAL
            }

            arithmeticExpressionCellList[index].state = SELECTED
            refreshPuzzleData()
            checkPairMatch(this)
        }
    }

    /**
     * Mirrors selectArithmeticExpression for the answer list, keeping at most one selected answer
     * cell.
     */
    fun selectAnswer(index: Int) {
        puzzleData?.run {
            val currentSelectedIndex = answerCellList
                .indexOfFirst { it.state == SELECTED }

            if (currentSelectedIndex == index) {
                return
            }

            if (currentSelectedIndex != -1) {
                answerCellList[currentSelectedIndex].state = NEUTRAL
            }

            answerCellList[index].state = SELECTED
            refreshPuzzleData()
            checkPairMatch(this)
        }
    }

    /**
     * Returns early until both lists have a selected cell, so the first tap only shows its
     * selection.
     */
    private fun checkPairMatch(puzzleData: GridPairsOfValuesPuzzleData) {
        puzzleData.run {
            val selectedArithmeticExpressionCell = arithmeticExpressionCellList.firstOrNull { it.state == SELECTED }
                ?: return

            val selectedAnswerCell = answerCellList.firstOrNull { it.state == SELECTED } ?: return

            if (selectedArithmeticExpressionCell.groupId == selectedAnswerCell.groupId) {
                // For a match, alpha animates from 1 to 0.4 over 500 ms after a 300 ms delay, so
                // matched cells stay faintly visible.
                val animator = ValueAnimator.ofFloat(1f, 0.4f).apply {
                    startDelay = 300L
                    duration = 500L

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            // Disabling is what checkPuzzleSuccessCondition counts. Leaving
                            // SELECTED also frees both lists for new selections.
                            selectedArithmeticExpressionCell.state = CORRECT
                            selectedArithmeticExpressionCell.enabled = false
                            selectedAnswerCell.state = CORRECT
                            selectedAnswerCell.enabled = false
                            refreshPuzzleData()
                        }
                    })

                    // Each frame copies the animated alpha onto both cells and re-emits, so the
                    // view follows the fade.
                    addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        selectedArithmeticExpressionCell.alpha = animatedValue
                        selectedAnswerCell.alpha = animatedValue
                        refreshPuzzleData()
                    }

                    addListener(object : Animator.AnimatorListener {
                        // Clears the CORRECT highlight but keeps enabled false and alpha 0.4, then
                        // checks whether this was the last pair.
                        override fun onAnimationEnd(animation: Animator) {
                            selectedArithmeticExpressionCell.state = NEUTRAL
                            selectedAnswerCell.state = NEUTRAL
                            refreshPuzzleData()
                            checkPuzzleSuccessCondition(this@run)
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                }

                // Registering before start lets pause, resume and cancel reach this animator.
                animatorCoordinator.add(animator)
                animator.start()
            } else {
                // For a mismatch, the animated value is unused; the animator only times a 300 ms
                // delay and then 500 ms of WRONG display.
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    startDelay = 300L
                    duration = 500L

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            // Leaving SELECTED means the next taps start a fresh pair while the
                            // wrong highlight shows.
                            selectedArithmeticExpressionCell.state = WRONG
                            selectedAnswerCell.state = WRONG
                            refreshPuzzleData()
                        }
                    })

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            // Both cells stay enabled, so they can be paired again.
                            selectedArithmeticExpressionCell.state = NEUTRAL
                            selectedAnswerCell.state = NEUTRAL
                            refreshPuzzleData()
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                }

                animatorCoordinator.add(animator)
                animator.start()
            }

            // Emitted right after starting; the cells are still SELECTED until the animation start
            // callback changes them.
            refreshPuzzleData()
        }
    }

    /**
     * Only answer cells are checked, since cells are disabled only in matched pairs, one from each
     * list. The check runs at the end of each correct-pair animation.
     */
    private fun checkPuzzleSuccessCondition(puzzleData: GridPairsOfValuesPuzzleData) {
        puzzleData.run {
            if (answerCellList.any { it.enabled }) {
                return
            }

            onPuzzleSuccessSubject.onNext(REGULAR)
        }
    }

    private fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }
}
