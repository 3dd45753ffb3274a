/*
 * Connects the memory eclipse puzzle screen to the game and coins coordinators. Most state streams
 * are passed through unchanged. Each user action logs an analytics event and then calls a
 * coordinator. The UI should call init, which subscribes to level-complete info to track whether
 * the rate-app dialog may be offered; onCleared disposes that subscription. Close, go-home and
 * how-to-play actions are only emitted on serialized publish subjects for the view to act on.
 * Banner visibility is derived from the ads-disabled flag and whether the level-complete panel is
 * visible.
 */
package com.oblatro.lines.memory_eclipse.puzzle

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
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator
import com.oblatro.lines.memory_eclipse.engine.puzzle.Board
import com.oblatro.lines.memory_eclipse.level.LevelColorScheme
import com.oblatro.lines.memory_eclipse.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PuzzleFragmentViewModel @Inject constructor(
    private val memoryEclipseCoordinator: MemoryEclipseCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
    private val rateAppRequestCoordinator: RateAppRequestCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val gameSuggestionCoordinator: GameSuggestionCoordinator,
) : ViewModel() {

    /**
     * Makes repeated init calls return early so a second subscription is never created; init is
     * synchronized, so the check and the set cannot interleave between threads.
     */
    private var initCalled = false
    private var monitorLevelCompleteInfoDisposable: Disposable? = null
    /**
     * Holds the latest visible flag from level-complete info, written by the subscription callback
     * on whatever thread the coordinator emits on and read in openNextLevel; the atomic gives that
     * cross-thread write and read a single shared value.
     */
    private val rateAppAllowed = AtomicBoolean(false)
    /**
     * Becomes true on the first motion event and is never reset here, so the close event reports
     * whether any touch happened during this view model's lifetime.
     */
    private var interacted = false

    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true
        // The callback only copies the visible flag, so each new level-complete emission can
        // re-enable the rate-app check after openNextLevel has cleared it.
        monitorLevelCompleteInfoDisposable = memoryEclipseCoordinator.levelCompleteInfoObservable.subscribe { levelCompleteInfo ->
            rateAppAllowed.set(levelCompleteInfo.visible)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The safe call covers the case where init was never called and the disposable is still
        // null.
        monitorLevelCompleteInfoDisposable?.dispose()
    }

    fun resume() {
        memoryEclipseCoordinator.resume()
    }

    fun pause() {
        memoryEclipseCoordinator.pause()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() = memoryEclipseCoordinator.currentLevelObservable

    val levelProgressObservable: Observable<LevelProgress> get() = memoryEclipseCoordinator.levelProgressObservable

    val boardObservable: Observable<Board> get() = memoryEclipseCoordinator.boardObservable

    val demoModeObservable: Observable<Boolean> get() = memoryEclipseCoordinator.demoModeObservable

    val navigationVisibleObservable: Observable<Boolean> get() = memoryEclipseCoordinator.navigationVisibleObservable

    val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() = memoryEclipseCoordinator.levelNavigationInfoObservable

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() = memoryEclipseCoordinator.levelCompleteInfoObservable

    val onLastPuzzleSolvedObservable: Observable<Unit> get() = memoryEclipseCoordinator.onLastPuzzleSolvedObservable

    /**
     * Serializing lets onNext be called from several threads without overlapping emissions; a
     * PublishSubject does not replay, so an emission with no subscriber at that moment is lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    private val onGoHomeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onGoHomeObservable: Observable<Unit> get() = onGoHomeSubject

    private val onShowHowToPlaySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onShowHowToPlayObservable: Observable<Unit> get() = onShowHowToPlaySubject

    val onPuzzleSuccessObservable: Observable<Int> get() = memoryEclipseCoordinator.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit> get() = memoryEclipseCoordinator.getOnPuzzleFailureObservable()

    val coinCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()

    val onCoinsAddedObservable: Observable<Int> get() = coinsCoordinator.getOnCoinsAddedObservable()

    /**
     * Each read of this getter builds a new combined stream, which emits nothing until both
     * sources have emitted at least once.
     */
    val bannerVisibleObservable: Observable<BannerVisibility> get() =
        Observable.combineLatest(
            featureAccessCoordinator.adsDisabledObservable,
            memoryEclipseCoordinator.levelCompleteInfoObservable,
            { adsDisabled, levelCompleteInfo ->
                when {
                    // The panel check comes first, so it overrides the ads flag: adsDisabled true
                    // with the panel visible gives LAYOUT_INVISIBLE, and with the panel hidden
                    // gives BANNER_GONE.
                    levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
                    adsDisabled -> BannerVisibility.BANNER_GONE
                    else -> BannerVisibility.BANNER_VISIBLE
                }
            }
        )

    fun close() {
        // blockingFirst waits on the calling thread for each stream's first item, so this method
        // blocks until the level id, puzzle id and progress have each emitted.
        val levelId = memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = memoryEclipseCoordinator.currentPuzzleIdObservable.blockingFirst()
        // currentPuzzlePosition starts at zero, so position 0 is logged as sublevel 1 and position
        // 4 as sublevel 5.
        val sublevel = memoryEclipseCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val isDemoMode = memoryEclipseCoordinator.getIsDemoMode()
        val event = if (isDemoMode) {
            "tap_back_demo_game"
        } else {
            "tap_back_game"
        }
        analytics.log(
            event,
            "game" to "memory eclipse",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "interacted" to interacted,
        )
        // Both calls run synchronously in this order, so the game suggestion is requested before
        // any observer of onCloseObservable reacts to the close.
        gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.MEMORY_ECLIPSE, levelId)
        onCloseSubject.onNext(Unit)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // The flag is set before forwarding, and any motion event counts, not only a completed
        // gesture.
        interacted = true
        memoryEclipseCoordinator.onPuzzleMotionEvent(e)
    }

    fun openPreviousPuzzle() {
        val levelId = memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = memoryEclipseCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = memoryEclipseCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        // The coin count is a snapshot taken at tap time, before the coordinator acts on the tap.
        val coins = coinsCoordinator.getCoinCount()
        val isDemoMode = memoryEclipseCoordinator.getIsDemoMode()
        val event = if (isDemoMode) {
            "tap_previous_demo_sublevel"
        } else {
            "tap_previous_sublevel"
        }
        analytics.log(
            event,
            "game" to "memory eclipse",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coins,
        )
        // The event is logged before navigating, so its level, sublevel and id describe the puzzle
        // being left, not the one opened.
        memoryEclipseCoordinator.openPrevPuzzle()
    }

    fun showTip() {
        val levelId = memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = memoryEclipseCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = memoryEclipseCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()
        val isDemoMode = memoryEclipseCoordinator.getIsDemoMode()
        val event = if (isDemoMode) {
            "tap_view_hint_demo_sublevel"
        } else {
            "tap_view_hint_sublevel"
        }
        analytics.log(
            event,
            "game" to "memory eclipse",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coins,
        )
        // The hint is requested after logging, so coins_amount is the balance before the
        // coordinator handles the tip.
        memoryEclipseCoordinator.showTip()
    }

    fun openNextPuzzle() {
        val levelId = memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = memoryEclipseCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = memoryEclipseCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()
        val isDemoMode = memoryEclipseCoordinator.getIsDemoMode()
        val event = if (isDemoMode) {
            "tap_next_demo_sublevel"
        } else {
            "tap_next_sublevel"
        }
        analytics.log(
            event,
            "game" to "memory eclipse",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coins,
        )
        // As with the previous-puzzle action, ids and sublevel are read before navigation and
        // refer to the current puzzle.
        memoryEclipseCoordinator.openNextPuzzle()
    }

    fun restartLevel() {
        // Only the event name and game are logged here; no level or puzzle ids are read.
        analytics.log("tap_replay_result", "game" to "memory eclipse")
        memoryEclipseCoordinator.restartLevel()
    }

    fun openNextLevel(levelId: Long, puzzleId: Long) {
        // After level 2 the rate-app dialog, if shown, takes the place of advancing.
        if (rateAppAllowed.get() && levelId == 2L && rateAppRequestCoordinator.openRateAppDialog()) {
            // Clearing the flag makes the next tap advance normally. For example, at level 2 with
            // the panel visible, the first tap opens the dialog and returns, and the second tap
            // advances. If openRateAppDialog returns false, the flag stays set and the level
            // advances at once.
            rateAppAllowed.set(false)
            return
        }
        analytics.log("tap_next_result", "game" to "memory eclipse")
        // The coordinator receives the ids passed in by the caller, not the ones held in its
        // current-level streams.
        memoryEclipseCoordinator.openNextLevel(levelId, puzzleId)
    }

    fun goHome() {
        analytics.log("tap_go_home", "game" to "memory eclipse")
        // The subject only signals; subscribers of onGoHomeObservable carry out the navigation.
        onGoHomeSubject.onNext(Unit)
    }

    fun logPlayScreenOpen() {
        val levelId = memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = memoryEclipseCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = memoryEclipseCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val isDemoMode = memoryEclipseCoordinator.getIsDemoMode()
        val event = if (isDemoMode) {
            "view_demo_game"
        } else {
            "view_game"
        }
        // Unlike the tap events, this event carries no coins_amount or interacted value.
        analytics.log(event, "game" to "memory eclipse", "level" to levelId, "sublevel" to sublevel, "id" to puzzleId)
    }

    fun showHowToPlay() {
        onShowHowToPlaySubject.onNext(Unit)
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        memoryEclipseCoordinator.setupColorScheme(colorScheme)
    }

    fun watchAdForCoinsReward() {
        val levelId = memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = memoryEclipseCoordinator.currentPuzzleIdObservable.blockingFirst()
        val sublevel = memoryEclipseCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        val coins = coinsCoordinator.getCoinCount()
        val isDemoMode = memoryEclipseCoordinator.getIsDemoMode()
        val event = if (isDemoMode) {
            "tap_view_ad_demo_sublevel"
        } else {
            "tap_view_ad_sublevel"
        }
        analytics.log(
            event,
            "game" to "memory eclipse",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId,
            "coins_amount" to coins,
        )
        // No coins are added here; the request only names the COINS reward type and the
        // rewarded_adcoin_sublevel placement for the rewarded video coordinator.
        rewardedVideoRequestCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdRewardType.COINS,
                "rewarded_adcoin_sublevel",
            )
        )
    }
}
