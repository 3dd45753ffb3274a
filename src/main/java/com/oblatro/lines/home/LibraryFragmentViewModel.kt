package com.oblatro.lines.home

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.GameAccessCoordinator
import com.oblatro.lines.GameDemoAccessCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.OpenCoinShopDialogRequest
import com.oblatro.lines.OpenCoinShopDialogRequestCoordinator
import com.oblatro.lines.OpenGameInfo
import com.oblatro.lines.RemoteConfig
import com.oblatro.lines.challenge.ChallengeCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.joda.time.DateTime
import javax.inject.Inject

@SuppressLint("CheckResult")
class LibraryFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
    private val localDatabase: LocalDatabase,
    private val challengeCoordinator: ChallengeCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val gameDemoAccessCoordinator: GameDemoAccessCoordinator,
    private val openCoinShopDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator
) : ViewModel() {
    private var initCalled = false
    private var monitorHomeCardListDisposable: Disposable? = null
    /**
     * Starts with an empty list so a subscriber gets a value right away, before all four sources
     * have emitted. It replays the latest list to late subscribers. Serialized because the sources
     * may emit on different threads.
     */
    private val homeCardListSubject = BehaviorSubject.createDefault(emptyList<HomeCard>()).toSerialized()
    /**
     * Publish subjects deliver only to current subscribers; an event sent with no subscriber is
     * lost, not replayed.
     */
    private val onOpenGameSubject: Subject<OpenGameInfo> = PublishSubject.create<OpenGameInfo>().toSerialized()
    private val onOpenChallengeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenComingSoonSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Idempotent and synchronized, so concurrent or repeated calls subscribe only once.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        // combineLatest emits only after every source has emitted at least once. Any later change
        // rebuilds the whole list and rereads the remote config.
        monitorHomeCardListDisposable = Observable.combineLatest(
            challengeCoordinator.unlockDateTimeObservable,
            coinsCoordinator.getCoinCountObservable(),
            gameAccessCoordinator.unlockedGamesObservable,
            gameDemoAccessCoordinator.unlockedGamesDemoObservable,
            { unlockDateTime, coinCount, unlockedGames, unlockedGamesDemo ->
                assembleHomeCardList(
                    unlockDateTime,
                    coinCount,
                    unlockedGames,
                    unlockedGamesDemo
                )
            }
        ).subscribe { homeCardListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()

        // Null when init was never called.
        monitorHomeCardListDisposable?.dispose()
    }

    private fun assembleHomeCardList(
        challengeUnlockDateTime: DateTime,
        coinCount: Int,
        unlockedGames: List<GameType>,
        unlockedGamesDemo: List<GameType>
    ): List<HomeCard> {
        // The coins balance category is always present, placed first if the config omits it
        val homeCategoryOrderString = remoteConfig.getString("home_categories_order").let {
            // The trim below removes the space. An empty config gives "coins_balance ," and the
            // trailing empty entry maps to no category.
            if (it.contains("coins_balance")) it else "coins_balance ,$it"
        }

        // Trimming before distinct makes " math" and "math" count as one. Only the first
        // occurrence keeps its position.
        return homeCategoryOrderString
            .splitToSequence(',')
            .map { it.trim() }
            .distinct()
            .asSequence()
            .flatMap { assembleCategoryHomeCardList(it, unlockedGames, unlockedGamesDemo) }
            .map {
                // Only header cards carry the live unlock time and coin count. Game cards pass
                // through unchanged.
                when (it.type) {
                    HomeCard.Type.CHALLENGE_VARIANT_1,
                    HomeCard.Type.CHALLENGE_VARIANT_2,
                    HomeCard.Type.CHALLENGE_VARIANT_3 -> {
                        it.copy(unlockDateTime = challengeUnlockDateTime)
                    }
                    HomeCard.Type.COINS_BALANCE -> {
                        it.copy(coinCount = coinCount)
                    }
                    else -> it
                }
            }
            .toList()
    }

    private fun assembleCategoryHomeCardList(
        category: String,
        unlockedGames: List<GameType>,
        unlockedGamesDemo: List<GameType>
    ): List<HomeCard> {
        val result = mutableListOf<HomeCard>()

        val gameCategory = when (category) {
            "multi_tasking" -> HomeCard.Type.HEADER_MULTI_TASKING
            "coins_balance" -> HomeCard.Type.COINS_BALANCE
            "memory" -> HomeCard.Type.HEADER_MEMORY
            "math" -> HomeCard.Type.HEADER_MATH
            "logic" -> HomeCard.Type.HEADER_LOGIC
            "challenge" -> {
                // Any other value, including a missing or zero one, falls back to variant 1.
                when (remoteConfig.getLong("banner_challenge")) {
                    1L -> HomeCard.Type.CHALLENGE_VARIANT_1
                    2L -> HomeCard.Type.CHALLENGE_VARIANT_2
                    3L -> HomeCard.Type.CHALLENGE_VARIANT_3
                    else -> HomeCard.Type.CHALLENGE_VARIANT_1
                }
            }
            else -> null
        }

        if (gameCategory == null) {
            return result
        }

        val headerCard = HomeCard(gameCategory)
        result.add(headerCard)

        // coins_balance and challenge have no game list, so they yield only their header card.
        val categoryOrderKey = when (category) {
            "multi_tasking" -> "multi_tasking_games_order"
            "memory" -> "memory_games_order"
            "math" -> "math_games_order"
            "logic" -> "logic_games_order"
            else -> null
        }

        if (categoryOrderKey == null) {
            return result
        }

        // Empty, duplicate and unknown names are dropped, so a bad config entry hides a game
        // rather than failing.
        val gameCardList = mapToGames(
            remoteConfig.getString(categoryOrderKey)
                .split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
        ).map { gameType ->
            val unlocked = unlockedGames.contains(gameType.gameType)
            // The demo button is shown only on locked games. An unlocked game never gets it.
            val playdemoButton = unlockedGamesDemo.contains(gameType.gameType)
            // sortedBy is stable, so unlocked games come first and each group keeps the config
            // order.
            HomeCard(
                type = gameType,
                category = gameCategory,
                unlocked = unlocked,
                playDemoButtonEnabled = if(unlocked) false else playdemoButton,
            )
        }.sortedBy { !it.unlocked } //sorted list, locked games value = true, unlockedGames - false
        result.addAll(gameCardList)

        return result
    }

    private fun mapToGames(categories: List<String>): List<HomeCard.Type> {
        return categories.mapNotNull {
            when (it) {
                "calculation" -> HomeCard.Type.CALCULATION
                "drawing_calculation" -> HomeCard.Type.DRAWING_CALCULATION
                "equivalent" -> HomeCard.Type.EQUIVALENT
                "classic_lines" -> HomeCard.Type.CLASSIC_LINES
                "lines_2" -> HomeCard.Type.LINES_2
                "lines_3" -> HomeCard.Type.LINES_3
                "save_dude" -> HomeCard.Type.SAVE_DUDE
                "memory_eclipse" -> HomeCard.Type.MEMORY_ECLIPSE
                "sequence" -> HomeCard.Type.SEQUENCE
                else -> null
            }
        }
    }

    fun getFirstEnterEnterObservable(): Observable<Boolean> {
        // A missing entry counts as a first enter.
        return localDatabase.configurationDao().getConfigurationEntryObservable("first_enter")
            .map { it.orNull()?.value?.toBoolean() ?: true }
    }

    fun getHomeCardListObservable(): Observable<List<HomeCard>> {
        return homeCardListSubject
    }

    fun getOnOpenGameObservable(): Observable<OpenGameInfo> {
        return onOpenGameSubject
    }

    fun getOnOpenChallengeObservable(): Observable<Unit> {
        return onOpenChallengeSubject
    }

    fun getOnOpenComingSoonObservable(): Observable<Unit> {
        return onOpenComingSoonSubject
    }

    fun openEarnCoinsDialog() {
        analytics.log("tap_coin_counter_home")
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
            OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.LIBRARY_COINS_BALANCE)
        )
    }

    fun openChallenge() {
        analytics.setUserPropertyOnce("firstGame", "challenge")
        analytics.log("tap_game_home", "game" to "challenge")
        onOpenChallengeSubject.onNext(Unit)
    }

    fun openGameCard(card: HomeCard) {
        // Types with no analytics name, such as headers, open nothing and log nothing.
        val gameName = when (card.type) {
            HomeCard.Type.CLASSIC_LINES -> "lines 1"
            HomeCard.Type.LINES_2 -> "lines 2"
            HomeCard.Type.LINES_3 -> "lines 3"
            HomeCard.Type.MEMORY_ECLIPSE -> "memory eclipse"
            HomeCard.Type.SEQUENCE -> "sequence"
            HomeCard.Type.SAVE_DUDE -> "dude"
            HomeCard.Type.EQUIVALENT -> "equivalent"
            HomeCard.Type.CALCULATION -> "calculation"
            HomeCard.Type.DRAWING_CALCULATION -> "drawing calculation"
            else -> null
        } ?: return

        analytics.setUserPropertyOnce("firstGame", gameName)
        analytics.log(
            "tap_game_home",
            "game" to gameName,
            "available" to card.unlocked
        )

        // The tap is already logged even if the type has no game.
        val gameType = card.type.gameType ?: return

        onOpenGameSubject.onNext(
            OpenGameInfo(
                gameType = gameType,
                unlocked = card.unlocked,
                playDemo = false)
        )

        // The database write runs off the calling thread, after the open event, so opening is not
        // delayed. It makes the first-enter observable report false from then on.
        Schedulers.io().scheduleDirect {
            localDatabase.configurationDao().insertConfigurationEntry(
                ConfigurationEntryEntity("first_enter", "false")
            )
        }
    }

}
