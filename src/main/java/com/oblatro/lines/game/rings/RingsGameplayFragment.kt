/*
 * Hosts the rings puzzle view and links it to its view model. Boards from the view model reach the
 * view on the main thread, and ring lists edited in the view flow back, but only between onStart
 * and onStop. The resume and pause pair can be driven by the fragment lifecycle and also by a
 * container through GameplayContainer. The resumed flag keeps each transition to a single call on
 * the puzzle view.
 */
package com.oblatro.lines.game.rings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.rings.databinding.FragmentRingsGameplayBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class RingsGameplayFragment : Hilt_RingsGameplayFragment(), GameplayContainer {

    private val viewModel: RingsGameplayFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()

    private var _binding: FragmentRingsGameplayBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, and
     * onPuzzleReadyToInteractObservable inherits this because it goes through binding.
     */
    private val binding: FragmentRingsGameplayBinding get() = _binding!!

    private var resumed = false

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    /**
     * Each success from the engine becomes a SUCCESS feedback. This getter emits no other feedback
     * type, and each read builds a new mapped stream.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = viewModel.onPuzzleSuccessObservable.map { PuzzleFeedback(type = PuzzleFeedback.Type.SUCCESS) }

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = binding.puzzleView.onPuzzleReadyToInteractObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRingsGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The board setter touches views, so emissions are moved to the main thread before they
        // are applied.
        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { board ->
                binding.puzzleView.board = board
            }.let { startedCompositeDisposable.add(it) }

        // This subscription has no observeOn, so updateRingList runs on whatever thread the puzzle
        // view emits from.
        binding.puzzleView.ringListObservable
            .subscribe { newRingList ->
                viewModel.updateRingList(newRingList)
            }.let { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        // Makes repeated resume calls no-ops until pause runs, whether they come from onResume or
        // from a container.
        if (resumed) return

        resumed = true

        binding.puzzleView.resume()
    }

    override fun pause() {
        if (!resumed) return

        resumed = false

        binding.puzzleView.pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // Unlike dispose, clear leaves the composite reusable for the next onStart. This runs
        // before onDestroyView nulls the binding, so no subscription outlives the view.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        binding.puzzleView.showTip()
    }

    companion object {
        fun newInstance(): RingsGameplayFragment = RingsGameplayFragment()
    }
}
