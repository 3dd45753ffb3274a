/*
 * Connects the Equivalent game screen to its coordinators. It passes the coordinator streams and
 * quick-start info straight through, and turns UI actions into coordinator calls or events on two
 * serialized subjects. Between onStart and onStop it copies the current level id, the puzzle
 * position within the level and the puzzle id into the ad analytics coordinator. onStop disposes
 * those subscriptions so the next onStart can create them again.
 */
package com.oblatro.lines.equivalent

import androidx.lifecycle.ViewModel
import com.oblatro.lines.AdAnalyticsCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.InterstitialRequestCoordinator
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.LevelProgress
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

internal class EquivalentFragmentViewModel @Inject constructor(
    private val equivalentCoordinator: EquivalentCoordinator,
    private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
    private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) : ViewModel() {

    /**
     * These are serialized so onNext may be called from any thread. As publish subjects they
     * deliver only to current subscribers, so an event emitted while nothing observes is lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    val quickStartInfo: EquivalentQuickStartInfo
        get() = equivalentCoordinator.quickStartInfo

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

    val demoModeObservable: Observable<Boolean> get() = equivalentCoordinator.demoModeObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = equivalentCoordinator.onShowUnlockGameDialogObservable

    /**
     * Each call adds three new subscriptions. Calling it twice without onStop in between leaves
     * duplicate subscriptions writing the same values.
     */
    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.EQUIVALENT)
        adAnalyticsCompositeDisposable.add(
            equivalentCoordinator.currentLevelIdObservable.subscribe { id: Long ->
                adAnalyticsCoordinator.level.set(
                    id
                )
            })
        adAnalyticsCompositeDisposable.add(
            equivalentCoordinator.levelProgressObservable.subscribe { progress: LevelProgress ->
                adAnalyticsCoordinator.sublevel.set(
                    progress.currentPuzzlePosition
                )
            })
        adAnalyticsCompositeDisposable.add(
            equivalentCoordinator.currentPuzzleIdObservable.subscribe { id: Long ->
                adAnalyticsCoordinator.id.set(
                    id
                )
            })
    }

    /**
     * clear disposes the subscriptions but keeps the container usable, unlike dispose, so a later
     * onStart can still add to it.
     */
    fun onStop() {
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request: InterstitialRequest) {
        interstitialRequestCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    /**
     * The level is opened before the puzzle. No open-puzzle event is emitted here, unlike
     * openPuzzle.
     */
    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        equivalentCoordinator.openLevel(levelId)
        equivalentCoordinator.openPuzzle(puzzleId)
    }

    fun openPuzzle(puzzleId: Long) {
        equivalentCoordinator.openPuzzle(puzzleId)
        // The event fires only after the coordinator has been asked to open the puzzle.
        onOpenPuzzleSubject.onNext(Unit)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        equivalentCoordinator.requestUnlockGameDialog(request)
    }
}
