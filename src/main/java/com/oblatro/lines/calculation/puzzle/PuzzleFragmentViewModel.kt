/*
 * Backs the puzzle screen of the calculation game. It hands the coordinators' streams to the UI,
 * turns each user tap into an analytics event plus a coordinator command, and signals close, home
 * and how-to-play through its own subjects. init() must run before openNextLevel can offer the
 * rate-app dialog, because only its subscription turns rateAppAllowed on; onCleared() disposes
 * that subscription. Most tap handlers first read the current level id, puzzle id and progress
 * with blockingFirst, so those streams must already hold a value or the calling thread waits.
 */
package com.oblatro.lines.calculation.puzzle

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.google.common.base.Optional
import com.oblatro.lines.AdRewardType
import com.oblatro.lines.Analytics
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.GameSuggestionCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.RateAppRequestCoordinator
import com.oblatro.lines.RewardedVideoRequest
import com.oblatro.lines.RewardedVideoRequestCoordinator
import com.oblatro.lines.calculation.CalculationCoordinator
import com.oblatro.lines.calculation.engine.puzzle.Board
import com.oblatro.lines.calculation.level.LevelColorScheme
import com.oblatro.lines.calculation.level.LevelDto
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

/**
 * All collaborators come in through the injected constructor; the class keeps no game state of its
 * own beyond the few flags below.
 */
