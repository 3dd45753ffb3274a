/*
 * Shows one basic-equation puzzle and passes user input to its view model. The puzzle id goes from
 * newInstance into the fragment arguments, and onCreate reads it to initialise the view model.
 * onStart subscribes to puzzle data and to the three answer buttons and the check button, and all
 * of these subscriptions sit in one composite disposable that onStop clears. resume and pause run
 * from the lifecycle and also through PuzzleVariantContainer, and a flag makes the view model see
 * each change only once. The three container observables come straight from the view model.
 */
package com.oblatro.lines.game.calculation2.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2PuzzleVariant1BasicEquationBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * This class displays the puzzle.
 */

@AndroidEntryPoint
class BasicEquationPuzzleVariantFragment : Hilt_BasicEquationPuzzleVariantFragment(),
    PuzzleVariantContainer {

    companion object {
        private const val ARG_PUZZLE_ID = "puzzle_id"

        /**
         * Puts the id in the arguments bundle rather than a field, so the system restores it when
         * it re-creates the fragment.
         */
        fun newInstance(puzzleId: Long): BasicEquationPuzzleVariantFragment {
            val fragment = BasicEquationPuzzleVariantFragment()
            val bundle = bundleOf(ARG_PUZZLE_ID to puzzleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentCalculation2PuzzleVariant1BasicEquationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding: FragmentCalculation2PuzzleVariant1BasicEquationBinding get() = _binding!!

    private val viewModel: BasicEquationPuzzleVariantFragmentViewModel by viewModels()

    /**
     * clear in onStop disposes these subscriptions but keeps the container usable, so the next
     * onStart can add to it again.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * True while viewModel.resume has run without a matching viewModel.pause.
     */
    private var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if no arguments were set; if the key is missing, getLong returns 0.
        val arguments = requireArguments()
        val puzzleId = arguments.getLong(ARG_PUZZLE_ID)
        viewModel.init(puzzleId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalculation2PuzzleVariant1BasicEquationBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Subscribes here because the binding exists by onStart; a wrapper holding null data is
        // ignored by showPuzzleData.
        viewModel
            .puzzleDataObservable
            .subscribe { puzzleDataWrapper ->
                val puzzleData = puzzleDataWrapper.data
                showPuzzleData(puzzleData)
            }
            .also { startedCompositeDisposable.add(it) }

        // Listen for interactions with the user interface.
        binding
            .answerButton1
            .clicks()
            .subscribe {
                // Indices 0, 1 and 2 match the positions in answerButtonDataList that fill these
                // buttons.
                viewModel.selectAnswer(0)
            }
            .also { startedCompositeDisposable.add(it) }

        binding
            .answerButton2
            .clicks()
            .subscribe {
                viewModel.selectAnswer(1)
            }
            .also { startedCompositeDisposable.add(it) }

        binding
            .answerButton3
            .clicks()
            .subscribe {
                viewModel.selectAnswer(2)
            }
            .also { startedCompositeDisposable.add(it) }

        binding
            .checkButton
            .clicks()
            .subscribe {
                viewModel.checkAnswer()
            }
            .also { startedCompositeDisposable.add(it) }
    }

    override fun onResume() {
        super.onResume()

        resume()
    }

    override fun resume() {
        // For example, onResume followed by a resume call from the container returns here the
        // second time, so viewModel.resume runs once.
        if (resumed) {
            return
        }
        resumed = true

        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()

        pause()
    }

    override fun pause() {
        // Skips a pause without an earlier resume, and also a repeated pause.
        if (!resumed) {
            return
        }
        resumed = false

        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()

        // Disposing before the view is destroyed stops any later click or data callback from
        // reaching a null binding.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference; binding throws from now until the next onCreateView.
        _binding = null
    }

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    override val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = viewModel.onPuzzleSuccessObservable

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    /**
     * Needs at least one arithmetic expression and at least three answer entries; shorter lists
     * throw IndexOutOfBoundsException.
     */
    private fun showPuzzleData(puzzleData: BasicEquationPuzzleData?) {
        if (puzzleData == null) {
            return
        }

        // Show the first arithmetic expression, and the second one only if it exists.
        binding
            .arithmeticExpression1View
            .arithmeticExpression =
            puzzleData
                .arithmeticExpressionList[0]
        // With a single expression, the second view is set to GONE so it takes no layout space; it
        // is made VISIBLE again when a later puzzle has two.
        if (puzzleData.arithmeticExpressionList.size >= 2) {
            binding
                .arithmeticExpression2View
                .visibility = View.VISIBLE
            binding
                .arithmeticExpression2View
                .arithmeticExpression =
                puzzleData
                    .arithmeticExpressionList[1]
        } else {
            binding
                .arithmeticExpression2View
                .visibility = View.GONE
        }

        // Show each answer.
        binding
            .answerButton1
            .setAnswerButtonData(
            puzzleData
                .answerButtonDataList[0])
        binding
            .answerButton2
            .setAnswerButtonData(
            puzzleData
                .answerButtonDataList[1])
        binding
            .answerButton3
            .setAnswerButtonData(
            puzzleData
                .answerButtonDataList[2])

        // Both the enabled state and the opacity come from the view model, so a disabled check
        // button can also be shown faded.
        binding
            .checkButton.also {
                it.isEnabled = puzzleData
                    .checkButtonData
                    .enabled
                it.alpha = puzzleData
                    .checkButtonData
                    .alpha
            }
    }
}
