/*
 * Hosts a SaveDudeGame inside a fragment and connects it both ways to GameFragmentViewModel. A new
 * game is built with each view and released when the view is destroyed. While the fragment is
 * started, puzzle ids from the view model are posted to the game, and the game's interaction,
 * tutorial-end, success and failure events are moved to the main thread and passed to the view
 * model. Every subscription is held in one CompositeDisposable, so they live only from onStart to
 * onStop and are created again on each onStart.
 */
package com.oblatro.lines.savedude.puzzle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.badlogic.gdx.Gdx
import com.oblatro.lines.savedude.engine.SaveDudeGame
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameFragment : Hilt_GameFragment() {
    private var _game: SaveDudeGame? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only valid while a view
     * exists.
     */
    private val game: SaveDudeGame get() = _game!!
    private val viewModel by viewModels<GameFragmentViewModel>()
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh game per view, so a recreated view never reuses game state from an earlier one.
        _game = SaveDudeGame()
        return initializeForView(game)
    }

    override fun onStart() {
        super.onStart()
        startedCompositeDisposable.add(
            viewModel
                .currentPuzzleIdObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { puzzleId ->
                    // The game must be touched on the libGDX render thread
                    Gdx.app.postRunnable { game.resetForPuzzleId(puzzleId) }
                }
        )

        startedCompositeDisposable.add(
            game
                .onInteractedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onInteracted() }
        )

        startedCompositeDisposable.add(
            game
                .onTutorialAnimationEndObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.logTutorialAnimationEnd(it) }
        )

        startedCompositeDisposable.add(
            game
                .onPuzzleSuccessObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onPuzzleSuccess() }
        )

        startedCompositeDisposable.add(
            game
                .onPuzzleFailureObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onPuzzleFailure() }
        )
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the current subscriptions but keeps the container usable; after
        // dispose() the adds in the next onStart would be disposed at once.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the game with the view so the fragment does not hold it while it has no view.
        _game = null
    }

    companion object {
        fun newInstance() = GameFragment()
    }
}
