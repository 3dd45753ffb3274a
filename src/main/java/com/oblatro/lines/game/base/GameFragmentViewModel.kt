/*
 * Holds the state behind one game screen and routes its calls. init binds a GameType to a
 * GameCoordinator from the provider, and most methods then forward to that coordinator or to the
 * AdCoordinator. Between onStart and onStop, the coordinator's level, sublevel and puzzle id are
 * copied into the ad coordinator's fields. Close and open-game requests go out on subjects for the
 * screen's observers. init must run before any member that reads gameType or gameCoordinator,
 * since both are lateinit and throw if read before assignment.
 */
package com.oblatro.lines.game.base

import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.getAnalyticsGameName
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class GameFragmentViewModel @Inject constructor(
        private val adCoordinator: AdCoordinator,
        private val gameCoordinatorProvider: GameCoordinatorProvider,
        private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {
    private val initCalled = AtomicBoolean(false)
    /**
     * toSerialized makes onNext calls from different threads arrive one at a time; PublishSubject
     * gives nothing to late subscribers, so a close sent before anyone subscribes is lost.
     */
    private val onCloseSubject: Subject<GameType> = PublishSubject.create<GameType>().toSerialized()
    private val onOpenGameRequestSubject: Subject<OpenGameInfo> = PublishSubject.create<OpenGameInfo>().toSerialized()
    private lateinit var gameCoordinator: GameCoordinator

    lateinit var gameType: GameType

    private val adAnalyticsCompositeDisposable = CompositeDisposable()

    fun init(gameType: GameType) {
        // getAndSet makes only the first call take effect; a second init with a different type is
        // ignored and the first binding stays.
        if (initCalled.getAndSet(true)) return
        this.gameType = gameType
        gameCoordinator = gameCoordinatorProvider.get(gameType)
    }

    fun getGameNameResId(): Int = gameDescriptionProvider.get(gameType).gameNameResId

    fun getQuickStartInfo(): GameQuickStartInfo = gameCoordinator.quickStartInfo

    val onCloseObservable: Observable<GameType> get() = onCloseSubject

    val onOpenGameObservable: Observable<OpenGameInfo> get() = onOpenGameRequestSubject

    /**
     * The getter reads gameCoordinator on every access, so it can only be used after init.
     */
    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() = gameCoordinator.onShowUnlockGameDialogObservable

    override fun onCleared() {
        adAnalyticsCompositeDisposable.dispose()
    }

    fun onStart() {
        adCoordinator.game.set(gameType.getAnalyticsGameName())
        // Each onStart adds three subscriptions, so onStart and onStop must alternate; two onStart
        // calls without an onStop would double every update.
        adAnalyticsCompositeDisposable.add(
                gameCoordinator.currentLevelIdObservable
                        .subscribe { adCoordinator.level.set(it) }
        )
        adAnalyticsCompositeDisposable.add(
                gameCoordinator.levelProgressObservable
                        .subscribe { adCoordinator.sublevel.set(it.currentPuzzlePosition) }
        )
        adAnalyticsCompositeDisposable.add(
                gameCoordinator.currentPuzzleIdObservable
                        .subscribe { adCoordinator.id.set(it) }
        )
    }

    fun onStop() {
        // clear, unlike the dispose in onCleared, leaves the container open for the next onStart.
        adAnalyticsCompositeDisposable.clear()
    }

    fun requestInterstitial(request : InterstitialRequest) {
        adCoordinator.requestInterstitial(request)
    }

    fun close() {
        onCloseSubject.onNext(gameType)
    }

    fun loadPuzzle(levelId : Long, puzzleId: Long) {
        // The level is opened before the puzzle, so openPuzzle runs with the new level already
        // set.
        gameCoordinator.openLevel(levelId);
        gameCoordinator.openPuzzle(puzzleId);
    }

    fun openPuzzle(puzzleId: Long) {
        gameCoordinator.openPuzzle(puzzleId);
    }

    fun requestShowUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        gameCoordinator.requestUnlockGameDialog(request)
    }

    fun openGame(info : OpenGameInfo) {
        onOpenGameRequestSubject.onNext(info)
    }
}
