/*
 * Bridges the classic lines screen to its coordinators. While started, it copies the coordinator's
 * current level id, puzzle position and puzzle id into the ad analytics fields, tagged with the
 * classic lines game type. onStart must be paired with onStop, and because
 * CompositeDisposable.clear leaves the container reusable, the pair can repeat. Close requests
 * reach the UI through a subject, and loadPuzzle opens the level before the puzzle.
 */
package com.oblatro.lines.classic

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

class ClassicLinesFragmentViewModel @Inject constructor(
    private val classicLinesCoordinator: ClassicLinesCoordinator,
    private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
    private val adAnalyticsCoordinator: AdAnalyticsCoordinator
) : ViewModel() {

    /**
     * Serialized so close may be called from any thread; a PublishSubject only reaches current
     * subscribers, so a close with no observer is dropped.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val quickStartInfo: ClassicLinesQuickStartInfo
        get() = classicLinesCoordinator.quickStartInfo

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    fun onStart() {
        adAnalyticsCoordinator.game.set(GameType.CLASSIC_LINES)

        adAnalyticsCompositeDisposable.add(
            classicLinesCoordinator.currentLevelIdObservable
                .subscribe { adAnalyticsCoordinator.level.set(it) })
        adAnalyticsCompositeDisposable.add(
            classicLinesCoordinator.levelProgressObservable
                .subscribe { adAnalyticsCoordinator.sublevel.set(it.currentPuzzlePosition) })
        adAnalyticsCompositeDisposable.add(
            classicLinesCoordinator
                .currentPuzzleIdObservable
                .subscribe { adAnalyticsCoordinator.id.set(it) })
    }

    fun onStop() {
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request: InterstitialRequest) = interstitialRequestCoordinator.requestInterstitial(request)

    fun close() = onCloseSubject.onNext(Unit)

    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        classicLinesCoordinator.openLevel(levelId)
        classicLinesCoordinator.openPuzzle(puzzleId)
    }
}
