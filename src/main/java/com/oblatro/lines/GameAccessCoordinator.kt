/*
 * Tracks which games the player has unlocked, keeping the list in a replaying subject and in a
 * comma-separated configuration entry. init must run first: it loads and parses that entry once on
 * the IO scheduler, or stores and emits the initial games when nothing valid is found. A purchase
 * spends coins, logs an analytics event, then appends the game. Every change goes through
 * updateGamesList, which sets an analytics property, emits the list and saves it in the
 * background.
 */
package com.oblatro.lines

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameAccessCoordinator @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
) {

    /**
     * Starts as an empty list, so anything read before init's background load emits sees no
     * unlocked games; toSerialized lets the IO thread and callers emit concurrently.
     */
    private val unlockedGamesSubject: Subject<List<GameType>> =
        BehaviorSubject.createDefault<List<GameType>>(emptyList()).toSerialized()
    private var initCalled = false

    /**
     * Together with initCalled, this makes repeated or concurrent calls start the load at most
     * once.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        // Loads the stored comma-separated list; falls back to the initial games when nothing valid is stored
        Schedulers.io().scheduleDirect {
            // Example: "CLASSIC_LINES, FOO, CLASSIC_LINES" is trimmed and deduplicated to two
            // names, and FOO fails valueOf, which gives [CLASSIC_LINES]; a missing value becomes
            // an empty string and yields an empty list.
            val unlockedGames = localDatabase.configurationDao()
                .getConfigurationEntry("unlocked_games_list").orNull()?.value.orEmpty()
                .split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .mapNotNull {
                    try {
                        GameType.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            // This covers both a missing entry and one where no name parsed; the entry is
            // overwritten in the same ", "-joined format the parser reads back.
            if (unlockedGames.isEmpty()) {
                localDatabase.configurationDao().insertConfigurationEntry(
                    ConfigurationEntryEntity("unlocked_games_list", INITIALLY_UNLOCKED_GAMES.joinToString(", "))
                )
                unlockedGamesSubject.onNext(INITIALLY_UNLOCKED_GAMES)
            } else {
                unlockedGamesSubject.onNext(unlockedGames)
            }
        }
    }

    // When the unlock-all feature is enabled, every game is reported as unlocked
    val unlockedGamesObservable: Observable<List<GameType>>
        get() = Observable.combineLatest(
            unlockedGamesSubject,
            featureAccessCoordinator.unlockAllEnabledObservable
        ) { unlockedGames, unlockAllEnabled ->
            if (unlockAllEnabled) {
                ALL_GAMES
            } else {
                unlockedGames
            }
        }

    val unlockedGamesRawObservable: Observable<List<GameType>>
        get() = unlockedGamesSubject

    /**
     * Blocks until both the stored list and the unlock-all flag have emitted; before init's load
     * finishes, this is the empty default or ALL_GAMES.
     */
    val unlockedGames: List<GameType>
        get() = unlockedGamesObservable.blockingFirst()

    /**
     * The game is logged and unlocked only when spendCoins returns true; otherwise only
     * NOT_ENOUGH_COINS is returned.
     */
    fun purchaseGame(gameType: GameType, source: BuyGameSource): PurchaseGameResult {
        val gamePrice = Coins.getGamePrice(gameType)
        return if (coinsCoordinator.spendCoins(gamePrice)) {
            // Logging runs after spending, so coins_amount records the balance that is left.
            logBoughtGame(gameType, source)
            unlockGame(gameType)
            PurchaseGameResult.BOUGHT
        } else {
            PurchaseGameResult.NOT_ENOUGH_COINS
        }
    }

    /**
     * Same flow as purchaseGame, except the caller supplies the price instead of
     * Coins.getGamePrice.
     */
    fun purchaseGameSale(gameType: GameType, price: Int, source: BuyGameSource): PurchaseGameResult {
        return if (coinsCoordinator.spendCoins(price)) {
            logBoughtGame(gameType, source)
            unlockGame(gameType)
            PurchaseGameResult.BOUGHT
        } else {
            PurchaseGameResult.NOT_ENOUGH_COINS
        }
    }

    private fun logBoughtGame(game: GameType, source: BuyGameSource) {
        // The when is an exhaustive expression, so a new BuyGameSource constant needs a string
        // here before the code compiles.
        val sourceStr = when (source) {
            BuyGameSource.DEMO_FINISHED_POPUP -> "demo_finished_popup"
            BuyGameSource.DEMO_GAMES_SUBLEVELS_LIST -> "demo_games_sublevels_list"
            BuyGameSource.GAME_LOCKED_POPUP -> "game_locked_popup"
            BuyGameSource.SALE_BOTTOM_SHEET -> "sale_bottom_sheet"
        }
        analytics.log(
            "buy_game",
            "game" to game.getAnalyticsGameName(),
            "from" to sourceStr,
            "coins_amount" to coinsCoordinator.getCoinCount()
        )
    }

    /**
     * Replaces the stored list with these nine named games rather than ALL_GAMES.
     */
    fun unlockAllGames() {
        updateGamesList(
            arrayListOf(
                GameType.CLASSIC_LINES,
                GameType.LINES_2,
                GameType.LINES_3,
                GameType.MEMORY_ECLIPSE,
                GameType.SEQUENCE,
                GameType.CALCULATION,
                GameType.EQUIVALENT,
                GameType.SAVE_DUDE,
                GameType.DRAWING_CALCULATION
            )
        )
    }

    private fun unlockGame(game: GameType) {
        // Copies into a new list so the list already emitted is not mutated; blockingFirst returns
        // at once because the BehaviorSubject always holds a value.
        val unlockedGames = ArrayList(unlockedGamesSubject.blockingFirst())
        unlockedGames.add(game)
        updateGamesList(unlockedGames)
    }

    private fun lockGame(game: GameType) {
        val unlockedGames = ArrayList(unlockedGamesSubject.blockingFirst())
        unlockedGames.remove(game)
        updateGamesList(unlockedGames)
    }

    /**
     * Emits synchronously, before this returns, while the database write is only scheduled on the
     * IO scheduler and may finish later.
     */
    private fun updateGamesList(games: List<GameType>) {
        analytics.setUserProperty(
            "unlockedGames",
            games.map { it.getAnalyticsGameName() }.toTypedArray()
        )
        unlockedGamesSubject.onNext(games)
        Schedulers.io().scheduleDirect {
            localDatabase.configurationDao().insertConfigurationEntry(
                ConfigurationEntryEntity("unlocked_games_list", games.joinToString(", "))
            )
        }
    }

    companion object {

        private val INITIALLY_UNLOCKED_GAMES: List<GameType> = listOf(
            GameType.CLASSIC_LINES,
            GameType.SAVE_DUDE
        )

        /**
         * Every GameType constant in declaration order, reported in place of the stored list while
         * unlock-all is on.
         */
        internal val ALL_GAMES: List<GameType> = GameType.values().toList()
    }
}
