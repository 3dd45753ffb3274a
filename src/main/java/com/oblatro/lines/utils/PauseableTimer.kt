/*
 * A countdown of fixed length that publishes progress about every 16 ms, delivered on the Android
 * main thread. start counts from now, resume continues from the stored elapsed time, and stop ends
 * the ticking but keeps elapsedTime for a later resume. Ticking stops by itself once elapsed time
 * reaches duration, and a finished timer ignores resume. The BehaviorSubject replays the latest
 * progress to each new subscriber.
 */
package com.oblatro.lines.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.Synchronized
import kotlin.math.max
import kotlin.math.min

class PauseableTimer(val duration: Long) {

    class Progress(val elapsedTime: Long, val duration: Long) {
        val remainingTime get() = max(duration - elapsedTime, 0L)
        val finished get() = remainingTime == 0L
        /**
         * Falls from 1 to 0. Example: elapsed 2500 of 10000 gives 0.75.
         */
        val remainingProgress get() = 1 - elapsedTime.toFloat() / duration
    }

    private val progressSubject = BehaviorSubject.createDefault(Progress(0L, duration)).toSerialized()
    private var startTime = 0L
    private var elapsedTime = 0L
    private var puzzleTimeoutDisposable: Disposable? = null

    val progressObservable get(): Observable<Progress> = progressSubject

    fun start() {
        start(false)
    }

    fun resume() {
        start(true)
    }

    @Synchronized
    private fun start(resume: Boolean) {
        // blockingFirst on a BehaviorSubject returns the latest progress without waiting.
        if (resume && progressSubject.blockingFirst().finished) {
            return
        }

        puzzleTimeoutDisposable?.dispose()
        // Shifting startTime back by elapsedTime continues the count. Example: stopped at 4000 ms,
        // the first tick after resume again reports 4000. For start, elapsedTime is recomputed by
        // the first tick, which has no delay.
        startTime = if (resume) {
            System
                .currentTimeMillis() - elapsedTime
        } else {
            System.currentTimeMillis()
        }
        puzzleTimeoutDisposable = Observable
            .interval(0, 16L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateElapsedTime() }
    }

    @Synchronized
    private fun updateElapsedTime() {
        // Capped at duration, so the final progress reports exactly duration and finished is true.
        elapsedTime = min(System.currentTimeMillis() - startTime, duration)
        val progress = Progress(
            elapsedTime,
            duration
        )
        progressSubject.onNext(progress)
        if (progress.finished) {
            stop()
        }
    }

    @Synchronized
    fun stop() {
        puzzleTimeoutDisposable?.dispose()
    }

}
