package com.oblatro.lines.game.base

import com.google.common.base.Optional
import io.reactivex.Observable

interface GameplayContainer {
    val onPuzzleReadyToInteractObservable: Observable<Boolean>
    val onInteractedObservable: Observable<Unit>
    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int)

    /**
     * Members with bodies are optional for implementers, and these defaults do nothing.
     */
    fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {}
    fun setCurrentLevelId(levelId: Long) {}
    fun setCurrentPuzzleNumber(puzzleNumber: Int) {}
    /**
     * By default tips stay enabled and there is no hint. Each emits once and completes.
     */
    val tipEnabledObservable: Observable<Boolean> get() = Observable.just(true)
    val hintObservable: Observable<Optional<String>> get() = Observable.just(Optional.absent())
    fun showTip() {}
    fun clearSolution() {}
    fun onNavigationClicked() {}
    fun resume()
    fun pause()
}
