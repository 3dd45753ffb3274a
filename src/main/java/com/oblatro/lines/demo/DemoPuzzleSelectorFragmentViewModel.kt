/*
 * Turns a demo game's puzzle list and the user's actions into Rx streams for a screen. Call init
 * first. It stores the game type in a behavior subject and subscribes to that game's demo content
 * provider. The provider's puzzles become list items, and an unlock item priced for the game goes
 * at the end. Later methods read the game type back with blockingFirst, so calling them before
 * init blocks the calling thread. Puzzle taps, unlock requests and logScreenOpen log analytics
 * with the solved count. Close, puzzle taps and unlock requests emit on their own subject for the
 * screen to act on.
 */
package com.oblatro.lines.demo

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.Coins
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.demo.DemoPuzzleState.LOCKED
import com.oblatro.lines.demo.DemoPuzzleState.SOLVED
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource.PUZZLE_LIST
import com.oblatro.lines.getAnalyticsGameName
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

open class DemoPuzzleSelectorFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val coinsCoordinator: CoinsCoordinator,
    private val demoContentProviders: Map<GameType, @JvmSuppressWildcards DemoContentProvider>,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    /**
     * A behavior subject replays the one value set by init, so the gameType getter returns that
     * value instead of waiting for a new emission.
     */
    private val gameTypeSubject: Subject<GameType> = BehaviorSubject.create<GameType>().toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Long> = PublishSubject.create<Long>().toSerialized()
    private val onRequestShowUnlockGameDialogSubject: Subject<ShowUnlockGameDialogRequest> = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
    /**
     * Starts with an empty list, so subscribers get a value before the provider's first list
     * arrives.
     */
    private val demoPuzzleListSubject: Subject<List<DemoListItem>> = BehaviorSubject.createDefault<List<DemoListItem>>(listOf()).toSerialized()
    private var monitorDemoPuzzleListDisposable: Disposable? = null
    private val gameType: GameType
        get() = gameTypeSubject.blockingFirst()

    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onOpenPuzzleSubjectObservable: Observable<Long> get() = onOpenPuzzleSubject
    val demoPuzzleListObservable: Observable<List<DemoListItem>> get() = demoPuzzleListSubject
    val onRequestShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() = onRequestShowUnlockGameDialogSubject
    val coinsCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()
    val onCoinsAddedObservable: Observable<Int> get() = coinsCoordinator.getOnCoinsAddedObservable()
    /**
     * The banner is visible whenever ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator.adsDisabledObservable.map { !it }
    private var initCalled = false

    @Synchronized
    fun init(gameType: GameType) {
        // A second call is ignored, even with a different game type. @Synchronized keeps two
        // concurrent calls from both getting past this check.
        if (initCalled) return
        initCalled = true

        gameTypeSubject.onNext(gameType)

        // If no provider is mapped for the game type, the chain yields null. Nothing subscribes,
        // and the list stays empty.
        monitorDemoPuzzleListDisposable = demoContentProviders[gameType]
            ?.getPuzzleListObservable()
            ?.observeOn(Schedulers.computation())
            ?.map { list ->
                list.map { DemoListItem(puzzle = it, gamePrice = null) }
            }
            ?.subscribe { list ->
                // The list ends with an item offering to unlock the full game
                val unlockGameListItem = DemoListItem(
                    gamePrice = Coins.getGamePrice(gameType),
                    puzzle = null
                )
                // For example, three puzzles give four items. The last one has a null puzzle and
                // the game's price set.
                val fullList = list.toMutableList().apply { add(unlockGameListItem) }
                demoPuzzleListSubject.onNext(fullList)
            }
    }

    fun logScreenOpen() {
        // Progress is the number of SOLVED puzzles in the provider's first emitted list. If no
        // provider is mapped, orEmpty turns the missing list into 0.
        val progress = demoContentProviders[gameType]
            ?.getPuzzleListObservable()
            ?.blockingFirst()
            .orEmpty()
            .count { it.state == SOLVED }

        analytics.log(
            "view_demo_sublevels",
            "game" to gameType.getAnalyticsGameName(),
            "progress" to progress
        )
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: DemoPuzzle) {
        val locked = puzzle.state == LOCKED

        val progress = demoContentProviders[gameType]
            ?.getPuzzleListObservable()
            ?.blockingFirst()
            .orEmpty()
            .count { it.state == SOLVED }

        analytics.log(
            "tap_demo_sublevel",
            "game" to gameType.getAnalyticsGameName(),
            "progress" to progress,
            "locked" to locked
        )

        // Locked taps are still logged, but only OPEN or SOLVED puzzles emit their id to be
        // opened.
        if (!locked) onOpenPuzzleSubject.onNext(puzzle.id)
    }

    fun requestShowUnlockGameDialog() {
        val progress = demoContentProviders[gameType]
            ?.getPuzzleListObservable()
            ?.blockingFirst()
            .orEmpty()
            .count { it.state == SOLVED }

        analytics.log(
            "tap_unlock_full_game_demo_sublevels",
            "game" to gameType.getAnalyticsGameName(),
            "progress" to progress
        )

        // Marked as coming from the puzzle list, with no sublevel position.
        onRequestShowUnlockGameDialogSubject.onNext(
            ShowUnlockGameDialogRequest(gameType, PUZZLE_LIST)
        )
    }
}
