/*
 * Runs one onboarding game session: it loads the puzzle ids and the timeout from the onboarding
 * coordinator, emits which puzzle the screen should open, ticks a countdown and reports the
 * finished game back to the coordinator. Puzzle results arrive through onPuzzleFeedback, which
 * animates success or failure progress and schedules a reload or the next puzzle. If those delayed
 * steps fire while the screen is paused, they are parked in pendingAction and replayed on resume.
 * Success, failure and scaled time progress are summed and clamped into one game progress stream.
 * init must run before the first resume, because resume opens the first id from the list that init
 * fills.
 */
package com.oblatro.lines.onboarding

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator
import com.oblatro.lines.game.getAnalyticsGameName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.min

class GameplayFragmentViewModel @Inject constructor(
    private val onboardingCoordinator: OnboardingCoordinator,
    private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * initCalled lets init run only once; resumed is read by the delayed timers to decide whether
     * to act now or defer.
     */
    private val initCalled = AtomicBoolean(false)
    private val resumed = AtomicBoolean(false)

    /**
     * gameStartTime is set on the first resume and gives the total seconds reported in
     * completeGame.
     */
    private var gameStartTime: Long = 0
    private var puzzleStartTime: Long = 0
    /**
     * Stays null until the first resume, so its nullness tells resume whether to open the first
     * puzzle or continue the timer.
     */
    private var currentPuzzleId: Long? = null
    /**
     * Increments on each reload, so reopening the same id produces a distinct CurrentPuzzleInfo.
     */
    private var currentPuzzleIteration: Int = 0
    private var successPuzzleCount: Int = 0

    /**
     * Selects the weight of the next failure penalty in onPuzzleFailure.
     */
    private var failureCount: Int = 0

    /**
     * The three parts of game progress; refreshGameProgress sums and clamps them whenever any
     * setter changes one.
     */
    private var successProgress: Float = 0f
    private var failureProgress: Float = 0f
    private var timeProgress: Float = 0f

    private var successProgressValueAnimator: ValueAnimator? = null
    private var failureProgressValueAnimator: ValueAnimator? = null

    /**
     * Holds at most one deferred step; a later set replaces an earlier one that was not yet
     * replayed.
     */
    private var pendingAction = AtomicReference<PendingAction>()

    private enum class PendingAction {
        RELOAD_PUZZLE,
        OPEN_NEXT_PUZZLE,
        COMPLETE_GAME
       }

    private var puzzleTimeoutDisposable: Disposable? = null

    private val puzzleIdList: MutableList<Long> = ArrayList()
    /**
     * Milliseconds; the default is replaced by the configured value in init.
     */
    private var puzzleTimeout = 90_000L

    /**
     * Holds the index of the current puzzle: it starts at 0 and only openNextPuzzle advances it.
     */
    private val completedPuzzleCountSubject: Subject<Int> = BehaviorSubject.createDefault(0).toSerialized()
    private val remainingTimeSubject: Subject<Long> = BehaviorSubject.createDefault(puzzleTimeout).toSerialized()

    /**
     * A value of 2 makes elapsed time fill the game progress twice as fast, so half the timeout
     * already contributes a full 1.
     */
    private var timeProgressMultiplier = 1f
    private val gameProgressSubject = BehaviorSubject.createDefault(0f).toSerialized()
    /**
     * Publish semantics: only subscribers present when a puzzle is opened receive it.
     */
    private val onOpenPuzzleSubject = PublishSubject.create<CurrentPuzzleInfo>().toSerialized()

    /**
     * Collects the reload and next-puzzle timers so onCleared can dispose them together.
     */
    private val delayedCompositeDisposable = CompositeDisposable()

    private fun setSuccessProgress(value: Float) {
        successProgress = value
        refreshGameProgress()
    }

    private fun setFailureProgress(value: Float) {
        failureProgress = value
        refreshGameProgress()
    }

    private fun setTimeProgress(value: Float) {
        timeProgress = value
        refreshGameProgress()
    }

    //region Lifecycle

    fun init() {
        // getAndSet returns the previous value, so every call after the first returns here.
        if (initCalled.getAndSet(true)) return

        // blockingFirst blocks the calling thread until the coordinator emits a config.
        val currentGameConfig = onboardingCoordinator.currentGameConfigObservable.blockingFirst()
        puzzleIdList.clear()
        puzzleIdList += currentGameConfig.puzzleIdList
        // Seconds to milliseconds, e.g. 60 becomes 60000.
        puzzleTimeout = currentGameConfig.puzzleTimeoutSeconds * 1000L
        remainingTimeSubject.onNext(puzzleTimeout)
        puzzleStartTime = System.currentTimeMillis()

        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        timeProgressMultiplier = when (gameType) {
            GameType.PAINT_PUZZLE, GameType.LINES_2, GameType.MAZE_MAN -> 2f
            else -> 1f
        }
    }

    /**
     * Cancelling the animators stops their update listeners, and disposing stops pending timers
     * from reopening puzzles after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        successProgressValueAnimator?.cancel()
        failureProgressValueAnimator?.cancel()
        puzzleTimeoutDisposable?.dispose()
        delayedCompositeDisposable.dispose()
    }

    //endregion

    //region Getters

    val currentGameTypeObservable: Observable<GameType>
        get() = onboardingCoordinator.getCurrentGameTypeObservable()

    val currentGameDescriptionObservable: Observable<GameDescription>
        get() = onboardingCoordinator.currentGameDescriptionObservable

    /**
     * The label is shown only when progress is exactly 1 (reachable because of the clamp) and
     * neither success nor scaled time alone reached 1. For example, success 0.5 plus failure 0.6
     * clamps to 1 and shows it. successProgress and timeProgress are read from the fields at
     * emission time.
     */
    val challengeProgressObservable: Observable<OnboardingProgress>
        get() = Observable.combineLatest(
            onboardingCoordinator.challengeProgressObservable.take(1),
            gameProgressSubject,
            { onboardingProgress, localProgress ->
                val gameCompleted = localProgress == 1f && (successProgress < 1f && timeProgress * timeProgressMultiplier < 1f)
                onboardingProgress.copy(
                    currentGameProgress = localProgress,
                    currentGameLabelVisible = gameCompleted
                )
            }
        )

    /**
     * totalPuzzleCount is read from puzzleIdList on each emission rather than captured once.
     */
    val challengeGameProgressObservable: Observable<GameProgress>
        get() = Observable.combineLatest(completedPuzzleCountSubject, remainingTimeSubject,
            { completedPuzzleCount, remainingTime ->
                return@combineLatest GameProgress(
                    remainingTime = remainingTime,
                    completedPuzzleCount = completedPuzzleCount,
                    totalPuzzleCount = puzzleIdList.size
                )
            }
        )

    val onOpenPuzzleObservable: Observable<CurrentPuzzleInfo>
        get() = onOpenPuzzleSubject

    //endregion

    //region Interface methods

    fun logScreenOpen() {
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
            "view_game_onb_gameplay",
            "game" to gameType.getAnalyticsGameName()
        )
    }

    fun resume() {
        resumed.set(true)

        // Replays a step deferred while paused, 50 ms later on the main thread; getAndSet(null)
        // clears it so it runs once.
        AndroidSchedulers.mainThread().scheduleDirect({
            pendingAction.getAndSet(null)?.let {
                when (it) {
                    PendingAction.RELOAD_PUZZLE -> reloadPuzzle()
                    PendingAction.OPEN_NEXT_PUZZLE -> openNextPuzzle()
                    PendingAction.COMPLETE_GAME -> completeGame(GameCompletedReason.SUCCESS)
                }
            }
        }, 50, TimeUnit.MILLISECONDS)

        // First resume: first() throws NoSuchElementException if init left the list empty.
        if (currentPuzzleId == null) {
            gameStartTime = System.currentTimeMillis()
            startTimer(resume = false)
            currentPuzzleId = puzzleIdList.first()
            currentPuzzleIteration = 0
            onOpenPuzzleSubject.onNext(
                CurrentPuzzleInfo(
                    id = currentPuzzleId!!,
                    iteration = currentPuzzleIteration,
                    position = 0
                )
            )
        } else {
            // Later resumes keep the remaining time instead of restarting the countdown.
            startTimer(resume = true)
        }
    }

    fun pause() {
        resumed.set(false)
        // Stops ticking; remainingTimeSubject keeps its last value, which startTimer(resume =
        // true) uses to rebuild elapsed time.
        puzzleTimeoutDisposable?.dispose()
    }

    fun onPuzzleFeedback(feedback: PuzzleFeedback) {
        // Invisible feedback skips the visual cue, and intermediate feedback is shown without
        // ending the puzzle.
        if (!feedback.invisible) {
            puzzleFeedbackCoordinator.showPuzzleFeedback(feedback.type)
        }

        if (feedback.intermediate) return

        if (feedback.isSuccess) {
            onPuzzleSuccess()
        } else {
            onPuzzleFailure()
        }
    }

    private fun onPuzzleSuccess() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
            "game_feedback_game_ong",
            "game" to gameType.getAnalyticsGameName(),
            "sublevel" to completedPuzzleCount + 1,
            "feedback" to "success"
        )

        val oldProgress = successProgress
        // Each success adds an equal share animated over 800 ms; with 4 puzzles, progress goes
        // from oldProgress to oldProgress + 0.25.
        val newProgress = 1f / puzzleIdList.size
        successProgressValueAnimator = ValueAnimator.ofFloat(0f, newProgress).apply {
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val percentage = valueAnimator.animatedValue as Float
                setSuccessProgress(oldProgress + percentage)
            }
            start()
        }

        // Counted immediately; the next puzzle opens only after the 1200 ms delay.
        successPuzzleCount++
        openNextPuzzleDelayed()
    }

    private fun onPuzzleFailure() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
            "game_feedback_game_ong",
            "game" to gameType.getAnalyticsGameName(),
            "sublevel" to completedPuzzleCount + 1,
            "feedback" to "fail"
        )

        failureCount++
        val currentGameProgress = gameProgressSubject.blockingFirst()
        val freeGameProgress = 1f - currentGameProgress
        val oldProgress = failureProgress
        // The penalty is a fraction of the progress still unfilled. With progress 0.5, a second
        // failure adds 0.5 × 0.2 = 0.1. From the fifth failure on, the weight of 1 fills
        // everything that remains.
        val newProgress = freeGameProgress * when (failureCount) {
            1 -> 0.1f
            2 -> 0.2f
            3 -> 0.4f
            4 -> 0.6f
            else -> 1f
        }
        failureProgressValueAnimator = ValueAnimator.ofFloat(0f, newProgress).apply {
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val percentage = valueAnimator.animatedValue as Float
                setFailureProgress(oldProgress + percentage)
            }
            start()
        }

        when (gameType) {
            GameType.EQUIVALENT, GameType.MEMORY_ECLIPSE -> {
                // These games do not reload the puzzle after a failure
            }
            else -> {
                // Reload the puzzle after a failure
                val disposable = Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                    if (resumed.get()) {
                        reloadPuzzle()
                    } else {
                        pendingAction.set(PendingAction.RELOAD_PUZZLE)
                    }
                }
                delayedCompositeDisposable.add(disposable)
            }
        }
    }

    /**
     * Reopens the same id at the current index with a higher iteration, and leaves the completed
     * count unchanged.
     */
    private fun reloadPuzzle() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        currentPuzzleIteration++
        onOpenPuzzleSubject.onNext(
            CurrentPuzzleInfo(
                id = currentPuzzleId!!,
                iteration = currentPuzzleIteration,
                position = completedPuzzleCount
            )
        )
    }

    private fun startTimer(resume: Boolean) {
        // Disposing first means at most one ticking subscription exists.
        puzzleTimeoutDisposable?.dispose()

        if (resume) {
            // Compensate stopped time
            val elapsedTime = puzzleTimeout - remainingTimeSubject.blockingFirst()
            puzzleStartTime = System.currentTimeMillis() - elapsedTime
        } else {
            puzzleStartTime = System.currentTimeMillis()
        }

        // Ticks at once and then every 16 ms, and handles each tick on the main thread.
        puzzleTimeoutDisposable = Observable.interval(0, 16, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateRemainingTime()
            }
    }

    private fun updateRemainingTime() {
        val elapsedMillis = System.currentTimeMillis() - puzzleStartTime
        // Remaining time is clamped at 0. timeProgress is not clamped and can pass 1, but
        // refreshGameProgress clamps the sum.
        val remainingTime = Math.max(puzzleTimeout - elapsedMillis, 0L)
        remainingTimeSubject.onNext(remainingTime)
        setTimeProgress(elapsedMillis.toFloat() / puzzleTimeout)

        // At zero the timeout is logged, the ticker is disposed so no further ticks follow, and
        // the game ends with TIMEOUT.
        if (remainingTime == 0L) {
            val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
            val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
            analytics.log(
                "game_feedback_game_ong",
                "game" to gameType.getAnalyticsGameName(),
                "sublevel" to completedPuzzleCount + 1,
                "feedback" to "timeout"
            )

            puzzleTimeoutDisposable?.dispose()
            completeGame(GameCompletedReason.TIMEOUT)
        }
    }

    private fun openNextPuzzleDelayed() {
        // 1200 ms outlasts the 800 ms success animation. If paused, the step is parked for resume.
        val disposable = Observable.timer(1200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            if (resumed.get()) {
                openNextPuzzle()
            } else {
                pendingAction.set(PendingAction.OPEN_NEXT_PUZZLE)
            }
        }
        delayedCompositeDisposable.add(disposable)
    }

    private fun openNextPuzzle() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        // The current index equals size - 1 only on the last puzzle. With 3 puzzles, the index
        // moves 0→1→2, and a success at 2 completes the game.
        if (completedPuzzleCount != puzzleIdList.size - 1) {
            // Open next puzzle
            val nextPuzzleCount = completedPuzzleCount + 1
            currentPuzzleId = puzzleIdList[nextPuzzleCount]
            currentPuzzleIteration = 0
            completedPuzzleCountSubject.onNext(nextPuzzleCount)
            onOpenPuzzleSubject.onNext(
                CurrentPuzzleInfo(
                    id = currentPuzzleId!!,
                    iteration = currentPuzzleIteration,
                    position = nextPuzzleCount
                )
            )
        } else {
            completeGame(GameCompletedReason.SUCCESS)
        }
    }

    fun completeGame(gamePassedReason: GameCompletedReason) {
        // Passing needs at least half the puzzles solved: 2 of 4 gives 0.5 and passes, while 1 of
        // 3 gives 0.33 and fails. The elapsed seconds are truncated by integer division.
        val gamePassed = successPuzzleCount.toFloat() / puzzleIdList.size >= 0.5f
        val elapsedSeconds = (System.currentTimeMillis() - gameStartTime) / 1000
        onboardingCoordinator.onGameCompleted(
            success = gamePassed,
            successPuzzleCount = successPuzzleCount,
            timeSeconds = elapsedSeconds.toInt(),
            gamePassedReason = gamePassedReason
        )
    }

    private fun refreshGameProgress() {
        // Example: success 0.5, failure 0.2 and time 0.2 with multiplier 2 give 0.5 + 0.2 + 0.4 =
        // 1.1, which is clamped to 1.
        val gameProgress = min(1f, failureProgress + successProgress + timeProgress * timeProgressMultiplier)
        gameProgressSubject.onNext(gameProgress)
    }

    //endregion
}
