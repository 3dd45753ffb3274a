/*
 * Backs the classic lines puzzle screen by relaying the coordinator's level, puzzle, progress and
 * coin streams to the UI and turning user actions into analytics events followed by coordinator
 * calls. Close, how-to-play and go-home requests are emitted through serialized publish subjects
 * that the screen observes. Call resume before pause: resume starts a subscription that logs each
 * puzzle failure, and pause disposes it. Most action methods read the current level id, puzzle id
 * and progress with blockingFirst, so they block the calling thread until each coordinator stream
 * has emitted.
 */
package com.oblatro.lines.classic.puzzle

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
import com.oblatro.lines.RewardedVideoRequest
import com.oblatro.lines.RewardedVideoRequestCoordinator
import com.oblatro.lines.classic.ClassicLinesCoordinator
import com.oblatro.lines.classic.engine.PuzzleLayout
import com.oblatro.lines.classic.engine.PuzzleSolution
import com.oblatro.lines.classic.level.LevelDto
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class ClassicLinesPuzzleFragmentViewModel @Inject constructor(
    private val classicLinesCoordinator: ClassicLinesCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val rewardedVideoRequestCoordinator: RewardedVideoRequestCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val gameSuggestionCoordinator: GameSuggestionCoordinator
) : ViewModel() {

    /**
     * Set once by init and only read there, so repeated init calls become no-ops.
     */
    private var initCalled: Boolean = false

    /**
     * Holds the failure-logging subscription made in resume so that pause can dispose it.
     */
    private var monitorPuzzleFailureDisposable: Disposable? = null

    /**
     * Becomes true on the first touch passed to onPuzzleMotionEvent and is never reset here, so
     * close reports whether the player touched the puzzle at any point during this ViewModel's
     * life.
     */
    private var interacted = false
    /**
     * Kept up to date by the screen through setFeedbackVisible; while true, showTip does nothing.
     */
    private var feedbackVisible = false

    /**
     * Publish subjects do not replay, so a subscriber that attaches after onNext misses the event;
     * toSerialized lets onNext be called from any thread.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val onShowHowToPlaySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val onGoHomeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Synchronized so that two concurrent calls cannot both see the flag as false.
     */
    @Synchronized
    fun init() {
        if (initCalled) return

        initCalled = true
    }

    fun resume() {
        classicLinesCoordinator.resume()

        // The failure stream is observed on the io scheduler because the handler makes
        // blockingFirst calls, which would otherwise block the thread that emits the failure.
        monitorPuzzleFailureDisposable = onPuzzleFailureObservable
            .observeOn(Schedulers.io())
            .subscribe {
                val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
                val puzzleId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
                // Progress holds a zero-based position while analytics gets a one-based sublevel,
                // so position 0 is logged as sublevel 1.
                val puzzlePosition = 1 + classicLinesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition

                analytics.log("game_one_line_fail", "level" to levelId, "sublevel" to puzzlePosition, "id" to puzzleId)
            }
    }

    fun pause() {
        // Safe-call because pause may run before resume has ever created a subscription.
        monitorPuzzleFailureDisposable?.dispose()

        classicLinesCoordinator.pause()
    }

    override fun onCleared() {
        super.onCleared()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = classicLinesCoordinator.currentLevelObservable

    val levelProgressObservable: Observable<LevelProgress>
        get() = classicLinesCoordinator.levelProgressObservable

    val puzzleLayoutObservable: Observable<PuzzleLayout>
        get() = classicLinesCoordinator.puzzleLayoutObservable

    val puzzleSolutionObservable: Observable<PuzzleSolution>
        get() = classicLinesCoordinator.puzzleSolutionObservable

    val navigationVisibleObservable: Observable<Boolean>
        get() = classicLinesCoordinator.navigationVisibleObservable

    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = classicLinesCoordinator.levelNavigationInfoObservable

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = classicLinesCoordinator.levelCompleteInfoObservable

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onShowHowToPlayObservable: Observable<Unit>
        get() = onShowHowToPlaySubject

    val onGoHomeObservable: Observable<Unit>
        get() = onGoHomeSubject

    val onPuzzleSuccessObservable: Observable<Int>
        get() = classicLinesCoordinator.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = classicLinesCoordinator.onPuzzleFailureObservable

    /**
     * combineLatest emits nothing until both the ads flag and the level-complete info have
     * produced a value. The level-complete check comes first, so when the result is visible and
     * ads are enabled the banner is LAYOUT_INVISIBLE; with the result hidden and ads disabled it
     * is BANNER_GONE.
     */
    val bannerVisibleObservable: Observable<BannerVisibility>
        get() = Observable.combineLatest(
            featureAccessCoordinator.adsDisabledObservable,
            classicLinesCoordinator.levelCompleteInfoObservable,
            BiFunction<Boolean, LevelCompleteInfo, BannerVisibility> { adsDisabled, levelCompleteInfo ->
                when {
                    levelCompleteInfo.visible -> BannerVisibility.LAYOUT_INVISIBLE
                    adsDisabled -> BannerVisibility.BANNER_GONE
                    else -> BannerVisibility.BANNER_VISIBLE
                }
            }
        )

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.getCoinCountObservable()

    val onCoinsAddedObservable: Observable<Int>
        get() = coinsCoordinator.getOnCoinsAddedObservable()

    /**
     * Logs the exit with the interacted flag, asks for a game suggestion for this level, and only
     * then emits the close event.
     */
    fun close() {
        val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = 1 + classicLinesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition

        analytics.log("tap_back_game",
            "game" to "lines 1",
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "interacted" to interacted
        )

        gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.CLASSIC_LINES, levelId)

        onCloseSubject.onNext(Unit)
    }

    /**
     * Marks the session as interacted before the coordinator handles the touch.
     */
    fun onPuzzleMotionEvent(e: MotionEvent) {
        interacted = true

        classicLinesCoordinator.onPuzzleMotionEvent(e)
    }

    /**
     * Coin count is read synchronously and logged together with the position, before the
     * coordinator changes the puzzle, so the event describes the puzzle being left.
     */
    fun openPreviousPuzzle() {
        val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = 1 + classicLinesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition
        val coinCount = coinsCoordinator.getCoinCount()

        analytics.log("tap_previous_sublevel",
            "game" to "lines 1",
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinCount
        )

        classicLinesCoordinator.openPrevPuzzle()
    }

    fun showTip() {
        // Both guards return before anything is logged, so a tap that is ignored produces no hint
        // event.
        if (feedbackVisible) return
        if (classicLinesCoordinator.tipInProgress) return

        val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = 1 + classicLinesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition
        val coinCount = coinsCoordinator.getCoinCount()

        analytics.log("tap_view_hint_sublevel",
            "game" to "lines 1",
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinCount
        )

        classicLinesCoordinator.showTip()
    }

    /**
     * Same logging pattern as openPreviousPuzzle; the event records the puzzle being left, not the
     * one opened.
     */
    fun openNextPuzzle() {
        val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = 1 + classicLinesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition
        val coinCount = coinsCoordinator.getCoinCount()

        analytics.log("tap_next_sublevel",
            "game" to "lines 1",
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinCount
        )

        classicLinesCoordinator.openNextPuzzle()
    }

    fun restartLevel() {
        analytics.log("tap_replay_result", "game" to "lines 1")

        classicLinesCoordinator.restartLevel()
    }

    /**
     * The ids come from the caller and are passed straight to the coordinator; they are not read
     * from the current-level streams.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        analytics.log("tap_next_result", "game" to "lines 1")

        classicLinesCoordinator.openNextLevel(levelId, puzzleId)
    }

    /**
     * Only logs and emits the event; navigation itself is handled by whoever subscribes to
     * onGoHomeObservable.
     */
    fun goHome() {
        analytics.log("tap_go_home", "game" to "lines 1")

        onGoHomeSubject.onNext(Unit)
    }

    fun logPlayScreenOpen() {
        val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = 1 + classicLinesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition

        analytics.log("view_game",
            "game" to "lines 1",
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId
        )
    }

    fun clearSolution() {
        classicLinesCoordinator.clearSolution()
    }

    fun setFeedbackVisible(visible: Boolean) {
        feedbackVisible = visible
    }

    fun showHowToPlay() {
        onShowHowToPlaySubject.onNext(Unit)
    }

    /**
     * Logs the tap with the current coin balance, then requests a rewarded video for coins using
     * the sublevel placement name; any coins credited are expected to arrive later through
     * onCoinsAddedObservable.
     */
    fun watchAdForCoinsReward() {
        val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
        val puzzlePosition = 1 + classicLinesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition
        val coinCount = coinsCoordinator.getCoinCount()

        analytics.log("tap_view_ad_sublevel",
            "game" to "lines 1",
            "level" to levelId,
            "sublevel" to puzzlePosition,
            "id" to puzzleId,
            "coins_amount" to coinCount
        )

        rewardedVideoRequestCoordinator.requestRewardedVideo(
            RewardedVideoRequest(AdRewardType.COINS, "rewarded_adcoin_sublevel")
        )
    }
}
