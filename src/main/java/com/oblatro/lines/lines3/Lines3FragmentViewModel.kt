package com.oblatro.lines.lines3

import androidx.lifecycle.ViewModel

import com.oblatro.lines.AdAnalyticsCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.InterstitialRequestCoordinator
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.lines3.demo.Lines3DemoContentProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class Lines3FragmentViewModel @Inject constructor(
        private val lines3Coordinator: Lines3Coordinator,
        private val lines3DemoContentProvider: Lines3DemoContentProvider,
        private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
        private val adAnalyticsCoordinator: AdAnalyticsCoordinator) : ViewModel() {
    /**
     * Serialized so onNext may be called from any thread while emissions stay one at a time. A
     * PublishSubject replays nothing, so late subscribers miss earlier events.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    val quickStartInfo get() = lines3Coordinator.quickStartInfo

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

    val openTutorialObservable get() = lines3Coordinator.openTutorialObservable

    val demoModeObservable: Observable<Boolean> get() = lines3Coordinator.demoModeObservable

    val onShowUnlockGameDialogObservable get() = lines3Coordinator.onShowUnlockGameDialogObservable

    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.LINES_3)
        // Each value from these streams overwrites the matching analytics field, so analytics hold
        // the latest level, position and puzzle id while the screen is started.
        adAnalyticsCompositeDisposable.add(lines3Coordinator.currentLevelIdObservable.subscribe { adAnalyticsCoordinator.level.set(it) })
        adAnalyticsCompositeDisposable.add(lines3Coordinator.levelProgressObservable.subscribe { adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition) })
        adAnalyticsCompositeDisposable.add(lines3Coordinator.currentPuzzleIdObservable.subscribe { adAnalyticsCoordinator.id.set(it) })
        adAnalyticsCompositeDisposable.add(lines3Coordinator.openPuzzleObservable.subscribe {
            onOpenPuzzleSubject.onNext(Unit)
        })
    }

    /**
     * clear, unlike dispose, leaves the container reusable so a later onStart can subscribe again.
     * Calling onStart twice without onStop would register duplicate subscriptions.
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
     * Opens the level before the puzzle. Unlike openPuzzle, it passes no requestOpenPuzzle flag.
     */
    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        lines3Coordinator.openLevel(levelId)
        lines3Coordinator.openPuzzle(puzzleId)
    }

    /**
     * A null id falls back to the first demo puzzle id. first() throws NoSuchElementException if
     * the demo list is empty.
     */
    fun openPuzzle(puzzleId: Long?) {
        lines3Coordinator.openPuzzle(puzzleId ?: lines3DemoContentProvider.getDemoPuzzleIds().first(), requestOpenPuzzle = true)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        lines3Coordinator.requestUnlockGameDialog(request)
    }
}
