/*
 * Links the calculation screen to its coordinators. onStart tags ad analytics with the game type
 * and copies the level, sublevel and puzzle id streams into it until onStop clears those
 * subscriptions. Puzzle and dialog actions are forwarded to the calculation coordinator. Close and
 * open-puzzle events are pushed through serialized subjects for the fragment to observe. Calls to
 * onStart and onStop must be paired, since each onStart adds three new subscriptions.
 */
package com.oblatro.lines.calculation

import androidx.lifecycle.ViewModel

import com.oblatro.lines.AdAnalyticsCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.InterstitialRequestCoordinator
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class CalculationFragmentViewModel @Inject constructor(
    private val calculationCoordinator: CalculationCoordinator,
    private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
    private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) : 
    ViewModel() {
    /**
     * Serialized so onNext can be called from several threads; a PublishSubject delivers only to
     * current subscribers, so an event fired before the fragment subscribes is lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.CALCULATION)
        adAnalyticsCompositeDisposable.add(
            calculationCoordinator.currentLevelIdObservable
                .subscribe { adAnalyticsCoordinator.level.set(it) }
        )
        adAnalyticsCompositeDisposable.add(
            calculationCoordinator.levelProgressObservable
                .subscribe { adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition) }
        )
        adAnalyticsCompositeDisposable.add(
            calculationCoordinator.currentPuzzleIdObservable
                .subscribe { adAnalyticsCoordinator.id.set(it) }
        )
    }

    fun onStop() {
        // clear disposes the subscriptions but keeps the container usable, so a later onStart can
        // add to it again.
        adAnalyticsCompositeDisposable.clear()
    }

    /**
     * Read from the coordinator on each access, not cached.
     */
    val quickStartInfo: CalculationQuickStartInfo
        get() = calculationCoordinator.quickStartInfo

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject

    val demoModeObservable: Observable<Boolean>
        get() = calculationCoordinator.getDemoModeObservable()

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = calculationCoordinator.onShowUnlockGameDialogObservable

    fun requestInterstitial(request: InterstitialRequest) {
        interstitialRequestCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        // Opens the level first, then the puzzle within it; unlike openPuzzle, this emits no
        // open-puzzle event.
        calculationCoordinator.openLevel(levelId)
        calculationCoordinator.openPuzzle(puzzleId)
    }

    fun openPuzzle(puzzleId: Long) {
        calculationCoordinator.openPuzzle(puzzleId)
        onOpenPuzzleSubject.onNext(Unit)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        calculationCoordinator.requestUnlockGameDialog(request)
    }
}
