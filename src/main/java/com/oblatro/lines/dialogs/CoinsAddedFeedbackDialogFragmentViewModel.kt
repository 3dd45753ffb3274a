/*
 * Runs the state behind a dialog that shows coins just received and can offer to double them. init
 * stores the reward once and, for offer dialogs, starts a ticker that counts a 5-second offer
 * window down from 1 to 0. The reward is then hidden on timeout, after a 500 ms delay when there
 * is no offer, or through continuePlaying; onRewardHidden then emits close. claimOffer instead
 * requests a rewarded video and closes once the ad coordinator reports it shown. Hide and close
 * events raised while started is false are held and replayed in onStart, so onStart and onStop
 * must follow the host's lifecycle.
 */
package com.oblatro.lines.dialogs

import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.game.remoteConfigGameNameAsGameType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.min

class CoinsAddedFeedbackDialogFragmentViewModel @Inject constructor(
    private val adCoordinator: AdCoordinator,
    private val coinsCoordinator: CoinsCoordinator
) : ViewModel() {

    companion object {
        private const val OFFER_TIMEOUT_MS = 5000L
    }

    /**
     * Guards init so its setup runs once per ViewModel instance, which outlives re-creation of the
     * view.
     */
    private val initCalled: AtomicBoolean = AtomicBoolean(false)

    private var reward: Int = 0
    private var withOffer: Boolean = false
    private var sourceGameType: String? = null
    private var offerTimerDisposable: Disposable? = null
    /**
     * Remaining fraction of the offer window, starting at 1. A BehaviorSubject gives a late
     * subscriber, such as a recreated view, the latest value at once.
     */
    private val offerTimeoutProgressSubject: Subject<Float> = BehaviorSubject.createDefault<Float>(1f).toSerialized()
    val onRevealRewardObservable: Observable<Unit>
        get() = onRevealRewardSubject
    private var offerTimeoutStartTime: Long = 0
    private val revealRewardCalled: AtomicBoolean = AtomicBoolean(false)
    private var hideRewardDelayedDisposable: Disposable? = null
    /**
     * This flag and pendingClose record a hide or close raised while the view is stopped; onStart
     * replays them and clears them.
     */
    private var hideRewardPending: Boolean = false
    private var awaitMultiplyRewardedVideoStartDisposable: Disposable? = null
    private var pendingClose: Boolean = false
    private var started: Boolean = false

    /**
     * Only the first call takes effect; later calls, such as after re-creation of the view, keep
     * the original reward and the running timer. They let the recreated views reveal the reward
     * again.
     */
    fun init(reward: Int, withOffer: Boolean, sourceGameType: String?) {
        if (initCalled.getAndSet(true)) {
            revealRewardCalled.set(false)
            return
        }
        this.reward = reward
        this.withOffer = withOffer
        this.sourceGameType = sourceGameType
        if (withOffer) {
            offerTimeoutStartTime = System.currentTimeMillis()
            offerTimerDisposable = Observable.interval(0, 16, TimeUnit.MILLISECONDS).subscribe {
                refreshOfferTimeoutProgress()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        offerTimerDisposable?.dispose()
        hideRewardDelayedDisposable?.dispose()
        awaitMultiplyRewardedVideoStartDisposable?.dispose()
    }

    private val onHideRewardSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onHideRewardObservable: Observable<Unit>
        get() = onHideRewardSubject

    private val onRevealRewardSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val offerTimeoutProgressObservable: Observable<Float>
        get() = offerTimeoutProgressSubject

    private fun refreshOfferTimeoutProgress() {
        // The elapsed fraction is capped at 1. After 2500 ms it is 0.5, so 0.5 is emitted as the
        // remaining part; from 5000 ms on it is 1, so 0 is emitted and the ticker stops.
        val currentOffeTimeoutProgress = min(
            1f, (System.currentTimeMillis() - offerTimeoutStartTime).toFloat() / OFFER_TIMEOUT_MS
        )
        offerTimeoutProgressSubject.onNext(1f - currentOffeTimeoutProgress)
        if (currentOffeTimeoutProgress == 1f) {
            // The interval ticks off the main thread, so the hide decision is moved to the main
            // thread, where onStart and onStop write started.
            AndroidSchedulers.mainThread().scheduleDirect {
                if (started) {
                    onHideRewardSubject.onNext(Unit)
                } else {
                    hideRewardPending = true
                }
            }
            offerTimerDisposable?.dispose()
        }
    }

    fun revealReward() {
        if (revealRewardCalled.getAndSet(true)) {
            return
        }
        onRevealRewardSubject.onNext(Unit)
    }

    fun onRewardRevealed() {
        if (!withOffer) {
            hideRewardDelayedDisposable?.dispose()
            // Without an offer, the reward hides itself 500 ms after the view reports it revealed.
            // Disposing the previous task keeps a repeated call from scheduling a second hide.
            hideRewardDelayedDisposable = AndroidSchedulers.mainThread().scheduleDirect({
                if (started) {
                    onHideRewardSubject.onNext(Unit)
                } else {
                    hideRewardPending = true
                }
            }, 500, TimeUnit.MILLISECONDS)
        }
    }

    fun claimOffer() {
        // Stopping the countdown keeps a timeout hide from firing while the video is requested.
        // Pushing 0 empties the progress display.
        offerTimerDisposable?.dispose()
        offerTimeoutProgressSubject.onNext(0f)
        awaitMultiplyRewardedVideoStartDisposable?.dispose()
        awaitMultiplyRewardedVideoStartDisposable = adCoordinator.onRewardedVideoShownObservable.subscribe {
            if (started) {
                onCloseSubject.onNext(Unit)
            } else {
                pendingClose = true
            }
        }
        // Asks for twice the reward, e.g. 20 for a reward of 10, and passes the base reward as
        // well. The game type is null when sourceGameType is null.
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdReward(
                    AdReward.Type.MULTIPLY_COINS_REWARD, reward * 2,
                    sourceGameType?.remoteConfigGameNameAsGameType, reward
                ),
                "rewarded_coin_sublevel_offer"
            )
        )
    }

    fun continuePlaying() {
        onHideRewardSubject.onNext(Unit)
    }

    fun onRewardHidden() {
        // Only offer dialogs add the reward here; a dialog without an offer adds no coins in this
        // method.
        if (withOffer) {
            coinsCoordinator.addCoins(AddCoinsRequest(reward, false))
        }
        onCloseSubject.onNext(Unit)
        coinsCoordinator.onCoinsFeedbackShown()
    }

    fun onStart() {
        // A pending close is replayed before started is set, and a pending hide after it.
        if (pendingClose) {
            pendingClose = false
            onCloseSubject.onNext(Unit)
        }
        started = true
        if (hideRewardPending) {
            hideRewardPending = false
            onHideRewardSubject.onNext(Unit)
        }
        coinsCoordinator.setCoinsAddedFeedbackVisible(true)
    }

    fun onStop() {
        started = false
        coinsCoordinator.setCoinsAddedFeedbackVisible(false)
    }
}
