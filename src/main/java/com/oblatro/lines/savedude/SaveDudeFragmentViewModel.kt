/*
 * Keeps the ad analytics coordinator's game, level, sublevel and puzzle id in step with the
 * save-dude game while the screen is started, and forwards interstitial requests and close events.
 * onStart sets the game type and subscribes to three coordinator streams, each copying its latest
 * value into one analytics field; onStop drops those subscriptions, so the two calls are meant to
 * come in pairs.
 */
package com.oblatro.lines.savedude

import androidx.lifecycle.ViewModel
import com.oblatro.lines.AdAnalyticsCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.InterstitialRequestCoordinator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class SaveDudeFragmentViewModel @Inject constructor(
        private val saveDudeCoordinator: SaveDudeCoordinator,
        private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
        private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) : ViewModel() {
    /**
     * Serialized so close() may be called from any thread; as a publish subject it replays
     * nothing, so only current subscribers see a close.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.SAVE_DUDE)

        saveDudeCoordinator.currentLevelIdObservable
                .subscribe { adAnalyticsCoordinator.level.set(it) }
                .let(adAnalyticsCompositeDisposable::add)

        saveDudeCoordinator.levelProgressObservable
                .subscribe { adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition) }
                .let(adAnalyticsCompositeDisposable::add)

        saveDudeCoordinator.currentPuzzleIdObservable
                .subscribe { adAnalyticsCoordinator.id.set(it) }
                .let(adAnalyticsCompositeDisposable::add)
    }

    fun onStop() {
        // clear() rather than dispose() leaves the composite usable, so the next onStart can add
        // fresh subscriptions instead of having them disposed immediately.
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request: InterstitialRequest) {
        interstitialRequestCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }
}
