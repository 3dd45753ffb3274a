/*
 * Shows one drag-and-drop equation puzzle, loaded by an id passed in arguments, and hands every
 * decision to its view model. The view model is set up in onCreate. While started, its puzzle data
 * fills the answer text, the expression view and the check button, and expression edits and check
 * clicks flow back to it. Interaction, success and readiness streams pass straight through from
 * the view model. A flag keeps resume and pause from reaching the view model twice in a row.
 */
package com.oblatro.lines.game.calculation2.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DragAndDropFullEquationPuzzleVariantFragment :
    Hilt_DragAndDropFullEquationPuzzleVariantFragment(),
    PuzzleVariantContainer {
    companion object {
        private const val ARG_PUZZLE_ID = "puzzle_id"

        /**
         * The id is stored in arguments so the framework restores it when the fragment is
         * recreated.
         */
        fun newInstance(puzzleId: Long) = DragAndDropFullEquationPuzzleVariantFragment().apply {
            arguments = bundleOf(
                ARG_PUZZLE_ID to puzzleId,
            )
        }
    }

    private var _binding: FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, since _binding is null outside that span
     * and this throws.
     */
    private val binding get() = _binding!!

    /**
     * Set by resume and cleared by pause, so lifecycle calls and outside callers together cause
     * one view model call per change.
     */
    private var resumed = false

    private val viewModel by viewModels<DragAndDropFullEquationPuzzleVariantFragmentViewModel>()
    private val startedCompositeDisposable = CompositeDisposable()

    override val onInteractedObservable
        get() = viewModel.onInteractedObservable
    override val onPuzzleSuccessObservable
        get() = viewModel.onPuzzleSuccessObservable
    override val onPuzzleReadyToInteractObservable
        get() = viewModel.onPuzzleReadyToInteractObservable

    /**
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        // Bundle.getLong returns 0 when the key is missing.
        viewModel.init(puzzleId = arguments.getLong(ARG_PUZZLE_ID))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentCalculation2PuzzleVariant7DragAndDropFullEquationBinding.inflate(
                inflater,
                container,
                /* attachToParent = */
                false
            )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions are made on each start and cleared in onStop, so a stop and start
        // never leaves duplicates.
        startedCompositeDisposable.add(viewModel.puzzleDataObservable.subscribe {
            showPuzzleData(it.data)
        })

        startedCompositeDisposable.add(binding.arithmeticExpressionView.onVariableChangedObservable.subscribe {
            viewModel.onVariableChanged()
        })

        startedCompositeDisposable.add(binding.checkButton.clicks().subscribe {
            viewModel.checkAnswer()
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

    override fun onPause() {
        super.onPause()

        pause()
    }

    override fun pause() {
        if (!resumed) return
        resumed = false

        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()
        // Unlike dispose, clear leaves the container usable for the next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showPuzzleData(data: DragAndDropFullEquationPuzzleData?) {
        // Null data leaves the views unchanged.
        data ?: return
        binding.answerTextView.text = data.answer.toString()

        binding.arithmeticExpressionView.arithmeticExpression = data.arithmeticExpression

        binding.checkButton.apply {
            isEnabled = data.checkButtonData.enabled
            alpha = data.checkButtonData.alpha
        }
    }
}
