/*
 * Runs a single delay timer once per view model and announces its end through a subject. A flag
 * records that the delay has passed, so subscribers who arrive late still receive one event.
 */
package com.oblatro.lines.splash

import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashFragmentViewModel @Inject constructor() : ViewModel() {

    private var initCalled = false
    private val onWaitingTimeElapsedSubject = PublishSubject.create<Unit>().toSerialized()
    private var onWaitingTimeElapsed = false
    private var waitDisposable: Disposable? = null

    fun init() {
        if (this.initCalled) {
            return
        }
        this.initCalled = true

        // Completable.timer runs on RxJava's computation scheduler by default, so the flag and the
        // subject are written from a background thread.
        this.waitDisposable = Completable.timer(WAIT_TIME_MS, TimeUnit.MILLISECONDS).subscribe {
            this.onWaitingTimeElapsed = true
            this.onWaitingTimeElapsedSubject.onNext(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        this.waitDisposable?.dispose()
    }

    /**
     * Observable for the 'waiting time elapsed' event; emits at once if the time has already elapsed.
     */
    @Synchronized
    fun getOnWaitingTimeElapsedObservable(): Observable<Unit> {
        val subjectObservable: Observable<Unit> = this.onWaitingTimeElapsedSubject
        val lastValueObservable: Observable<Unit> = if (this.onWaitingTimeElapsed) {
            this.onWaitingTimeElapsed = true
            Observable.just(Unit)
        } else {
            Observable.empty()
        }
        // A subscriber at 500 ms receives the subject's emission at 1200 ms, and a subscriber at
        // 2000 ms gets the immediate just(Unit). The merged stream never completes, because the
        // subject is never completed.
        return Observable.merge(subjectObservable, lastValueObservable)
    }

    companion object {
        private const val WAIT_TIME_MS: Long = 1200
    }
}
