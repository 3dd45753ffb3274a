/*
 * Hosts the puzzle screens and relays their events to outside subscribers. resetForPuzzleId swaps
 * in a new SaveDudeScreen for the given puzzle, disposes the old one and rewires the new screen's
 * tutorial, success and failure streams into this game's subjects. render reports each new touch
 * as an interaction. One AnimationProvider is shared by every screen and released only in dispose.
 */
package com.oblatro.lines.savedude.engine

import com.badlogic.gdx.Game
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.ScreenAdapter
import com.oblatro.lines.game.savedude.engine.AnimationProvider
import com.oblatro.lines.game.savedude.gdx.AnimatedTiledMapTile2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class SaveDudeGame : Game() {

  private val animationProvider = AnimationProvider()

  /**
   * These subjects are serialized because failure events arrive from the delay timer's thread,
   * while touches arrive on the render thread.
   */
  private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  private val onTutorialAnimationEndSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
  private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

  private val monitorScreenCompositeDisposable = CompositeDisposable()

  val onInteractedObservable: Observable<Unit>
    get() = onInteractedSubject

  val onTutorialAnimationEndObservable: Observable<Int>
    get() = onTutorialAnimationEndSubject

  val onPuzzleSuccessObservable: Observable<Unit>
    get() = onPuzzleSuccessSubject

  val onPuzzleFailureObservable: Observable<Unit>
    get() = onPuzzleFailureSubject

  override fun create() {
    setScreen(ScreenAdapter())
  }

  override fun render() {
    super.render()
    if (Gdx.input.justTouched()) {
      onInteractedSubject.onNext(Unit)
    }
  }

  override fun dispose() {
    super.dispose()
    screen?.dispose()
    animationProvider.dispose()
    monitorScreenCompositeDisposable.dispose()
  }

  fun resetForPuzzleId(puzzleId: Long) {
    // Subscriptions to the old screen are cleared first, so it cannot emit through them once
    // replaced. The old screen is disposed only after setScreen has hidden it and shown the new
    // one.
    AnimatedTiledMapTile2.resetInitialTimeOffset()

    monitorScreenCompositeDisposable.clear()
    val currentScreen = screen
    val nextScreen = SaveDudeScreen(puzzleId, animationProvider)
    setScreen(nextScreen)
    currentScreen?.dispose()

    monitorScreenCompositeDisposable.add(nextScreen
        .onTutorialAnimationEndObservable
        .subscribe { onTutorialAnimationEndSubject.onNext(it) })
    monitorScreenCompositeDisposable.add(nextScreen
        .onPuzzleSuccessObservable
        .subscribe { onPuzzleSuccessSubject.onNext(it) })
    // Failure reaches subscribers 800 ms late, on RxJava's computation scheduler rather than the
    // render thread.
    monitorScreenCompositeDisposable.add(nextScreen
        .onPuzzleFailureObservable
        .delay(800, TimeUnit.MILLISECONDS)
        .subscribe { onPuzzleFailureSubject.onNext(it) })
  }

}
