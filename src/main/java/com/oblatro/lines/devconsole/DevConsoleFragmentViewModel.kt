/*
 * Relays console actions: close is broadcast to subscribers, and the reward trigger goes to
 * DailyRewardCoordinator.
 */
package com.oblatro.lines.devconsole

import androidx.lifecycle.ViewModel
import com.oblatro.lines.dailyreward.DailyRewardCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class DevConsoleFragmentViewModel @Inject constructor(
    private val dailyRewardCoordinator: DailyRewardCoordinator
) : ViewModel() {
    /**
     * Serialized so concurrent onNext calls are delivered one at a time. It does not replay, so
     * subscribers added later miss earlier closes.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun triggerDailyReward() {
        dailyRewardCoordinator.requestRewardDialog()
    }
}
