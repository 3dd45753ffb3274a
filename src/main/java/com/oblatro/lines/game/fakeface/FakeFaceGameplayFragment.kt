/*
 * Hosts the fake-face puzzle view and connects it to its view model. It exposes the view model's
 * interaction, feedback and readiness streams through GameplayContainer and draws each emitted
 * board while the fragment is started. It also sends the view's touch events back to the view
 * model and passes load and tip commands straight through. A resumed flag makes resume and pause
 * idempotent, so the host may call them directly as well as through the lifecycle.
 */
package com.oblatro.lines.game.fakeface

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.fakeface.databinding.FragmentFakeFaceGameplayBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class FakeFaceGameplayFragment : Hilt_FakeFaceGameplayFragment(), GameplayContainer {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentFakeFaceGameplayBinding? = null

    private val viewModel: FakeFaceGameplayFragmentViewModel by viewModels()

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    /**
     * Each read builds a new merged stream, turning every success emission into SUCCESS feedback
     * and every failure emission into FAILURE.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = Observable.merge(
            viewModel.onPuzzleSuccessObservable.map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) },
            viewModel.onPuzzleFailureObservable.map { PuzzleFeedback(PuzzleFeedback.Type.FAILURE) }
        )

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    private val binding get() = _binding!!

    private var resumed: Boolean = false

    /**
     * clear() is used rather than dispose(), so these containers stay usable when the fragment
     * restarts or resumes again.
     */
    private val startedCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentFakeFaceGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Board updates touch the view, so they are moved to the main thread. Both subscriptions
        // here last from onStart until onStop clears them.
        startedCompositeDisposable.add(
            viewModel.boardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { board -> binding.puzzleView.board = board }
        )

        // No scheduler is applied, so events reach the view model on whatever thread the view
        // emits them.
        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable
                .subscribe{ event ->
                    viewModel.onPuzzleMotionEvent(event)
                }
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * If the host calls resume() and then onResume fires, the second call returns early, so
     * viewModel.onResume runs once.
     */
    override fun resume() {
        if (resumed) return
        resumed = true
        viewModel.onResume()
    }

    /**
     * Mirrors resume: only an actual resumed-to-paused transition notifies the view model and
     * clears the resumed subscriptions.
     */
    override fun pause() {
        if (!resumed) return
        resumed = false
        viewModel.onPause()
        resumedCompositeDisposable.clear()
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
        // Dropping the binding releases the view hierarchy; subscriptions that use it were already
        // cleared in onStop.
        _binding = null
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        viewModel.showTip()
    }

    companion object {
        /**
         * Takes no arguments; FakeFaceDaggerModule calls it for each fragment request.
         */
        fun newInstance() = FakeFaceGameplayFragment()
    }
}
