/*
 * Runs a guided puzzle session: init loads puzzle 0 into the engine and locks its cells once the
 * first non-empty board arrives. After that it schedules a tip one second after each rise in the
 * solved-line count. When the puzzle is solved, the engine is cleared and relocked and a new tip
 * follows, so the same puzzle repeats. The border color follows the current level's main color.
 * onCleared disposes the engine and the subscriptions saved in init, and two methods send
 * screen-open and button events to analytics.
 */
package com.oblatro.lines.lines2.tutorial

import android.graphics.Color

import androidx.lifecycle.ViewModel

import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.lines2.Lines2Coordinator
import com.oblatro.lines.game.lines2.engine.Board
import com.oblatro.lines.lines2.engine.Lines2PuzzleEngine
import com.oblatro.lines.lines2.level.LevelDto

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class HowToPlayFragmentViewModel @Inject constructor(
    private val lines2Coordinator: Lines2Coordinator,
    private val puzzleEngine: Lines2PuzzleEngine,
    private val analytics: Analytics
) : ViewModel() {

    private var initCalled = false
    private var boardLoaded = false

    private var monitorSolvedLineCountDisposable: Disposable? = null
    private var monitorCurrentLevelDisposable: Disposable? = null
    private var onPuzzleSuccessDisposable: Disposable? = null

    /**
     * Starts at -1 so that a first count of 0 after loading already counts as a rise: -1 to 0
     * schedules a tip, 0 to 1 schedules one, and 1 to 1 does not.
     */
    private var solvedLineCount = -1

    /**
     * Synchronized together with the initCalled check, so repeated calls set up the engine and
     * subscriptions only once.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        puzzleEngine.reset()
        puzzleEngine.loadPuzzle(0L)

        // Wait for the first non-empty board before showing the first tip
        puzzleEngine.boardObservable
            .filter { !it.cellList.isEmpty() }
            .firstOrError()
            .observeOn(Schedulers.computation())
            .subscribe { _ ->
                puzzleEngine.disableAllCells()
                // Until this flag is set, solved-count updates are ignored, so counts from before
                // the board is locked trigger no tip.
                boardLoaded = true
                AndroidSchedulers.mainThread().scheduleDirect({ puzzleEngine.showTip() }, 1000L, TimeUnit.MILLISECONDS)
            }

        monitorSolvedLineCountDisposable = puzzleEngine.solvedLineCountObservable
            .subscribe { newCount ->
                if (!boardLoaded) {
                    return@subscribe
                }
                if (newCount > solvedLineCount) {
                    AndroidSchedulers.mainThread().scheduleDirect({ puzzleEngine.showTip() }, 1000L, TimeUnit.MILLISECONDS)
                }
                solvedLineCount = newCount
            }

        onPuzzleSuccessDisposable = puzzleEngine.onPuzzleSuccessObservable
            .subscribe { _ ->
                AndroidSchedulers.mainThread().scheduleDirect({
                    // Reset to 0, not -1, so a count of 0 from the cleared board is not a rise,
                    // and the only tip is the one scheduled at 2000 ms.
                    solvedLineCount = 0
                    puzzleEngine.disableAllCells()
                    puzzleEngine.clearSolution()
                }, 1000L, TimeUnit.MILLISECONDS)
                // Two seconds places this tip after the one-second clear above, so it applies to
                // the emptied board.
                AndroidSchedulers.mainThread().scheduleDirect({ puzzleEngine.showTip() }, 2000L, TimeUnit.MILLISECONDS)
            }

        monitorCurrentLevelDisposable = lines2Coordinator.currentLevelObservable
            .subscribe { levelDtoOptional ->
                levelDtoOptional.orNull()?.let { levelDto ->
                    val border = levelDto.colorScheme.mainColor.run {
                        // Keeps the main color's RGB but sets alpha to 128, about half opacity;
                        // for example, opaque red 0xFFFF0000 becomes 0x80FF0000.
                        Color.argb(128, Color.red(this), Color.green(this), Color.blue(this))
                    }
                    puzzleEngine.neutralBorderColor = border
                }
            }
    }

    override fun onCleared() {
        super.onCleared()

        puzzleEngine.reset()
        // After dispose, initCalled stays true, so init never runs again on this instance.
        puzzleEngine.dispose()

        monitorSolvedLineCountDisposable?.dispose()
        monitorCurrentLevelDisposable?.dispose()
        onPuzzleSuccessDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() = lines2Coordinator.currentLevelObservable

    val boardObservable: Observable<Board> get() = puzzleEngine.boardObservable

    fun logScreenOpen() {
        // blockingFirst holds the calling thread until each coordinator stream emits a value.
        val currentLevel = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val currentPuzzle = lines2Coordinator.currentPuzzleIdObservable.blockingFirst()
        // Adds 1 to the position, so position 0 is logged as sublevel 1.
        val currentSublevel = lines2Coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1

        analytics.log(
            "view_fast_tutorial",
            "game" to "lines 2",
            "level" to currentLevel,
            "sublevel" to currentSublevel,
            "id" to currentPuzzle
        )
    }

    fun logGotItClicked() {
        analytics.log("tap_fast_tutorial_done",
            "game" to "lines 2")
    }
}
