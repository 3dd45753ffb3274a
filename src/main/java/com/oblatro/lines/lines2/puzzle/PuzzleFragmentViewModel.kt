package com.oblatro.lines.lines2.puzzle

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
import com.oblatro.lines.lines2.Lines2Coordinator
import com.oblatro.lines.game.lines2.engine.Board
import com.oblatro.lines.lines2.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PuzzleFragmentViewModel @Inject constructor(
        private val lines2Coordinator: Lines2Coordinator,
        private val coinsCoordinator: CoinsCoordinator,
        private val analytics: Analytics,
        private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
        private val rateAppRequestCoordinator: RateAppRequestCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val gameSuggestionCoordinator: GameSuggestionCoordinator
) : ViewModel() {

    private var initCalled = false

    /**
     * Mirrors the latest LevelCompleteInfo.visible and is cleared once the rate-app dialog opens,
     * so the dialog replaces the next-level action at most once per completion screen.
     */
    private val rateAppAllowed: AtomicBoolean = AtomicBoolean(false)

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        // The subscription is kept so onCleared can dispose it; until then every level-complete
        // emission overwrites the flag.
        monitorLevelCompleteInfoDisposable = levelCompleteInfoObservable.subscribe { info -> rateAppAllowed.set(info.visible) }
    }

    private var monitorLevelCompleteInfoDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        // Stays null if init was never called, in which case there is nothing to dispose.
        monitorLevelCompleteInfoDisposable?.dispose()
    }

    fun resume() = lines2Coordinator.resume()

    fun pause() = lines2Coordinator.pause()

    /**
     * Serialized so that onNext calls from different threads reach subscribers one at a time; as
     * PublishSubjects, they drop events sent before the view subscribes.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onShowHowToPlaySubject = PublishSubject.create<Unit>().toSerialized()
    private val onGoHomeSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Set by the first touch on the puzzle and never reset here; close reports it as whether the
     * player touched the board.
     */
    private var interacted = false

    /**
     * Each getter below returns the coordinator's stream on every access and does not cache it.
     */
    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = lines2Coordinator.currentLevelObservable

    val levelProgressObservable: Observable<LevelProgress>
        get() = lines2Coordinator.levelProgressObservable

    val boardObservable: Observable<Board>
        get() = lines2Coordinator.boardObservable

    val navigationVisibleObservable: Observable<Boolean>
        get() = lines2Coordinator.navigationVisibleObservable

    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = lines2Coordinator.levelNavigationInfoObservable

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = lines2Coordinator.levelCompleteInfoObservable

    val onLastPuzzleSolvedObservable: Observable<Unit>
        get() = lines2Coordinator.onLastPuzzleSolvedObservable

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val demoModeObservable: Observable<Boolean>
        get() = lines2Coordinator.demoModeObservable

    val onShowHowToPlayObservable: Observable<Unit>
        get() = onShowHowToPlaySubject

    val onGoHomeObservable: Observable<Unit>
        get() = onGoHomeSubject

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.getCoinCountObservable()

    val onCoinsAddedObservable: Observable<Int>
        get() = coinsCoordinator.getOnCoinsAddedObservable()

    val onPuzzleSuccessObservable: Observable<Int>
        get() = lines2Coordinator.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = lines2Coordinator.onPuzzleFailureObservable

    /**
     * Builds a new combined stream on each access, and it emits only after both sources have
     * emitted. A visible completion screen wins over the ads setting (visible, ads on gives
     * LAYOUT_INVISIBLE); otherwise disabled ads give BANNER_GONE and enabled ads give
     * BANNER_VISIBLE.
     */
    val bannerVisibleObservable: Observable<BannerVisibility>
        get() = Observable.combineLatest(
                featureAccessCoordinator.adsDisabledObservable,
                lines2Coordinator.levelCompleteInfoObservable,
                BiFunction { adsDisabled: Boolean, levelCompleteInfo: LevelCompleteInfo ->
                    when {
                        levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
                        adsDisabled -> BannerVisibility.BANNER_GONE
                        else -> BannerVisibility.BANNER_VISIBLE
                    }
                }
        )

    fun close() {
        // blockingFirst waits on the calling thread for the first value and throws if the stream
        // completes empty.
        val levelId = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines2Coordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = lines2Coordinator.levelProgressObservable.blockingFirst()
        // The zero-based puzzle position becomes a one-based sublevel for analytics, so position 0
        // is logged as sublevel 1; a null position leaves sublevel null and the !! below throws.
        val sublevel = levelProgress.currentPuzzlePosition?.plus(1)
        // Demo mode only changes the event name; the parameters stay the same.
        val event = if (lines2Coordinator.getIsDemoMode()) "tap_back_demo_game" else "tap_back_game"
        analytics.log(
                event,
                "game" to "lines 2",
                "level" to levelId,
                "sublevel" to sublevel!!,
                "id" to puzzleId,
                "interacted" to interacted)

        // The game-suggestion request is made before the close signal is emitted.
        gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.LINES_2, levelId)
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Marked before forwarding, so the flag is set even if the coordinator ignores the event.
        interacted = true
        lines2Coordinator.onPuzzleMotionEvent(e)
    }

    fun openPreviousPuzzle() {
        val levelId = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines2Coordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = lines2Coordinator.levelProgressObservable.blockingFirst()
        val sublevel = levelProgress.currentPuzzlePosition?.plus(1)
        // The coin balance at the moment of the tap is logged with the event.
        val availableCoins = coinsCoordinator.getCoinCount()
        val event = if (lines2Coordinator.getIsDemoMode()) "tap_previous_demo_sublevel" else "tap_previous_sublevel"
        analytics.log(
                event,
                "game" to "lines 2",
                "level" to levelId,
                "sublevel" to sublevel!!,
                "id" to puzzleId,
                "coins_amount" to availableCoins)

        // Navigation happens only after the event is logged with the old puzzle's ids.
        lines2Coordinator.openPrevPuzzle()
    }

    fun showTip() {
        val levelId = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines2Coordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = lines2Coordinator.levelProgressObservable.blockingFirst()
        val sublevel = levelProgress.currentPuzzlePosition?.plus(1)
        val availableCoins = coinsCoordinator.getCoinCount()
        val event = if (lines2Coordinator.getIsDemoMode()) "tap_view_hint_demo_sublevel" else "tap_view_hint_sublevel"
        analytics.log(
                event,
                "game" to "lines 2",
                "level" to levelId,
                "sublevel" to sublevel!!,
                "id" to puzzleId,
                "coins_amount" to availableCoins)
        // The event carries the balance from before the tip is shown.
        lines2Coordinator.showTip()
    }

    fun openNextPuzzle() {
        val levelId = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines2Coordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = lines2Coordinator.levelProgressObservable.blockingFirst()
        val sublevel = levelProgress.currentPuzzlePosition?.plus(1)
        val availableCoins = coinsCoordinator.getCoinCount()
        val event = if (lines2Coordinator.getIsDemoMode()) "tap_next_demo_sublevel" else "tap_next_sublevel"
        analytics.log(
                event,
                "game" to "lines 2",
                "level" to levelId,
                "sublevel" to sublevel!!,
                "id" to puzzleId,
                "coins_amount" to availableCoins)
        lines2Coordinator.openNextPuzzle()
    }

    fun restartLevel() {
        analytics.log("tap_replay_result", "game" to "lines 2")
        lines2Coordinator.restartLevel()
    }

    /**
     * The rate dialog is tried only when the flag is set and levelId is 2; openRateAppDialog is
     * called only in that case, and if it returns false the normal next-level path runs.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        // After level 2 is completed, the rate-app dialog takes the place of opening the next level once
        if (rateAppAllowed.get() && levelId == 2L && rateAppRequestCoordinator.openRateAppDialog()) {
            // Cleared so the next tap proceeds to the next level instead of asking again.
            rateAppAllowed.set(false)
            return
        }
        // Unlike the sublevel taps, result-screen taps log only the game name.
        analytics.log("tap_next_result", "game" to "lines 2")
        lines2Coordinator.openNextLevel(levelId, puzzleId)
    }

    fun goHome() {
        analytics.log("tap_go_home", "game" to "lines 2")
        // Emits the request for the view to handle; no coordinator state changes here.
        onGoHomeSubject.onNext(Unit)
    }

    /**
     * Only logs the screen view and leaves game state unchanged; it uses the same blocking reads
     * and one-based sublevel as close.
     */
    fun logPlayScreenOpen() {
        val levelId = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines2Coordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = lines2Coordinator.levelProgressObservable.blockingFirst()
        val sublevel = levelProgress.currentPuzzlePosition?.plus(1)
        val event = if (lines2Coordinator.getIsDemoMode()) "view_demo_game" else "view_game"
        analytics.log(
                event,
                "game" to "lines 2",
                "level" to levelId,
                "sublevel" to sublevel!!,
                "id" to puzzleId)
    }

    fun showHowToPlay() {
        // Lost if no view is subscribed at the moment of the call.
        onShowHowToPlaySubject.onNext(Unit)
    }

    fun watchAdForCoinsReward() {
        val levelId = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = lines2Coordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = lines2Coordinator.levelProgressObservable.blockingFirst()
        val sublevel = levelProgress.currentPuzzlePosition?.plus(1)
        val availableCoins = coinsCoordinator.getCoinCount()
        val event = if (lines2Coordinator.getIsDemoMode()) "tap_view_ad_demo_sublevel" else "tap_view_ad_sublevel"
        analytics.log(
                event,
                "game" to "lines 2",
                "level" to levelId,
                "sublevel" to sublevel!!,
                "id" to puzzleId,
                "coins_amount" to availableCoins)
        // Requests a coins-type rewarded video under a fixed placement name.
        rewardedVideoRequestCoordinator.requestRewardedVideo(RewardedVideoRequest(AdRewardType.COINS, "rewarded_adcoin_sublevel"))
    }
}
