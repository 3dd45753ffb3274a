/*
 * Defines what a gameplay screen exposes to its host: streams for readiness, interaction,
 * feedback, success, failure, rewards and background, plus commands for puzzles, tips, rewards and
 * level settings. Only the two readiness and interaction streams, resume and pause have no
 * default; every other member defaults to a stream that never emits, a no-op, or a fixed value.
 */
package com.oblatro.lines.game.base

import com.google.common.base.Optional
import com.oblatro.lines.ads.RewardedVideoRequest
import io.reactivex.Observable

interface GameplayContainer {
    val onPuzzleReadyToInteractObservable: Observable<Boolean>
    val onInteractedObservable: Observable<Unit>
    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback> get() = Observable.never()

    /**
     * This overload and the CurrentPuzzleInfo one call each other by default, so an implementer
     * that overrides neither recurses without end.
     */
    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int): Unit = loadPuzzle(CurrentPuzzleInfo(puzzleId, iteration, position))

    /**
     * The success/failure form of the newer containers; each implementer overrides one loadPuzzle.
     */
    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = Observable.never()
    val onPuzzleFailureObservable: Observable<FeedbackType> get() = Observable.never()
    val onRewardRequest: Observable<RewardedVideoRequest> get() = Observable.never()
    val backgroundResIdObservable: Observable<Int> get() = Observable.never()
    fun loadPuzzle(info: CurrentPuzzleInfo): Unit = loadPuzzle(info.id, info.iteration, info.position)
    fun grantReward(reward: String) {}
    fun setUnlockAllEnabled(enabled: Boolean) {}

    fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {}
    fun setCurrentLevelId(levelId: Long) {}
    fun setCurrentPuzzleNumber(puzzleNumber: Int) {}
    /**
     * Defaults: tips are enabled and there is no hint.
     */
    val tipEnabledObservable: Observable<Boolean> get() = Observable.just(true)
    val hintObservable: Observable<Optional<String>> get() = Observable.just(Optional.absent())
    fun showTip() {}
    fun clearSolution() {}
    fun onNavigationClicked() {}
    fun resume()
    fun pause()
}
