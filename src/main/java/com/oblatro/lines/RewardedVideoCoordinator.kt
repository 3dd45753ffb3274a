/*
 * Relays rewarded-video requests from AdCoordinator to subscribers on the main thread, tracks a
 * timed wait for the ad to load, and reports the close result back to AdCoordinator. init must run
 * before any request is seen, and the latest request is held until a close grants its reward. A
 * close that arrives while stopped is stored and reported on the next start. The subjects are
 * serialized so that onNext calls from different threads are delivered one at a time.
 */
package com.oblatro.lines

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.RewardedVideoFallback
import com.oblatro.lines.ads.RewardedVideoRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RewardedVideoCoordinator @Inject constructor(
    private val adCoordinator: AdCoordinator,
) {
    private var monitorRewardedVideoRequestDisposable: Disposable? = null
    private var waitingForRewardedVideoDisposable: Disposable? = null
    /**
     * Latest request; grantReward clears it, so each request reports at most one close.
     */
    private var rewardedVideoRequest: RewardedVideoRequest? = null

    private val onShowRewardedVideoSubject: Subject<RewardedVideoRequest> =
        PublishSubject.create<RewardedVideoRequest>().toSerialized()
    /**
     * Starts at false so that blockingFirst returns the current flag at once instead of blocking.
     */
    private val isWaitingForRewardedVideoSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()
    private val onRewardedVideoFailedToLoadSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private var started = false
    /**
     * Set when a close arrives while stopped; start consumes it along with
     * pendingRewardedVideoFinished.
     */
    private var pendingRewardedVideoClosed = false
    private var pendingRewardedVideoFinished = false

    fun init() {
        monitorRewardedVideoRequestDisposable = adCoordinator.onRewardedVideoRequestObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { request ->
                rewardedVideoRequest = request
                onShowRewardedVideoSubject.onNext(request)
            }
    }

    fun dispose() {
        monitorRewardedVideoRequestDisposable?.dispose()
        waitingForRewardedVideoDisposable?.dispose()
    }

    fun getOnWatchRewardedVideoObservable(): Observable<RewardedVideoRequest> {
        return onShowRewardedVideoSubject
    }

    fun isWaitingForRewardedVideoObservable(): Observable<Boolean> {
        return isWaitingForRewardedVideoSubject
    }

    fun getOnRewardedVideoFailedToLoadObservable(): Observable<Unit> {
        return onRewardedVideoFailedToLoadSubject
    }

    /**
     * A close stored while stopped is reported now, using the finished flag saved at that time.
     */
    fun start() {
        started = true
        if (pendingRewardedVideoClosed) {
            pendingRewardedVideoClosed = false
            grantReward(pendingRewardedVideoFinished)
        }
    }

    /**
     * Cancels any load timer and clears the waiting flag, so no failure fires while stopped.
     */
    fun stop() {
        started = false
        waitingForRewardedVideoDisposable?.dispose()
        isWaitingForRewardedVideoSubject.onNext(false)
    }

    fun startWaitingForRewardedVideo() {
        isWaitingForRewardedVideoSubject.onNext(true)
        // If neither onRewardedVideoLoaded nor showRewardedVideoError disposes this within 10000
        // ms, the wait ends as a load failure.
        waitingForRewardedVideoDisposable = Observable.timer(10000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isWaitingForRewardedVideoSubject.onNext(false)
                onRewardedVideoFailedToLoadSubject.onNext(Unit)
            }
    }

    fun onRewardedVideoLoaded(isPrecache: Boolean) {
        waitingForRewardedVideoDisposable?.dispose()
        // Acts only while a wait is in progress; a load with the flag already false changes
        // nothing and emits nothing.
        if (isWaitingForRewardedVideoSubject.blockingFirst()) {
            isWaitingForRewardedVideoSubject.onNext(false)
            rewardedVideoRequest?.let {
                // Re-emits the stored request with the SHOW_ERROR fallback now that the ad has
                // loaded.
                onShowRewardedVideoSubject.onNext(
                    it.copy(fallback = RewardedVideoFallback.SHOW_ERROR),
                )
            }
        }
    }

    fun showRewardedVideoError() {
        waitingForRewardedVideoDisposable?.dispose()
        if (isWaitingForRewardedVideoSubject.blockingFirst()) {
            isWaitingForRewardedVideoSubject.onNext(false)
            onRewardedVideoFailedToLoadSubject.onNext(Unit)
        }
    }

    fun retryRewardedVideoRequest() {
        rewardedVideoRequest?.let(onShowRewardedVideoSubject::onNext)
    }

    fun onRewardedVideoClosed(finished: Boolean) {
        // A close with no held request, such as a second close for the same request, is ignored.
        if (rewardedVideoRequest == null) {
            return
        }
        if (started) {
            grantReward(finished)
        } else {
            pendingRewardedVideoClosed = true
            pendingRewardedVideoFinished = finished
        }
    }

    fun cancelRewardedVideoRequest() {
    }

    private fun grantReward(finished: Boolean) {
        // The request is cleared before AdCoordinator is notified, so a repeated call grants
        // nothing.
        val request = rewardedVideoRequest ?: return
        rewardedVideoRequest = null
        adCoordinator.onRewardedVideoClosed(request.reward, finished)
    }
}
