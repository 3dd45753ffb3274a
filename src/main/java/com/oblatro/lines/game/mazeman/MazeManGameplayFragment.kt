/*
 * Hosts the maze puzzle view in a game screen and hands all game work to its view model. The host
 * drives it through the GameplayContainer calls (load, color scheme, tip, resume, pause), which go
 * straight to the view model, and the streams it exposes are read from the view model too. Between
 * onStart and onStop it draws each maze the view model emits and sends the view's touch events
 * back to the view model. Both of those subscriptions are cleared in onStop.
 */
package com.oblatro.lines.game.mazeman

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.mazeman.databinding.FragmentMazeManGameplayBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class MazeManGameplayFragment : Hilt_MazeManGameplayFragment(), GameplayContainer {

    private var _binding: FragmentMazeManGameplayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the subscriptions that use it run
     * only between onStart and onStop, which fall inside that window.
     */
    private val binding get() = _binding!!

    private val viewModel: MazeManGameplayFragmentViewModel by viewModels()

    override val onInteractedObservable: Observable<Unit>
        get() {
            return viewModel.onInteractedObservable
        }

    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() {
            // Every success event from the engine becomes a SUCCESS feedback; no other feedback
            // type is produced here.
            return viewModel.getOnPuzzleSuccessObservable().map {
                PuzzleFeedback(PuzzleFeedback.Type.SUCCESS)
            }
        }

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() {
            return viewModel.onPuzzleReadyToInteractObservable
        }

    override val tipEnabledObservable: Observable<Boolean>
        get() {
            return viewModel.tipEnabledObservable
        }

    /**
     * Holds only the subscriptions made in onStart, so clearing it in onStop ends exactly those.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Lets the host call resume and pause on top of onResume and onPause, while the view model
     * sees each change of state only once.
     */
    private var resumed: Boolean = false

    companion object {
        fun newInstance(): MazeManGameplayFragment {
            return MazeManGameplayFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including after recreation; the view model's own flag
        // lets only the first call reach the engine.
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMazeManGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.boardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { maze ->
                    binding.puzzleView.maze = maze
                }
        )

        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable
                .subscribe { motionEvent ->
                    viewModel.onPuzzleMotionEvent(motionEvent)
                }
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        if (resumed) {
            return
        }
        resumed = true

        viewModel.resume()
    }

    override fun pause() {
        if (!resumed) {
            return
        }
        resumed = false

        viewModel.pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscriptions but keeps the container usable, so the next onStart can
        // add to it again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone; the fragment may outlive its view, and
        // the binding getter must not be used after this.
        _binding = null
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        viewModel.applyLevelColorScheme(levelColorScheme)
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        viewModel.showTip()
    }
}
