/*
 * Tracks which games the player has unlocked, holding the list in a replaying subject that starts
 * empty and storing it as a comma-separated entry in the local configuration table. A single
 * init() call loads the stored list once and, after game prices are reported fetched, adds every
 * zero-price game, saving only when something was added. Purchases spend coins first, then log
 * analytics and unlock the game. Every unlock path goes through updateGamesList, which emits at
 * once and writes to the database later on a single background thread.
 */
package com.oblatro.lines.featureaccess

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameAccessCoordinator @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val coinsCoordinator: CoinsCoordinatorAdapter,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : Initializable {

    private var initCalled = false
    /**
     * Being a BehaviorSubject with a default, it always holds a value, so blockingFirst() returns
     * the current list at once. Serializing keeps onNext calls from different threads from
     * interleaving.
     */
    private val unlockedGameListSubject: Subject<List<GameType>> = BehaviorSubject.createDefault(emptyList<GameType>()).toSerialized()
    private var prepareUnlockedGameListDisposable: Disposable? = null

    @Synchronized
    override fun init() {
        // Together with @Synchronized, this makes every call after the first a no-op, so the DB
        // load and free-game pass are set up only once.
        if (initCalled) return
        initCalled = true

        val loadFromDbObservable = localDatabase.configurationDao().getConfigurationEntryObservable("unlocked_games_list")
                .take(1)
                .map {
                    // A missing entry reads as an empty string, giving an empty set. A stored
                    // value like "A, , A, B" becomes {A, B} when both are GameType names.
                    it.orNull()?.value.orEmpty()
                            .splitToSequence(',')
                            .map { gameName -> gameName.trim() }
                            .filter { gameName -> gameName.isNotEmpty() }
                            .distinct()
                            .mapNotNull { gameName ->
                                try {
                                    // valueOf throws for names that are not GameType constants;
                                    // such names are dropped rather than failing the load.
                                    GameType.valueOf(gameName)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            .toSet()
                }.subscribeOn(Schedulers.io())

        // Both inputs are limited to one item, so combineLatest emits at most once, and only after
        // the prices are known and the DB read is done.
        prepareUnlockedGameListDisposable = coinsCoordinator.getGamePricesConfigFetchedObservable().filter { it }
                // Only one event is enough. It signals that the game prices config was fetched
                .take(1)
                // When both loading from DB and the game prices config are ready
                .let { gamePricesConfigFetchedObservable -> Observable.combineLatest(loadFromDbObservable, gamePricesConfigFetchedObservable, { unlockedGameSet, _ -> unlockedGameSet }) }
                .observeOn(Schedulers.single())
                // List of games that have price 0 and are not in unlocked games list
                .map { unlockedGameSet ->
                    val localUnlockedGamesMutableSet = (unlockedGameSet + unlockedGameListSubject.blockingFirst()).toMutableSet()
                    // The DB set is merged with the subject's current value, so games unlocked
                    // before this runs are kept. For example, stored {A} plus a free B yields {A,
                    // B}.
                    val newFreeGameList = GameType.values()
                            .asSequence()
                            .filter { gameType -> coinsCoordinator.getGamePrice(gameType) == 0 }
                            .filterNot { gameType -> localUnlockedGamesMutableSet.contains(gameType) }
                            .toList()

                    // The database is written only when new free games were found; otherwise the
                    // stored entry is left untouched.
                    if (newFreeGameList.isNotEmpty()) {
                        localUnlockedGamesMutableSet.addAll(newFreeGameList)
                        localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
                                "unlocked_games_list",
                                localUnlockedGamesMutableSet.joinToString(", "))
                        )
                    }
                    // The subscriber merges this list again with the subject's current value, so
                    // unlocks emitted meanwhile are not lost.
                    localUnlockedGamesMutableSet.toList()
                }
                .subscribe { unlockedGameList -> unlockedGameListSubject.onNext((unlockedGameList + unlockedGameListSubject.blockingFirst()).distinct()) }
    }

    /**
     * Emits only after both sources have emitted. While the unlock-all flag is true, every game is
     * reported, whatever is stored.
     */
    fun getUnlockedGamesObservable(): Observable<List<GameType>> = Observable.combineLatest(
            unlockedGameListSubject,
            featureAccessCoordinator.getUnlockAllEnabledObservable(),
            BiFunction { unlockedGameList, unlockedAllGames ->
                if (unlockedAllGames) GameType.values().toList()
                else unlockedGameList
            })

    /**
     * Ignores the unlock-all flag.
     */
    fun getUnlockedGamesRawObservable(): Observable<List<GameType>> = unlockedGameListSubject

    /**
     * The stored list by GameType names, also ignoring the unlock-all flag.
     */
    fun getUnlockedGameSetObservable(): Observable<Set<String>> =
            unlockedGameListSubject.map { unlockedGameList -> unlockedGameList.map { it.name }.toSet() }

    /**
     * GameType names of the games that cost coins.
     */
    val paidGameSet: Set<String>
        get() = GameType.values().filter { coinsCoordinator.getGamePrice(it) > 0 }.map { it.name }.toSet()

    fun purchaseGame(gameType: GameType, source: BuyGameSource): PurchaseGameResult {
        val gamePrice = coinsCoordinator.getGamePrice(gameType)
        return purchaseGame(gameType, gamePrice, source)
    }

    fun purchaseGame(gameType: GameType, price: Int, source: BuyGameSource): PurchaseGameResult {
        // If spendCoins reports too few coins, nothing is logged or unlocked.
        val enoughCoins = coinsCoordinator.spendCoins(price)
        if (!enoughCoins) return PurchaseGameResult.NOT_ENOUGH_COINS
        val from = when (source) {
            BuyGameSource.GAME_LOCKED_POPUP -> "game_locked_popup"
            BuyGameSource.SALE_BOTTOM_SHEET -> "sale_bottom_sheet"
            BuyGameSource.SUGGESTION_BOTTOM_SHEET -> "suggestion_bottom_sheet"
        }
        // The coin count is read after spending, so it logs the balance left.
        analytics.log("buy_game", "game" to gameType.analyticsGameName, "from" to from, "coins_amount" to coinsCoordinator.getCoinCount())
        unlockGame(gameType)
        return PurchaseGameResult.BOUGHT
    }

    fun unlockAllGames() {
        // Unlike the unlock-all flag, this stores every game as unlocked.
        updateGamesList(GameType.values().toList())
    }

    /**
     * The games are named by their GameType names; other names are skipped.
     */
    fun unlockGames(gameTypeNames: Iterable<String>) {
        // Unknown names are skipped. For example, ["A", "zzz"] adds only A if A is a GameType.
        val newGames = GameType.values().filter { gameType -> gameTypeNames.contains(gameType.name) }
        updateGamesList((unlockedGameListSubject.blockingFirst() + newGames).distinct())
    }

    private fun unlockGame(game: GameType) {
        // Works on a copy so the list held by the subject is never mutated.
        val unlockedGamesCopy = ArrayList(unlockedGameListSubject.blockingFirst())
        unlockedGamesCopy.add(game)
        updateGamesList(unlockedGamesCopy)
    }

    /**
     * Subscribers see the new list at once. The DB write, which keeps the names already stored,
     * happens later on a single background thread.
     */
    private fun updateGamesList(games: List<GameType>) {
        // The analytics property, the emission and the DB write happen in this order. Callers see
        // the new list before it is stored.
        analytics.setUserProperty("unlockedGames", games.map { it.analyticsGameName }.toTypedArray())
        unlockedGameListSubject.onNext(games)
        Schedulers.single().scheduleDirect {
            // Stored names are merged in, so this path never removes a name from the database. For
            // games [A] and a stored "B", it writes "A, B".
            val storedGameNames = localDatabase.configurationDao().getConfigurationEntry("unlocked_games_list")
                    .orNull()?.value.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            localDatabase.configurationDao().insertConfigurationEntry(
                    ConfigurationEntryEntity(
                            "unlocked_games_list",
                            (games.map { it.toString() } + storedGameNames).distinct().joinToString(", ")
                    )
            )
        }
    }
}
