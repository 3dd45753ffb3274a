/*
 * Runs the how-to-play tutorial screen. It resets the shared puzzle engine and loads a fixed
 * puzzle into it. Once that puzzle's layout has lines, it replays the engine's tip on a timer. The
 * fragment reads the level, layout and solution streams through pass-through getters and logs
 * analytics events when the screen opens and when it is dismissed. The tip loop exists only after
 * init's wait completes, and onCleared disposes both subscriptions.
 */
package com.oblatro.lines.classic.tutorial

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.classic.ClassicLinesCoordinator
import com.oblatro.lines.classic.engine.PuzzleEngine
import com.oblatro.lines.classic.engine.PuzzleLayout
import com.oblatro.lines.classic.engine.PuzzleSolution
import com.oblatro.lines.classic.level.LevelDto
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HowToPlayFragmentViewModel @Inject constructor(
    private val classicLinesCoordinator: ClassicLinesCoordinator,
    private val puzzleEngine: PuzzleEngine,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Makes init run its work only once, so repeated calls never reload the engine.
     */
    private var initCalled = false
    private var monitorPuzzleLayoutLoadedDisposable: Disposable? = null
    private var tipLoopDisposable: Disposable? = null
    private var tipShownTime = 0L

    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true
        // Resetting before loadPuzzle makes the tutorial grid replace whatever puzzle the engine
        // held.
        puzzleEngine.reset()
        puzzleEngine.loadPuzzle(HOW_TO_PLAY_GRID_DTO)

        // Start the tip loop once the tutorial layout has its lines loaded
        val puzzleLayoutObservable = puzzleEngine.puzzleLayoutObservable
        // Kept so onCleared can stop the wait if the ViewModel is cleared before any layout with
        // lines arrives; it reacts only to the first such layout.
        monitorPuzzleLayoutLoadedDisposable = puzzleLayoutObservable
            .filter { it.lines.isNotEmpty() }
            .firstOrError()
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> showTipInLoop() }
    }

    override fun onCleared() {
        super.onCleared()
        monitorPuzzleLayoutLoadedDisposable?.dispose()
        tipLoopDisposable?.dispose()
    }

    fun getCurrentLevelObservable(): Observable<Optional<LevelDto>> {
        return classicLinesCoordinator.currentLevelObservable
    }

    fun getPuzzleLayoutObservable(): Observable<PuzzleLayout> {
        return puzzleEngine.puzzleLayoutObservable
    }

    fun getPuzzleSolutionObservable(): Observable<PuzzleSolution> {
        return puzzleEngine.puzzleSolutionObservable
    }

    fun logScreenOpen() {
        // Each blockingFirst call waits on the calling thread for that stream's first value.
        val currentLevelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        val currentSublevelId = classicLinesCoordinator.currentPuzzleIdObservable.blockingFirst()
        // The position is zero-based, so the first puzzle is logged as sublevel 1.
        val progressIndicatorText = classicLinesCoordinator.levelProgressObservable.blockingFirst()
            .currentPuzzlePosition
            .plus(1)
        analytics.log(
            "view_fast_tutorial",
            "game" to "lines 1",
            "level" to currentLevelId,
            "sublevel" to progressIndicatorText,
            "id" to currentSublevelId
        )
    }

    private fun showTipInLoop() {
        puzzleEngine.tipProgress = 1.0f

        tipLoopDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val currentTimeStamp = System.currentTimeMillis()
                // While a tip plays, the timestamp keeps moving, so the 1000 ms pause counts from
                // the tip's end. A tip ending near t=5000 replays on the first 100 ms tick after
                // t=6000. Because tipShownTime starts at 0, the first idle tick shows a tip at
                // once.
                if (puzzleEngine.tipInProgress) {
                    tipShownTime = currentTimeStamp
                }
                if (currentTimeStamp - tipShownTime > TIP_REPLAY_TIMEOUT_MILLIS) {
                    tipShownTime = currentTimeStamp
                    puzzleEngine.showTip()
                }
            }
    }

    fun logGotItClicked() {
        analytics.log("tap_fast_tutorial_done", "game" to "lines 1")
    }

    companion object {
        private const val HOW_TO_PLAY_GRID_DTO = -10L
        private const val TIP_REPLAY_TIMEOUT_MILLIS = 1000L
    }
}
