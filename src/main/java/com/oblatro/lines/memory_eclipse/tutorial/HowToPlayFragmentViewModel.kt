/*
 * Connects the tutorial sheet to the game coordinator, the puzzle engine and analytics. init
 * restarts the engine, loads a puzzle and keeps the engine's colour scheme in step with the
 * current level. That subscription lasts until onCleared, which restarts and disposes the engine
 * and drops the subscriptions. The other methods pass show and hide calls on to the engine or log
 * events, reading the current ids synchronously.
 */
package com.oblatro.lines.memory_eclipse.tutorial

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator
import com.oblatro.lines.memory_eclipse.engine.MemoryEclipsePuzzleEngine
import com.oblatro.lines.memory_eclipse.engine.puzzle.Board
import com.oblatro.lines.memory_eclipse.level.LevelDto
import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HowToPlayFragmentViewModel @Inject constructor(
  private val memoryEclipseCoordinator: MemoryEclipseCoordinator,
  private val puzzleEngine: MemoryEclipsePuzzleEngine,
  private val analytics: Analytics
): ViewModel() {
  val currentLevelObservable: Observable<Optional<LevelDto>> get() = memoryEclipseCoordinator.currentLevelObservable
  val boardObservable: Observable<Board> get() = puzzleEngine.boardObservable

  private var initCalled = false
  @Synchronized
  fun init() {
    if (initCalled) {
      return
    }

    initCalled = true

    puzzleEngine.restart()

    puzzleEngine.loadPuzzle(0L)

    // The subscription is kept until onCleared; emissions with no level leave the engine's colours
    // unchanged.
    monitorCurrentLevelDisposable =
      memoryEclipseCoordinator
        .currentLevelObservable
      .subscribe { levelOptionalDto ->
          levelOptionalDto.orNull()?.also { level ->
            puzzleEngine.setupColorScheme(level.colorScheme)
          }
        }
  }

  override fun onCleared() {
    super.onCleared()

    puzzleEngine.restart()
    puzzleEngine.dispose()

    monitorSolvedLineCountDisposable?.dispose()
    monitorCurrentLevelDisposable?.dispose()
  }

  private var monitorCurrentLevelDisposable: Disposable? = null
  private var monitorSolvedLineCountDisposable: Disposable? = null

  fun logScreenOpen() {
    // Each blockingFirst waits on the caller's thread until that observable emits.
    val levelId = memoryEclipseCoordinator
      .currentLevelIdObservable
      .blockingFirst()
    val puzzleId = memoryEclipseCoordinator
      .currentPuzzleIdObservable
      .blockingFirst()
    // The zero-based puzzle position is logged one-based, so position 0 is reported as sublevel 1.
    val sublevelId = memoryEclipseCoordinator
      .levelProgressObservable
      .blockingFirst()
      .currentPuzzlePosition + 1

    analytics.log(
      "view_fast_tutorial",
      "game" to "memory eclipse",
      "level" to levelId,
      "sublevel" to sublevelId,
      "id" to puzzleId
    )
  }

  fun hideHowToPlay() {
    puzzleEngine.hideHowToPlay()
  }

  fun showHowToPlay() {
    puzzleEngine.showHowToPlay()
  }

  fun logGotItClicked() {
    // Analytics
    analytics.log("tap_fast_tutorial_done", "game" to "memory eclipse")
  }
}
