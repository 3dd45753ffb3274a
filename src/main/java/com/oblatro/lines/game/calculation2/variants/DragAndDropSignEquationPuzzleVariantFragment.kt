/*
 * Shows one drag-and-drop sign equation puzzle, chosen by the puzzle id in the fragment arguments,
 * and relays user actions to its view model. While the fragment is started, it draws puzzle data
 * from the view model into the expression view and the check button. Variable changes and check
 * clicks go back to the view model. Both the lifecycle and the container can call resume and
 * pause, so a flag stops the view model from being notified twice.
 */
package com.oblatro.lines.game.calculation2.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DragAndDropSignEquationPuzzleVariantFragment :
    Hilt_DragAndDropSignEquationPuzzleVariantFragment(),
    PuzzleVariantContainer {
    private val viewModel: DragAndDropSignEquationPuzzleVariantFragmentViewModel by viewModels()
    private var _binding: FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding? = null
    private val binding get() = _binding!!
    /**
     * True after resume and false after pause, so repeated resume or pause calls from the
     * lifecycle and the container reach the view model once.
     */
    private var resumed = false

    /**
     * Holds the subscriptions made in onStart. clear() in onStop ends them but keeps the container
     * usable for the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override val onInteractedObservable: Observable<Unit> get() = viewModel.onInteractedObservable
    override val onPuzzleSuccessObservable: Observable<FeedbackType> get() = viewModel.onPuzzleSuccessObservable
    override val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // getLong returns 0 if the key is absent, so the id should come from newInstance.
        viewModel.init(args.getLong(ARG_PUZZLE_ID))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCalculation2PuzzleVariant6DragAndDropSignEquationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The binding exists here because onCreateView runs before onStart.
        startedCompositeDisposable.add(
            viewModel.puzzleDataObservable.subscribe { showPuzzleData(it.data) }
        )
        startedCompositeDisposable.add(
            binding.arithmeticExpressionView.onVariableChangedObservable
                .subscribe { viewModel.onVariableChanged() }
        )
        startedCompositeDisposable.add(
            binding.checkButton.clicks()
                .subscribe { viewModel.checkAnswer() }
        )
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
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showPuzzleData(data: DragAndDropSignEquationPuzzleData?) {
        // Null data leaves the current views as they are.
        if (data == null) return

        binding.arithmeticExpressionView.arithmeticExpression = data.arithmeticExpression
        binding.checkButton.apply {
            // The data decides both whether the button is enabled and how faded it looks.
            isEnabled = data.checkButtonData.enabled
            alpha = data.checkButtonData.alpha
        }
    }

    companion object {
        private const val ARG_PUZZLE_ID = "puzzle_id"

        /**
         * The id is stored in the arguments, which are kept when the fragment is recreated.
         */
        fun newInstance(puzzleId: Long) = DragAndDropSignEquationPuzzleVariantFragment().apply {
            arguments = bundleOf(ARG_PUZZLE_ID to puzzleId)
        }
    }
}
