/*
 * Logs the play-other-games tap to analytics and then emits a close-screen event.
 */
package com.oblatro.lines.comingsoon

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ComingSoonFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * A serialized PublishSubject takes onNext from any thread and delivers only to subscribers
     * present at that moment.
     */
    private val onCloseScreenSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseScreenObservable: Subject<Unit> get() = onCloseScreenSubject

    fun playOtherGames() {
        analytics.log("tap_play_other_games")
        onCloseScreenSubject.onNext(Unit)
    }
}