class PuzzleFragmentViewModel @Inject constructor(
        private val calculationCoordinator: CalculationCoordinator,
        private val coinsCoordinator: CoinsCoordinator,
        private val analytics: Analytics,
        private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
        private val rateAppRequestCoordinator: RateAppRequestCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val gameSuggestionCoordinator: GameSuggestionCoordinator
) : ViewModel() {

    /**
     * toSerialized makes onNext calls from different threads reach observers one at a time; a
     * PublishSubject replays nothing, so a signal sent while no one is subscribed is lost.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onGoHomeSubject = PublishSubject.create<Unit>().toSerialized()
    private val onShowHowToPlaySubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Written by the level-complete subscription and read in openNextLevel; it stays false until
     * an emission with visible set to true arrives, so no rate-app dialog is offered before that.
     */
    private val rateAppAllowed = AtomicBoolean(false)
    /**
     * Checked and set inside the synchronized init, so repeated init calls create only one
     * subscription.
     */
    private var initCalled: Boolean = false

    /**
     * Becomes true on the first motion event and is never reset here; close() reports it, so a
     * back tap without touching the board logs false.
     */
    private var interacted: Boolean = false
    /**
     * Null until init runs; kept only so onCleared can dispose it.
     */
    private var monitorLevelCompleteInfoDisposable : Disposable? = null

    @Synchronized
    fun init() {
        // A second call returns here, leaving the first subscription as the only one.
        if (initCalled) {
            return
        }
        initCalled = true
        // Rate-app prompt is only allowed while the level complete screen is shown
        monitorLevelCompleteInfoDisposable = calculationCoordinator
                .levelCompleteInfoObservable
                .subscribe { rateAppAllowed.set(it.visible) }
    }

    override fun onCleared() {
        super.onCleared()
        // If init was never called the reference is null and the safe call skips disposal.
        monitorLevelCompleteInfoDisposable?.dispose()
    }

    fun resume() {
        calculationCoordinator.resume()
    }

    fun pause() {
        calculationCoordinator.pause()
    }

    /**
     * This and the following stream properties forward the coordinator's observables unchanged on
     * every access.
     */
    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = calculationCoordinator.currentLevelObservable

    val levelProgressObservable: Observable<LevelProgress>
        get() = calculationCoordinator.levelProgressObservable

    val boardObservable: Observable<Board>
        get() = calculationCoordinator.boardObservable

    val navigationVisibleObservable: Observable<Boolean>
        get() = calculationCoordinator.navigationVisibleObservable

    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = calculationCoordinator.levelNavigationInfoObservable

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = calculationCoordinator.levelCompleteInfoObservable

    val onLastPuzzleSolvedObservable: Observable<Unit>
        get() = calculationCoordinator.onLastPuzzleSolvedObservable

    val demoModeObservable: Observable<Boolean>
        get() = calculationCoordinator.getDemoModeObservable()

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onGoHomeObservable: Observable<Unit>
        get() = onGoHomeSubject

    val onShowHowToPlayObservable: Observable<Unit>
        get() = onShowHowToPlaySubject

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.getCoinCountObservable()

    val onCoinsAddedObservable: Observable<Int>
        get() = coinsCoordinator.getOnCoinsAddedObservable()

    val onPuzzleSuccessObservable: Observable<Int>
        get() = calculationCoordinator.onPuzzleSuccessObservable

    val onPuzzleSuccessFeedbackObservable: Observable<Unit>
        get() = calculationCoordinator.onPuzzleSuccessFeedbackObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = calculationCoordinator.onPuzzleFailureObservable

    /**
     * combineLatest emits nothing until both sources have emitted once, then recomputes on every
     * change of either; a new combined Observable is built on each property read.
     */
    val bannerVisibleObservable: Observable<BannerVisibility>
        get() = Observable.combineLatest(
                featureAccessCoordinator.adsDisabledObservable,
                calculationCoordinator.levelCompleteInfoObservable,
                BiFunction<Boolean, LevelCompleteInfo, BannerVisibility> { adsDisabled, levelCompleteInfo ->
                    if (levelCompleteInfo.visible) {
                        BannerVisibility.LAYOUT_INVISIBLE
                    } else if (adsDisabled) {
                        BannerVisibility.BANNER_GONE
                    } else {
                        BannerVisibility.BANNER_VISIBLE
                    }
                })

    fun close() {
        val levelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = calculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = calculationCoordinator.levelProgressObservable.blockingFirst()
        // The position is shifted by one for logging, so position 0 is logged as sublevel 1.
        val sublevelNumber = levelProgress.currentPuzzlePosition + 1
        // Demo mode only changes the event name; the logged fields stay the same.
        val event = if (calculationCoordinator.getIsDemoMode())
            "tap_back_demo_game"
        else
            "tap_back_game"
        analytics.log(event,
                "game" to "calculation",
                "level" to levelId,
                "sublevel" to sublevelNumber,
                "id" to puzzleId,
                "interacted" to interacted
        )

        // The suggestion is requested with the level being left, before observers hear about the
        // close.
        gameSuggestionCoordinator.requestGameSuggestionDialog(
                GameType.CALCULATION,
                sourceGameLevelId = levelId
        )

        // Emitted last so the analytics event and suggestion request are already issued when the
        // screen reacts to the close.
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Marked before forwarding, so even an event the coordinator ignores counts as
        // interaction.
        interacted = true
        calculationCoordinator.onPuzzleMotionEvent(e)
    }

    fun openPreviousPuzzle() {
        val levelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = calculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = calculationCoordinator.levelProgressObservable.blockingFirst()
        val sublevelNumber = levelProgress.currentPuzzlePosition + 1
        // Read before navigating, so the log describes the puzzle and balance the user leaves, not
        // the one opened.
        val currentCoinBalance = coinsCoordinator.getCoinCount()
        val event = if (calculationCoordinator.getIsDemoMode())
            "tap_previous_demo_sublevel"
        else
            "tap_previous_sublevel"
        analytics.log(event,
                "game" to "calculation",
                "level" to levelId,
                "sublevel" to sublevelNumber,
                "id" to puzzleId,
                "coins_amount" to currentCoinBalance
        )
        calculationCoordinator.openPrevPuzzle()
    }

    fun showTip() {
        val levelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = calculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = calculationCoordinator.levelProgressObservable.blockingFirst()
        val sublevelNumber = levelProgress.currentPuzzlePosition + 1
        // The balance logged is the one before the tip is shown by the coordinator call below.
        val currentCoinBalance = coinsCoordinator.getCoinCount()
        val event = if (calculationCoordinator.getIsDemoMode())
            "tap_view_hint_demo_sublevel"
        else
            "tap_view_hint_sublevel"
        analytics.log(event,
                "game" to "calculation",
                "level" to levelId,
                "sublevel" to sublevelNumber,
                "id" to puzzleId,
                "coins_amount" to currentCoinBalance
        )
        calculationCoordinator.showTip()
    }

    fun openNextPuzzle() {
        val levelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = calculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = calculationCoordinator.levelProgressObservable.blockingFirst()
        val sublevelNumber = levelProgress.currentPuzzlePosition + 1
        // Same snapshot order as openPreviousPuzzle: all fields are read before openNextPuzzle
        // changes the current puzzle.
        val currentCoinBalance = coinsCoordinator.getCoinCount()
        val event = if (calculationCoordinator.getIsDemoMode())
            "tap_next_demo_sublevel"
        else
            "tap_next_sublevel"
        analytics.log(event,
                "game" to "calculation",
                "level" to levelId,
                "sublevel" to sublevelNumber,
                "id" to puzzleId,
                "coins_amount" to currentCoinBalance
        )
        calculationCoordinator.openNextPuzzle()
    }

    fun restartLevel() {
        // Unlike the in-game taps, result-screen events log only the game name.
        analytics.log("tap_replay_result", "game" to "calculation")
        calculationCoordinator.restartLevel()
    }

    fun openNextLevel(levelId: Long, puzzleId: Long) {
        // After level 2 the rate-app dialog is offered instead of moving on
        if (rateAppAllowed.get()) {
            // The level check runs first, so the dialog is only attempted for level 2; for level 3
            // the code falls straight through to navigation.
            if (levelId == 2L && rateAppRequestCoordinator.openRateAppDialog()) {
                // Clearing the flag means the next tap on the same result screen moves on instead
                // of opening the dialog again, unless a new visible emission sets it back.
                rateAppAllowed.set(false)
                // When the dialog opens, no analytics event is logged and the next level is not
                // opened for this tap; if openRateAppDialog returns false the flag stays set and
                // navigation proceeds.
                return
            }
        }
        analytics.log("tap_next_result", "game" to "calculation")
        calculationCoordinator.openNextLevel(levelId, puzzleId)
    }

    fun goHome() {
        analytics.log("tap_go_home", "game" to "calculation")
        // The event is logged before the signal so it is recorded even if observers tear the
        // screen down.
        onGoHomeSubject.onNext(Unit)
    }

    fun logPlayScreenOpen() {
        // Logs the same identifying fields as the tap handlers but no coin balance.
        val levelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = calculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = calculationCoordinator.levelProgressObservable.blockingFirst()
        val sublevelNumber = levelProgress.currentPuzzlePosition + 1
        val event = if (calculationCoordinator.getIsDemoMode())
            "view_demo_game"
        else
            "view_game"
        analytics.log(event,
                "game" to "calculation",
                "level" to levelId,
                "sublevel" to sublevelNumber,
                "id" to puzzleId
        )
    }

    fun showHowToPlay() {
        onShowHowToPlaySubject.onNext(Unit)
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        calculationCoordinator.setupColorScheme(colorScheme)
    }

    fun watchAdForCoinsReward() {
        val levelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = calculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = calculationCoordinator.levelProgressObservable.blockingFirst()
        val sublevelNumber = levelProgress.currentPuzzlePosition + 1
        // The balance is logged before the ad is requested, so any reward from the video is not
        // included in it.
        val currentCoinBalance = coinsCoordinator.getCoinCount()
        val event = if (calculationCoordinator.getIsDemoMode())
            "tap_view_ad_demo_sublevel"
        else
            "tap_view_ad_sublevel"
        analytics.log(event,
                "game" to "calculation",
                "level" to levelId,
                "sublevel" to sublevelNumber,
                "id" to puzzleId,
                "coins_amount" to currentCoinBalance
        )
        // Only the request is made here; any coins earned arrive through the coins coordinator and
        // show up on onCoinsAddedObservable.
        rewardedVideoRequestCoordinator.requestRewardedVideo(
                RewardedVideoRequest(
                        AdRewardType.COINS,
                        placement = "rewarded_adcoin_sublevel"
                )
        )
    }
}
