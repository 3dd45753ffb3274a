/*
 * Hosts a SaveDudeGame inside a fragment and passes its interaction, puzzle-result and readiness
 * streams to the GameplayContainer caller. The game is created with each view and dropped when the
 * view is destroyed. The observable getters and loadPuzzle therefore work only between
 * onCreateView and onDestroyView. A resumed flag makes resume and pause safe to call more than
 * once, and tutorial-end events are logged only while the fragment is started.
 */
package com.oblatro.lines.game.savedude

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.badlogic.gdx.Gdx
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.savedude.engine.SaveDudeGame
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class SaveDudeGameplayFragment : Hilt_SaveDudeGameplayFragment(), GameplayContainer {

    companion object {
        fun newInstance(): SaveDudeGameplayFragment {
            return SaveDudeGameplayFragment()
        }
    }

    private val viewModel: SaveDudeGameplayFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()

    private var _game: SaveDudeGame? = null
    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    private val game: SaveDudeGame
        get() = _game!!

    /**
     * Lets the caller's resume()/pause() and the lifecycle callbacks overlap without forwarding
     * the game a second onResume or onPause.
     */
    private var resumed: Boolean = false

    override val onInteractedObservable: Observable<Unit>
        get() = game.onInteractedObservable

    /**
     * Each read builds a new merged stream, turning success and failure events into a
     * PuzzleFeedback of the matching type.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = Observable.merge(
            game.onPuzzleSuccessObservable.map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) },
            game.onPuzzleFailureObservable.map { PuzzleFeedback(PuzzleFeedback.Type.FAILURE) },
        )

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = game.onPuzzleReadyToInteractObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _game = SaveDudeGame()
        return initializeForView(game)
    }

    override fun onStart() {
        super.onStart()

        // This is cleared in onStop, so a fresh subscription is made on every start.
        startedCompositeDisposable.add(
            game.onTutorialAnimationEndObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel::logTutorialAnimationEnd)
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        if (resumed) return
        resumed = true
        game.onResume()
    }

    override fun pause() {
        if (!resumed) return
        resumed = false
        game.onPause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _game = null
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // The reset is queued to the libGDX render thread instead of running on the caller's
        // thread.
        Gdx.app.postRunnable {
            game.resetForPuzzleId(puzzleId, iteration)
        }
    }
}
