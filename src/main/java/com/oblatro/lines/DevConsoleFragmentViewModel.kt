/*
 * Relays developer console actions: close() emits a close event to observers, and
 * triggerDailyReward() hands off to the daily reward coordinator.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import com.oblatro.lines.dailyreward.DailyRewardCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class DevConsoleFragmentViewModel @Inject constructor(private val dailyRewardCoordinator: DailyRewardCoordinator) : ViewModel() {

    /**
     * Serialized so concurrent onNext calls are delivered in order; a PublishSubject keeps no past
     * events, so late subscribers miss earlier closes.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun triggerDailyReward() {
        dailyRewardCoordinator.requestRewardDialog()
    }
}
