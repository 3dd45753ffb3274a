package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.base.FeedbackType

import io.reactivex.Observable

/**
 * Every member has a default, so a variant overrides only what it supports. The empty observables
 * complete without emitting.
 */
interface PuzzleVariantContainer {

    fun resume() { /* Empty. */ }

    fun pause() { /* Empty. */ }

    fun getOnInteractedObservable(): Observable<Unit> = Observable.empty()

    fun getOnPuzzleSuccessObservable(): Observable<FeedbackType> = Observable.empty()

    fun getOnPuzzleFailureObservable(): Observable<FeedbackType> = Observable.empty()

    fun getOnPuzzleReadyToInteractObservable(): Observable<Boolean> = Observable.empty()
}
