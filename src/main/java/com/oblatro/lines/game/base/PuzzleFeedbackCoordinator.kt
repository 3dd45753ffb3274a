/*
 * Carries puzzle feedback requests from game code to subscribers of onPuzzleFeedbackObservable,
 * and carries the "feedback shown" signal back. Both subjects are serialized PublishSubjects, so
 * late subscribers miss earlier events.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.PuzzleFeedback.Type
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PuzzleFeedbackCoordinator @Inject constructor() {

    private val onPuzzleFeedbackSubject: Subject<Type> = PublishSubject.create<Type>().toSerialized()
    private val onFeedbackShownSubject = PublishSubject.create<Unit>().toSerialized()

    val onPuzzleFeedbackObservable: Observable<Type>
        get() = onPuzzleFeedbackSubject

    fun showPuzzleFeedback(feedbackType: Type) {
        onPuzzleFeedbackSubject.onNext(feedbackType)
    }

    /**
     * The result emits the next shown signal after subscription, then completes; a signal sent
     * before subscribing is not replayed.
     */
    fun showPuzzleFeedbackObservable(feedbackType: Type): Observable<Unit> {
        onPuzzleFeedbackSubject.onNext(feedbackType)
        return onFeedbackShownSubject.take(1)
    }

    fun onFeedbackShown() {
        onFeedbackShownSubject.onNext(Unit)
    }
}
