/*
 * Connects one game's coordinator to the game container screen and to ad analytics. init picks the
 * game type once and fetches its GameCoordinator, and the coordinator-backed properties and
 * methods need init to have run first, since the lateinit fields throw otherwise. Between onStart
 * and onStop the current game name, level id, puzzle position and puzzle id are copied into the
 * AdCoordinator. close and openGame only push events to subjects that the screen observes.
 */
package com.oblatro.lines.gamecontainer

import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.utils.ShowUnlockGameDialogRequest
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class GameContainerFragmentViewModel @Inject constructor(
    private val adCoordinator: AdCoordinator,
    private val gameCoordinatorProvider: GameCoordinatorProvider,
    private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {

    /**
     * Makes init a one-shot: after the first call, later calls leave gameType and gameCoordinator
     * unchanged, even when they pass another game type.
     */
    private val initCalled = AtomicBoolean(false)

    /**
     * Serialized so that onNext calls from different threads reach observers one at a time; as a
     * PublishSubject it drops events sent while nobody is subscribed.
     */
    private val onCloseSubject = PublishSubject
        .create<String>()
        .toSerialized()
    private val onOpenGameRequestSubject = PublishSubject
        .create<OpenGameInfo>()
        .toSerialized()

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    private lateinit var gameCoordinator: GameCoordinator

    lateinit var gameType: String

    val gameNameResId: Int
        get() = gameDescriptionProvider.get(gameType).gameNameResId

    val quickStartInfo: GameQuickStartInfo
        get() = gameCoordinator.quickStartInfo

    val onCloseObservable: Observable<String>
        get() = onCloseSubject

    val onOpenGameObservable: Observable<OpenGameInfo>
        get() = onOpenGameRequestSubject

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = gameCoordinator.onShowUnlockGameDialogObservable

    val onOpenPremiumLevelUnlockDialogObservable: Observable<PremiumLevelUnlockDialogRequest>
        get() = gameCoordinator.onOpenPremiumLevelUnlockDialogObservable

    fun init(gameType: String) {
        if (initCalled.getAndSet(true)) {
            return
        }

        this.gameType = gameType
        gameCoordinator = gameCoordinatorProvider.get(gameType)
    }

    override fun onCleared() {
        adAnalyticsCompositeDisposable.dispose()
    }

    /**
     * Each call adds three new subscriptions, so it must be paired with onStop; two onStart calls
     * without an onStop in between would write every value twice.
     */
    fun onStart() {
        adCoordinator.game.set(gameDescriptionProvider.get(gameType).analyticsGameName)
        gameCoordinator.currentLevelIdObservable.subscribe { levelId ->
            adCoordinator.level.set(levelId)
        }
            .let { adAnalyticsCompositeDisposable.add(it) }

        gameCoordinator.levelProgressObservable.subscribe { levelProgress ->
            adCoordinator.sublevel.set(levelProgress.currentPuzzlePosition)
        }
            .let { adAnalyticsCompositeDisposable.add(it) }

        gameCoordinator.currentPuzzleIdObservable.subscribe { puzzleId ->
            adCoordinator.id.set(puzzleId)
        }
            .let { adAnalyticsCompositeDisposable.add(it) }
    }

    /**
     * clear disposes the current subscriptions but keeps the container usable, so a later onStart
     * can subscribe again; onCleared uses dispose instead, and anything added after that is
     * disposed at once.
     */
    fun onStop() {
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request: InterstitialRequest) {
        adCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(gameType)
    }

    fun loadPuzzle(levelId: Long, puzzleId: Long) {
        gameCoordinator.openLevel(levelId)
        gameCoordinator.openPuzzle(puzzleId)
    }

    fun openPuzzle(puzzleId: Long) {
        gameCoordinator.openPuzzle(puzzleId)
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        gameCoordinator.requestUnlockGameDialog(request)
    }

    fun openGame(info: OpenGameInfo) {
        onOpenGameRequestSubject.onNext(info)
    }
}
