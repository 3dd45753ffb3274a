/*
 * Logs analytics for the quit-challenge alert and turns the user's choice into events. Both
 * choices emit on the close stream, and quit also emits on the confirm stream right after it.
 * Because the subjects are PublishSubjects, only subscribers present at emission time receive an
 * event.
 */
package com.oblatro.lines.challenge

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class CloseChallengeDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * toSerialized delivers onNext calls made from several threads one at a time.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    private val onConfirmCloseChallengeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onConfirmCloseChallengeObservable: Observable<Unit>
        get() = onConfirmCloseChallengeSubject

    fun logScreenOpen() {
        analytics.log("view_challenge_alert")
    }

    fun quitChallenge() {
        analytics.log("tap_challenge_alert", "choice" to "quit")
        onCloseSubject.onNext(Unit)
        onConfirmCloseChallengeSubject.onNext(Unit)
    }

    fun continueChallenge() {
        analytics.log("tap_challenge_alert", "choice" to "continue")
        onCloseSubject.onNext(Unit)
    }
}
