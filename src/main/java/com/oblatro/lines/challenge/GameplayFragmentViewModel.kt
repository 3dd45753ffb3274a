/*
 * Runs one timed challenge session: it opens puzzles, scores the results and ends the session
 * either when every puzzle is done or when the game timer runs out. Lifecycle, freeze, dialog and
 * tutorial flags are combined into a single status stream. That stream decides which of the two
 * pauseable timers runs, and it starts the game the first time the game timer becomes active.
 * Puzzle feedback flows through onPuzzleFeedback into success or failure handling, which updates
 * the completed count, points and difficulty and then calls openNextPuzzle. The UI reads state
 * through combined observables and receives one-off events through publish subjects. init must be
 * called before any of this runs.
 */
package com.oblatro.lines.challenge

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.GameDaoProvider
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest
import com.oblatro.lines.utils.DialogFragmentWatcher
import com.oblatro.lines.utils.PauseableTimer

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function8
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

/**
 * Timers, counters and flags live in serialized subjects, so a value can be pushed from any
 * thread. Helpers read the current value with blockingFirst, which returns at once because every
 * BehaviorSubject here holds a value.
 */
class GameplayFragmentViewModel @Inject constructor(
    private val coinsCoordinator: CoinsCoordinator,
    private val challengeCoordinator: ChallengeCoordinator,
    private val challengeConfigProvider: ChallengeConfigProvider,
    private val challengePuzzleSelector: ChallengePuzzleSelector,
    private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider,
    private val gameDaoProvider: GameDaoProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val gameTutorialStatusWatcher: GameTutorialStatusWatcher,
    private val analytics: Analytics,
    private val dialogFragmentWatcher: DialogFragmentWatcher,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    companion object {
        private const val GAME_DURATION_MS = 90000L
        private const val GAME_END_DURATION_MS = 10000L

        private const val FREEZE_DURATION_MS = 10000L
        private const val FREEZE_END_DURATION_MS = 3000L
    }

    /**
     * Makes init idempotent, so a second call cannot create a second set of subscriptions.
     */
    private val initCalled = AtomicBoolean(false)

    private val resumedSubject = BehaviorSubject.createDefault(false).toSerialized()

    private var monitorFreezeTimerActiveDisposable: Disposable? = null
    private var monitorGameTimerActiveDisposable: Disposable? = null

    /**
     * Kept in the range 1..10 by increaseDifficultyLevel and decreaseDifficultyLevel. It chooses
     * both the next puzzle and the reward points.
     */
    private var difficultyLevel = 1
    private var completedPuzzleCountSubject = BehaviorSubject.createDefault(0).toSerialized()
    private val navigationEnabledSubject = BehaviorSubject.createDefault(true).toSerialized()

    private val inTutorialSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val gamePointCountSubject = BehaviorSubject.createDefault(0).toSerialized()

    private val gameTimer = PauseableTimer(GAME_DURATION_MS)
    private var monitorGameTimerProgressDisposable: Disposable? = null
    private val gameTimeoutProgressSubject = BehaviorSubject.createDefault(0f).toSerialized()
    private val gameTimeoutPulsingSubject = BehaviorSubject.createDefault(false).toSerialized()

    private val freezeTimer = PauseableTimer(FREEZE_DURATION_MS)
    private var monitorFreezeTimerProgressDisposable: Disposable? = null
    private val freezeActiveSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val freezeEndActiveSubject = BehaviorSubject.createDefault(false).toSerialized()

    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject = PublishSubject.create<CurrentPuzzleInfo>().toSerialized()
    private val onShowTipSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPointsAddedSubject = PublishSubject.create<Int>().toSerialized()

    private var puzzleFeedbackDisposable: Disposable? = null
    private var completeGameAfterFeedbackDisposable: Disposable? = null
    private val completeGameTriggered = AtomicBoolean(false)
    private var currentPuzzleId: Long? = null
    /**
     * Set the first time the tutorial puzzle opens in this session, so openNextPuzzle never opens
     * it twice.
     */
    private var tutorialPuzzleOpenedOnce = false
    private val tipEnabledSubject = BehaviorSubject.createDefault(true).toSerialized()

    fun init() {
        if (initCalled.getAndSet(true)) return

        // The first activation happens while no puzzle is open yet, so it starts the timer and
        // opens the first puzzle. Later activations, such as after a freeze, a dialog or the
        // tutorial, only resume the timer. While the tutorial puzzle is open, inTutorial is true,
        // so the game timer stays stopped.
        monitorGameTimerActiveDisposable = gameplayStatusObservable
            .map { it.gameTimerActive }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    if (currentPuzzleId == null) {
                        gameTimer.start()
                        startGame()
                    } else {
                        gameTimer.resume()
                    }
                } else {
                    gameTimer.stop()
                }
            }

        monitorFreezeTimerActiveDisposable = gameplayStatusObservable
            .map { it.freezeTimerActive }
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    freezeTimer.resume()
                } else {
                    freezeTimer.stop()
                }
            }

        // Pulsing turns on once less than 10 seconds remain. For example, at 9500 ms remaining
        // pulsing is true, and at 10000 ms it is false.
        monitorGameTimerProgressDisposable = gameTimer.progressObservable.subscribe {
            gameTimeoutProgressSubject.onNext(it.remainingProgress)
            gameTimeoutPulsingSubject.onNext(it.remainingTime < 10000)

            if (it.finished) {
                logChallengeLevelDone(result = "Timeout")
                completeGameOnTimeout()
            }
        }

        // With the 10 s freeze, the ending flag turns on once 3 s or less remain, for example at
        // 2500 ms. Both flags clear when the timer finishes. Clearing freezeActive makes
        // gameTimerActive true again if nothing else blocks it.
        monitorFreezeTimerProgressDisposable = freezeTimer.progressObservable.subscribe {
            when {
                it.finished -> {
                    freezeActiveSubject.onNext(false)
                    freezeEndActiveSubject.onNext(false)
                }
                it.remainingTime <= FREEZE_END_DURATION_MS -> {
                    freezeEndActiveSubject.onNext(true)
                }
            }
        }
    }

    /**
     * Disposes every subscription made in init and in the feedback handlers, and stops both timers
     * so no further progress is emitted after the ViewModel is gone.
     */
    override fun onCleared() {
        monitorGameTimerActiveDisposable?.dispose()
        monitorFreezeTimerActiveDisposable?.dispose()
        monitorGameTimerProgressDisposable?.dispose()
        monitorFreezeTimerProgressDisposable?.dispose()
        puzzleFeedbackDisposable?.dispose()
        completeGameAfterFeedbackDisposable?.dispose()
        gameTimer.stop()
        freezeTimer.stop()
    }

    /**
     * Unlike the timer flags, this ignores freeze and tutorial state. It only reports whether the
     * screen is resumed and no dialog fragment is started.
     */
    val gameplayResumed: Observable<Boolean> get() = gameplayStatusObservable
        .map { it.resumed && !it.anyDialogFragmentStarted }
        .distinctUntilChanged()

    /**
     * Each access builds a new combineLatest chain, so every subscriber gets its own independent
     * combination of the four flags.
     */
    private val gameplayStatusObservable: Observable<GameplayStatus>
        get() = Observable.combineLatest(
            resumedSubject,
            freezeActiveSubject,
            dialogFragmentWatcher.anyDialogFragmentStartedObservable,
            inTutorialSubject,
            Function4 { resumed: Boolean,
                        frozen: Boolean,
                        anyDialogFragmentStarted: Boolean,
                        inTutorial: Boolean ->
                GameplayStatus(resumed, frozen, anyDialogFragmentStarted, inTutorial)
            })

    /**
     * The two timer flags differ only in frozen, so at most one of them is true at any moment.
     */
    internal class GameplayStatus(
        val resumed: Boolean,
        val frozen: Boolean,
        val anyDialogFragmentStarted: Boolean,
        val inTutorial: Boolean
    ) {
        val freezeTimerActive: Boolean
            get() = resumed && !inTutorial && frozen && !anyDialogFragmentStarted

        val gameTimerActive: Boolean
            get() = resumed && !inTutorial && !frozen && !anyDialogFragmentStarted
    }

    val currentGameTypeObservable: Observable<GameType>
        get() = challengeCoordinator.currentGameConfigObservable.map { it.gameType }

    val currentGameDescriptionObservable: Observable<GameDescription>
        get() = currentGameTypeObservable.map { gameDescriptionProvider[it] }

    val gameTimeoutProgressObservable: Observable<GameTimeoutProgress>
        get() = Observable.combineLatest(
            gameTimeoutProgressSubject,
            gameTimeoutPulsingSubject,
            inTutorialSubject,
            Function3 { progress: Float, pulsing: Boolean, inTutorial: Boolean ->
                GameTimeoutProgress(progress, pulsing, inTutorial)
            })

    val freezeInfoObservable: Observable<FreezeInfo>
        get() = Observable.combineLatest(
            freezeActiveSubject.distinctUntilChanged(),
            freezeEndActiveSubject.distinctUntilChanged(),
            BiFunction { freezeActive: Boolean, freezeEndActive: Boolean ->
                FreezeInfo(freezeActive, freezeEndActive)
            })

    val pointCountObservable: Observable<GamePointCount>
        get() = Observable.combineLatest(
            gamePointCountSubject,
            inTutorialSubject,
            BiFunction { points: Int, inTutorial: Boolean ->
                GamePointCount(points, inTutorial)
            })

    /**
     * The fixed numbers are the coin prices charged by freezeGame (50), showTip (100) and
     * skipPuzzle (200). Skipping is allowed only before the last puzzle: with puzzleCount 5, a
     * completed count of 3 gives 3 < 4, which is true, and 4 gives false. Tips also require the
     * game type's tipsSupported flag.
     */
    val puzzleNavigationInfoObservable: Observable<PuzzleNavigationInfo>
        get() {
            return Observable.combineLatest(
                coinsCoordinator.coinCountObservable,
                challengeCoordinator.currentGameConfigObservable,
                completedPuzzleCountSubject,
                challengeCoordinator.pauseGameCountObservable,
                challengeCoordinator.tipCountObservable,
                navigationEnabledSubject,
                freezeInfoObservable,
                tipEnabledSubject,
                Function8 { coinCount: Int,
                            gameConfig: ChallengeConfig.Game,
                            completedPuzzleCount: Int,
                            pauseGameCount: Int,
                            tipCount: Int,
                            navigationEnabled: Boolean,
                            freezeInfo: FreezeInfo,
                            tipEnabled: Boolean ->
                    PuzzleNavigationInfo(
                        coinCount,
                        pauseGameCount,
                        50,
                        tipEnabled && gameDescriptionProvider[gameConfig.gameType].tipsSupported,
                        tipCount,
                        100,
                        completedPuzzleCount < gameConfig.puzzleCount - 1,
                        200,
                        navigationEnabled,
                        freezeInfo.active)
                })
        }

    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.getAdsDisabledObservable().map { !it }

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject
    val onOpenPuzzleObservable: Observable<CurrentPuzzleInfo>
        get() = onOpenPuzzleSubject
    val onShowTipObservable: Observable<Unit>
        get() = onShowTipSubject
    val onPointsAddedObservable: Observable<Int>
        get() = onPointsAddedSubject

    fun close() {
        logClose()
        onCloseSubject.onNext(Unit)
    }

    fun resume() {
        resumedSubject.onNext(true)
    }

    fun pause() {
        resumedSubject.onNext(false)
    }

    private fun startGame() {
        val game = challengeCoordinator.currentGameConfigObservable.blockingFirst()
        challengePuzzleSelector.initForGame(game)
        openNextPuzzle()
    }

    /**
     * Ignored once the game has started completing. Navigation is disabled before the intermediate
     * check, so even intermediate feedback locks navigation until onPuzzleReadyToInteract
     * re-enables it. For a visible failure, the coordinator is asked to show feedback before that
     * check as well.
     */
    fun onPuzzleFeedback(puzzleFeedback: PuzzleFeedback) {
        if (completeGameTriggered.get()) return

        val feedbackDismissedObservable =
            if (puzzleFeedback.isSuccess || puzzleFeedback.invisible)
                null
            else
                puzzleFeedbackCoordinator.showPuzzleFeedbackObservable(puzzleFeedback.type)

        navigationEnabledSubject.onNext(false)

        if (puzzleFeedback.intermediate) return

        // A success or invisible result has no dialog to wait for, so Observable.just makes the
        // handler run immediately.
        val feedbackDismissedObservableOrJustSuccess =
            feedbackDismissedObservable ?: Observable.just(Unit)

        puzzleFeedbackDisposable = feedbackDismissedObservableOrJustSuccess.subscribe {
            if (puzzleFeedback.isSuccess) {
                onPuzzleSuccess()
            } else {
                onPuzzleFailure()
            }
        }
    }

    /**
     * Tutorial success does not count toward the completed puzzles. Otherwise the reward is
     * granted before the difficulty rises, so it uses the level at which the puzzle was played.
     * For example, solving at level 3 pays the level-3 reward and then moves to level 4.
     */
    private fun onPuzzleSuccess() {
        logChallengeLevelDone(result = "Success")
        if (inTutorialSubject.blockingFirst()) {
            markTutorialComplete()
        } else {
            incrementCompletedPuzzleCount()
            grantReward()
            increaseDifficultyLevel()
        }
        openNextPuzzle()
    }

    /**
     * Failures also count as completed outside the tutorial, so a session always ends after
     * puzzleCount puzzles whatever the results.
     */
    private fun onPuzzleFailure() {
        logChallengeLevelDone(result = "Fail")
        if (!inTutorialSubject.blockingFirst()) {
            incrementCompletedPuzzleCount()
            decreaseDifficultyLevel()
        }
        openNextPuzzle()
    }

    /**
     * Writes only when the tutorial is not yet complete and the open puzzle is the tutorial
     * puzzle. If no puzzle is open, the comparison yields null, which counts as not current. The
     * database writes run on the io scheduler and are not awaited.
     */
    private fun markTutorialComplete() {
        val game = challengeCoordinator.currentGameConfigObservable.blockingFirst()
        val inTutorial = !gameTutorialStatusWatcher.isGameTutorialComplete(game.gameType)
        val gameCatalog = gameCatalogProviderProvider[game.gameType].gameCatalog
        val tutorialPuzzleId = gameCatalog.tutorialPuzzleId
        val tutorialPuzzleCurrent = currentPuzzleId?.let { tutorialPuzzleId == it }
        if (inTutorial && tutorialPuzzleCurrent == true) {
            val dao = gameDaoProvider[game.gameType]
            Schedulers.io().scheduleDirect {
                dao.markPuzzleSolved(tutorialPuzzleId)
                // Unlocks the second level of the catalog (index 1) and its first puzzle. With
                // fewer than two levels, only the tutorial puzzle is marked solved.
                gameCatalog.levels.getOrNull(1)?.let { nextLevel ->
                    dao.markLevelUnlocked(nextLevel.id)
                    nextLevel.puzzleIdList.firstOrNull()?.let {
                        dao.markPuzzleUnlocked(it)
                    }
                }
            }
        }
    }

    private fun incrementCompletedPuzzleCount() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        completedPuzzleCountSubject.onNext(completedPuzzleCount + 1)
    }

    private fun grantReward() {
        val gamePoints = gamePointCountSubject.blockingFirst()
        val rewardGamePoints = challengeConfigProvider.challengeConfig.getRewardPointCount(difficultyLevel)
        gamePointCountSubject.onNext(gamePoints + rewardGamePoints)
        onPointsAddedSubject.onNext(rewardGamePoints)
    }

    /**
     * Clamped at 10. Increasing from 10 stays at 10.
     */
    private fun increaseDifficultyLevel() {
        difficultyLevel = min(10, difficultyLevel + 1)
    }

    private fun decreaseDifficultyLevel() {
        // Clamped at 1. Decreasing from 1 stays at 1.
        difficultyLevel = max(1, difficultyLevel - 1)
    }

    /**
     * The end check comes first, so no puzzle is selected once the count reaches puzzleCount. For
     * example, with puzzleCount 5, the fifth completion ends the game here.
     */
    private fun openNextPuzzle() {
        val game = challengeCoordinator.currentGameConfigObservable.blockingFirst()
        val completedCount = completedPuzzleCountSubject.blockingFirst()
        if (completedCount == game.puzzleCount) {
            completeGameOnLastPuzzle()
            return
        }

        // The tutorial puzzle is opened once per game with a completed count of -1
        val (completedCountAdjusted, opensIntro, puzzleId) = when {
            gameTutorialStatusWatcher.isGameTutorialComplete(game.gameType) ->
                Triple(completedCount, false, challengePuzzleSelector.selectPuzzleId(difficultyLevel))
            // After the tutorial has opened once, regular puzzles are chosen by difficulty,
            // whatever isGameTutorialComplete returns.
            tutorialPuzzleOpenedOnce ->
                Triple(completedCount, false, challengePuzzleSelector.selectPuzzleId(difficultyLevel))
            else -> {
                tutorialPuzzleOpenedOnce = true
                Triple(-1, true, gameCatalogProviderProvider[game.gameType].gameCatalog.tutorialPuzzleId)
            }
        }

        // The tutorial flag is published before the puzzle event. Its subscribers, including the
        // game timer monitor, therefore see the new state before the puzzle is announced.
        inTutorialSubject.onNext(opensIntro)
        currentPuzzleId = puzzleId
        onOpenPuzzleSubject.onNext(CurrentPuzzleInfo(
            puzzleId, position = completedCountAdjusted
        ))
    }

    /**
     * The shared flag lets only one of the last-puzzle and timeout paths finish the game. Stopping
     * the timer keeps the timeout from firing while the success feedback is shown.
     */
    private fun completeGameOnLastPuzzle() {
        if (completeGameTriggered.getAndSet(true)) return
        gameTimer.stop()
        val feedbackDismissedObservable =
            puzzleFeedbackCoordinator.showPuzzleFeedbackObservable(PuzzleFeedback.Type.SUCCESS_CHALLENGE)
        completeGameAfterFeedbackDisposable = feedbackDismissedObservable
            .subscribe { completeGame(GameEndReason.ALL_LEVELS_COMPLETED) }
    }

    /**
     * Called from the timer progress subscription when the timer finishes. The shared flag stops
     * it from firing again or competing with completeGameOnLastPuzzle.
     */
    private fun completeGameOnTimeout() {
        if (completeGameTriggered.getAndSet(true)) return

        val feedbackDismissedObservable =
            puzzleFeedbackCoordinator.showPuzzleFeedbackObservable(PuzzleFeedback.Type.TIMEOUT_CHALLENGE)
        // Completes the game once the screen is resumed after the timeout feedback is dismissed
        val gameplayResumedAfterFeedbackDismissedObservable =
            feedbackDismissedObservable.switchMap { resumedSubject.filter { it }.take(1) }
        completeGameAfterFeedbackDisposable = gameplayResumedAfterFeedbackDismissedObservable
            .subscribe { completeGame(GameEndReason.TIMEOUT) }
    }

    /**
     * Sends the points accumulated at the moment of completion. Points earned in the tutorial are
     * never added, because grantReward is skipped there.
     */
    private fun completeGame(gameEndReason: GameEndReason) {
        val gamePoints = gamePointCountSubject.blockingFirst()
        challengeCoordinator.completeGame(gamePoints, gameEndReason)
    }

    fun showCoinShop() {
        openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(null, null))
    }

    /**
     * A free pause bonus is used first. Otherwise 50 coins are spent, and the coin shop opens if
     * that fails. Setting freezeActive switches the status stream from the game timer to the
     * freeze timer.
     */
    fun freezeGame() {
        logFreezeGame()
        if (!challengeCoordinator.spendPauseGameBonus()) {
            if (coinsCoordinator.spendCoins(50)) {
                freezeActiveSubject.onNext(true)
                freezeTimer.start()
            } else {
                showCoinShop()
            }
        } else {
            freezeActiveSubject.onNext(true)
            freezeTimer.start()
        }
    }

    /**
     * Same order as freezeGame: a tip bonus first, then 100 coins, then the coin shop.
     */
    fun showTip() {
        logShowTip()
        if (!challengeCoordinator.spendTipBonus()) {
            if (coinsCoordinator.spendCoins(100)) {
                onShowTipSubject.onNext(Unit)
            } else {
                showCoinShop()
            }
        } else {
            onShowTipSubject.onNext(Unit)
        }
    }

    /**
     * Costs 200 coins, and no bonus can be used. Skipping in the tutorial marks the tutorial
     * complete. Otherwise it counts as completed and raises the difficulty, but grants no points.
     */
    fun skipPuzzle() {
        logSkipPuzzle()
        if (coinsCoordinator.spendCoins(200)) {
            if (inTutorialSubject.blockingFirst()) {
                markTutorialComplete()
            } else {
                incrementCompletedPuzzleCount()
                increaseDifficultyLevel()
            }
            openNextPuzzle()
        } else {
            showCoinShop()
        }
    }

    /**
     * Called by the puzzle view to re-enable navigation that onPuzzleFeedback disabled.
     */
    fun onPuzzleReadyToInteract(ready: Boolean) {
        navigationEnabledSubject.onNext(ready)
    }

    /**
     * Emitted by freezeInfoObservable, where ending mirrors the freeze-end flag set during the
     * last 3 s of a freeze.
     */
    class FreezeInfo(val active: Boolean, val ending: Boolean)
    class GamePointCount(val value: Int, val inTutorial: Boolean)
    class GameTimeoutProgress(val value: Float, val pulsing: Boolean, val inTutorial: Boolean)

    fun logScreenOpen() {
        analytics.log(
            "view_game_challenge",
            gameAnalyticsProperty,
            dayNumberAnalyticsProperty)
    }

    private fun logClose() {
        analytics.log(
            "tap_close_challenge",
            gameAnalyticsProperty,
            dayNumberAnalyticsProperty,
            levelAnalyticsProperty)
    }

    /**
     * The result strings used are Success, Fail and Timeout, sent together with the game, day and
     * level properties.
     */
    private fun logChallengeLevelDone(result: String) {
        analytics.log(
            "challenge_level_done",
            "result" to result,
            gameAnalyticsProperty,
            dayNumberAnalyticsProperty,
            levelAnalyticsProperty)
    }

    private fun logFreezeGame() {
        analytics.log(
            "tap_stop_timer_challenge",
            gameAnalyticsProperty,
            dayNumberAnalyticsProperty,
            levelAnalyticsProperty)
    }

    private fun logShowTip() {
        analytics.log(
            "tap_view_hint_challenge",
            gameAnalyticsProperty,
            dayNumberAnalyticsProperty,
            levelAnalyticsProperty)
    }

    private fun logSkipPuzzle() {
        analytics.log(
            "tap_next_level_challenge",
            gameAnalyticsProperty,
            dayNumberAnalyticsProperty,
            levelAnalyticsProperty)
    }

    fun logContinuePlaying() {
        logCloseChallengePopup("continue_playing")
    }

    fun logRestartGame() {
        logCloseChallengePopup("restart_the_game")
    }

    fun logLeaveChallenge() {
        logCloseChallengePopup("leave_challenge")
    }

    private fun logCloseChallengePopup(choice: String) {
        analytics.log(
            "tap_close_challenge_popup",
            "choice" to choice,
            gameAnalyticsProperty,
            dayNumberAnalyticsProperty,
            levelAnalyticsProperty)
    }

    /**
     * Blocks until the challenge coordinator provides a game config.
     */
    private val gameAnalyticsProperty: Pair<String, String>
        get() = "game" to getAnalyticsGameName(challengeCoordinator.currentGameConfigObservable.blockingFirst().gameType)

    private val dayNumberAnalyticsProperty: Pair<String, Int>
        get() = "day" to challengeCoordinator.dayNumberObservable.blockingFirst()

    /**
     * This is the one-based number of the current puzzle. For example, with 2 puzzles completed it
     * reports 3. It reports 0 while the tutorial puzzle is open.
     */
    private val levelAnalyticsProperty: Pair<String, Int>
        get() = "level" to if (!inTutorialSubject.blockingFirst())
            completedPuzzleCountSubject.blockingFirst() + 1
        else 0

    /**
     * Combined with the game type's tipsSupported flag in puzzleNavigationInfoObservable.
     */
    fun setTipEnabled(enabled: Boolean) {
        tipEnabledSubject.onNext(enabled)
    }
}
