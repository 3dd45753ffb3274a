/*
 * Shows one picker-equation puzzle, chosen by an id passed in the arguments, and hands its state
 * and logic to a view model. The view model is initialized once in onCreate with that id. Between
 * onStart and onStop the fragment renders each emitted puzzle data and forwards picker ticks and
 * check clicks to the view model. Lifecycle resume and pause, or direct calls from a container,
 * drive the view model, and a flag stops the same transition from reaching it twice in a row.
 */
package com.oblatro.lines.game.calculation2.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2PuzzleVariant5PickerEquationBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PickerEquationPuzzleVariantFragment :
    Hilt_PickerEquationPuzzleVariantFragment(),
    PuzzleVariantContainer {

    companion object {
        /**
         * Key under which newInstance stores the id that onCreate reads back.
         */
        private const val ARG_PUZZLE_ID = "puzzle_id"

        fun newInstance(puzzleId: Long) =
            PickerEquationPuzzleVariantFragment().apply {
                arguments = bundleOf(
                    ARG_PUZZLE_ID to puzzleId,
                )
            }
    }

    private var _binding: FragmentCalculation2PuzzleVariant5PickerEquationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding: FragmentCalculation2PuzzleVariant5PickerEquationBinding
        get() = checkNotNull(_binding)

    private val viewModel: PickerEquationPuzzleVariantFragmentViewModel by viewModels()

    /**
     * Holds the subscriptions made in [onStart]; they are cleared in [onStop].
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * True after viewModel.resume until the next viewModel.pause; both resume and pause check it.
     */
    private var resumed = false

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    override val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = viewModel.onPuzzleSuccessObservable

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments bundle was set, as newInstance does; a missing
        // key makes getLong return 0.
        viewModel.init(requireArguments().getLong(ARG_PUZZLE_ID))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCalculation2PuzzleVariant5PickerEquationBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    /**
     * Emissions whose data is null are skipped, so the last rendered state stays on screen.
     */
    override fun onStart() {
        super.onStart()
        // update the UI
        startedCompositeDisposable.add(
            viewModel
                .puzzleDataObservable
                .subscribe { wrapper ->
                    wrapper.data?.let(::showPuzzleData)
                }
        )
        // process UI actions
        startedCompositeDisposable.addAll(
            // picker ticking
            binding
                .arithmeticExpressionView
                .onPickerTickObservable
                .subscribe {
                    viewModel.vibrateTick()
                },
            // the check button is clicked
            binding
                .checkButton
                .clicks()
                .subscribe {
                    viewModel.check()
                },
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        // Example: a container calls resume, then onResume fires; the second call returns here
        // without resuming the view model again.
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
        if (!resumed) {
            return
        }

        resumed = false
        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose keeps the container usable, so the next onStart can add new
        // subscriptions to it.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until onCreateView runs again.
        _binding = null
    }

    /**
     * Reached only from the onStart subscription, while the view and binding exist.
     */
    private fun showPuzzleData(data: PickerEquationPuzzleData) {
        // show the expression
        binding
            .arithmeticExpressionView
            .arithmeticExpression = data.arithmeticExpression

        // show the check button
        binding.checkButton.apply {
            isEnabled = data.checkButtonData.enabled
            alpha = data.checkButtonData.alpha
        }
    }
}
