/*
 * Each play-other-games action logs an analytics event and then emits one close-screen signal.
 */
package com.oblatro.lines.home

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ComingSoonFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Serialized so concurrent onNext calls reach subscribers one at a time; late subscribers miss
     * earlier signals.
     */
    private val onCloseScreenSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseScreenObservable: Subject<Unit> get() = onCloseScreenSubject

    fun playOtherGames() {
        analytics.log("tap_play_other_games")
        onCloseScreenSubject.onNext(Unit)
    }
}
