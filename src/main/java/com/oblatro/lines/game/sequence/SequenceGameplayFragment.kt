/*
 * Hosts the sequence puzzle screen and connects it to SequenceGameplayFragmentViewModel in both
 * directions. Between onStart and onStop, it subscribes to the view model's enabled, rune-sequence
 * and board streams and pushes them into the views. Over the same period, it sends rune clicks
 * from the puzzle view back to the view model. The GameplayContainer methods (load, clear, tip,
 * resume, pause) pass straight to the view model. A resumed flag keeps resume and pause from being
 * passed on twice.
 */
package com.oblatro.lines.game.sequence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.sequence.databinding.FragmentSequenceGameplayBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class SequenceGameplayFragment : Hilt_SequenceGameplayFragment(), GameplayContainer {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentSequenceGameplayBinding? = null

    private val binding
        get() = _binding!!

    private val viewModel: SequenceGameplayFragmentViewModel by viewModels()
    /**
     * Holds only the subscriptions made in onStart. onStop calls clear rather than dispose, so the
     * same container can accept new subscriptions when the fragment starts again.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * resume() is reached from onResume and can also be called directly through GameplayContainer.
     * For example, onResume followed by an external resume() calls viewModel.resume() only once.
     */
    private var resumed = false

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
    ): View? {
        _binding = FragmentSequenceGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Each view-model stream is moved to the main thread because its handler writes to views.
        startedCompositeDisposable.add(
            viewModel
                .enabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ enabled ->
                    binding.puzzleView.isEnabled = enabled
                })
        )

        startedCompositeDisposable.add(
            viewModel
                .runeSequenceObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ runeSequence ->
                    binding.runeSequenceView.setRuneSequence(runeSequence)
                })
        )

        startedCompositeDisposable.add(
            viewModel
                .boardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ board ->
                    binding.puzzleView.setBoard(board)
                })
        )

        // Rune clicks go to the view model with no change of thread.
        startedCompositeDisposable.add(
            binding
                .puzzleView
                .onRuneClickObservable
                .subscribe({ rune ->
                    viewModel.onRuneClick(rune)
                })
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

    /**
     * Does nothing unless resume() ran first, so viewModel.pause() is called at most once for each
     * resume.
     */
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

        startedCompositeDisposable.clear()
    }

    /**
     * Lets go of the view hierarchy. After this, applyLevelColorScheme would throw until
     * onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Needs a live view, since it reads binding. The level's main color goes to the rune
     * sequence's stars and the figure color goes to the puzzle's strokes.
     */
    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        binding.runeSequenceView.setStarColor(levelColorScheme.mainColor)
        binding.puzzleView.setFigureStrokeColor(levelColorScheme.figureColor)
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

    companion object {

        /**
         * Takes no arguments, so all puzzle data arrives later through loadPuzzle.
         */
        fun newInstance(): SequenceGameplayFragment {
            return SequenceGameplayFragment()
        }
    }
}
