/*
 * Backs the equivalent puzzle screen. It hands the coordinators' streams straight to the view and
 * passes user actions on to the coordinators. Most actions first log an analytics event built from
 * the current level id, puzzle id and one-based sublevel, each read by blocking on the matching
 * stream. Close, go-home and how-to-play are published through this class's own subjects. init
 * starts a subscription that keeps rateAppAllowed current, and onCleared disposes it.
 */
package com.oblatro.lines.equivalent.puzzle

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
import com.oblatro.lines.equivalent.EquivalentCoordinator
import com.oblatro.lines.equivalent.engine.puzzle.Board
import com.oblatro.lines.equivalent.level.LevelColorScheme
import com.oblatro.lines.equivalent.level.LevelDto
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PuzzleFragmentViewModel @Inject constructor(
        private val equivalentCoordinator: EquivalentCoordinator,
        private val coinsCoordinator: CoinsCoordinator,
        private val analytics: Analytics,
        private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
        private val rateAppRequestCoordinator: RateAppRequestCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val gameSuggestionCoordinator: GameSuggestionCoordinator
): ViewModel() {

    /**
     * Serialized so onNext may be called from any thread. Being PublishSubjects, these replay
     * nothing: a view that subscribes after an event misses it.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onGoHomeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onShowHowToPlaySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Guarded by the synchronized init so that repeated calls create only one subscription.
     */
    private var initCalled = false
    /**
     * Set by the first touch on the puzzle, never reset here, and reported when the screen is
     * closed.
     */
    private var interacted = false
    /**
     * Mirrors the latest levelCompleteInfo.visible. It is written from the subscription and read
     * and cleared in openNextLevel.
     */
    private val rateAppAllowed = AtomicBoolean(false)
    /**
     * Held only so onCleared can dispose it; it stays null until init runs.
     */
    private var monitorLevelCompleteInfoDisposable: Disposable? = null

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        // Subscribes with only an onNext handler, so the flag follows each emission while the
        // ViewModel lives.
        monitorLevelCompleteInfoDisposable = equivalentCoordinator.levelCompleteInfoObservable
                .subscribe {
                    this.rateAppAllowed.set(it.visible)
                }
    }

    override fun onCleared() {
        super.onCleared()
        // Safe-call because init may never have been called.
        monitorLevelCompleteInfoDisposable?.dispose()
    }

    fun resume() = equivalentCoordinator.resume()

    fun pause() = equivalentCoordinator.pause()

    /**
     * Each getter below returns the coordinator's stream on every access; this class keeps no copy
     * of the values.
     */
    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = equivalentCoordinator.currentLevelObservable

    val levelProgressObservable: Observable<LevelProgress>
        get() = equivalentCoordinator.levelProgressObservable

    val boardObservable: Observable<Board>
        get() = equivalentCoordinator.boardObservable

    val navigationVisibleObservable: Observable<Boolean>
        get() = equivalentCoordinator.navigationVisibleObservable

    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = equivalentCoordinator.levelNavigationInfoObservable

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = equivalentCoordinator.levelCompleteInfoObservable

    val onLastPuzzleSolvedObservable: Observable<Unit>
        get() = equivalentCoordinator.onLastPuzzleSolvedObservable

    val demoModeObservable: Observable<Boolean>
        get() = equivalentCoordinator.demoModeObservable

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onGoHomeObservable: Observable<Unit>
        get() = onGoHomeSubject

    val onShowHowToPlayObservable: Observable<Unit>
        get() = onShowHowToPlaySubject

    /**
     * Coin streams come from the shared coins coordinator, not from the puzzle coordinator.
     */
    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.getCoinCountObservable()

    val onCoinsAddedObservable: Observable<Int>
        get() = coinsCoordinator.getOnCoinsAddedObservable()

    val onPuzzleSuccessObservable: Observable<Int>
        get() = equivalentCoordinator.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = equivalentCoordinator.onPuzzleFailureObservable

    // The banner layout is hidden while the level complete screen is shown
    val bannerVisibleObservable: Observable<BannerVisibility>
        get() = Observable
                .combineLatest(
                        featureAccessCoordinator.adsDisabledObservable,
                        equivalentCoordinator.levelCompleteInfoObservable,
                        BiFunction<Boolean, LevelCompleteInfo, BannerVisibility> { adsDisabled, levelCompleteInfo ->
                            when {
                                // The order of the branches matters: the level-complete screen
                                // wins over the ads flag. For example, adsDisabled=true with
                                // visible=true gives LAYOUT_INVISIBLE, not BANNER_GONE.
                                // combineLatest emits nothing until both sources have emitted
                                // once.
                                levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
                                adsDisabled -> BannerVisibility.BANNER_GONE
                                else -> BannerVisibility.BANNER_VISIBLE
                            }
                        })

    /**
     * blockingFirst waits for each stream's first item, so this blocks the caller if a stream has
     * not emitted yet. Sublevel is one-based: currentPuzzlePosition 0 is logged as sublevel 1.
     */
    fun close() {
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = equivalentCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = equivalentCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val eventName = if (equivalentCoordinator.getIsDemoMode()) "tap_back_demo_game" else "tap_back_game"
        analytics.log(eventName, "game" to "equivalent", "level" to levelId,
                "sublevel" to sublevel, "id" to puzzleId,
                "interacted" to interacted)

        // The suggestion request is made before the close event is published, so it is in place
        // before the view reacts to closing.
        gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.EQUIVALENT, levelId)
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // The flag is set before the event is forwarded, so even a touch the coordinator ignores
        // counts as interaction.
        interacted = true
        equivalentCoordinator.onPuzzleMotionEvent(e)
    }

    /**
     * Logs the context and coin count before navigating, so the event describes the puzzle being
     * left, not the one opened.
     */
    fun openPreviousPuzzle() {
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = equivalentCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = equivalentCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()
        val eventName = if (equivalentCoordinator.getIsDemoMode()) "tap_previous_demo_sublevel" else "tap_previous_sublevel"
        analytics.log(eventName, "game" to "equivalent", "level" to levelId,
                "sublevel" to sublevel, "id" to puzzleId,
                "coins_amount" to coins)
        equivalentCoordinator.openPrevPuzzle()
    }

    /**
     * Same logging as openPreviousPuzzle, then the coordinator shows the tip. Any coin cost is not
     * handled here.
     */
    fun showTip() {
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = equivalentCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = equivalentCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()
        val eventName = if (equivalentCoordinator.getIsDemoMode()) "tap_view_hint_demo_sublevel" else "tap_view_hint_sublevel"
        analytics.log(eventName, "game" to "equivalent", "level" to levelId,
                "sublevel" to sublevel, "id" to puzzleId,
                "coins_amount" to coins)
        equivalentCoordinator.showTip()
    }

    /**
     * Mirror of openPreviousPuzzle, with next-puzzle event names and navigation.
     */
    fun openNextPuzzle() {
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = equivalentCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = equivalentCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()
        val eventName = if (equivalentCoordinator.getIsDemoMode()) "tap_next_demo_sublevel" else "tap_next_sublevel"
        analytics.log(eventName, "game" to "equivalent", "level" to levelId,
                "sublevel" to sublevel, "id" to puzzleId,
                "coins_amount" to coins)
        equivalentCoordinator.openNextPuzzle()
    }

    /**
     * Logs only the game name, with no level context.
     */
    fun restartLevel() {
        analytics.log("tap_replay_result", "game" to "equivalent")

        equivalentCoordinator.restartLevel()
    }

    /**
     * If the rate dialog opens, the level does not advance on this tap. The flag is cleared, so
     * the next tap proceeds, unless a new visible level-complete emission sets it again.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        // After level 2 the rate dialog may be shown once instead of moving on
        if (rateAppAllowed.get() && levelId == 2L && rateAppRequestCoordinator.openRateAppDialog()) {
            // openRateAppDialog is called only when the flag is set and levelId is 2, because &&
            // short-circuits. Its true result stops both the log and the navigation below.
            rateAppAllowed.set(false)
            return
        }

        // Reached when the rate dialog is not involved or was not opened.
        analytics.log("tap_next_result", "game" to "equivalent")

        equivalentCoordinator.openNextLevel(levelId, puzzleId)
    }

    fun goHome() {
        // Logs, then leaves navigation to whoever subscribes to onGoHomeObservable.
        analytics.log("tap_go_home", "game" to "equivalent")

        onGoHomeSubject.onNext(Unit)
    }

    /**
     * Logs screen views without a coin count. It blocks on the same three streams as the tap
     * handlers.
     */
    fun logPlayScreenOpen() {
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = equivalentCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = equivalentCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val eventName = if (equivalentCoordinator.getIsDemoMode()) "view_demo_game" else "view_game"
        analytics.log(eventName, "game" to "equivalent", "level" to levelId,
                "sublevel" to sublevel, "id" to puzzleId)
    }

    /**
     * No analytics here, unlike the other screen actions.
     */
    fun showHowToPlay() = onShowHowToPlaySubject.onNext(Unit)

    /**
     * Passes the scheme straight to the coordinator.
     */
    fun setupColorScheme(colorScheme: LevelColorScheme) {
        equivalentCoordinator.setupColorScheme(colorScheme)
    }

    /**
     * Logs, then asks for a rewarded video of type COINS with this placement name. Granting the
     * coins is handled elsewhere.
     */
    fun watchAdForCoinsReward() {
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = equivalentCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = equivalentCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()
        val eventName = if (equivalentCoordinator.getIsDemoMode()) "tap_view_ad_demo_sublevel" else "tap_view_ad_sublevel"
        analytics.log(eventName, "game" to "equivalent", "level" to levelId,
                "sublevel" to sublevel, "id" to puzzleId,
                "coins_amount" to coins)
        rewardedVideoRequestCoordinator.requestRewardedVideo(RewardedVideoRequest(AdRewardType.COINS,
                "rewarded_adcoin_sublevel"))
    }
}
