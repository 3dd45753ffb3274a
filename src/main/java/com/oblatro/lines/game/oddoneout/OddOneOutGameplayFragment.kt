/*
 * Hosts the odd-one-out puzzle view and relays between it and its view model while exposing the
 * view model's streams through GameplayContainer. Board updates flow from the view model to the
 * view, and touch events flow back, only between onStart and onStop. Resume and pause can come
 * from the fragment lifecycle or from the container's caller, and a flag makes repeated calls
 * no-ops so the view model sees each transition once.
 */
package com.oblatro.lines.game.oddoneout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.oddoneout.catalog.OddOneOutLevelColorScheme
import com.oblatro.lines.game.oddoneout.databinding.FragmentOddOneOutGameplayBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class OddOneOutGameplayFragment : Hilt_OddOneOutGameplayFragment(), GameplayContainer {

    companion object {

        fun newInstance(): OddOneOutGameplayFragment = OddOneOutGameplayFragment()

    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentOddOneOutGameplayBinding? = null
    private val binding: FragmentOddOneOutGameplayBinding get() = _binding!!

    /**
     * Scoped to this fragment, so the view model and its engine outlive a configuration change of
     * the view.
     */
    private val viewModel by viewModels<OddOneOutGameplayFragmentViewModel>()

    /**
     * Tracks whether resume has been forwarded, so resume followed by onResume, or onPause
     * followed by pause, reaches the view model only once.
     */
    private var resumed = false

    /**
     * Holds the subscriptions made in onStart; clear in onStop disposes them but keeps the
     * container usable for the next start.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = viewModel.onPuzzleFeedbackObservable

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOddOneOutGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The board is delivered on the main thread because the engine may emit from another
        // thread and views must be touched on the main thread.
        startedCompositeDisposable.add(viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { board ->
                binding.puzzleView.setBoard(board)
            })

        // Touch events are forwarded only while started, since this subscription is cleared in
        // onStop.
        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable.subscribe {
                viewModel.onPuzzleMotionEvent(it)
            })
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

        viewModel.onResume()
    }

    override fun pause() {
        if (!resumed) {
            return
        }
        resumed = false

        viewModel.onPause()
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
        _binding = null
    }

    /**
     * Schemes of other types are ignored, leaving the slab color unchanged.
     */
    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        if (levelColorScheme is OddOneOutLevelColorScheme) {
            binding.puzzleView.setSlabColor(levelColorScheme.slabColor)
        }
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        viewModel.showTip()
    }

}
