/*
 * Drives a coins-added feedback dialog: it reveals the reward once, then either hides it
 * automatically after 500 ms or, when an offer is attached, runs a 5-second countdown in which the
 * user can watch a rewarded video for a multiplied reward. The fragment learns what to do through
 * three event streams: reveal, hide and close. The fragment reports back through onRewardRevealed
 * and onRewardHidden. Hide and close events that come due while the fragment is stopped are held
 * in flags and replayed by onStart, so none is emitted to a view that is not started. init must be
 * called before the other methods, because they read the reward and offer state it stores.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel

import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.game.GameType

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
    
    /**
     * Set by the first init only, so later calls can tell they are repeats.
     */
    private val initCalled = AtomicBoolean()
    
    private var reward = 0
    
    private var withOffer = false
    
    private var sourceGameType: GameType? = null
    
    /**
     * Starts at 1 (full bar), so a late subscriber sees the full bar before the first tick. It is
     * serialized because the interval ticks on RxJava's background scheduler.
     */
    private val offerTimeoutProgressSubject: Subject<Float> = BehaviorSubject.createDefault(1f).toSerialized()
    
    private var offerTimerDisposable: Disposable? = null
    
    private var offerTimeoutStartTime = 0L
    
    /**
     * Makes revealReward emit at most once per init; a repeated init clears it.
     */
    private val revealRewardCalled = AtomicBoolean()
    
    private val onRevealRewardSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    
    val onRevealRewardObservable: Observable<Unit> get() = onRevealRewardSubject
    
    private val onHideRewardSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    
    val onHideRewardObservable: Observable<Unit> get() = onHideRewardSubject
    
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    
    private var hideRewardDelayedDisposable: Disposable? = null
    
    private var awaitMultiplyRewardedVideoStartDisposable: Disposable? = null
    
    /**
     * Set when a hide comes due while the fragment is stopped; onStart consumes it and emits the
     * hide.
     */
    private var hideRewardPending = false
    
    private var started = false
    
    /**
     * Set when the rewarded video starts while the fragment is stopped; onStart consumes it and
     * emits the close.
     */
    private var pendingClose = false
    
    fun init(reward: Int, withOffer: Boolean, sourceGameType: GameType?) {
        // Only the first call takes effect, so a repeated init cannot restart the offer countdown
        // or overwrite the reward. A repeated init comes from a recreated fragment, whose new
        // views need the reveal again.
        if (initCalled.getAndSet(true)) {
            revealRewardCalled.set(false)
            return
        }
        
        this.reward = reward
        this.withOffer = withOffer
        this.sourceGameType = sourceGameType
        
        if (withOffer) {
            offerTimeoutStartTime = System.currentTimeMillis()
            // Ticks at once and then every 16 ms, so the progress bar is refreshed each tick until
            // the timeout or claimOffer disposes it.
            offerTimerDisposable = Observable
                .interval(0, 16, TimeUnit.MILLISECONDS)
                .subscribe { refreshOfferTimeoutProgress() }
        }
    }
    
    fun revealReward() {
        if (revealRewardCalled.getAndSet(true)) return
        
        onRevealRewardSubject.onNext(Unit)
    }
    
    fun onRewardRevealed() {
        // With an offer, the hide comes from the countdown running out or from continuePlaying
        // instead of from this delay.
        if (withOffer) return
        
        // Disposing the previous task keeps a second call from scheduling a second hide.
        hideRewardDelayedDisposable?.dispose()
        hideRewardDelayedDisposable = AndroidSchedulers.mainThread()
            .scheduleDirect(
                {
                    if (started) {
                        onHideRewardSubject.onNext(Unit)
                    } else {
                        hideRewardPending = true
                    }
                },
                500,
                TimeUnit.MILLISECONDS
            )
    }
    
    fun onRewardHidden() {
        if (withOffer) {
            // Coins are credited here only on the offer path, at the plain reward and not the
            // doubled one.
            coinsCoordinator.addCoins(AddCoinsRequest(reward, false))
        }
        onCloseSubject.onNext(Unit)
        coinsCoordinator.onCoinsFeedbackShown()
    }
    
    private fun refreshOfferTimeoutProgress() {
        val now = System.currentTimeMillis()
        // Elapsed fraction of the timeout, clamped to 1: after 2,000 ms it is 0.4 and 0.6 is
        // emitted; from 5,000 ms on it is 1 and 0 is emitted.
        val progress = min(1f, (now - offerTimeoutStartTime).toFloat() / OFFER_TIMEOUT)
        offerTimeoutProgressSubject.onNext(1f - progress)
        // The min above makes an exact compare reliable. The hide is posted to the main thread
        // because this runs on the interval's thread, and started is read there.
        if (progress == 1f) {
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
    
    val offerTimeoutProgressObservable: Observable<Float> get() = offerTimeoutProgressSubject
    
    fun claimOffer() {
        // Stopping the countdown first keeps the timeout from also emitting a hide. The bar is
        // then dropped to empty.
        offerTimerDisposable?.dispose()
        offerTimeoutProgressSubject.onNext(0f)
        awaitMultiplyRewardedVideoStartDisposable?.dispose()
        // Closes the dialog as soon as the rewarded video is shown. If the fragment is stopped at
        // that moment, the close waits in pendingClose for onStart.
        awaitMultiplyRewardedVideoStartDisposable = adCoordinator.onRewardedVideoShownObservable
            .subscribe {
                if (started) {
                    onCloseSubject.onNext(Unit)
                } else {
                    pendingClose = true
                }
            }
        // The request carries twice the reward (50 becomes 100) along with the source game type
        // and the plain reward.
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdReward(
                    AdReward.Type.MULTIPLY_COINS_REWARD,
                    reward * 2,
                    sourceGameType,
                    reward
                )
            )
        )
    }
    
    fun continuePlaying() {
        onHideRewardSubject.onNext(Unit)
    }
    
    fun onStart() {
        // A pending close is replayed before started is set, and then any pending hide follows.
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
    
    override fun onCleared() {
        super.onCleared()
        // Disposes the countdown, the delayed hide and the video subscription, so none of them
        // emits after the ViewModel is cleared.
        offerTimerDisposable?.dispose()
        hideRewardDelayedDisposable?.dispose()
        awaitMultiplyRewardedVideoStartDisposable?.dispose()
    }
    
    companion object {
        /**
         * Countdown length in milliseconds, kept as a float for the progress division.
         */
        private const val OFFER_TIMEOUT = 5_000f
    }
}
