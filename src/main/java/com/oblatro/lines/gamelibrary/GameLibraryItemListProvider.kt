/*
 * Builds the home screen's game library list and republishes it each time one of its inputs
 * changes. init starts three Rx subscriptions in a shared CompositeDisposable: one stores a start
 * date for the game of the day, one turns the days since that date into an index, and one combines
 * coins, unlocks, initialized games, per-game puzzle progress, that index and the unlock-all flag.
 * That last one builds an ItemListBuildContext and passes it to createGameLibraryItemList, which
 * walks the category order and expands each category into items. Every finished list goes into a
 * BehaviorSubject, which itemListObservable exposes; dispose ends all subscriptions.
 */
package com.oblatro.lines.gamelibrary

import com.oblatro.lines.challenge.ChallengeCoordinator
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.gamedao.GameDaoProvider
import com.oblatro.lines.ui.games.GameLibraryCategoryProvider
import com.oblatro.lines.ui.games.GameLibraryCategoryType
import com.oblatro.lines.ui.games.GameResourcesProvider
import com.oblatro.lines.utils.InitializedGameSetProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Holds no list until init is called; until then itemListObservable replays only the empty default
 * list.
 */
class GameLibraryItemListProvider @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val coinsCoordinator: CoinsCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val initializedGameSetProviderProvider: Provider<InitializedGameSetProvider>,
    private val challengeCoordinator: ChallengeCoordinator,
    private val gameResourcesProvider: GameResourcesProvider,
    private val gameDaoProvider: GameDaoProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val localDatabase: LocalDatabase,
    private val gameLibraryCategoryProvider: GameLibraryCategoryProvider
) {
    companion object {
        /**
         * Being a compile-time false, this makes createGameLibraryItemList drop BANNER_CHALLENGE
         * every time, whatever the supported set holds.
         */
        private const val CHALLENGE_CATEGORY_ENABLED: Boolean = false

        /**
         * The game of the day cycles through these seven entries in order, one step per calendar
         * day, using the index modulo the list size.
         */
        private val GAME_OF_THE_DAY_LIST = listOf(
            "CLASSIC_LINES",
            "SAVE_DUDE",
            "LINES_2",
            "CALCULATION",
            "MEMORY_ECLIPSE",
            "ODD_ONE_OUT",
            "MAZE_MAN"
        )
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts at 0 so the item list can be built before the interval stream first emits; serialized
     * because emissions come from scheduler threads.
     */
    private val gameOfTheDayIndexSubject: Subject<Int> = BehaviorSubject.createDefault(0).toSerialized()
    /**
     * Late subscribers get the most recent list right away.
     */
    private val gameLibraryItemListSubject: Subject<List<GameLibraryItem>> = BehaviorSubject.createDefault(listOf<GameLibraryItem>()).toSerialized()
    /**
     * The same yyyy-MM-dd formatter writes the stored start date and parses it back, so the two
     * sides always agree.
     */
    private val isoDateFormatter: DateTimeFormatter = ISODateTimeFormat.date()

    /**
     * Builds items only for categories in supportedCategoryTypeSet. Each call adds three more
     * subscriptions to the same composite, so calling it twice doubles the work and the emissions.
     */
    fun init(supportedCategoryTypeSet: Set<GameLibraryCategoryType>) {
        // Reads the stored start date once; if it is absent, today's date is saved, so the
        // rotation is anchored to the first day this runs.
        compositeDisposable.add(
            localDatabase
                .configurationDao()
                .getConfigurationEntryObservable(
                    id = "game_of_the_day_start_date"
                )
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe { optionalConfigurationEntry ->
                    if (!optionalConfigurationEntry.isPresent) {
                        // This insert runs on the io thread because of subscribeOn above, and the
                        // observable read below picks up the new row.
                        localDatabase
                            .configurationDao()
                            .insertConfigurationEntry(
                                ConfigurationEntryEntity(
                                    id = "game_of_the_day_start_date",
                                    value = isoDateFormatter.print(
                                        LocalDate.now()
                                    )
                                )
                            )
                    }
                }
        )

        // interval first fires after 10 seconds, then every 10; distinctUntilChanged lets only
        // date changes through, so the index is recomputed about once a day, near midnight.
        compositeDisposable.add(
            Observable
                .interval(10, TimeUnit.SECONDS)
                .map { LocalDate.now() }
                .distinctUntilChanged()
                .let { todayLocalDateObservable ->
                    val gameOfTheDayStartDateObservable = localDatabase
                        .configurationDao()
                        .getConfigurationEntryObservable(
                            id = "game_of_the_day_start_date"
                        )
                        .distinctUntilChanged()
                        .map { optionalConfigurationEntry ->
                            optionalConfigurationEntry
                                .orNull()
                                ?.value
                                ?.let(isoDateFormatter::parseLocalDate)
                                ?: LocalDate.now()
                        }
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())

                    // Recomputes whenever today or the stored start date changes. A missing entry
                    // maps to today, which gives 0 days and index 0.
                    Observable
                        .combineLatest(
                            todayLocalDateObservable,
                            gameOfTheDayStartDateObservable
                        ) { currentDate, gameOfTheDayStartDate ->

                            val daysBetweenDayOfTheDayStartDateAndCurrentDate = Days
                                .daysBetween(
                                    gameOfTheDayStartDate,
                                    currentDate
                                )
                                .days

                            // abs keeps the result non-negative if the start date is later than
                            // today. Example: start date nine days ago gives 9 % 7 = 2, which
                            // selects LINES_2.
                            Math.abs(daysBetweenDayOfTheDayStartDateAndCurrentDate) % GAME_OF_THE_DAY_LIST.size
                        }
                }
                .subscribe(gameOfTheDayIndexSubject::onNext)
        )

        // combineLatest emits only after all seven sources have emitted once, then again on any
        // change. The gameOfTheDayIndexSubject default means it does not wait for that source.
        compositeDisposable.add(
            Observable
                .combineLatest(
                    challengeCoordinator.unlockDateTimeObservable,
                    coinsCoordinator.coinCountObservable,
                    gameAccessCoordinator.getUnlockedGameSetObservable(),
                    initializedGameSetProviderProvider.get().initializedGameSetObservable,
                    initializedGameSetProviderProvider.get()
                        .initializedGameSetObservable
                        .switchMap { initializedGameSet ->
                            Observable.combineLatest(
                                initializedGameSet
                                    .map { gameType ->
                                        val gameCatalogProvider =
                                            gameCatalogProviderProvider.get(gameType)

                                        // Solved count is the size of the stored solved-ID list.
                                        // It re-emits as the database changes, so progress follows
                                        // puzzle completions.
                                        val solvedPuzzleCountObservable = gameDaoProvider
                                            .get(gameType)
                                            .getSolvedPuzzleIdListObservable()
                                            .map { solvedPuzzleIdList -> solvedPuzzleIdList.size }
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.computation())

                                        // Waits for the first true loaded flag, then takes one
                                        // value, so the catalog is read only after loading and the
                                        // total is computed once.
                                        val levelPuzzleCountObservable = gameCatalogProvider
                                            .getGameCatalogLoadedObservable()
                                            .filter { loaded -> loaded }
                                            .take(1)
                                            .map {
                                                // Total puzzles is the sum of puzzle IDs across all
                                                // levels. Example: levels with 3 and 5 puzzles give
                                                // 8.
                                                gameCatalogProvider
                                                    .gameCatalog
                                                    .levels
                                                    .map { level -> level.puzzleIdList.size }
                                                    .sum()
                                            }

                                        // Pairs the live solved count with the fixed total for one
                                        // game. switchMap above drops these per-game streams when
                                        // the initialized set changes.
                                        Observable
                                            .combineLatest(
                                                solvedPuzzleCountObservable,
                                                levelPuzzleCountObservable
                                            ) { solvedPuzzleCount, totalPuzzleCount ->
                                                GameProgress(
                                                    currentCount = solvedPuzzleCount,
                                                    totalCount = totalPuzzleCount,
                                                    gameType = gameType
                                                )
                                            }
                                    }
                            ) { progressArray ->
                                progressArray.map { progressItem -> progressItem as GameProgress }
                            }
                        }
                        .map { progressItemList ->
                            progressItemList
                                .associate { progressItem ->
                                    progressItem.gameType to progressItem
                                }
                        },
                    gameOfTheDayIndexSubject,
                    featureAccessCoordinator.getUnlockAllEnabledObservable()
                ) { challengeUnlockDateTime,
                    coinCount,
                    unlockedGameSet,
                    initializedGameSet,
                    gameProgressByGameTypeMap,
                    gameOfTheDayIndex,
                    unlockAllEnabled ->

                    createGameLibraryItemList(
                        ItemListBuildContext(

                            challengeUnlockDateTime = challengeUnlockDateTime.orNull(),
                            coinCount = coinCount,
                            unlockedGameSet = unlockedGameSet,
                            initializedGameSet = initializedGameSet,
                            subscriptionMonetizationEnabled = remoteConfig.getBoolean("subscription_monetization_enabled"),
                            paidGameSet = gameAccessCoordinator.paidGameSet,
                            gameProgressByGameTypeMap = gameProgressByGameTypeMap,
                            gameOfTheDayIndex = gameOfTheDayIndex,
                            unlockAllEnabled = unlockAllEnabled,
                            supportedCategoryTypeSet = supportedCategoryTypeSet
                        )
                    )
                }
                .subscribe(gameLibraryItemListSubject::onNext)
        )
    }

    /**
     * After this, the CompositeDisposable disposes anything added later right away, so init no
     * longer works on this instance.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Read-only view of the subject, so callers cannot push lists into it.
     */
    val itemListObservable get() = gameLibraryItemListSubject as Observable<List<GameLibraryItem>>

    /**
     * Category order comes from the home category sequence, and each category contributes zero or
     * more items in that order.
     */
    private fun createGameLibraryItemList(buildContext: ItemListBuildContext): List<GameLibraryItem> {
        // Drops categories in four cases: not supported, coins balance while subscription
        // monetization is on, the challenge banner while the flag is false, and the subscription
        // banner while unlock-all is on.
        return gameLibraryCategoryProvider
            .getHomeGameLibraryCategoryTypeSequence()
            .filter(buildContext.supportedCategoryTypeSet::contains)
            .filterNot { categoryType ->
                buildContext.subscriptionMonetizationEnabled && categoryType == GameLibraryCategoryType.COINS_BALANCE
            }
            .filterNot { categoryType ->
                (!CHALLENGE_CATEGORY_ENABLED) &&
                        categoryType == GameLibraryCategoryType.BANNER_CHALLENGE
            }
            .filterNot { categoryType ->
                buildContext.unlockAllEnabled && categoryType == GameLibraryCategoryType.BANNER_SUBSCRIPTION
            }
            .toList()
            .flatMap { categoryType ->
                when (categoryType) {
                    // Shows the coin count taken from the latest emission of coinCountObservable.
                    GameLibraryCategoryType.COINS_BALANCE -> {
                        listOf(
                            GameLibraryItem.CoinsBalance(
                                coinsCount = buildContext.coinCount
                            )
                        )
                    }

                    // A missing unlock time becomes DateTime(0), the epoch instant, so the banner
                    // always gets a non-null value.
                    GameLibraryCategoryType.BANNER_CHALLENGE -> {
                        listOf(
                            GameLibraryItem.ChallengeBanner(
                                unlockDateTime = buildContext.challengeUnlockDateTime ?: DateTime(
                                    0
                                )
                            )
                        )
                    }

                    // The index is always in 0..6 because of the modulo in init, so this lookup
                    // stays within the seven-entry list.
                    GameLibraryCategoryType.BANNER_GAME_OF_THE_DAY -> {
                        listOf(
                            GameLibraryItem.GameOfTheDayBanner(
                                gameType = GAME_OF_THE_DAY_LIST[buildContext.gameOfTheDayIndex]
                            )
                        )
                    }

                    // A single fixed item with no data from the context.
                    GameLibraryCategoryType.BANNER_SUBSCRIPTION -> {
                        listOf(GameLibraryItem.SubscriptionBanner)
                    }

                    // All game-group categories share one builder; each may expand to a header
                    // plus games, or to nothing.
                    GameLibraryCategoryType.MOST_POPULAR,
                    GameLibraryCategoryType.ALL_GAMES,
                    GameLibraryCategoryType.MEMORY,
                    GameLibraryCategoryType.LOGIC,
                    GameLibraryCategoryType.LANGUAGE,
                    GameLibraryCategoryType.PROBLEM_SOLVING,
                    GameLibraryCategoryType.MATH,
                    GameLibraryCategoryType.FOCUS,
                    GameLibraryCategoryType.MUSIC,
                    GameLibraryCategoryType.MULTI_TASKING -> {
                        createGameGroupItemList(buildContext, categoryType)
                    }
                }
            }.toList()
    }

    /**
     * Returns the header followed by one Game item per initialized game in the category, in the
     * provider's order, or an empty list when no games qualify.
     */
    private fun createGameGroupItemList(
        buildContext: ItemListBuildContext,
        categoryType: GameLibraryCategoryType
    ) = mutableListOf<GameLibraryItem>().also { gameLibraryItemList ->
        val gameCategory =
            gameLibraryCategoryProvider.getGameLibraryCategoryDescription(categoryType)

        // The header copies the category's name, color and icon, plus the unlock-all flag.
        gameLibraryItemList += GameLibraryItem.CategoryHeader(
            categoryType = categoryType,
            titleResId = gameCategory.nameResId,
            textColor = gameCategory.textColor,
            iconResId = gameCategory.iconResId,
            unlockAllEnabled = buildContext.unlockAllEnabled
        )

        // Games not yet initialized are skipped, so a category lists only games present in
        // initializedGameSet.
        gameLibraryCategoryProvider
            .getGameLibraryCategoryGameDescriptionSequence(categoryType)
            .filter { gameDescription -> gameDescription.gameType.name in buildContext.initializedGameSet }
            .forEach { gameDescription ->
                val gameType = gameDescription.gameType.name

                // Unlocked if the user unlocked it, if it is not a paid game, or if unlock-all is
                // on. Example: a game missing from paidGameSet is unlocked even when absent from
                // unlockedGameSet.
                val gameUnlocked =
                    (gameType in buildContext.unlockedGameSet) ||
                            (gameType !in buildContext.paidGameSet) ||
                            buildContext.unlockAllEnabled

                // Progress is absent for a game with no entry in the map, for example before its
                // catalog has loaded.
                val progress = buildContext.gameProgressByGameTypeMap[gameType]

                // Missing progress shows as 0 of 0 instead of leaving the counts null.
                gameLibraryItemList.add(
                    GameLibraryItem.Game(
                        gameType = gameType,
                        analyticsGameName = gameDescription.gameType.analyticsGameName,
                        gameNameResId = gameDescription.gameNameResId,
                        logoResId = gameResourcesProvider.getGameLogoResId(gameType),
                        unlocked = gameUnlocked,
                        puzzleSolvedCount = progress?.currentCount ?: 0,
                        puzzleTotalCount = progress?.totalCount ?: 0
                    )
                )
            }

        // A category with only its header and no games is left out
        if (gameLibraryItemList.size == 1) {
            // Emptying the list that also returns makes flatMap add nothing for this category.
            gameLibraryItemList.clear()
        }
    }

    /**
     * One game's solved and total puzzle counts, keyed by game type name when built into the map.
     */
    private class GameProgress(
        val currentCount: Int,
        val totalCount: Int,
        val gameType: String
    )

    /**
     * A snapshot of every input from one combined emission, so a single list build sees consistent
     * values.
     */
    private class ItemListBuildContext(
        val challengeUnlockDateTime: DateTime?,
        val coinCount: Int,
        val unlockedGameSet: Set<String>,
        val initializedGameSet: Set<String>,
        val subscriptionMonetizationEnabled: Boolean,
        val paidGameSet: Set<String>,
        val gameProgressByGameTypeMap: Map<String, GameProgress>,
        val gameOfTheDayIndex: Int,
        val unlockAllEnabled: Boolean,
        val supportedCategoryTypeSet: Set<GameLibraryCategoryType>
    )
}
