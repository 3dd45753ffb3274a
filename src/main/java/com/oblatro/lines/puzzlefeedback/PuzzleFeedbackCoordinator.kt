/*
 * Relays feedback requests and completion signals between callers and the feedback dialog through
 * one app-wide instance. Callers emit a type on one subject, and the dialog's view model later
 * signals a second subject when the animation ends.
 */
package com.oblatro.lines.puzzlefeedback

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PuzzleFeedbackCoordinator @Inject constructor() {

    /**
     * Serialized so onNext may be called from more than one thread.
     */
    private val onPuzzleFeedbackSubject: Subject<PuzzleFeedback.Type> = PublishSubject.create<PuzzleFeedback.Type>().toSerialized()
    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback.Type>
        get() = onPuzzleFeedbackSubject

    fun showPuzzleFeedback(feedbackType: PuzzleFeedback.Type) {
        onPuzzleFeedbackSubject.onNext(feedbackType)
    }

    private val onFeedbackShownSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Emits the type first, then returns only the first shown signal that arrives after
     * subscription, since a publish subject replays nothing earlier.
     */
    fun showPuzzleFeedbackObservable(feedbackType: PuzzleFeedback.Type): Observable<Unit> {
        onPuzzleFeedbackSubject.onNext(feedbackType)
        return onFeedbackShownSubject.take(1)
    }

    fun onFeedbackShown() {
        onFeedbackShownSubject.onNext(Unit)
    }
}
