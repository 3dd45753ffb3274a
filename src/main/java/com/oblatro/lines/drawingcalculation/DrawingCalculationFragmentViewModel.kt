/*
 * Connects the drawing-calculation fragment to its coordinators. It passes through the demo-mode
 * and unlock-dialog streams, emits close and open-puzzle events of its own, and forwards
 * interstitial requests. Between onStart and onStop it copies the current level, puzzle position
 * and puzzle id into the ad analytics coordinator.
 */
package com.oblatro.lines.drawingcalculation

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

class DrawingCalculationFragmentViewModel @Inject constructor(
    private val drawingCalculationCoordinator: DrawingCalculationCoordinator,
    private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
    private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) : ViewModel() {
    /**
     * A PublishSubject drops events sent while nobody is subscribed, so the fragment must be
     * observing before close is called.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    private val onOpenPuzzleSubject = PublishSubject.create<Unit>().toSerialized()

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject

    val demoModeObservable: Observable<Boolean>
        get() = drawingCalculationCoordinator.demoModeObservable

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = drawingCalculationCoordinator.onShowUnlockGameDialogObservable

    val isDemoMode: Boolean
        get() = drawingCalculationCoordinator.getIsDemoMode()

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    /**
     * Each call adds three subscriptions, so calling it twice without onStop duplicates the
     * updates to analytics.
     */
    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.DRAWING_CALCULATION)
        adAnalyticsCompositeDisposable.add(
            drawingCalculationCoordinator.currentLevelIdObservable.subscribe { adAnalyticsCoordinator.level.set(it) }
        )
        adAnalyticsCompositeDisposable.add(
            drawingCalculationCoordinator.levelProgressObservable.subscribe { adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition) }
        )
        adAnalyticsCompositeDisposable.add(
            drawingCalculationCoordinator.currentPuzzleIdObservable.subscribe { adAnalyticsCoordinator.id.set(it) }
        )
    }

    fun onStop() {
        // clear rather than dispose keeps the container usable, so the next onStart can add
        // subscriptions again.
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request: InterstitialRequest) {
        interstitialRequestCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    /**
     * The coordinator opens the puzzle before the event is emitted, so observers reacting to the
     * event find it already selected.
     */
    fun openDemoPuzzle(puzzleId: Long) {
        drawingCalculationCoordinator.openDemoPuzzle(puzzleId)

        onOpenPuzzleSubject.onNext(Unit)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        drawingCalculationCoordinator.requestUnlockGameDialog(request)
    }
}
