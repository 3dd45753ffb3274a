/*
 * Builds the level list for one game type's level selector and turns taps into navigation,
 * analytics and dialog events. init looks up the game's coordinator, catalog and DAO for the given
 * game type. It then combines catalog readiness, unlocked levels, unlocked and solved puzzles and
 * the unlock-all flag into a list of LevelSelectorItem, which it pushes into a replaying subject.
 * The view reads state and one-off events only through the Observable properties, each backed by a
 * private subject or a coordinator stream. init must run before anything that reads gameType or
 * the game objects, and onCleared stops the combined stream.
 */
package com.oblatro.lines.gamecontainer

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.game.base.GameCatalogProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.LevelDescription
import com.oblatro.lines.gamedao.GameDao
import com.oblatro.lines.gamedao.GameDaoProvider
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator
import com.oblatro.lines.shop.OpenCoinShopDialogRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val gameCoordinatorProvider: GameCoordinatorProvider,
        private val gameCatalogProviderProvider: GameCatalogProviderProvider,
        private val gameDaoProvider: GameDaoProvider,
        private val gameDescriptionProvider: GameDescriptionProvider,
        private val coinsCoordinator: CoinsCoordinator,
        private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
        private val remoteConfig: RemoteConfig
) : ViewModel() {

    /**
     * These three, like gameType, are assigned only in init; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gameCoordinator: GameCoordinator
    private lateinit var gameCatalogProvider: GameCatalogProvider
    private lateinit var gameDao: GameDao
    /**
     * Stays null if init never ran, so onCleared disposes through a safe call.
     */
    private var monitorLevelListDisposable: Disposable? = null

    lateinit var gameType: String

    /**
     * Looked up again on every read rather than cached, and needs gameType set by init.
     */
    val gameNameResId get() = gameDescriptionProvider[gameType].gameNameResId

    private val initCalled = AtomicBoolean(false)

    @Synchronized
    fun init(gameType: String) {
        // The first call wins: later calls, even with a different gameType, return here and keep
        // the original game objects.
        if (initCalled.getAndSet(true)) return
        this.gameType = gameType

        gameCoordinator = gameCoordinatorProvider[gameType]
        gameCatalogProvider = gameCatalogProviderProvider[gameType]
        gameDao = gameDaoProvider[gameType]

        // combineLatest emits nothing until all five sources have emitted at least once, then
        // rebuilds the whole list whenever any source changes. The catalog source passes only true
        // and completes after the first one, so it acts as a gate whose value is ignored.
        monitorLevelListDisposable = Observable.combineLatest(
                gameCatalogProvider.getGameCatalogLoadedObservable()
                        .filter { it }
                        .take(1),
                gameDao.getUnlockedLevelIdListObservable().map { it.toSet() },
                gameDao.getUnlockedPuzzleIdListObservable().map { it.toSet() },
                gameDao.getSolvedPuzzleIdListObservable().map { it.toSet() },
                featureAccessCoordinator.getUnlockAllEnabledObservable(),
                Function5 { _: Boolean,
                            unlockedLevelList: Set<Long>,
                            unlockedPuzzleList: Set<Long>,
                            solvedPuzzleList: Set<Long>,
                            unlockAllEnabled: Boolean ->
                    val levels = gameCatalogProvider.gameCatalog.levels
                    // Read on each rebuild, so a changed config value applies the next time any
                    // source emits.
                    val premiumLevelComplexity = remoteConfig.getLong("premiumLevelComplexity")
                    levels
                            .asSequence()
                            .mapIndexed { index: Int, currentLevel: LevelDescription ->
                                val previousLevel = levels
                                        .getOrNull(index - 1)

                                // Level index 0 has no previous level, because getOrNull(-1) is
                                // null, so it counts as completed. Otherwise the previous level
                                // must be unlocked and the last puzzle in its list solved.
                                val previousLevelCompleted = previousLevel == null
                                        || (unlockedLevelList.contains(previousLevel.id)
                                        && solvedPuzzleList.contains(previousLevel.puzzleIdList.last()))

                                // Compares the level id, not its position, against the config
                                // value. For example, with 5 configured, level id 5 requires
                                // premium and id 4 does not.
                                val levelRequiresPremium = premiumLevelComplexity <= currentLevel.id

                                // Does not depend on isUnlocked, so a premium level stays
                                // premiumUnlockable after it is unlocked, as long as unlock-all is
                                // off.
                                val premiumUnlockable = !unlockAllEnabled
                                        && levelRequiresPremium

                                val isUnlocked = unlockedLevelList.contains(currentLevel.id)

                                val locked = !isUnlocked

                                // A locked premium level can be bought once the previous level is completed
                                val premiumUnlockAvailable = !unlockAllEnabled
                                        && !isUnlocked
                                        && levelRequiresPremium
                                        && previousLevelCompleted

                                // firstNotSolvedPuzzleId is null when every puzzle of the level is
                                // solved. The completion ratio also gets the next level's puzzle
                                // IDs, which are null for the final level.
                                LevelSelectorItem(
                                        currentLevel.id,
                                        currentLevel.name,
                                        currentLevel.colorScheme,
                                        currentLevel.puzzleIdList.first(),
                                        currentLevel.puzzleIdList
                                                .firstOrNull { !solvedPuzzleList.contains(it) },
                                        locked,
                                        premiumUnlockable,
                                        premiumUnlockAvailable,
                                        currentLevel.getCompletionRatio(
                                                unlockedPuzzleList,
                                                solvedPuzzleList,
                                                levels
                                                        .getOrNull(index + 1)?.puzzleIdList
                                        ),
                                        currentLevel.puzzleIdList.size
                                )
                            }
                            .toList()
                }
        )
                .observeOn(Schedulers.computation())
                .subscribe {
                    // Emitted from the computation scheduler; the serialized subject accepts this
                    // off the main thread.
                    levelListSubject.onNext(it)
                }

        // The coin balance is shown only when subscription monetization is disabled; until init
        // runs it stays at its default of false.
        coinBalanceVisibleSubject
                .onNext(!remoteConfig.getBoolean("subscription_monetization_enabled"))
    }

    override fun onCleared() {
        super.onCleared()
        monitorLevelListDisposable?.dispose()
    }

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.coinCountObservable

    /**
     * Replays the latest value to each new subscriber.
     */
    val coinBalanceVisibleObservable: Observable<Boolean>
        get() = coinBalanceVisibleSubject

    /**
     * New subscribers get an empty list until the first rebuild finishes.
     */
    val levelListObservable: Observable<List<LevelSelectorItem>>
        get() = levelListSubject

    /**
     * Publish-backed, like the next two: events sent while nobody is subscribed are lost.
     */
    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject

    val onOpenPremiumLevelUnlockDialogObservable: Observable<PremiumLevelUnlockDialogRequest>
        get() = onOpenPremiumLevelUnlockDialogSubject

    /**
     * Banner shown exactly when ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.getAdsDisabledObservable()
                .map { !it }

    /**
     * Reads gameCoordinator, so it fails if called before init.
     */
    fun logScreenOpen() = analytics.log(
            event = "view_levels",
            "game" to gameDescriptionProvider[gameType].analyticsGameName,
            "progress" to gameCoordinator.completePuzzleCount
    )

    fun close() {
        analytics.log(
                event = "tap_back_levels",
                "game" to gameDescriptionProvider[gameType].analyticsGameName
        )
        onCloseSubject.onNext(Unit)
    }

    fun openShop() = openCoinShopDialogRequestCoordinator
            .requestOpenDialog(OpenCoinShopDialogRequest(null, null))

    fun openLevel(level: LevelSelectorItem) {
        analytics.log(
                event = "tap_level",
                "game" to gameDescriptionProvider[gameType].analyticsGameName,
                "level" to level.id,
                "locked" to level.locked
        )

        // Checked before locked. With unlock-all off, any premium level therefore opens the unlock
        // dialog instead of the puzzle, whatever its locked state.
        if (level.premiumUnlockable) {
            onOpenPremiumLevelUnlockDialogSubject
                    .onNext(PremiumLevelUnlockDialogRequest(
                            levelId = level.id,
                            puzzleId = level.firstPuzzleId
                    ))
            return
        }

        // A locked non-premium level is logged above but otherwise ignored.
        if (level.locked) return

        gameCoordinator.openLevel(levelId = level.id)
        // Resumes at the first unsolved puzzle, falling back to the first puzzle when all are
        // solved.
        gameCoordinator.openPuzzle(
                level.firstNotSolvedPuzzleId ?: level.firstPuzzleId
        )
        onOpenPuzzleSubject.onNext(Unit)
    }

    /**
     * Property initializers run during construction, so these subjects exist before init or any
     * Observable getter uses them. toSerialized makes onNext safe to call from several threads.
     */
    private val coinBalanceVisibleSubject = BehaviorSubject
            .createDefault(false)
            .toSerialized()
    private val levelListSubject: Subject<List<LevelSelectorItem>> = BehaviorSubject
            .createDefault(listOf<LevelSelectorItem>())
            .toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject
            .create<Unit>()
            .toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject
            .create<Unit>()
            .toSerialized()
    private val onOpenPremiumLevelUnlockDialogSubject: Subject<PremiumLevelUnlockDialogRequest> = PublishSubject
            .create<PremiumLevelUnlockDialogRequest>()
            .toSerialized()
}
