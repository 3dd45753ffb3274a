/*
 * Hosts the Lines2 puzzle view and passes the host's GameplayContainer calls through to its view
 * model, exposing the view model's event streams back to the host. Rx links between the view and
 * the view model exist only from onStart to onStop: board updates go to the view, and the view's
 * touch events go to the view model. A `resumed` flag makes resume and pause idempotent, so the
 * lifecycle and the host can both call them without the engine seeing a transition twice.
 */
package com.oblatro.lines.game.lines2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.lines2.databinding.FragmentLines2GameplayBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class Lines2GameplayFragment : Hilt_Lines2GameplayFragment(), GameplayContainer {

    companion object {
        fun newInstance() = Lines2GameplayFragment()
    }

    private val viewModel by viewModels<Lines2GameplayFragmentViewModel>()

    private var _binding: FragmentLines2GameplayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the `!!` throws NullPointerException if
     * the binding is read outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Shared by the lifecycle callbacks and the host's direct resume/pause calls, so a second call
     * in the same state returns early.
     */
    private var resumed = false

    private val startedCompositeDisposable = CompositeDisposable()

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    /**
     * Each access builds a new merged stream, in which every success or failure Unit becomes a
     * PuzzleFeedback of the matching type.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = Observable.merge(
            viewModel.onPuzzleSuccessObservable
                .map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) },
            viewModel.onPuzzleFailureObservable
                .map { PuzzleFeedback(PuzzleFeedback.Type.FAILURE) }
        )

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLines2GameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The board is assigned to a view, so emissions are moved to the main thread first.
        startedCompositeDisposable
            .add(viewModel.boardObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                binding.puzzleView.board = it
            })
        startedCompositeDisposable
            .add(binding.puzzleView.onPuzzleMotionEventObservable.subscribe {
                viewModel.onPuzzleMotionEvent(it)
            })
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        if (resumed) return
        resumed = true

        viewModel.resume()
    }

    override fun pause() {
        if (!resumed) return
        resumed = false

        viewModel.pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes both subscriptions but keeps the composite usable, so the next onStart
        // can add new ones; dispose() would make later adds dispose immediately.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference after the view is destroyed; the binding getter throws from
        // here until the next onCreateView.
        _binding = null
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        viewModel.applyLevelColorScheme(levelColorScheme)
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun clearSolution() {
        viewModel.clearSolution()
    }

    override fun showTip() {
        viewModel.showTip()
    }

}
