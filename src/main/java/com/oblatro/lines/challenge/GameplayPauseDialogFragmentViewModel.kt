/*
 * Decides when the pause dialog closes and reports each choice as an event. continuePlaying and
 * leaveChallenge close at once. restartGame asks AdCoordinator for a rewarded video and closes
 * only when the video is reported shown. onResume and onPause track whether the fragment is
 * listening, and a close that arrives while it is not is kept in closePending and sent on the next
 * onResume.
 */
package com.oblatro.lines.challenge

import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlin.Unit

class GameplayPauseDialogFragmentViewModel @Inject constructor(
    private val adCoordinator: AdCoordinator,
) : ViewModel() {

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onLeaveChallengeObservable: Observable<Unit>
        get() = onLeaveChallengeSubject

    val onLogContinuePlayingObservable: Observable<Unit>
        get() = onLogContinuePlayingSubject

    val onLogRestartGameObservable: Observable<Unit>
        get() = onLogRestartGameSubject

    val onLogLeaveChallengeObservable: Observable<Unit>
        get() = onLogLeaveChallengeSubject

    /**
     * Serialized, so onNext calls from the ad callback and the main thread do not overlap.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onLeaveChallengeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onLogContinuePlayingSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onLogRestartGameSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onLogLeaveChallengeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * For example, the user taps restart, the video pauses the dialog, and the shown event sets
     * closePending; on return, onResume emits the close.
     */
    private var resumed = false
    private var closePending = false
    /**
     * Disposing it first, as restartGame does, stops repeated taps from stacking listeners.
     */
    private var awaitRewardedVideoStartDisposable: Disposable? = null

    override fun onCleared() {
        awaitRewardedVideoStartDisposable?.dispose()
    }

    fun continuePlaying() {
        onLogContinuePlayingSubject.onNext(Unit)
        onCloseSubject.onNext(Unit)
    }

    fun restartGame() {
        onLogRestartGameSubject.onNext(Unit)

        // Close once the rewarded video is shown; if paused, defer until resumed.
        awaitRewardedVideoStartDisposable?.dispose()
        awaitRewardedVideoStartDisposable = adCoordinator
            .onRewardedVideoShownObservable
            .subscribe {
                if (resumed) {
                    onCloseSubject.onNext(Unit)
                } else {
                    closePending = true
                }
            }

        // The listener above is in place before the request, so a shown event that fires during
        // the request is still seen.
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                reward = AdReward(
                    type = AdReward.Type.CHALLENGE_RESTART_GAME,
                )
            )
        )
    }

    fun leaveChallenge() {
        onLogLeaveChallengeSubject.onNext(Unit)
        // The close is sent before the leave event.
        onCloseSubject.onNext(Unit)
        onLeaveChallengeSubject.onNext(Unit)
    }

    fun onResume() {
        resumed = true

        if (closePending) {
            // The flag is reset first, so a held close is sent only once.
            closePending = false
            onCloseSubject.onNext(Unit)
        }
    }

    fun onPause() {
        resumed = false
    }

}
