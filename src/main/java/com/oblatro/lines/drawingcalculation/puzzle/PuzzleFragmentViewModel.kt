/*
 * Backs the drawing-calculation puzzle screen: most properties pass the coordinator's streams
 * straight through, and each tap handler logs an analytics event before delegating to the matching
 * coordinator, coin or ad call. The tap handlers read the current level id, puzzle id and puzzle
 * position with blocking reads, so those coordinator streams must already hold a value when a
 * handler runs. init() subscribes to level-complete info to keep rateAppAllowed current,
 * openNextLevel() reads that flag, and onCleared() ends the subscription. The interacted flag is
 * set by check() and reported by close(). Close and go-home requests reach the screen through two
 * subjects rather than return values.
 */
package com.oblatro.lines.drawingcalculation.puzzle

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.AdRewardType
import com.oblatro.lines.Analytics
import com.oblatro.lines.BannerVisibility
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.GameSuggestionCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.RateAppRequestCoordinator
import com.oblatro.lines.RewardedVideoRequest
import com.oblatro.lines.RewardedVideoRequestCoordinator
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator
import com.oblatro.lines.game.LevelCompleteInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PuzzleFragmentViewModel @Inject constructor(
        private val drawingCalculationCoordinator: DrawingCalculationCoordinator,
        private val coinsCoordinator: CoinsCoordinator,
        private val analytics: Analytics,
        private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
        private val rateAppRequestCoordinator: RateAppRequestCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val gameSuggestionCoordinator: GameSuggestionCoordinator,
) : ViewModel() {

    /**
     * Makes init() idempotent, so repeated calls from the screen never stack extra subscriptions.
     */
    private val initCalled = AtomicBoolean(false)
    /**
     * Written by the level-complete subscription and read by openNextLevel(), possibly on
     * different threads, hence atomic; it stays false until init() has run and the first info has
     * arrived.
     */
    private val rateAppAllowed = AtomicBoolean(false)

    /**
     * Stays null if init() was never called, which is why onCleared() uses a null-safe dispose.
     */
    private var monitorLevelCompleteInfoDisposable: Disposable? = null

    /**
     * Serialized so onNext from different threads is never concurrent; as a PublishSubject it does
     * not replay, so a close emitted while nothing is subscribed is lost.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onGoHomeSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Only check() sets this, and nothing in this class resets it, so it stays true for the rest
     * of the ViewModel's life.
     */
    private var interacted = false


    fun init() {
        // getAndSet flips the flag and returns the old value in one step, so only the first caller
        // gets past this check.
        if (initCalled.getAndSet(true)) {
            return
        }

        // Rate-app dialog is only offered while the level complete screen is shown
        monitorLevelCompleteInfoDisposable = drawingCalculationCoordinator.levelCompleteInfoObservable
                .subscribe { levelCompleteInfo -> rateAppAllowed.set(levelCompleteInfo.visible) }
    }

    /**
     * Ends the level-complete subscription so the coordinator no longer updates rateAppAllowed
     * after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        monitorLevelCompleteInfoDisposable?.dispose()
    }

    fun resume() {
        drawingCalculationCoordinator.resume()
    }

    fun pause() {
        drawingCalculationCoordinator.pause()
    }


    val currentPuzzleIdObservable
        get() = drawingCalculationCoordinator.currentPuzzleIdObservable

    val currentLevelObservable
        get() = drawingCalculationCoordinator.currentLevelObservable

    val levelProgressObservable
        get() = drawingCalculationCoordinator.levelProgressObservable

    val navigationVisibleObservable
        get() = drawingCalculationCoordinator.navigationVisibleObservable

    val levelNavigationInfoObservable
        get() = drawingCalculationCoordinator.levelNavigationInfoObservable

    val onLastPuzzleSolvedObservable
        get() = drawingCalculationCoordinator.onLastPuzzleSolvedObservable

    val demoModeObservable
        get() = drawingCalculationCoordinator.demoModeObservable

    /**
     * Each read of this property builds a new combined stream, and it emits nothing until both
     * sources have emitted at least once.
     */
    val bannerVisibleObservable: Observable<BannerVisibility>
        get() = Observable.combineLatest(
                featureAccessCoordinator.adsDisabledObservable,
                drawingCalculationCoordinator.levelCompleteInfoObservable,
                BiFunction { adsDisabled, levelCompleteInfo ->
                    when {
                        // The level-complete screen wins over the ads flag: adsDisabled true with
                        // visible true gives LAYOUT_INVISIBLE, not BANNER_GONE.
                        levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
                        adsDisabled -> BannerVisibility.BANNER_GONE
                        else -> BannerVisibility.BANNER_VISIBLE
                    }
                })

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = drawingCalculationCoordinator.levelCompleteInfoObservable

    /**
     * Exposed as plain Observable so callers can observe but not push events into the subject.
     */
    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onGoHomeObservable: Observable<Unit>
        get() = onGoHomeSubject

    val coinCountObservable
        get() = coinsCoordinator.getCoinCountObservable()

    val onCoinsAddedObservable
        get() = coinsCoordinator.getOnCoinsAddedObservable()

    val problemObservable
        get() = drawingCalculationCoordinator.problemObservable

    val timeoutProgressObservable
        get() = drawingCalculationCoordinator.timeoutProgressObservable

    val recognizedTextObservable
        get() = drawingCalculationCoordinator.recognizedTextObservable

    val onShowTutorialOverlayObservable
        get() = drawingCalculationCoordinator.onShowTutorialOverlayObservable

    val onPuzzleSuccessObservable
        get() = drawingCalculationCoordinator.onPuzzleSuccessObservable

    val onPuzzleFailureObservable
        get() = drawingCalculationCoordinator.onPuzzleFailureObservable

    fun logPlayScreenOpen() {
        // blockingFirst waits on the calling thread until the stream emits; if the coordinator has
        // not emitted yet, this call blocks.
        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        // The position is shifted by one for logging, so a puzzle at position 0 is reported as
        // sublevel 1.
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "view_demo_game"
        } else {
            "view_game"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId)
    }

    /**
     * Unlike the other tap handlers this event carries interacted instead of coins_amount, telling
     * whether check() was tapped at any point.
     */
    fun close() {
        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "tap_back_demo_game"
        } else {
            "tap_back_game"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId,
                "interacted" to interacted)

        // The suggestion request is made before the close signal, so it is issued while the screen
        // is still observing.
        gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.DRAWING_CALCULATION, levelId)

        onCloseSubject.onNext(Unit)
    }

    fun onTouchEvent(event: MotionEvent) {
        drawingCalculationCoordinator.onTouchEvent(event)
    }

    fun undo() {
        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        // The coin count is read before undo() runs, so the event records the balance as it was at
        // the tap.
        val coins = coinsCoordinator.getCoinCount()

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "tap_undo_drawing_calculation_demo"
        } else {
            "tap_undo_drawing_calculation"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId,
                "coins_amount" to coins)
        drawingCalculationCoordinator.undo()
    }

    fun check() {
        // Marked before logging and checking, so a later close() reports true even if this check
        // fails.
        interacted = true

        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "tap_check_drawing_calculation_demo"
        } else {
            "tap_check_drawing_calculation"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId,
                "coins_amount" to coins)
        drawingCalculationCoordinator.check()
    }

    fun openPreviousPuzzle() {
        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "tap_previous_demo_sublevel"
        } else {
            "tap_previous_sublevel"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId,
                "coins_amount" to coins)
        drawingCalculationCoordinator.openPrevPuzzle()
    }

    /**
     * Only logs and requests the video; any coins granted arrive through the rewarded-video flow,
     * not from this method.
     */
    fun watchAdForCoinsReward() {
        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "tap_view_ad_demo_sublevel"
        } else {
            "tap_view_ad_sublevel"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId,
                "coins_amount" to coins)
        rewardedVideoRequestCoordinator.requestRewardedVideo(
                RewardedVideoRequest(AdRewardType.COINS, "rewarded_adcoin_sublevel"))
    }

    fun showTip() {
        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "tap_view_hint_demo_sublevel"
        } else {
            "tap_view_hint_sublevel"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId,
                "coins_amount" to coins)
        drawingCalculationCoordinator.showTip()
    }

    fun openNextPuzzle() {
        val levelId = drawingCalculationCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = drawingCalculationCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = drawingCalculationCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()

        val eventName = if (drawingCalculationCoordinator.getIsDemoMode()) {
            "tap_next_demo_sublevel"
        } else {
            "tap_next_sublevel"
        }

        analytics.log(eventName,
                "game" to "drawing calculation",
                "level" to levelId,
                "sublevel" to sublevel,
                "id" to puzzleId,
                "coins_amount" to coins)
        drawingCalculationCoordinator.openNextPuzzle()
    }

    fun restartLevel() {
        // Result-screen events carry only the game name, with no level or puzzle fields.
        analytics.log("tap_replay_result",
                "game" to "drawing calculation")
        drawingCalculationCoordinator.restartLevel()
    }

    fun openNextLevel(levelId: Long, puzzleId: Long) {
        // After level 3 the rate-app dialog is shown once instead of moving on
        if (rateAppAllowed.get()
                && levelId == 3L
                && rateAppRequestCoordinator.openRateAppDialog()) {
            // Cleared so the next tap moves on to the next level, unless level-complete info emits
            // visible again and sets the flag back to true.
            rateAppAllowed.set(false)
        } else {
            // Reached for every level other than 3, whenever the flag is false, or when the dialog
            // was not opened.
            analytics.log("tap_next_result",
                    "game" to "drawing calculation")
            drawingCalculationCoordinator.openNextLevel(levelId, puzzleId)
        }
    }

    fun goHome() {
        analytics.log("tap_go_home",
                "game" to "drawing calculation")
        // Only signals the screen; navigation itself is left to whoever observes
        // onGoHomeObservable.
        onGoHomeSubject.onNext(Unit)
    }

    /**
     * Delegates directly with no analytics event, like pauseGame() below and unlike the tap
     * handlers above.
     */
    fun resumeGame() {
        drawingCalculationCoordinator.resumeGame()
    }

    fun pauseGame() {
        drawingCalculationCoordinator.pauseGame()
    }
}
