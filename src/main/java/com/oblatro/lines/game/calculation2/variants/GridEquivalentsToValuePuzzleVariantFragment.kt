/*
 * Runs one puzzle screen that shows an answer value, four arithmetic-expression grid cells and a
 * check button, and leaves all puzzle state to a view model. The puzzle id travels through the
 * fragment arguments into the view model in onCreate. onStart subscribes to puzzle data for
 * rendering, and sends cell clicks (as indexes 0–3) and check clicks back to the view model. These
 * subscriptions last only from onStart to onStop. The guarded pause and resume calls pass each
 * state change to the view model once, whether it comes from the lifecycle or from the container
 * interface.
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
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GridEquivalentsToValuePuzzleVariantFragment : Hilt_GridEquivalentsToValuePuzzleVariantFragment(), PuzzleVariantContainer {

    companion object {

        private const val ARG_PUZZLE_ID = "puzzle_id"

        /**
         * Putting the id in the arguments lets it survive recreation of the fragment. onCreate
         * reads it with requireArguments, which throws if the fragment was built without this
         * factory.
         */
        fun newInstance(puzzleId: Long): GridEquivalentsToValuePuzzleVariantFragment {
            return GridEquivalentsToValuePuzzleVariantFragment().apply {
                arguments = bundleOf(
                    ARG_PUZZLE_ID to puzzleId,
                )
            }
        }
    }

    private val viewModel: GridEquivalentsToValuePuzzleVariantFragmentViewModel by viewModels()

    private var _binding: FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView. Reading it outside that
     * window throws a NullPointerException.
     */
    private val binding: FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding get() = _binding!!

    /**
     * The subscriptions made in onStart live here. clear() in onStop disposes them but keeps the
     * container reusable for the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override val onInteractedObservable: Observable<Unit> get() = viewModel.onInteractedObservable

    override val onPuzzleSuccessObservable: Observable<FeedbackType> get() = viewModel.onPuzzleSuccessObservable

    /**
     * Failure events come from the interface's default, not from the view model.
     */
    override val onPuzzleFailureObservable: Observable<FeedbackType> get() = super.onPuzzleFailureObservable

    override val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(
            puzzleId = requireArguments().getLong(ARG_PUZZLE_ID),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalculation2PuzzleVariant9GridEquivalentsToValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(
            viewModel.puzzleDataObservable.subscribe { showPuzzleData(it.data) }
        )

        // Each index is the cell's position in arithmeticExpressionCellList as rendered by
        // showPuzzleData. For example, a click on the second cell selects expression 1.
        startedCompositeDisposable.addAll(
            binding.expression1GridCellView.clicks().subscribe { viewModel.selectArithmeticExpression(0) },
            binding.expression2GridCellView.clicks().subscribe { viewModel.selectArithmeticExpression(1) },
            binding.expression3GridCellView.clicks().subscribe { viewModel.selectArithmeticExpression(2) },
            binding.expression4GridCellView.clicks().subscribe { viewModel.selectArithmeticExpression(3) },
            binding.checkButton.clicks().subscribe { viewModel.check() },
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * This flag makes pause and resume idempotent. Two resume calls in a row reach
     * viewModel.resume only once.
     */
    private var resumed: Boolean = false

    override fun pause() {
        if (!resumed) return
        resumed = false
        viewModel.pause()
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

    override fun onStop() {
        super.onStop()
        // onStop runs before onDestroyView, so clearing here ends the data callbacks before the
        // binding is set to null.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Null data is ignored. The list needs at least four entries, or the indexing below throws.
     */
    private fun showPuzzleData(data: GridEquivalentsToValuePuzzleData?) {
        if (data == null) return
        binding.answerTextView.text = data.answer
        binding.expression1GridCellView.setGridCellData(data.arithmeticExpressionCellList[0])
        binding.expression2GridCellView.setGridCellData(data.arithmeticExpressionCellList[1])
        binding.expression3GridCellView.setGridCellData(data.arithmeticExpressionCellList[2])
        binding.expression4GridCellView.setGridCellData(data.arithmeticExpressionCellList[3])
        binding.checkButton.apply {
            isEnabled = data.checkButtonData.enabled
            alpha = data.checkButtonData.alpha
        }
    }
}
