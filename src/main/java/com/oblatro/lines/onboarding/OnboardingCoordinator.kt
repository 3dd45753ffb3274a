/*
 * Runs the onboarding challenge: a fixed sequence of games played one after another, an optional
 * shuffle that swaps the upcoming game for another, and a coin reward when the challenge ends. The
 * constructor sets up the built-in game lists and per-game configs. Once init() sees the remote
 * config ready, the lists and configs are replaced from a JSON value, filtered against supported
 * and initialized games. State is held in serialized Rx subjects, and the completed-game count
 * picks both the next game in the default list and which shuffle slot applies. Callers go
 * startChallenge, optionally shuffle, startGame, onGameCompleted, then startNextGame until it
 * returns false; close can end the challenge at any point.
 */
package com.oblatro.lines.onboarding

import com.google.gson.Gson
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.InitializedGameSetProvider
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.ShuffleButtonStatus
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.game.getRemoteConfigGameNameAsGameType
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingCoordinator @Inject constructor(
    private val analytics: Analytics,
    private val localDatabase: LocalDatabase,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson,
    private val coinsCoordinator: CoinsCoordinator,
    private val initializedGameSetProvider: InitializedGameSetProvider,
    private val gameDescriptionProvider: GameDescriptionProvider
) : Initializable {
    companion object {
        /**
         * Only these game types can appear in the onboarding lists or among the games cycled
         * through during a shuffle; each one also has a built-in entry in gameConfigByGameTypeMap.
         */
        val supportedGameSet = setOf(
            GameType.CLASSIC_LINES,
            GameType.LINES_2,
            GameType.LINES_3,
            GameType.MEMORY_ECLIPSE,
            GameType.SEQUENCE,
            GameType.EQUIVALENT,
            GameType.CALCULATION,
            GameType.SAVE_DUDE,
            GameType.DRAWING_CALCULATION,
            GameType.ODD_ONE_OUT,
            GameType.MAZE_MAN,
            GameType.FAKE_FACE,
            GameType.PAINT_PUZZLE,
            GameType.TRUE_ORDER,
            GameType.RINGS
        )

        /**
         * Coins granted when onboarding ends, whether it is finished or closed; perGameReward
         * divides it across the default list.
         */
        private const val TOTAL_REWARD = 300
    }

    private var monitorRemoteConfigReadyDisposable: Disposable? = null
    private var monitorCurrentGameTypeDisposable: Disposable? = null
    private var markOnboardingCompletedDisposable: Disposable? = null

    /**
     * Empty until the remote config is ready, so a shuffle before then cycles only through its
     * target game.
     */
    private val initializedGameSet = mutableSetOf<GameType>()
    /**
     * Entries are only added or replaced, never removed, so every type in supportedGameSet keeps a
     * config and the non-null assertion in currentGameConfigObservable holds for them.
     */
    private lateinit var gameConfigByGameTypeMap: MutableMap<GameType, OnboardingConfig.GameConfig>
    /**
     * Ordered games of the challenge; the game at index n is the one played after n games have
     * been completed.
     */
    private val defaultGameListSubject: Subject<List<GameType>> =
        BehaviorSubject.createDefault(emptyList<GameType>()).toSerialized()
    /**
     * Slot n lists the games a shuffle may land on while the (n+1)-th game is offered. With the
     * built-in lists, the first game has no shuffle and the second can become ODD_ONE_OUT, then
     * FAKE_FACE.
     */
    private val shuffleGameList: MutableList<List<GameType>>
    /**
     * Number of games finished in this challenge; it is also the index into both
     * defaultGameListSubject and shuffleGameList.
     */
    private val completedGameCountSubject: Subject<Int> =
        BehaviorSubject.createDefault(0).toSerialized()
    private val gameResultSubject: Subject<GameResult> = BehaviorSubject.create<GameResult>().toSerialized()
    /**
     * Game currently offered; during a shuffle it changes on every tick.
     */
    private val currentGameTypeSubject: Subject<GameType> = BehaviorSubject.create<GameType>().toSerialized()
    private val onOpenGameDescriptionSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenGameSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenGameResultSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOnboardingCompletedSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Games already played, which a shuffle animation never shows; it is cleared by startChallenge
     * and grows in startNextGame.
     */
    private val completedGameTypeList = mutableListOf<GameType>()
    private var shuffleButtonStatusSubject: Subject<ShuffleButtonStatus> =
        BehaviorSubject.createDefault(ShuffleButtonStatus.GONE).toSerialized()
    private var startGameButtonEnabledSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(true).toSerialized()

    /**
     * Fed only by the subscription made in init(), so it emits nothing before init() runs.
     */
    private val currentGameDescriptionSubject: Subject<GameDescription> =
        BehaviorSubject.create<GameDescription>().toSerialized()
    /**
     * Index of the next target within the current shuffle slot; startNextGame resets it.
     */
    private var shuffleAttemptCount = 0
    private var shuffleDisposable: Disposable? = null
    /**
     * True from the start of a shuffle until its last tick. While it is set, shuffle and startGame
     * do nothing, and descriptions are emitted with their facts reordered.
     */
    var shuffleInProgress = false
        private set

    init {
        gameConfigByGameTypeMap = mutableMapOf()
        gameConfigByGameTypeMap[GameType.CLASSIC_LINES] =
            OnboardingConfig.GameConfig(listOf(0, 1, 2, 3), 100)
        gameConfigByGameTypeMap[GameType.LINES_2] =
            OnboardingConfig.GameConfig(listOf(1, 2, 3), 100)
        gameConfigByGameTypeMap[GameType.LINES_3] =
            OnboardingConfig.GameConfig(listOf(1, 2, 3), 100)
        gameConfigByGameTypeMap[GameType.MEMORY_ECLIPSE] =
            OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.SEQUENCE] = OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.EQUIVALENT] = OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.CALCULATION] = OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.SAVE_DUDE] =
            OnboardingConfig.GameConfig(listOf(0, 3, 9, 5), 60)
        gameConfigByGameTypeMap[GameType.DRAWING_CALCULATION] =
            OnboardingConfig.GameConfig(listOf(1000, 2000, 2001), 60)
        gameConfigByGameTypeMap[GameType.ODD_ONE_OUT] =
            OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.MAZE_MAN] = OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.FAKE_FACE] = OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.PAINT_PUZZLE] = OnboardingConfig.GameConfig(listOf(1, 2, 3), 60)
        gameConfigByGameTypeMap[GameType.TRUE_ORDER] =
            OnboardingConfig.GameConfig(listOf(1, 2, 4), 60)
        gameConfigByGameTypeMap[GameType.RINGS] = OnboardingConfig.GameConfig(listOf(1, 2, 4), 60)

        // Built-in challenge, used when the remote value is blank or cannot be parsed.
        defaultGameListSubject.onNext(
            listOf(
                GameType.LINES_2,
                GameType.MEMORY_ECLIPSE
            )
        )

        shuffleGameList = mutableListOf()
        shuffleGameList.add(listOf())
        shuffleGameList.add(listOf(GameType.ODD_ONE_OUT, GameType.FAKE_FACE))
    }

    override fun init() {
        // Reacts only to the first successful fetch; switchMap then waits for the first set of
        // initialized games before the remote lists are applied.
        monitorRemoteConfigReadyDisposable = remoteConfig.fetchAndActivateCompleteObservable
            .filter { it }
            .take(1)
            .subscribeOn(Schedulers.computation())
            .switchMap { initializedGameSetProvider.getInitializedGameSetObservable().take(1) }
            .subscribe {
                initializedGameSet.clear()
                initializedGameSet.addAll(it)
                try {
                    fetchConfig(it)
                } catch (e: RuntimeException) {
                    // A value that cannot be read keeps the built-in game lists and configs.
                }
            }

        // Turns every current game type into the description the UI shows. Because of this, the
        // description flickers through shuffled fact lists while the shuffle animation runs.
        monitorCurrentGameTypeDisposable = currentGameTypeSubject
            .map {
                val gameDescription = gameDescriptionProvider.get(it)
                if (shuffleInProgress) {
                    gameDescription.copy(factList = gameDescription.factList.shuffled())
                } else {
                    gameDescription
                }
            }
            .subscribe { currentGameDescriptionSubject.onNext(it) }
    }

    /**
     * Applies the remote JSON. A blank value leaves the built-in lists and configs untouched.
     * Configs are applied before the lists are filtered, so a remotely added config lets its game
     * pass the containsKey filter.
     */
    private fun fetchConfig(initializedGameSet: Set<GameType>) {
        val configString = remoteConfig.getString("game_onboarding_config_2")
        if (configString.isNotBlank()) {
            val onboardingConfig = gson.fromJson(configString, OnboardingConfig::class.java)

            // Names that do not map to a GameType are skipped, and each known one replaces that
            // type's config.
            for ((gameTypeString, gameConfig) in onboardingConfig.gameConfigByNameMap) {
                val gameType = getRemoteConfigGameNameAsGameType(gameTypeString)
                if (gameType != null) {
                    gameConfigByGameTypeMap[gameType] = gameConfig
                }
            }

            // Keeps the remote order and drops any name that is unknown, unsupported, not
            // initialized or without a config. For example, a list of three names whose middle one
            // is unknown gives a two-game challenge.
            val list = onboardingConfig
                .gameList
                .asSequence()
                .map { getRemoteConfigGameNameAsGameType(it) }
                .filterNotNull()
                .filter { supportedGameSet.contains(it) }
                .filter { initializedGameSet.contains(it) }
                .filter { gameConfigByGameTypeMap.containsKey(it) }
                .toList()

            defaultGameListSubject.onNext(list)

            // Slots are replaced as a whole. A slot whose games are all filtered out stays as an
            // empty list, so slot indexes still line up with game positions.
            shuffleGameList.clear()
            for (gameList in onboardingConfig.shuffleGameList) {
                shuffleGameList.add(
                    gameList
                        .asSequence()
                        .map { getRemoteConfigGameNameAsGameType(it) }
                        .filterNotNull()
                        .filter { supportedGameSet.contains(it) }
                        .filter { initializedGameSet.contains(it) }
                        .filter { gameConfigByGameTypeMap.containsKey(it) }
                        .toList()
                )
            }
        }
    }

    val onOpenGameDescriptionObservable: Observable<Unit> get() = onOpenGameDescriptionSubject

    val onOpenGameObservable: Observable<Unit> get() = onOpenGameSubject

    val onOpenGameResultObservable: Observable<Unit> get() = onOpenGameResultSubject

    val onOnboardingCompletedObservable: Observable<Unit> get() = onOnboardingCompletedSubject

    fun getGameListObservable(): Observable<List<GameDescription>> =
        defaultGameListSubject.map { it.map { gameType -> gameDescriptionProvider.get(gameType) } }

    /**
     * Emits again whenever either the list or the count changes; for example, after one of two
     * games it gives position 1 of 2.
     */
    val challengeProgressObservable: Observable<OnboardingProgress> get() =
        Observable.combineLatest(
            defaultGameListSubject,
            completedGameCountSubject,
            { defaultGameList, completedGameCount ->
                OnboardingProgress(
                    currentGamePosition = completedGameCount,
                    totalGameCount = defaultGameList.size
                )
            }
        )

    val completedGameCountObservable: Observable<Int> get() = completedGameCountSubject

    val gameResultObservable: Observable<GameResult> get() = gameResultSubject

    /**
     * Throws if the current type has no config entry.
     */
    val currentGameConfigObservable: Observable<OnboardingConfig.GameConfig> get() =
        currentGameTypeSubject.map { gameConfigByGameTypeMap[it]!! }

    fun getCurrentGameTypeObservable(): Observable<GameType> = currentGameTypeSubject

    val currentGameDescriptionObservable: Observable<GameDescription> get() = currentGameDescriptionSubject

    /**
     * Resets the run and opens the description of the first default game.
     */
    fun startChallenge() {
        val gameType = defaultGameListSubject.blockingFirst().firstOrNull()

        // An empty game list ends onboarding at once, and the reward is still paid.
        if (gameType == null || gameConfigByGameTypeMap[gameType] == null) {
            completeOnboarding()
            return
        }

        // The count must be 0 before currentGameShuffleGameOrder is read below, because that
        // getter uses the count as its slot index.
        completedGameTypeList.clear()
        completedGameCountSubject.onNext(0)
        currentGameTypeSubject.onNext(gameType)
        onOpenGameDescriptionSubject.onNext(Unit)

        val shuffleButtonStatus = if (currentGameShuffleGameOrder.isNotEmpty()) {
            ShuffleButtonStatus.ACTIVE
        } else {
            ShuffleButtonStatus.GONE
        }

        shuffleButtonStatusSubject.onNext(shuffleButtonStatus)
    }

    val shuffleButtonStatusObservable: Observable<ShuffleButtonStatus> get() = shuffleButtonStatusSubject

    val startGameButtonEnabledObservable: Observable<Boolean> get() = startGameButtonEnabledSubject

    /**
     * Slot for the game now on offer; a count past the last slot gives an empty list. With the
     * built-in lists, count 1 gives ODD_ONE_OUT, FAKE_FACE and count 2 gives nothing.
     */
    val currentGameShuffleGameOrder: List<GameType>
        get() = shuffleGameList.getOrNull(completedGameCountSubject.blockingFirst()) ?: listOf()

    /**
     * Returns false if a shuffle is already running or the current slot has no targets left. The
     * analytics call comes first and waits on blockingFirst, so a current game must already be
     * set.
     */
    fun shuffle(): Boolean {
        analytics.log("tap_shuffle_game_onb_info", "game" to getCurrentGameTypeObservable().blockingFirst().getAnalyticsGameName())
        if (shuffleInProgress) {
            return false
        }

        // Targets are used in slot order, one per call: with two targets, the third call returns
        // false.
        val nextGame = currentGameShuffleGameOrder.getOrNull(shuffleAttemptCount) ?: return false
        shuffleAttemptCount++

        shuffleInProgress = true

        val currentGameType = getCurrentGameTypeObservable().blockingFirst()

        // Games already played, the current game and the target are excluded; the rest are put in
        // random order, and the target is appended last so the animation always stops on it.
        val shuffleGameOrder = supportedGameSet
            .asSequence()
            .filter { initializedGameSet.contains(it) }
            .filter { it != nextGame }
            .filter { it != currentGameType }
            .filter { it !in completedGameTypeList }
            .shuffled()
            .plus(nextGame)
            .toList()

        // The first tick comes after 600 ms and the rest every 200 ms; one extra tick is taken for
        // the locking step. For four cycled games plus the target, the size is 5, there are 6
        // ticks, and the last one fires at 1600 ms.
        val observable =
            Observable
                .interval(600, 200, TimeUnit.MILLISECONDS)
                .take(shuffleGameOrder.size.toLong() + 1L)

        // The first tick locks the buttons, every following tick shows the next game and the last one lands on nextGame
        shuffleDisposable = observable
            .subscribe {
                // Tick k from 1 upward shows entry k-1, so tick 5 in the example above shows the
                // target.
                if (it != 0L) {
                    currentGameTypeSubject.onNext(shuffleGameOrder[(it - 1L).toInt()])
                } else {
                    shuffleButtonStatusSubject.onNext(ShuffleButtonStatus.DISABLED)
                    startGameButtonEnabledSubject.onNext(false)
                }

                // The tick that showed the target also releases the locks.
                if (it == shuffleGameOrder.size.toLong()) {
                    shuffleInProgress = false

                    // Dimmed once every target in this slot has been used; otherwise the user may
                    // shuffle again.
                    val active = shuffleAttemptCount < currentGameShuffleGameOrder.size

                    shuffleButtonStatusSubject.onNext(if (active) ShuffleButtonStatus.ACTIVE else ShuffleButtonStatus.DIMMED)
                    startGameButtonEnabledSubject.onNext(true)
                }
            }

        return true
    }

    /**
     * Logs the tap even when it is ignored during a shuffle.
     */
    fun startGame() {
        analytics.log("tap_start_game_onb_info", "game" to getCurrentGameTypeObservable().blockingFirst().getAnalyticsGameName())
        if (shuffleInProgress) {
            return
        }

        onOpenGameSubject.onNext(Unit)
    }

    /**
     * Records the result and advances the count, which moves currentGameShuffleGameOrder to the
     * next slot before startNextGame reads it.
     */
    fun onGameCompleted(
        success: Boolean,
        successPuzzleCount: Int,
        timeSeconds: Int,
        gamePassedReason: GameCompletedReason
    ) {
        val gameResult = GameResult(
            successfullyCompleted = success,
            successPuzzleCount = successPuzzleCount,
            timeSeconds = timeSeconds,
            reason = gamePassedReason
        )

        gameResultSubject.onNext(gameResult)

        val currentCompletedGameCount = completedGameCountSubject.blockingFirst()
        completedGameCountSubject.onNext(currentCompletedGameCount + 1)

        onOpenGameResultSubject.onNext(Unit)
    }

    /**
     * Must follow onGameCompleted, since it relies on the count already being advanced. It returns
     * true when another game is opened and false when onboarding has been completed.
     */
    fun startNextGame(): Boolean {
        shuffleAttemptCount = 0

        // The shuffle button reflects the slot of the game about to be offered.
        val shuffleButtonStatus = if (currentGameShuffleGameOrder.isNotEmpty()) {
            ShuffleButtonStatus.ACTIVE
        } else {
            ShuffleButtonStatus.GONE
        }
        shuffleButtonStatusSubject.onNext(shuffleButtonStatus)

        // The game actually played, which may be a shuffle target, is what gets excluded from
        // later shuffles.
        val currentGameType = currentGameTypeSubject.blockingFirst()
        completedGameTypeList.add(currentGameType)

        val defaultGameList = defaultGameListSubject.blockingFirst()
        val currentCompletedGameCount = completedGameCountSubject.blockingFirst()

        // The next game is taken by count, not by what was played, so a shuffle replaces one game
        // without shifting the rest. With two default games, a count of 2 ends onboarding.
        return if (currentCompletedGameCount < defaultGameList.size) {
            currentGameTypeSubject.onNext(defaultGameList[currentCompletedGameCount])
            onOpenGameDescriptionSubject.onNext(Unit)

            true
        } else {
            completeOnboarding()
            false
        }
    }

    /**
     * Persists the flag, notifies observers, then adds the coins 400 ms later on the computation
     * scheduler.
     */
    private fun completeOnboarding() {
        markOnboardingCompleted()
        onOnboardingCompletedSubject.onNext(Unit)

        Schedulers
            .computation()
            .scheduleDirect({ coinsCoordinator.addCoins(TOTAL_REWARD) }, 400, TimeUnit.MILLISECONDS)
    }

    /**
     * Stores the flag as the string "true" on the io scheduler; a later call overwrites the held
     * disposable.
     */
    private fun markOnboardingCompleted() {
        markOnboardingCompletedDisposable = localDatabase.configurationDao()
            .insertConfigurationEntryCompletable(
                ConfigurationEntryEntity(
                    "onboarding_completed",
                    true.toString()
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Ends onboarding early but still grants the full TOTAL_REWARD, added straight away rather
     * than after a delay.
     */
    fun close() {
        analytics.log("tap_close_game_onb_info", "game" to getCurrentGameTypeObservable().blockingFirst().getAnalyticsGameName())
        coinsCoordinator.addCoins(AddCoinsRequest(TOTAL_REWARD, false))
        markOnboardingCompleted()
        onOnboardingCompletedSubject.onNext(Unit)
    }

    /**
     * Integer division of TOTAL_REWARD by the default list size: 2 games give 150 each, and 7
     * games give 42.
     */
    val perGameReward: Int get() = TOTAL_REWARD / defaultGameListSubject.blockingFirst().size
    val totalReward get() = TOTAL_REWARD
}
