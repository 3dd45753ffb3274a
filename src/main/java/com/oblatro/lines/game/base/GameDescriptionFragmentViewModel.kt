/*
 * Relays taps on the game description screen as Unit events through serialized PublishSubjects,
 * which hold no past events. An observer only sees events emitted after it subscribes. Shuffling
 * takes two steps: shuffle() signals a request, the observer reports back through
 * onShuffleRequestResult, and the roll-dices event fires only when that result is true.
 */
package com.oblatro.lines.game.base

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class GameDescriptionFragmentViewModel @Inject constructor() : ViewModel() {
    /**
     * toSerialized orders onNext calls made from several threads so observers get them one at a
     * time.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onShuffleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onStartGameSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onRollDicesSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onShuffleObservable:Observable<Unit> get() = onShuffleSubject
    val onStartGameObservable: Observable<Unit> get() = onStartGameSubject
    val onRollDicesObservable: Observable<Unit> get() = onRollDicesSubject

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun shuffle() {
        onShuffleSubject.onNext(Unit)
    }

    /**
     * A false result emits nothing, so no roll-dices event follows a shuffle that did not start.
     */
    fun onShuffleRequestResult(shuffleStarted: Boolean) {
        if (shuffleStarted) {
            onRollDicesSubject.onNext(Unit)
        }
    }

    fun start() {
        onStartGameSubject.onNext(Unit)
    }
}
