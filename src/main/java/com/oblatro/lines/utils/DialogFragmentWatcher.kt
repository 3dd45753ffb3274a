/*
 * Counts dialog fragments between start and stop and publishes whether any is started. The
 * BehaviorSubject starts at false and hands each new subscriber the latest state at once.
 */
package com.oblatro.lines.utils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max

@Singleton
class DialogFragmentWatcher @Inject constructor() {

    private val anyDialogFragmentStartedSubject = BehaviorSubject.createDefault(false).toSerialized()
    private var counter = 0

    val anyDialogFragmentStartedObservable: Observable<Boolean> get() = anyDialogFragmentStartedSubject

    private val anyDialogFragmentStarted get() = counter > 0

    fun onDialogFragmentStarted() {
        counter++
        refreshStatus()
    }

    fun onDialogFragmentStopped() {
        // Clamped at zero, so an extra stop cannot hide a later start: stop then start gives
        // counter 1, not 0, and true.
        counter = max(counter - 1, 0)
        refreshStatus()
    }

    private fun refreshStatus() {
        anyDialogFragmentStartedSubject.onNext(anyDialogFragmentStarted)
    }

}
