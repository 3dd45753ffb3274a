package com.oblatro.lines.lines2

import androidx.lifecycle.ViewModel

import com.oblatro.lines.AdAnalyticsCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.InterstitialRequestCoordinator
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.lines2.demo.Lines2DemoContentProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class Lines2FragmentViewModel @Inject constructor(
        private val lines2Coordinator: Lines2Coordinator,
        private val lines2DemoContentProvider: Lines2DemoContentProvider,
        private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
        private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) : ViewModel() {

    /**
     * Serialized so that onNext calls from several threads reach subscribers one at a time; as
     * publish subjects, they give late subscribers none of the earlier events.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Holds every subscription made in onStart; onStop clears it rather than disposing it, so the
     * same container can take new subscriptions on the next onStart.
     */
    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    fun getQuickStartInfo(): Lines2QuickStartInfo = lines2Coordinator.quickStartInfo

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

    val openTutorialObservable: Observable<Unit> get() = lines2Coordinator.openTutorialObservable

    val demoModeObservable: Observable<Boolean> get() = lines2Coordinator.demoModeObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = lines2Coordinator.onShowUnlockGameDialogObservable

    fun onStart() {
        //Bind Interstitial Ad Analytics
        adAnalyticsCoordinator.game.set(GameType.LINES_2)
        // Each subscription writes the latest emitted value into the matching analytics field;
        // from level progress only currentPuzzlePosition is kept.
        adAnalyticsCompositeDisposable.add(lines2Coordinator.currentLevelIdObservable.subscribe { adAnalyticsCoordinator.level.set(it) })
        adAnalyticsCompositeDisposable.add(lines2Coordinator.levelProgressObservable.subscribe { adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition) })
        adAnalyticsCompositeDisposable.add(lines2Coordinator.currentPuzzleIdObservable.subscribe { adAnalyticsCoordinator.id.set(it) })

        //Open Puzzle
        adAnalyticsCompositeDisposable.add(lines2Coordinator.openPuzzleObservable.subscribe { onOpenPuzzleSubject.onNext(Unit) })
    }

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
     * Opens the level before the puzzle and, unlike openPuzzle below, passes no requestOpenPuzzle
     * argument.
     */
    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        lines2Coordinator.openLevel(levelId)
        lines2Coordinator.openPuzzle(puzzleId)
    }

    fun openPuzzle(puzzleId: Long?) {
        // A null id falls back to the first demo puzzle id; first() throws NoSuchElementException
        // if there are no demo ids.
        val id = puzzleId ?: lines2DemoContentProvider.getDemoPuzzleIds().first()

        lines2Coordinator.openPuzzle(id, requestOpenPuzzle = true)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        lines2Coordinator.requestUnlockGameDialog(request)
    }

}
