/*
 * Turns the fragment's close and start calls into Unit events on two hot subjects, exposed
 * read-only, so subscribers see only events emitted after they subscribe.
 */
package com.oblatro.lines.challenge.gamedescription

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ChallengeGameDescriptionFragmentViewModel @Inject constructor() : ViewModel() {
    /**
     * toSerialized serializes onNext calls made from several threads.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    private val onStartGameSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onStartGameObservable: Observable<Unit> get() = onStartGameSubject

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun start() {
        onStartGameSubject.onNext(Unit)
    }
}
