/*
 * Runs one timed onboarding game: it walks a configured list of puzzle ids, counts down a per-game
 * timeout, and blends success, failure and elapsed time into one progress value between 0 and 1.
 * init reads the config once. resume starts or continues a 16 ms ticker and replays any action
 * deferred while paused. Puzzle feedback flows through onPuzzleFeedback into success or failure
 * handling. These animate their share of progress and schedule either the next puzzle or a reload
 * of the current one. The game reaches completeGame when the timer hits zero or when the last
 * puzzle is passed, and subjects expose progress and puzzle openings to the UI.
 */
package com.oblatro.lines.onboarding.challenge

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.challenge.gamedescription.ChallengeGameDescription
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.puzzlefeedback.PuzzleFeedback
import com.oblatro.lines.puzzlefeedback.PuzzleFeedbackCoordinator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@SuppressLint("CheckResult")
class GameplayFragmentViewModel @Inject constructor(
        private val onboardingCoordinator: OnboardingCoordinator,
        private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
        private val analytics: Analytics,
        private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {

    /**
     * Actions from delayed timers that fire while the screen is paused; resume runs the stored one
     * 50 ms after it is called.
     */
    private enum class PendingAction {
        RELOAD_PUZZLE,
        OPEN_NEXT_PUZZLE,
        COMPLETE_GAME
    }

    /**
     * Guards init so the config is read and applied only on the first call; later calls return at
     * once.
     */
    private val initCalled = AtomicBoolean(false)

    private val resumed = AtomicBoolean(false)
    /**
     * Holds at most one deferred action, and a newer deferral overwrites an older one;
     * getAndSet(null) in resume takes it and clears it in one step.
     */
    private val pendingAction: AtomicReference<PendingAction> = AtomicReference()

    private val puzzleIdList: MutableList<Long> = ArrayList()
    /**
     * In milliseconds; stays at 90000 until init replaces it with the configured seconds times
     * 1000.
     */
    private var puzzleTimeout: Long = 90000

    /**
     * Index of the puzzle now shown, which is also the number of puzzles moved past; starts at 0.
     */
    private val completedPuzzleCountSubject: Subject<Int> = BehaviorSubject.createDefault(0).toSerialized()

    private val remainingTimeSubject: Subject<Long> = BehaviorSubject.createDefault(puzzleTimeout).toSerialized()
    /**
     * Wall-clock millis the countdown is measured from; startTimer moves it back by the time
     * already spent when resuming.
     */
    private var puzzleStartTime: Long = 0
    private var gameStartTime: Long = 0
    private var puzzleTimeoutDisposable: Disposable? = null

    /**
     * Counts only successful puzzles; completeGame uses it for the pass check.
     */
    private var successPuzzleCount = 0
    private var currentPuzzleId: Long? = null
    /**
     * Counts reloads of the current puzzle so each re-emission of the same id differs; reset to 0
     * whenever a new puzzle opens.
     */
    private var currentPuzzleIteration = 0
    private var failureCount = 0
    /**
     * Scales time's share of game progress; at 2, time alone fills progress halfway through the
     * timeout.
     */
    private var timeProgressMultiplier = 1f

    private var successProgressValueAnimator: ValueAnimator? = null
    private var failureProgressValueAnimator: ValueAnimator? = null

    private val gameProgressSubject = BehaviorSubject.createDefault(0f).toSerialized()

    private val onOpenPuzzleSubject: Subject<CurrentPuzzleInfo> = PublishSubject.create<CurrentPuzzleInfo>().toSerialized()

    private val delayedCompositeDisposable = CompositeDisposable()

    /**
     * Each of the three progress setters re-sums the total, so every animator or timer tick pushes
     * a new value to gameProgressSubject.
     */
    private var timeProgress = 0f
        set(value) {
            field = value
            refreshGameProgress()
        }
    private var failureProgress = 0f
        set(value) {
            field = value
            refreshGameProgress()
        }
    private var successProgress = 0f
        set(value) {
            field = value
            refreshGameProgress()
        }

    val currentGameTypeObservable: Observable<String>
        get() = onboardingCoordinator.getCurrentGameTypeObservable()

    val currentGameDescriptionObservable: Observable<ChallengeGameDescription>
        get() = onboardingCoordinator.currentGameDescriptionObservable

    fun init() {
        if (initCalled.getAndSet(true)) {
            return
        }
        // blockingFirst waits for the coordinator to supply a config, so init blocks its calling
        // thread until one is available.
        val config = onboardingCoordinator.currentGameConfigObservable.blockingFirst()
        puzzleIdList.clear()
        puzzleIdList.addAll(config.puzzleIdList)
        // For example, 60 seconds gives 60000 ms; the remaining-time subject is reset to match so
        // observers don't keep the 90000 default.
        puzzleTimeout = config.puzzleTimeoutSeconds * 1000L
        remainingTimeSubject.onNext(puzzleTimeout)
        puzzleStartTime = System.currentTimeMillis()
        timeProgressMultiplier = when (onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()) {
            "LINES_2", "MAZE_MAN", "PAINT_PUZZLE" -> 2f
            else -> 1f
        }
    }

    /**
     * Stops the animators, the ticker and any delayed actions so none of them touches this object
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        successProgressValueAnimator?.cancel()
        failureProgressValueAnimator?.cancel()
        puzzleTimeoutDisposable?.dispose()
        delayedCompositeDisposable.dispose()
    }

    /**
     * Takes only the first coordinator progress and re-emits it with each game progress.
     * wrongBranchClicked is true when total progress is full but neither success nor scaled time
     * filled it alone. For example, success 0.5, time 0.3 at multiplier 1 and failure 0.2 give a
     * total of 1, so the flag is set.
     */
    val challengeProgressObservable: Observable<OnboardingProgress>
        get() = Observable.combineLatest(onboardingCoordinator.challengeProgressObservable.take(1),
                gameProgressSubject, BiFunction<OnboardingProgress, Float, OnboardingProgress> { challengeProgress, gameProgress ->
                    challengeProgress.copy(
                            gameProgress = gameProgress,
                            wrongBranchClicked = gameProgress == 1f && successProgress < 1f && timeProgress * timeProgressMultiplier < 1f
                    )
                })

    /**
     * Emits whenever the completed count or the remaining time changes; the puzzle list size is
     * read at emission time.
     */
    val challengeGameProgressObservable: Observable<GameProgress>
        get() = Observable.combineLatest(completedPuzzleCountSubject, remainingTimeSubject,
                BiFunction<Int, Long, GameProgress> { completedPuzzleCount, remainingTime ->
                    GameProgress(remainingTime, completedPuzzleCount, puzzleIdList.size)
                })


    val onOpenPuzzleObservable: Observable<CurrentPuzzleInfo> get() = onOpenPuzzleSubject

    fun logScreenOpen() {
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
                "view_game_onb_gameplay",
                "game" to gameDescriptionProvider[gameType].analyticsGameName
        )
    }

    /**
     * Marks the view active first, so delayed timers that fire from now on act directly instead of
     * deferring.
     */
    fun resume() {
        resumed.set(true)

        // The deferred action runs on the main thread 50 ms later, after the puzzle opening or
        // timer restart below.
        AndroidSchedulers.mainThread().scheduleDirect({
            pendingAction.getAndSet(null)?.let { action ->
                when (action) {
                    PendingAction.RELOAD_PUZZLE -> reloadPuzzle()
                    PendingAction.OPEN_NEXT_PUZZLE -> openNextPuzzle()
                    PendingAction.COMPLETE_GAME -> completeGame(GameCompletedReason.SUCCESS)
                }
            }
        }, 50, TimeUnit.MILLISECONDS)

        // A null current id means no puzzle has opened yet; first() throws if the list is empty.
        if (currentPuzzleId == null) {
            // Game has just started.
            gameStartTime = System.currentTimeMillis()
            // On a fresh start the countdown begins at the full timeout and the first puzzle is
            // emitted with iteration 0.
            startTimer(false)
            val firstPuzzleId = puzzleIdList.first()
            currentPuzzleId = firstPuzzleId
            currentPuzzleIteration = 0
            onOpenPuzzleSubject.onNext(
                    CurrentPuzzleInfo(
                            puzzleId = firstPuzzleId,
                            puzzleIteration = currentPuzzleIteration,
                            completedPuzzleCount = 0
                    )
            )
        } else {
            // Game was continued.
            startTimer(true)
        }
    }

    /**
     * Stops the ticker so the countdown freezes; the last emitted remaining time is what
     * startTimer(true) resumes from. Delayed timers keep running and defer through pendingAction.
     */
    fun pause() {
        resumed.set(false)
        puzzleTimeoutDisposable?.dispose()
    }

    fun onPuzzleSuccess(feedbackType: FeedbackType) {
        onPuzzleFeedback(
                PuzzleFeedback(
                        type = PuzzleFeedback.Type.SUCCESS,
                        intermediate = feedbackType == FeedbackType.INTERMEDIATE,
                        invisible = feedbackType == FeedbackType.INVISIBLE
                )
        )
    }

    fun onPuzzleFailure(feedbackType: FeedbackType) {
        onPuzzleFeedback(
                PuzzleFeedback(
                        type = PuzzleFeedback.Type.FAILURE,
                        intermediate = feedbackType == FeedbackType.INTERMEDIATE,
                        invisible = feedbackType == FeedbackType.INVISIBLE
                )
        )
    }

    /**
     * Invisible feedback shows no notice but still counts. Intermediate feedback shows the notice
     * but changes no progress and opens or reloads no puzzle.
     */
    private fun onPuzzleFeedback(feedback: PuzzleFeedback) {
        if (!feedback.invisible) {
            puzzleFeedbackCoordinator.showPuzzleFeedback(feedback.type)
        }

        if (feedback.intermediate) {
            return
        }

        if (feedback.isSuccess) {
            onPuzzleSuccess()
            return
        }

        onPuzzleFailure()
    }

    private fun onPuzzleSuccess() {
        // Read before any advance, so sublevel is the 1-based number of the current puzzle.
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
                "game_feedback_game_ong",
                "game" to gameDescriptionProvider[gameType].analyticsGameName,
                "sublevel" to completedPuzzleCount + 1,
                "feedback" to "success"
        )

        // Adds one puzzle's share on top of the value at call time; for example, 4 puzzles add
        // 0.25 over 800 ms. The animator is kept so onCleared can cancel it.
        val initialValue = successProgress
        ValueAnimator.ofFloat(0f, 1f / puzzleIdList.size).apply {
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                successProgress = (initialValue + it.animatedValue as Float)
            }
            start()
        }.let { valueAnimator ->
            successProgressValueAnimator = valueAnimator
        }

        // The next puzzle opens 1200 ms later, or is deferred if the screen is paused by then.
        successPuzzleCount++
        openNextPuzzleDelayed()
    }

    private fun onPuzzleFailure() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
        analytics.log(
                "game_feedback_game_ong",
                "game" to gameDescriptionProvider[gameType].analyticsGameName,
                "sublevel" to completedPuzzleCount + 1,
                "feedback" to "fail"
        )

        // Failed puzzles give game completion progress
        // only for the remaining "free space"
        // that's not filled by other (success/time) progress.
        failureCount++
        val gameProgress = gameProgressSubject.blockingFirst()
        // A failure fills a growing fraction of whatever progress remains. For example, with total
        // 0.6 on the second failure, 0.4 * 0.2 = 0.08 is added. From the fifth failure on, the
        // whole remainder is filled.
        val availableForFailureProgressSpace = 1f - gameProgress
        val failureProgressMultiplier = when(failureCount) {
            1 -> 0.1f
            2 -> 0.2f
            3 -> 0.4f
            4 -> 0.6f
            else -> 1f
        }
        val puzzleProgressSpaceUsed = availableForFailureProgressSpace * failureProgressMultiplier

        val initialValue = failureProgress
        ValueAnimator.ofFloat(0f, puzzleProgressSpaceUsed).apply {
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                failureProgress = (initialValue + it.animatedValue as Float)
            }
            start()
        }.let { valueAnimator ->
            failureProgressValueAnimator = valueAnimator
        }

        // These two game types don't reload the puzzle after a failure; other types reload after
        // 1000 ms, or defer the reload while paused.
        if (gameType != "MEMORY_ECLIPSE" && gameType != "EQUIVALENT") {
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (!resumed.get()) {
                    pendingAction.set(PendingAction.RELOAD_PUZZLE)
                    return@subscribe
                }

                reloadPuzzle()
            }.let {
                delayedCompositeDisposable.add(it)
            }
        }
    }

    /**
     * Re-emits the same puzzle id with a higher iteration and an unchanged completed count;
     * currentPuzzleId must already be set.
     */
    private fun reloadPuzzle() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        currentPuzzleIteration++
        onOpenPuzzleSubject.onNext(
                CurrentPuzzleInfo(
                        puzzleId = currentPuzzleId!!,
                        puzzleIteration = currentPuzzleIteration,
                        completedPuzzleCount = completedPuzzleCount
                )
        )
    }

    private fun startTimer(resume: Boolean) {
        puzzleTimeoutDisposable?.dispose()
        if (resume) {
            // Time spent is rebuilt from the last remaining value. For example, a 90000 timeout
            // with 60000 left gives 30000, so the start time is set 30 s in the past.
            val timeSpent = puzzleTimeout - remainingTimeSubject.blockingFirst()
            puzzleStartTime = System.currentTimeMillis() - timeSpent
        } else {
            puzzleStartTime = System.currentTimeMillis()
        }
        // Ticks at once and then every 16 ms on the main thread; the old disposable is disposed
        // first, so only one ticker runs.
        Observable.interval(0, 16, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            updateRemainingTime()
        }.let {
            puzzleTimeoutDisposable = it
        }
    }

    private fun updateRemainingTime() {
        // Remaining time is clamped at 0, but timeProgress can exceed 1 past the timeout;
        // refreshGameProgress caps the total at 1.
        val timeSpent = (System.currentTimeMillis() - puzzleStartTime)
        val remainingTime = max(puzzleTimeout - timeSpent, 0)
        remainingTimeSubject.onNext(remainingTime)
        timeProgress = timeSpent.toFloat() / puzzleTimeout

        // On timeout the attempt is logged, the ticker is stopped, and the game completes with
        // reason TIMEOUT.
        if (remainingTime == 0L) {
            val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
            val gameType = onboardingCoordinator.getCurrentGameTypeObservable().blockingFirst()
            analytics.log(
                    "game_feedback_game_ong",
                    "game" to gameDescriptionProvider[gameType].analyticsGameName,
                    "sublevel" to completedPuzzleCount + 1,
                    "feedback" to "timeout"
            )
            puzzleTimeoutDisposable?.dispose()
            completeGame(GameCompletedReason.TIMEOUT)
        }

    }

    /**
     * If the screen is paused when the delay ends, opening is stored in pendingAction and replayed
     * by resume.
     */
    private fun openNextPuzzleDelayed() {
        Observable.timer(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!resumed.get()) {
                pendingAction.set(PendingAction.OPEN_NEXT_PUZZLE)
                return@subscribe
            }

            openNextPuzzle()
        }.let {
            delayedCompositeDisposable.add(it)
        }
    }

    private fun openNextPuzzle() {
        val completedPuzzleCount = completedPuzzleCountSubject.blockingFirst()
        val lastPuzzleIndex = puzzleIdList.lastIndex
        // When the current index is the last one, the game ends with reason SUCCESS instead of
        // advancing; completeGame decides pass or fail from the success ratio.
        if (completedPuzzleCount != null && completedPuzzleCount == lastPuzzleIndex) {
            completeGame(GameCompletedReason.SUCCESS)
            return
        }
        // Advances the index and the count together, then emits the new puzzle with iteration 0.
        val nextPuzzleIndex = completedPuzzleCount + 1
        currentPuzzleId = puzzleIdList[nextPuzzleIndex]
        currentPuzzleIteration = 0
        completedPuzzleCountSubject.onNext(nextPuzzleIndex)
        onOpenPuzzleSubject.onNext(
                CurrentPuzzleInfo(
                        puzzleId = currentPuzzleId!!,
                        puzzleIteration = currentPuzzleIteration,
                        completedPuzzleCount = nextPuzzleIndex
                )
        )
    }

    fun completeGame(gamePassedReason: GameCompletedReason) {
        // Passing needs at least half the puzzles solved: 2 of 4 passes, 1 of 4 does not. Time is
        // whole seconds since the first resume, rounded down.
        val gamePassed = successPuzzleCount.toFloat() / puzzleIdList.size >= 0.5f
        val timeSpentSeconds = (System.currentTimeMillis() - gameStartTime) / 1000
        onboardingCoordinator.onGameCompleted(gamePassed, successPuzzleCount, timeSpentSeconds.toInt(), gamePassedReason)
    }

    /**
     * Sums the three shares and caps the total at 1. For example, failure 0.1, success 0.5 and
     * time 0.3 at multiplier 2 give 1.2, which is emitted as 1.
     */
    private fun refreshGameProgress() {
        val gameProgress = min(
                1f,
                failureProgress + successProgress + timeProgress * timeProgressMultiplier
        )
        gameProgressSubject.onNext(gameProgress)
    }
}
