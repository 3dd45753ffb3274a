/*
 * Backs the Memory Eclipse screen by passing user actions to MemoryEclipseCoordinator and exposing
 * its streams, plus two local event streams for closing and for opening a puzzle. Between onStart
 * and onStop it subscribes to the coordinator's level id, level progress and puzzle id streams and
 * copies each value into AdAnalyticsCoordinator fields. onStop drops those subscriptions so the
 * next onStart can make them again. Interstitial requests go straight to
 * InterstitialRequestCoordinator.
 */
package com.oblatro.lines.memory_eclipse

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

class MemoryEclipseFragmentViewModel @Inject constructor(
        private val memoryEclipseCoordinator: MemoryEclipseCoordinator,
        private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
        private val adAnalyticsCoordinator: AdAnalyticsCoordinator) : ViewModel() {
    /**
     * Serialized so onNext may be called from any thread while keeping the Rx contract; a
     * PublishSubject gives late subscribers no past events.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    val quickStartInfo: MemoryEclipseQuickStartInfo
        get() = memoryEclipseCoordinator.quickStartInfo
    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject
    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject
    val demoModeObservable: Observable<Boolean>
        get() = memoryEclipseCoordinator.demoModeObservable
    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = memoryEclipseCoordinator.onShowUnlockGameDialogObservable

    /**
     * Sets the game before subscribing, then mirrors each emission into analytics; pair every call
     * with onStop, or subscriptions pile up in the composite.
     */
    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.MEMORY_ECLIPSE)
        adAnalyticsCompositeDisposable.add(memoryEclipseCoordinator.currentLevelIdObservable
                .subscribe { adAnalyticsCoordinator.level.set(it) })
        adAnalyticsCompositeDisposable.add(memoryEclipseCoordinator.levelProgressObservable
                .subscribe { adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition) })
        adAnalyticsCompositeDisposable.add(memoryEclipseCoordinator.currentPuzzleIdObservable
                .subscribe { adAnalyticsCoordinator.id.set(it) })
    }

    fun onStop() {
        // clear rather than dispose, so the composite stays usable for the next onStart.
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request: InterstitialRequest) {
        interstitialRequestCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    /**
     * Opens the level before the puzzle; unlike openPuzzle, it emits nothing on
     * onOpenPuzzleObservable.
     */
    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        memoryEclipseCoordinator.openLevel(levelId)
        memoryEclipseCoordinator.openPuzzle(puzzleId)
    }

    fun openPuzzle(puzzleId: Long) {
        memoryEclipseCoordinator.openPuzzle(puzzleId)
        onOpenPuzzleSubject.onNext(Unit)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        memoryEclipseCoordinator.requestUnlockGameDialog(request)
    }
}
