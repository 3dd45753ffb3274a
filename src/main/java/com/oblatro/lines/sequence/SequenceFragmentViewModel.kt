/*
 * Links the sequence game screen to its coordinators. Puzzle loading, unlock-dialog requests and
 * interstitial requests are passed down to them. Their observables are exposed to the screen,
 * along with two local subjects for close and open-puzzle events. Between onStart and onStop it
 * copies the current level, puzzle position and puzzle id into the ad analytics coordinator, so
 * each onStart needs a matching onStop.
 */
package com.oblatro.lines.sequence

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

class SequenceFragmentViewModel @Inject constructor(
        private val sequenceCoordinator: SequenceCoordinator,
        private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
        private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) : ViewModel() {

    /**
     * The value is read from the coordinator on every access, so it reflects the current value
     * rather than one captured at construction.
     */
    val quickStartInfo: SequenceQuickStartInfo
        get() = sequenceCoordinator.quickStartInfo

    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject
    val demoModeObservable: Observable<Boolean> get() = sequenceCoordinator.demoModeObservable
    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() = sequenceCoordinator.onShowUnlockGameDialogObservable
    /**
     * Serialized so onNext may be called from any thread. A PublishSubject delivers only to
     * subscribers present at emission, so a close fired before the screen subscribes is lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    /**
     * Each call adds three subscriptions, and a second onStart without an onStop in between keeps
     * duplicate subscriptions alive.
     */
    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.SEQUENCE)

        adAnalyticsCompositeDisposable.add(sequenceCoordinator.currentLevelIdObservable.subscribe {
            adAnalyticsCoordinator.level.set(it)
        })

        adAnalyticsCompositeDisposable.add(sequenceCoordinator.levelProgressObservable.subscribe {
            adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition)
        })

        adAnalyticsCompositeDisposable.add(sequenceCoordinator.currentPuzzleIdObservable.subscribe {
            adAnalyticsCoordinator.id.set(it)
        })
    }

    fun onStop() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // onStart can add new ones.
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request: InterstitialRequest) {
        interstitialRequestCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    /**
     * Opens the level and then the puzzle, and unlike openPuzzle it emits no open-puzzle event.
     */
    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        sequenceCoordinator.openLevel(levelId)
        sequenceCoordinator.openPuzzle(puzzleId)
    }

    fun openPuzzle(puzzleId: Long) {
        sequenceCoordinator.openPuzzle(puzzleId)
        onOpenPuzzleSubject.onNext(Unit)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        sequenceCoordinator.requestUnlockGameDialog(request)
    }
}
