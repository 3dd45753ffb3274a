/*
 * Defines what a puzzle variant offers its host: pause and resume hooks and event streams. All
 * default to no-ops or empty observables, so implementers override only what they use.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.base.FeedbackType

import io.reactivex.Observable

interface PuzzleVariantContainer {

    fun resume() { /* Empty. */ }

    fun pause() { /* Empty. */ }

    val onInteractedObservable: Observable<Unit> get() = Observable.empty()

    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = Observable.empty()

    val onPuzzleFailureObservable: Observable<FeedbackType> get() = Observable.empty()

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = Observable.empty()
}
