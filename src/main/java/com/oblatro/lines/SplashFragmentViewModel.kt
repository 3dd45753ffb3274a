/*
 * Runs a one-shot 1200 ms timer, started by init, and signals its end through a subject plus a
 * volatile flag. The flag lets subscribers that arrive after the timer fired still get one
 * emission from the observable getter, while onCleared disposes the timer if the view model goes
 * away first.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashFragmentViewModel @Inject constructor() : ViewModel() {
    companion object {
        private const val WAIT_TIME_MS = 1200L
    }

    private val onWaitingTimeElapsedSubject =
        PublishSubject.create<Unit>().toSerialized()

    /**
     * Makes repeated init calls no-ops, so the timer starts once per view model instance.
     */
    private var initCalled = false

    /**
     * Volatile because the timer callback writes it on an RxJava scheduler thread while the getter
     * may read it on another.
     */
    @Volatile
    private var onWaitingTimeElapsed = false

    private var waitDisposable: Disposable? = null

    fun init() {
        if (initCalled) return
        initCalled = true

        waitDisposable = Completable.timer(WAIT_TIME_MS, TimeUnit.MILLISECONDS).subscribe {
            onWaitingTimeElapsed = true
            onWaitingTimeElapsedSubject.onNext(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()

        waitDisposable?.dispose()
    }

    // Late subscribers still get an emission if the wait already elapsed
    val onWaitingTimeElapsedObservable: Observable<Unit>
        @Synchronized get() = onWaitingTimeElapsedSubject.mergeWith(
            if (onWaitingTimeElapsed) {
                onWaitingTimeElapsed = true
                Observable.just(Unit)
            } else {
                Observable.empty()
            }
        )
}
