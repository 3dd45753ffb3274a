/*
 * Runs a short onboarding challenge that walks the player through a queue of game types, exposes
 * each step to the UI as Rx streams, and credits a fixed coin reward at the end. Built-in game
 * configs and queues are set at construction, and init() may replace them from remote config once
 * the set of initialized games is known. The expected call order is startChallenge, then for each
 * game startGame, onGameCompleted and startNextGame, with shuffle and close available on the
 * description screen. The current game type and the completed-game count are the shared state that
 * drives the queue, the shuffle lists and the button states.
 */
package com.oblatro.lines.onboarding.challenge

import com.google.gson.Gson
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.challenge.gamedescription.ChallengeGameDescription
import com.oblatro.lines.challenge.gamedescription.ShuffleButtonStatus
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.ui.games.GameLibraryCategoryProvider
import com.oblatro.lines.ui.games.GameResourcesProvider
import com.oblatro.lines.utils.Initializable
import com.oblatro.lines.utils.InitializedGameSetProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class OnboardingCoordinator @Inject constructor(
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
    private val gson: Gson,
    private val coinsCoordinator: CoinsCoordinator,
    private val initializedGameSetProviderProvider: Provider<InitializedGameSetProvider>,
    private val gameDescriptionProvider: GameDescriptionProvider,
    private val gameLibraryCategoryProvider: GameLibraryCategoryProvider,
    private val gameResourcesProvider: GameResourcesProvider
) : Initializable {

    private var markOnboardingCompletedDisposable: Disposable? = null
    private var monitorCurrentGameTypeDisposable: Disposable? = null
    private var monitorRemoteConfigReadyDisposable: Disposable? = null

    /**
     * Number of shuffles used on the current game; it indexes the current shuffle list and is
     * reset only by startNextGame.
     */
    private var shuffleAttemptCount = 0
    private var shuffleDisposable: Disposable? = null
    /**
     * True from the start of a shuffle until its last tick, so startGame and a second shuffle are
     * ignored meanwhile.
     */
    var shuffleInProgress: Boolean = false
        private set
    /**
     * Game types reported as initialized, filled once in init(); shuffle and the remote lists only
     * use types found here.
     */
    private val initializedGameSet = linkedSetOf<String>()
    /**
     * Keyed by game type, not by remote-config name; every type put in a queue must have an entry,
     * because currentGameConfigObservable reads it with a non-null assertion.
     */
    private val gameConfigByGameTypeMap = mutableMapOf<String, OnboardingConfig.GameConfig>()

    /**
     * Ordered game types that make up the challenge; its size is the total game count and the
     * divisor for perGameReward.
     */
    private val defaultGameListSubject = BehaviorSubject.createDefault<List<String>>(listOf()).toSerialized()
    /**
     * Indexed by the number of completed games, so entry n lists the types the shuffle may land on
     * for the game at queue position n; an empty entry means no shuffle for that game.
     */
    private val shuffleGameList = mutableListOf<List<String>>()

    private val completedGameCountSubject = BehaviorSubject.createDefault(0).toSerialized()

    private val gameResultSubject = BehaviorSubject.create<GameResult>().toSerialized()

    /**
     * Created without a value, so blockingFirst() on it waits until startChallenge has emitted the
     * first game type.
     */
    private val currentGameTypeSubject = BehaviorSubject.create<String>().toSerialized()

    /**
     * PublishSubjects carry one-off navigation events, which only reach observers subscribed at
     * the time of the emission.
     */
    private val onOpenGameDescriptionSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenGameSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenGameResultSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOnboardingCompletedSubject = PublishSubject.create<Unit>().toSerialized()
    private val completedGameTypeList = mutableListOf<String>()

    private var shuffleButtonStatusSubject = BehaviorSubject.createDefault(ShuffleButtonStatus.GONE).toSerialized()
    private var startGameButtonEnabledSubject = BehaviorSubject.createDefault(true).toSerialized()

    private val currentGameDescriptionSubject = BehaviorSubject.create<ChallengeGameDescription>().toSerialized()

    init {
        gameConfigByGameTypeMap["CLASSIC_LINES"] = OnboardingConfig.GameConfig(
            listOf(0, 1, 2, 3), 100
        )

        gameConfigByGameTypeMap["LINES_2"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 100
        )

        gameConfigByGameTypeMap["LINES_3"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 100
        )

        gameConfigByGameTypeMap["MEMORY_ECLIPSE"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["SEQUENCE"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["EQUIVALENT"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["CALCULATION"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["SAVE_DUDE"] = OnboardingConfig.GameConfig(
            listOf(0, 3, 9, 5), 60
        )

        gameConfigByGameTypeMap["DRAWING_CALCULATION"] = OnboardingConfig.GameConfig(
            listOf(1000, 2000, 2001), 60
        )

        gameConfigByGameTypeMap["ODD_ONE_OUT"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["MAZE_MAN"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["FAKE_FACE"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["PAINT_PUZZLE"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 3), 60
        )

        gameConfigByGameTypeMap["TRUE_ORDER"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 4), 60
        )

        gameConfigByGameTypeMap["RINGS"] = OnboardingConfig.GameConfig(
            listOf(1, 2, 4), 60
        )

        // With these built-in lists the first game has no shuffle and the second may be shuffled
        // to one of two types.
        defaultGameListSubject.onNext(
            listOf(
                "LINES_2",
                "MEMORY_ECLIPSE"
            )
        )

        shuffleGameList.add(
            listOf()
        )

        shuffleGameList.add(
            listOf(
                "ODD_ONE_OUT",
                "FAKE_FACE"
            )
        )
    }

    override fun init() {
        // Only the first true completion of the remote fetch counts, so the config below is
        // applied at most once.
        val configFetchCompletedObservable = remoteConfig
            .getFetchAndActivateCompleteObservable()
            .filter { it }
            .take(1)
            .subscribeOn(Schedulers.computation())

        monitorRemoteConfigReadyDisposable = configFetchCompletedObservable
            .switchMap {
                // The initialized-game set is read once, after the remote config is ready, because
                // the remote lists are filtered by it.
                initializedGameSetProviderProvider.get().initializedGameSetObservable.take(1)
            }
            .subscribe {
                initializedGameSet.clear()
                initializedGameSet.addAll(it)

                try {
                    fetchConfig(it)
                } catch (e: RuntimeException) {
                    // A value that cannot be read keeps the built-in game lists and configs.
                }
            }

        // Rebuilds the description for each emitted game type, including every intermediate type
        // shown during a shuffle animation.
        monitorCurrentGameTypeDisposable = currentGameTypeSubject
            .map { gameType ->
                val gameDescription = gameDescriptionProvider.get(gameType)
                val gameLibraryCategoryDescription = gameLibraryCategoryProvider.getGameLibraryCategoryDescription(gameType)

                // While a shuffle is running the fact list is shuffled; the last shuffle tick
                // emits its type before clearing shuffleInProgress, so even the landed game's
                // facts are shuffled.
                val challengeGameDescription = ChallengeGameDescription(
                    gameDescription.gameType,
                    gameDescription.analyticsGameName,
                    gameResourcesProvider.getLargeGameLogoResId(gameType),
                    gameLibraryCategoryDescription.nameResId,
                    gameLibraryCategoryDescription.backgroundResId,
                    gameDescription.gameNameResId,
                    gameResourcesProvider.getGameFactList(gameType).let { if (shuffleInProgress) it.shuffled() else it },
                    gameDescription.hintResId
                )

                challengeGameDescription
            }
            .subscribe {
                currentGameDescriptionSubject.onNext(it)
            }
    }

    /**
     * A blank remote value leaves every built-in config and list as it is.
     */
    private fun fetchConfig(initializedGameSet: Set<String>) {
        val configString = remoteConfig.getString("game_onboarding_config_2")

        if (configString.isNotBlank()) {
            val onboardingConfig = gson.fromJson(configString, OnboardingConfig::class.java)

            // Remote configs replace built-in ones per resolved game type; names the provider
            // cannot resolve are skipped.
            onboardingConfig.gameConfigByNameMap.forEach { entry ->
                val (gameName, gameConfig) = entry

                val game = gameDescriptionProvider.getByRemoteConfigGameName(gameName) ?: return@forEach
                gameConfigByGameTypeMap[game.gameType] = gameConfig
            }

            // A remote game is kept only if it resolves, is supported, is initialized and has a
            // config, in that order; for example, a known but uninitialized game is silently
            // dropped from the queue.
            onboardingConfig.gameList
                .asSequence()
                .map { gameDescriptionProvider.getByRemoteConfigGameName(it) }
                .filterNotNull()
                .map { it.gameType }
                .filter { SUPPORTED_GAME_SET.contains(it) }
                .filter { initializedGameSet.contains(it) }
                .filter { gameConfigByGameTypeMap.contains(it) }
                .toList()
                .let { defaultGameListSubject.onNext(it) }

            // Entries are rebuilt one per remote list, even if filtering empties a list, so the
            // positions stay aligned with the queue.
            shuffleGameList.clear()

            onboardingConfig.shuffleGameList.forEach { gameList ->
                gameList
                    .asSequence()
                    .map { gameDescriptionProvider.getByRemoteConfigGameName(it) }
                    .filterNotNull()
                    .map { it.gameType }
                    .filter { SUPPORTED_GAME_SET.contains(it) }
                    .filter { initializedGameSet.contains(it) }
                    .filter { gameConfigByGameTypeMap.contains(it) }
                    .toList()
                    .let { shuffleGameList.add(it) }
            }
        }
    }

    val onOpenGameDescriptionObservable: Observable<Unit> get() {
        return onOpenGameDescriptionSubject
    }

    val onOpenGameObservable: Observable<Unit> get() {
        return onOpenGameSubject
    }

    val onOpenGameResultObservable: Observable<Unit> get() {
        return onOpenGameResultSubject
    }

    val onOnboardingCompletedObservable: Observable<Unit> get() {
        return onOnboardingCompletedSubject
    }

    /**
     * Resolves each queued type to its full description, re-emitting whenever the queue is
     * replaced.
     */
    fun getGameListObservable(): Observable<List<GameDescription>> {
        return defaultGameListSubject
            .map {
                it.map { gameDescriptionProvider.get(it) }
            }
    }

    /**
     * Recomputes on a change of either the queue or the count; for example, two queued games with
     * one completed gives 1 of 2.
     */
    val challengeProgressObservable: Observable<OnboardingProgress> get() {
        return Observable.combineLatest(
            defaultGameListSubject,
            completedGameCountSubject,
            BiFunction<List<String>, Int, OnboardingProgress> { defaultGameList, completedGameCount ->
                OnboardingProgress(
                    completedGameCount = completedGameCount,
                    totalGameCount = defaultGameList.size
                )
            }
        )
    }

    val completedGameCountObservable: Observable<Int> get() {
        return completedGameCountSubject
    }

    val gameResultObservable: Observable<GameResult> get() {
        return gameResultSubject
    }

    val currentGameConfigObservable: Observable<OnboardingConfig.GameConfig> get() {
        return currentGameTypeSubject
            .map {
                gameConfigByGameTypeMap[it]!!
            }
    }

    fun getCurrentGameTypeObservable(): Observable<String> {
        return currentGameTypeSubject
    }

    val currentGameDescriptionObservable: Observable<ChallengeGameDescription> get() {
        return currentGameDescriptionSubject
    }

    /**
     * An empty queue, or a first game without a config, ends the onboarding immediately and
     * triggers the reward.
     */
    fun startChallenge() {
        val gameQueue = defaultGameListSubject
            .blockingFirst()

        val firstGame = gameQueue
            .firstOrNull()

        if (firstGame == null || gameConfigByGameTypeMap[firstGame] == null) {
            completeOnboarding()
            return
        }

        // Completed types are cleared so the shuffle can again pick any supported game.
        completedGameTypeList.clear()

        completedGameCountSubject.onNext(0)

        currentGameTypeSubject.onNext(firstGame)

        onOpenGameDescriptionSubject.onNext(Unit)

        // The count was just reset to 0, so this checks the shuffle list for the first game.
        shuffleButtonStatusSubject.onNext(
            if (getCurrentGameShuffleGameOrder().isNotEmpty()) {
                ShuffleButtonStatus.ACTIVE
            } else {
                ShuffleButtonStatus.GONE
            }
        )
    }

    val shuffleButtonStatusObservable: Observable<ShuffleButtonStatus> get() {
        return shuffleButtonStatusSubject
    }

    val startGameButtonEnabledObservable: Observable<Boolean> get() {
        return startGameButtonEnabledSubject
    }

    /**
     * Uses the completed-game count as the position in the challenge; positions beyond the shuffle
     * lists get an empty list.
     */
    fun getCurrentGameShuffleGameOrder(): List<String> {
        val completedGameCount = completedGameCountSubject.blockingFirst()

        return shuffleGameList.getOrNull(completedGameCount) ?: return listOf()
    }

    /**
     * Returns false when a shuffle is running or all shuffle targets for this game are used; the
     * tap is logged to analytics either way.
     */
    fun shuffle(): Boolean {
        val currentGameType = currentGameTypeSubject.blockingFirst()
        val currentGameDescription = gameDescriptionProvider.get(currentGameType)

        analytics.log("tap_shuffle_game_onb_info", "game" to currentGameDescription.analyticsGameName)

        if (shuffleInProgress) return false

        // Each shuffle lands on the next unused target; for example, with two targets the third
        // call returns false.
        val nextGameType = getCurrentGameShuffleGameOrder().getOrNull(shuffleAttemptCount) ?: return false

        shuffleAttemptCount++
        shuffleInProgress = true

        val currentGame = getCurrentGameTypeObservable().blockingFirst()

        // Decoy types shown before the target exclude the target, the current game and already
        // completed games, so none of them repeats in the challenge.
        val shuffleQueue = SUPPORTED_GAME_SET
            .asSequence()
            .filter { initializedGameSet.contains(it) }
            .filter { it != nextGameType }
            .filter { it != currentGame }
            .filter { !completedGameTypeList.contains(it) }
            .toList()
            .shuffled()
            .toMutableList()

        // The target always comes last, so the animation ends on it.
        shuffleQueue.add(nextGameType)

        // For example, 5 decoys plus the target give 7 ticks, at 600, 800 up to 1800 ms; tick 0
        // disables the buttons and ticks 1 to 6 show queue entries 0 to 5.
        val interval = 200L

        // Tick 0 locks the buttons, each later tick shows the next queued game, ending on the chosen one
        shuffleDisposable = Observable.interval(600, interval, TimeUnit.MILLISECONDS)
            .take(shuffleQueue.size + 1L)
            .subscribe {
                if (it != 0L) {
                    currentGameTypeSubject.onNext(shuffleQueue[it.toInt() - 1])
                } else {
                    shuffleButtonStatusSubject.onNext(ShuffleButtonStatus.DISABLED)
                    startGameButtonEnabledSubject.onNext(false)
                }

                // The final tick unlocks the UI; the shuffle button stays active only while
                // targets remain, otherwise it is dimmed.
                if (it == shuffleQueue.size.toLong()) {
                    shuffleInProgress = false

                    shuffleButtonStatusSubject.onNext(
                        if (
                            shuffleAttemptCount < getCurrentGameShuffleGameOrder().size
                        ) {
                            ShuffleButtonStatus.ACTIVE
                        } else {
                            ShuffleButtonStatus.DIMMED
                        }
                    )

                    startGameButtonEnabledSubject.onNext(true)
                }
            }

        return true
    }

    fun startGame() {
        val currentGameType = currentGameTypeSubject.blockingFirst()
        val currentGameDescription = gameDescriptionProvider.get(currentGameType)

        analytics.log("tap_start_game_onb_info", "game" to currentGameDescription.analyticsGameName)

        // The start tap during a shuffle is logged but does not open the game.
        if (shuffleInProgress) return

        onOpenGameSubject.onNext(Unit)
    }

    /**
     * The game result is published before the count changes and the result screen opens, so the
     * result screen can read it.
     */
    fun onGameCompleted(success: Boolean, successPuzzleCount: Int, timeSeconds: Int, gamePassedReason: GameCompletedReason) {
        val gameResult = GameResult(success, successPuzzleCount, timeSeconds, gamePassedReason)
        gameResultSubject.onNext(gameResult)

        val completedGameCount = completedGameCountSubject.blockingFirst()

        completedGameCountSubject.onNext(completedGameCount + 1)

        onOpenGameResultSubject.onNext(Unit)
    }

    /**
     * Must follow onGameCompleted: the count already includes the finished game, so it is both the
     * index of the next queued game and the index of its shuffle list.
     */
    fun startNextGame(): Boolean {
        shuffleAttemptCount = 0

        shuffleButtonStatusSubject.onNext(
            if (
                getCurrentGameShuffleGameOrder().isNotEmpty()
            ) {
                ShuffleButtonStatus.ACTIVE
            } else {
                ShuffleButtonStatus.GONE
            }
        )

        val currentGame = currentGameTypeSubject.blockingFirst()
        // Recorded so later shuffles never offer a game the player has already finished.
        completedGameTypeList.add(currentGame)

        val gameQueue = defaultGameListSubject.blockingFirst()
        val completedGameCount = completedGameCountSubject.blockingFirst()

        // For example, with two queued games and a count of 1 the second game opens; at a count of
        // 2 the onboarding completes and false is returned.
        if (completedGameCount < gameQueue.size) {
            currentGameTypeSubject.onNext(gameQueue[completedGameCount])
            onOpenGameDescriptionSubject.onNext(Unit)
            return true
        } else {
            completeOnboarding()
            return false
        }
    }

    /**
     * Observers get the completion event first; the coins are added on the computation scheduler
     * 400 ms later.
     */
    private fun completeOnboarding() {
        onOnboardingCompletedSubject.onNext(Unit)

        Schedulers.computation().scheduleDirect(
            {
                coinsCoordinator.addCoins(getTotalReward())
            },
            400,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Ends the onboarding early but credits the same total reward right away, not per completed
     * game.
     */
    fun close() {
        val currentGameType = currentGameTypeSubject.blockingFirst()
        val currentGameDescription = gameDescriptionProvider.get(currentGameType)

        analytics.log("tap_close_game_onb_info", "game" to currentGameDescription.analyticsGameName)

        coinsCoordinator.addCoins(
            AddCoinsRequest(
                getTotalReward(),
                false
            )
        )

        onOnboardingCompletedSubject.onNext(Unit)
    }

    /**
     * Splits the total evenly across the queue with integer division; for example, 300 over two
     * games gives 150 each.
     */
    val perGameReward: Int get() {
        val gameQueue = defaultGameListSubject
            .blockingFirst()

        return getTotalReward() / gameQueue.size
    }

    fun getTotalReward(): Int {
        return TOTAL_REWARD
    }

    companion object {
        private const val TOTAL_REWARD = 300

        /**
         * Only these game types can be queued from remote config or shown as shuffle decoys.
         */
        private val SUPPORTED_GAME_SET = setOf(
            "CLASSIC_LINES",
            "LINES_2",
            "LINES_3",
            "MEMORY_ECLIPSE",
            "SEQUENCE",
            "EQUIVALENT",
            "CALCULATION",
            "SAVE_DUDE",
            "DRAWING_CALCULATION",
            "ODD_ONE_OUT",
            "MAZE_MAN",
            "FAKE_FACE",
            "PAINT_PUZZLE",
            "TRUE_ORDER",
            "RINGS"
        )
    }
}
