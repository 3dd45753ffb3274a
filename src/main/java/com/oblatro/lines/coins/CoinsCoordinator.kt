/*
 * Keeps the player's coin balance in memory and in the local configuration table, and exposes the
 * balance and coin events as Rx streams. init loads the stored balance on an IO thread, seeding it
 * once with the initial amount. After the first successful remote config fetch, init also replaces
 * the super-offer boost and game price configs with parsed JSON. Balance reads block until that
 * load has emitted, and every balance change goes through setCoinsCount. addCoins either credits
 * the coins or, when the puzzle is listed in the boost config and ads are on, only announces them
 * and leaves the balance as it is.
 */
package com.oblatro.lines.coins

import androidx.annotation.CheckResult
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getRemoteConfigGameName
import com.oblatro.lines.featureaccess.CoinsCoordinatorAdapter
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoinsCoordinator @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : Initializable, CoinsCoordinatorAdapter {

    /**
     * Emits nothing until the IO task in init has loaded the stored count, so early readers wait
     * for it.
     */
    private val coinCountSubject: Subject<Int> = BehaviorSubject.create<Int>().toSerialized()
    /**
     * Hot stream of grants: subscribers get only grants made after they subscribe, and it emits
     * for every addCoins call, including grants postponed for an offer.
     */
    private val onCoinsAddedSubject: Subject<OnCoinsAddedInfo> =
        PublishSubject.create<OnCoinsAddedInfo>().toSerialized()
    /**
     * Signals that the UI finished showing coin feedback; only onCoinsFeedbackShown feeds it.
     */
    private val onCoinsFeedbackShownSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * Starts false and replays the latest visibility to new subscribers.
     */
    private val coinsAddedFeedbackVisibleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    /**
     * Volatile because the remote config subscription writes it while addCoins and the offer
     * lookup read it from callers' threads.
     */
    @Volatile
    private var superOfferBoostConfig: SuperOfferBoostConfig = SuperOfferBoostConfig()

    /**
     * Built-in prices keyed by remote-config game name; a fetched config replaces the whole map,
     * so a game missing from it costs 0 in getGamePrice.
     */
    @Volatile
    private var gamePricesConfig: GamePricesConfig = GamePricesConfig(
        mapOf(
            GameType.CLASSIC_LINES.getRemoteConfigGameName() to 500,
            GameType.LINES_2.getRemoteConfigGameName() to 0,
            GameType.LINES_3.getRemoteConfigGameName() to 1000,
            GameType.MEMORY_ECLIPSE.getRemoteConfigGameName() to 0,
            GameType.SEQUENCE.getRemoteConfigGameName() to 1900,
            GameType.SAVE_DUDE.getRemoteConfigGameName() to 0,
            GameType.EQUIVALENT.getRemoteConfigGameName() to 2300,
            GameType.CALCULATION.getRemoteConfigGameName() to 2900,
            GameType.DRAWING_CALCULATION.getRemoteConfigGameName() to 3500,
            GameType.ODD_ONE_OUT.getRemoteConfigGameName() to 300,
            GameType.PAINT_PUZZLE.getRemoteConfigGameName() to 500,
            GameType.TRUE_ORDER.getRemoteConfigGameName() to 400,
            GameType.RINGS.getRemoteConfigGameName() to 800,
            GameType.ONE_LINE_DOTS.getRemoteConfigGameName() to 0
        )
    )
    /**
     * Starts false so readers can wait for the fetch before relying on prices.
     */
    private val gamePricesConfigFetchedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    private var monitorRemoteConfigReadyDisposable: Disposable? = null

    /**
     * Only read and written inside the synchronized init, so repeated calls do nothing.
     */
    private var initCalled = false

    @Synchronized
    override fun init() {
        if (initCalled) return
        initCalled = true

        // The database reads run off the caller's thread; until this task emits, any blockingFirst
        // on the balance waits.
        Schedulers.io().scheduleDirect {
            val initialCoinsAdded = localDatabase.configurationDao().getConfigurationEntry("initial_coins_added")
                .orNull()?.value?.toBoolean()
            // The flag marks that seeding already happened; a missing or unparsable coin_count
            // then reads as 0.
            if (initialCoinsAdded == true) {
                var coinCount = localDatabase.configurationDao().getConfigurationEntry("coin_count")
                    .orNull()?.value?.toIntOrNull() ?: 0
                coinCountSubject.onNext(coinCount)
            } else {
                // The flag is written before seeding, so this branch runs only while the flag is
                // absent; setCoinsCount then stores and emits INITIAL.
                localDatabase.configurationDao().insertConfigurationEntry(
                    ConfigurationEntryEntity(
                        id = "initial_coins_added",
                        value = "true"
                    )
                )
                setCoinsCount(Coins.INITIAL)
            }
        }

        // Waits for the first true from the fetch stream and parses both configs once; later
        // fetches are not read again.
        monitorRemoteConfigReadyDisposable = remoteConfig.fetchAndActivateCompleteObservable
            .filter { it == true }
            .take(1)
            .subscribeOn(Schedulers.computation())
            .subscribe {
                fetchSuperOfferBoostConfig()
                fetchGamePricesConfig()
            }
    }

    @WorkerThread
    private fun fetchSuperOfferBoostConfig() {
        val gameConfigJsonString = remoteConfig.getString("super_offer_boost_config")

        // A blank string (the default) parses to null: it keeps the built-in value, as for prices.
        if (gameConfigJsonString.isBlank()) return

        // Malformed JSON leaves the previous config in place.
        try {
            superOfferBoostConfig = gson.fromJson(gameConfigJsonString, SuperOfferBoostConfig::class.java)
        } catch (e: Exception) {
            // We fallback to config default value
        }
    }

    @WorkerThread
    private fun fetchGamePricesConfig() {
        val gamePricesConfigJsonString = remoteConfig.getString("game_prices_config")

        if (gamePricesConfigJsonString.isNotBlank()) {
            try {
                gamePricesConfig = gson.fromJson(gamePricesConfigJsonString, GamePricesConfig::class.java)
            } catch (e: Exception) {
                // We fallback to config default value
            }
        }
        // Emitted after the try, so listeners learn that prices are settled whether or not parsing
        // succeeded.
        gamePricesConfigFetchedSubject.onNext(true)
    }

    val coinCountObservable: Observable<Int>
        get() = coinCountSubject

    val onCoinsAddedObservable: Observable<OnCoinsAddedInfo>
        get() = onCoinsAddedSubject

    val onCoinsFeedbackShownObservable: Observable<Unit>
        get() = onCoinsFeedbackShownSubject

    val coinsAddedFeedbackVisibleObservable: Observable<Boolean>
        get() = coinsAddedFeedbackVisibleSubject

    /**
     * The UI reports whether the coins-added feedback is on screen.
     */
    fun setCoinsAddedFeedbackVisible(visible: Boolean) {
        coinsAddedFeedbackVisibleSubject.onNext(visible)
    }

    /**
     * Returns the current balance, once the stored count is loaded.
     */
    override fun getCoinCount() = coinCountObservable.blockingFirst()

    /**
     * Deducts only when the balance covers the cost: with 120 coins, spending 100 stores 20 and
     * returns true, while spending 200 returns false and keeps 120. Blocks until the stored
     * balance is loaded.
     */
    override fun spendCoins(count: Int): Boolean {
        val newCoinCount = coinCountSubject.blockingFirst() - count
        return when {
            newCoinCount >= 0 -> {
                setCoinsCount(newCoinCount)
                true
            }
            else -> false
        }
    }

    /**
     * Plain grant with feedback on and no offer parameters, so the offer check is false and the
     * balance rises by count.
     */
    fun addCoins(count: Int) {
        addCoins(AddCoinsRequest(count = count))
    }

    fun addCoins(request: AddCoinsRequest): AddCoinsOutcome {
        // The volatile field is read once, so the lookup uses one config even if a fetch swaps it
        // midway.
        val superOfferBoostConfig = superOfferBoostConfig

        // True only when the game has a level entry with this levelId whose position list contains
        // the puzzle; the first matching entry wins, and any missing step yields false.
        val shouldApplySuperOffer =
            request.offerParams?.let { params ->
                superOfferBoostConfig.gameConfigMap[params.gameType]?.firstOrNull {
                    it.levelId == params.levelId
                }?.puzzlePositionList?.contains(params.puzzlePosition)
            } ?: false

        // Blocks until the ads-disabled state is known; the offer applies only while ads are
        // shown.
        val adsDisabled = featureAccessCoordinator.getAdsDisabledObservable().blockingFirst()

        val isOfferApplied = shouldApplySuperOffer && !adsDisabled

        // Listeners hear of every grant, and withOffer tells them the coins were not credited
        // here.
        onCoinsAddedSubject.onNext(
            OnCoinsAddedInfo(
                count = request.count,
                withOffer = isOfferApplied,
                multiplied = request.multiplied,
                showFeedback = request.showFeedback,
                sourceGameType = request.offerParams?.gameType
            )
        )

        // With the offer applied the balance stays as it is; for example, 50 coins on a listed
        // puzzle returns POSTPONED_FOR_OFFER and adds nothing.
        val coinsReducedForOffer = isOfferApplied
        if (!coinsReducedForOffer) {
            setCoinsCount(coinCountSubject.blockingFirst() + request.count)
        }

        return if (coinsReducedForOffer) AddCoinsOutcome.POSTPONED_FOR_OFFER else AddCoinsOutcome.ADDED
    }

    fun onCoinsFeedbackShown() {
        onCoinsFeedbackShownSubject.onNext(Unit)
    }

    /**
     * Emits first so readers see the new balance at once; the database write follows on an IO
     * thread.
     */
    private fun setCoinsCount(count: Int) {
        analytics.setUserProperty("coinsAmount", count)
        coinCountSubject.onNext(count)
        Schedulers.io().scheduleDirect {
            localDatabase.configurationDao().insertConfigurationEntry(
                ConfigurationEntryEntity(
                    id = "coin_count",
                    value = count.toString()
                )
            )
        }
    }

    /**
     * Uses the same lookup as addCoins and returns the offer puzzle positions for a level, or an
     * empty list when ads are disabled or the level is not in the boost config.
     */
    @CheckResult
    fun getPuzzleWithOfferInLevelPositionList(gameType: GameType, levelId: Long): List<Int> {
        val adsDisabled = featureAccessCoordinator.getAdsDisabledObservable().blockingFirst()
        if (adsDisabled) return emptyList()

        return superOfferBoostConfig.gameConfigMap[gameType]?.firstOrNull {
            it.levelId == levelId
        }?.puzzlePositionList ?: emptyList()
    }

    /**
     * A game whose name is missing from the config costs 0.
     */
    @CheckResult
    override fun getGamePrice(gameType: GameType): Int {
        return gamePricesConfig.priceByGameNameMap[gameType.getRemoteConfigGameName()] ?: 0
    }

    /**
     * Replays the latest flag, so late subscribers see true once the fetch has run.
     */
    @CheckResult
    override fun getGamePricesConfigFetchedObservable(): Observable<Boolean> = gamePricesConfigFetchedSubject
}
