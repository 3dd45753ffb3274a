/*
 * Wraps a PuzzleEngine for the gameplay screen. It forwards touch input and the load, tip, clear,
 * pause and resume calls to the engine, and re-exposes the engine's streams. init subscribes once
 * to the engine's solution stream and turns each solution's nearDrawnLine flag into a hint stream.
 * onCleared disposes that subscription. Each motion event first fires an interaction event and
 * then reaches the engine, and loadPuzzle records a position that is stamped onto emitted layouts.
 */
package com.oblatro.lines.game.lines1

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.game.lines1.catalog.PuzzleLayout
import com.oblatro.lines.game.lines1.engine.PuzzleEngine
import com.oblatro.lines.game.lines1.engine.PuzzleSolution
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class Lines1GameplayFragmentViewModel @Inject constructor(
  private val puzzleEngine: PuzzleEngine
) : ViewModel() {

  private var monitorPuzzleSolutionDisposable: Disposable? = null
  /**
   * Makes init run only once, so repeated calls never stack subscriptions; getAndSet checks and
   * sets the flag in one atomic step.
   */
  private val initCalled = AtomicBoolean(false)
  /**
   * toSerialized lets onNext be called from any thread without breaking Rx's rule that emissions
   * are serial.
   */
  private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  /**
   * A new subscriber at once receives the latest hint, or absent if no solution has arrived yet.
   */
  private val hintSubject: Subject<Optional<String>> =
      BehaviorSubject.createDefault(Optional.absent<String>()).toSerialized()
  private var loadedPuzzlePosition = 0

  fun init() {
    if (initCalled.getAndSet(true)) {
      return
    }

    puzzleEngine.puzzleSolutionObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { puzzleSolution ->
          if (puzzleSolution.nearDrawnLine) {
            // A solution near the drawn line clears the hint; any other solution posts the fixed
            // prompt text.
            hintSubject.onNext(Optional.absent())
          } else {
            hintSubject.onNext(Optional.of("Draw as close to the figure as you can"))
          }
        }
        .let { monitorPuzzleSolutionDisposable = it }
  }

  override fun onCleared() {
    super.onCleared()
    // This is null when init was never called, hence the null-safe call.
    monitorPuzzleSolutionDisposable?.dispose()
  }

  val onInteractedObservable: Observable<Unit>
    get() = onInteractedSubject

  val onPuzzleSuccessObservable: Observable<Unit>
    get() = puzzleEngine.onPuzzleSuccessObservable

  val onPuzzleFailureObservable: Observable<Unit>
    get() = puzzleEngine.onPuzzleFailureObservable

  val onPuzzleReadyToInteractObservable: Observable<Boolean>
    get() = puzzleEngine.onPuzzleReadyToInteractObservable

  val hintObservable: Observable<Optional<String>>
    get() = hintSubject

  // Layouts are tagged with the position of the most recently loaded puzzle
  val puzzleLayoutObservable: Observable<PuzzleLayout>
    get() = puzzleEngine.puzzleLayoutObservable
        .map { it.copy(position = loadedPuzzlePosition) }

  val puzzleSolutionObservable: Observable<PuzzleSolution>
    get() = puzzleEngine.puzzleSolutionObservable

  fun onPuzzleMotionEvent(e: MotionEvent) {
    // Observers of onInteractedObservable are notified before the engine handles the event.
    onInteractedSubject.onNext(Unit)
    puzzleEngine.onPuzzleMotionEvent(e)
  }

  fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
    // This is set before loading so layouts from this load carry the new position. The map reads
    // the field at emission time, so any later emission gets whatever position is current then.
    loadedPuzzlePosition = position
    puzzleEngine.loadPuzzle(puzzleId, iteration)
  }

  fun clearSolution() {
    puzzleEngine.clearSolution()
  }

  fun showTip() {
    puzzleEngine.showTip()
  }

  fun resume() {
    puzzleEngine.resume()
  }

  fun pause() {
    puzzleEngine.pause()
  }

}
