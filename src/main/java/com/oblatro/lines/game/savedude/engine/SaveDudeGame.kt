/*
 * Hosts one SaveDudeScreen at a time, sharing a single AnimationProvider across screens. Screen
 * events are relayed into the game's own subjects, so subscribers keep one stream across screen
 * swaps. Pause state is tracked so that a failure arriving while paused is held back until
 * onResume.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.Game
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.ScreenAdapter
import com.oblatro.lines.game.savedude.gdx.AnimatedTiledMapTile2

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

class SaveDudeGame : Game() {

    private val animationProvider: AnimationProvider = AnimationProvider()
    private var saveDudeScreen: SaveDudeScreen? = null

    private val onInteractedSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private val onTutorialAnimationEndSubject: Subject<Int> =
        PublishSubject.create<Int>().toSerialized()

    private val onPuzzleSuccessSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private val onPuzzleFailureSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private val onPuzzleReadyToInteractSubject: Subject<Boolean> =
            PublishSubject.create<Boolean>().toSerialized()

    private val monitorScreenCompositeDisposable = CompositeDisposable()

    private var resumed = false

    private var pendingFailure = false

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    val onTutorialAnimationEndObservable: Observable<Int>
        get() = onTutorialAnimationEndSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    private var puzzleId: Long = -1L
    private var puzzleIteration: Int = -1

    /**
     * An empty placeholder screen is shown until resetForPuzzleId supplies a puzzle.
     */
    override fun create() {
        setScreen(ScreenAdapter())
    }

    override fun render() {
        super.render()
        // Emits one interaction per frame in which a new touch began, after the screen has
        // rendered.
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

    fun resetForPuzzleId(puzzleId: Long, iteration: Int) {
        // Repeating the same id and iteration does nothing; a new iteration reloads the same
        // puzzle.
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) return
        this.puzzleId = puzzleId
        this.puzzleIteration = iteration

        // Resets the animation time offset so the new puzzle's tile animations start from a fresh
        // base.
        AnimatedTiledMapTile2.resetInitialTimeOffset()

        // clear drops the old screen's subscriptions while keeping the composite usable for the
        // new ones.
        monitorScreenCompositeDisposable.clear()

        // The new screen is set before the old one is disposed, so the old one is hidden first.
        val oldScreen = screen
        val screen = SaveDudeScreen(puzzleId, animationProvider)
        saveDudeScreen = screen
        setScreen(screen)
        oldScreen?.dispose()

        monitorScreenCompositeDisposable.add(
            screen.onTutorialAnimationEndObservable
                .subscribe {
                    onTutorialAnimationEndSubject.onNext(it)
                }
        )

        monitorScreenCompositeDisposable.add(
            screen.onPuzzleSuccessObservable
                .subscribe {
                    onPuzzleSuccessSubject.onNext(it)
                }
        )

        // A failure arriving while paused is held back until onResume.
        monitorScreenCompositeDisposable.add(
            screen.onPuzzleFailureObservable
                .delay(800L, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (resumed) {
                        onPuzzleFailureSubject.onNext(it)
                    } else {
                        pendingFailure = true
                    }
                }
        )

        // Emitted on every reset that creates a screen.
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    /**
     * Delivers at most one held failure, then clears the flag.
     */
    fun onResume() {
        resumed = true
        saveDudeScreen?.onResume()
        if (pendingFailure) {
            pendingFailure = false
            onPuzzleFailureSubject.onNext(Unit)
        }
    }

    fun onPause() {
        resumed = false
        saveDudeScreen?.onPause()
    }
}
