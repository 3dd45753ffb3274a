package com.oblatro.lines.lines3.puzzle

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
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import com.oblatro.lines.lines3.Lines3Coordinator
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DrawData
import com.oblatro.lines.lines3.level.LevelColorScheme
import com.oblatro.lines.lines3.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PuzzleFragmentViewModel @Inject constructor(
    private val lines3Coordinator: Lines3Coordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
    private val rateAppRequestCoordinator: RateAppRequestCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val gameSuggestionCoordinator: GameSuggestionCoordinator
) : ViewModel() {

    /**
     * Guards init so the level-complete subscription is created at most once per view model,
     * however often the view calls init.
     */
    private var initCalled = false
    /**
     * Becomes true on the first motion event and is never reset here, so the close event reports
     * whether the player touched the puzzle at any time during this view model's life.
     */
    private var interacted = false

    /**
     * Synchronized so that two concurrent calls cannot both see initCalled as false and subscribe
     * twice.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            return
        } else {
            initCalled = true
        }

        monitorLevelCompleteModalBanner()
    }

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.getCoinCountObservable()

    /**
     * The disposable is null if init was never called, and the safe call then skips disposal.
     */
    override fun onCleared() {
        super.onCleared()
        monitorLevelCompleteInfoDisposable?.dispose()
    }

    fun resume() {
        lines3Coordinator.resume()
    }

    fun pause() {
        lines3Coordinator.pause()
    }

    fun skipPreview() {
        // blockingFirst blocks the calling thread until each coordinator observable yields its
        // first item, so this waits if the coordinator has not yet published a level or puzzle.
        val levelId = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines3Coordinator.currentPuzzleIdObservable.blockingFirst()
        // Positions are zero-based and analytics gets a one-based sublevel, for example position 0
        // is logged as sublevel 1.
        val sublevel = lines3Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val demoMode = lines3Coordinator.getIsDemoMode()

        val eventName = if (demoMode) "start_drawing_lines_3_demo" else "start_drawing"
        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId
        )

        // Logging runs before delegating, so the event describes the puzzle whose preview was
        // skipped.
        lines3Coordinator.skipPreview()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = lines3Coordinator.currentLevelObservable

    val levelProgressObservable: Observable<LevelProgress>
        get() = lines3Coordinator.levelProgressObservable

    val drawObservable: Observable<Lines3DrawData>
        get() = lines3Coordinator.drawObservable

    val navigationVisibleObservable: Observable<Boolean>
        get() = lines3Coordinator.navigationVisibleObservable

    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = lines3Coordinator.levelNavigationInfoObservable

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = lines3Coordinator.levelCompleteInfoObservable

    val onLastPuzzleSolvedObservable: Observable<Unit>
        get() = lines3Coordinator.onLastPuzzleSolvedObservable

    val demoModeObservable: Observable<Boolean>
        get() = lines3Coordinator.demoModeObservable

    /**
     * toSerialized makes onNext calls from different threads arrive one at a time, and a
     * PublishSubject does not replay, so a view that subscribes after an emission misses it.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    private val onGoHomeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onGoHomeObservable: Observable<Unit>
        get() = onGoHomeSubject

    private val onShowHowToPlaySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onShowHowToPlayObservable: Observable<Unit>
        get() = onShowHowToPlaySubject

    fun close() {
        val levelId = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines3Coordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = lines3Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val demoMode = lines3Coordinator.getIsDemoMode()

        val eventName = if (demoMode) "tap_back_demo_game" else "tap_back_game"
        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "interacted" to interacted
        )

        // The game suggestion request is made before the close signal goes to the view.
        gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.LINES_3, levelId)
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // The flag is set before the event is forwarded, so even an event the coordinator ignores
        // counts as interaction.
        interacted = true
        lines3Coordinator.onPuzzleMotionEvent(e)
    }

    fun openPreviousPuzzle() {
        val levelId = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines3Coordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = lines3Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        // The coin count is read at tap time, before the coordinator changes puzzle.
        val coinsAmount = coinsCoordinator.getCoinCount()
        val demoMode = lines3Coordinator.getIsDemoMode()

        val eventName = if (demoMode) "tap_previous_demo_sublevel" else "tap_previous_sublevel"
        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )

        // Navigation happens after logging, so the logged ids refer to the puzzle being left.
        lines3Coordinator.openPrevPuzzle()
    }

    fun showTip() {
        val levelId = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines3Coordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = lines3Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coinsAmount = coinsCoordinator.getCoinCount()
        val demoMode = lines3Coordinator.getIsDemoMode()

        val eventName = if (demoMode) "tap_view_hint_demo_sublevel" else "tap_view_hint_sublevel"
        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )

        // As with navigation, the hint event records the coins held before the coordinator acts on
        // the request.
        lines3Coordinator.showTip()
    }

    fun openNextPuzzle() {
        val levelId = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines3Coordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = lines3Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coinsAmount = coinsCoordinator.getCoinCount()
        val demoMode = lines3Coordinator.getIsDemoMode()

        val eventName = if (demoMode) "tap_next_demo_sublevel" else "tap_next_sublevel"
        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )

        // The ids are captured before this call, so they still name the puzzle shown when the
        // player tapped next.
        lines3Coordinator.openNextPuzzle()
    }

    fun onCountdownEnd() {
        lines3Coordinator.onCountdownEnd()
    }

    fun restartLevel() {
        // Unlike the in-puzzle events, this event carries only the game name and no level or
        // puzzle ids.
        analytics.log("tap_replay_result", "game" to "lines 3")
        lines3Coordinator.restartLevel()
    }

    /**
     * Assigned by monitorLevelCompleteModalBanner and disposed in onCleared.
     */
    private var monitorLevelCompleteInfoDisposable: Disposable? = null
    /**
     * Written from the level-complete subscription and read and cleared in openNextLevel;
     * AtomicBoolean keeps each get and set atomic.
     */
    private val rateAppAllowed = AtomicBoolean(false)
    /**
     * When the flag is true and levelId is 2, a successful dialog open clears the flag and returns
     * without logging or navigating. For example, flag true and levelId 2 with the dialog opening
     * means the player stays on the result screen; levelId 3, or a dialog that does not open, logs
     * tap_next_result and navigates.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        // show rate this app request dialog
        if ((rateAppAllowed.get()) && levelId == 2L) {
            if (rateAppRequestCoordinator.openRateAppDialog()) {
                // Clearing the flag stops the dialog from reappearing on the next tap until the
                // level-complete info emits visible again.
                rateAppAllowed.set(false)
                return
            }
        }
        analytics.log("tap_next_result", "game" to "lines 3")
        lines3Coordinator.openNextLevel(levelId, puzzleId)
    }

    fun goHome() {
        analytics.log("tap_go_home", "game" to "lines 3")
        // Only signals the view, and nothing in the coordinator is paused or changed here.
        onGoHomeSubject.onNext(Unit)
    }

    fun logPlayScreenOpen() {
        val levelId = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines3Coordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = lines3Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val demoMode = lines3Coordinator.getIsDemoMode()

        // Unlike the tap events, this view event does not include the coin count.
        val eventName = if (demoMode) "view_demo_game" else "view_game"

        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId
        )
    }

    fun showHowToPlay() {
        onShowHowToPlaySubject.onNext(Unit)
    }

    fun setupConfig(config: Lines3LayoutParams) {
        lines3Coordinator.setupConfig(config)
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        lines3Coordinator.setupColorScheme(colorScheme)
    }

    fun watchAdForCoinsReward() {
        val levelId = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines3Coordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = lines3Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coinsAmount = coinsCoordinator.getCoinCount()
        val demoMode = lines3Coordinator.getIsDemoMode()

        val eventName = if (demoMode) "tap_view_ad_demo_sublevel" else "tap_view_ad_sublevel"
        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coinsAmount
        )

        // The request is made after logging, with the coins reward type and a fixed placement
        // name.
        rewardedVideoRequestCoordinator.requestRewardedVideo(
            RewardedVideoRequest(AdRewardType.COINS, "rewarded_adcoin_sublevel")
        )
    }

    /*
     * Observables section
     */
    val onCoinsAddedObservable: Observable<Int>
        get() = coinsCoordinator.getOnCoinsAddedObservable()

    val onPuzzleSuccessObservable: Observable<Int>
        get() = lines3Coordinator.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = lines3Coordinator.onPuzzleFailureObservable

    val onStartTimerObservable: Observable<Pair<Long, Long>>
        get() = lines3Coordinator.onStartTimerObservable

    val onShowTimerObservable: Observable<Unit>
        get() = lines3Coordinator.onShowTimerObservable

    val onMovesCountUpdateObservable: Observable<Pair<Int, Boolean>>
        get() = lines3Coordinator.onMovesCountUpdateObservable

    val onEndCountdownObservable: Observable<Unit>
        get() = lines3Coordinator.onEndCountdownObservable

    val onInputDisabledObservable: Observable<Boolean>
        get() = lines3Coordinator.onInputDisabledObservable

    val bannerVisibleObservable: Observable<BannerVisibility>
        get() {
            // Each access builds a new combined stream, which emits only once both sources have
            // emitted and then on every change to either one. A visible level-complete screen
            // takes precedence and yields LAYOUT_INVISIBLE whatever adsDisabled is. Otherwise
            // adsDisabled true gives BANNER_GONE and false gives BANNER_VISIBLE.
            return Observable.combineLatest(
                featureAccessCoordinator.adsDisabledObservable,
                levelCompleteInfoObservable,
                BiFunction { adsDisabled: Boolean, levelCompleteInfo: LevelCompleteInfo ->
                    if (levelCompleteInfo.visible) {
                        BannerVisibility.LAYOUT_INVISIBLE
                    } else if (adsDisabled) {
                        BannerVisibility.BANNER_GONE
                    } else {
                        BannerVisibility.BANNER_VISIBLE
                    }
                }
            )
        }

    // The rate-app dialog is only allowed while the level-complete screen is visible
    private fun monitorLevelCompleteModalBanner() {
        // Each emission copies the visible field into rateAppAllowed, so the flag is true while
        // the level-complete screen is shown and false once it is hidden.
        monitorLevelCompleteInfoDisposable = levelCompleteInfoObservable
            .subscribe { info -> rateAppAllowed.set(info.visible) }
    }
}
