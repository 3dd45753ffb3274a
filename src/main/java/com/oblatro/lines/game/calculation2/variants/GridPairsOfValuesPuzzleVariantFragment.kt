/*
 * Shows a puzzle of three arithmetic expression cells and three answer cells, passes taps on them
 * to a view model, and exposes that view model's interaction, success and ready observables to the
 * container. The puzzle id travels in the fragment arguments from newInstance to onCreate, where
 * the view model is initialised with it. Between onStart and onStop, the subscriptions to puzzle
 * data and cell clicks live in one CompositeDisposable. Both the lifecycle and the container can
 * call resume and pause, so a flag keeps the view model from getting the same call twice in a row.
 */
package com.oblatro.lines.game.calculation2.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.calculation2.databinding.FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GridPairsOfValuesPuzzleVariantFragment : Hilt_GridPairsOfValuesPuzzleVariantFragment(), PuzzleVariantContainer {

    companion object {
        private const val ARG_PUZZLE_ID = "puzzle_id"

        /**
         * onCreate reads the id back with requireArguments, so a fragment built without this
         * factory throws there.
         */
        fun newInstance(puzzleId: Long): GridPairsOfValuesPuzzleVariantFragment {
            return GridPairsOfValuesPuzzleVariantFragment().apply {
                arguments = bundleOf(
                        ARG_PUZZLE_ID to puzzleId
                )
            }
        }
    }

    private var _binding: FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    private val viewModel by viewModels<GridPairsOfValuesPuzzleVariantFragmentViewModel>()

    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * True when viewModel.resume was called more recently than viewModel.pause.
     */
    private var resumed = false

    override val onInteractedObservable
        get() = viewModel.onInteractedObservable

    override val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = viewModel.onPuzzleSuccessObservable

    override val onPuzzleReadyToInteractObservable
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        val puzzleId = arguments.getLong(ARG_PUZZLE_ID)

        // The viewModels delegate keeps the view model across configuration changes, yet init runs
        // again on each recreation with the same id.
        viewModel.init(puzzleId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalculation2PuzzleVariant8GridPairsOfValuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.puzzleDataObservable
                .subscribe { showPuzzleData(it.data) }
                .let(startedCompositeDisposable::add)

        // Indices 0 to 2 follow the list order used in showPuzzleData, so a tap on the n-th
        // expression or answer view selects the n-th entry.
        startedCompositeDisposable.addAll(
                binding.expression1GridCellView
                        .clicks()
                        .subscribe { viewModel.selectArithmeticExpression(0) },
                binding.expression2GridCellView
                        .clicks()
                        .subscribe { viewModel.selectArithmeticExpression(1) },
                binding.expression3GridCellView
                        .clicks()
                        .subscribe { viewModel.selectArithmeticExpression(2) },
                binding.answer1GridCellView
                        .clicks()
                        .subscribe { viewModel.selectAnswer(0) },
                binding.answer2GridCellView
                        .clicks()
                        .subscribe { viewModel.selectAnswer(1) },
                binding.answer3GridCellView
                        .clicks()
                        .subscribe { viewModel.selectAnswer(2) }
        )
    }

    override fun onResume() {
        super.onResume()

        resume()
    }

    override fun resume() {
        // If onResume and then the container both call resume, viewModel.resume still runs only
        // once.
        if (resumed) return

        resumed = true

        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()

        pause()
    }

    override fun pause() {
        // A pause with no resume before it is ignored.
        if (!resumed) return

        resumed = false

        viewModel.pause()
    }

    override fun onStop() {
        super.onStop()

        // clear disposes every subscription but leaves the container usable, so the next onStart
        // can add fresh ones.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // onStop has already disposed the subscriptions that use the binding, because it runs
        // before onDestroyView.
        _binding = null
    }

    private fun showPuzzleData(data: GridPairsOfValuesPuzzleData?) {
        // Null data leaves the cells as they were; each list must hold at least three entries, or
        // the indexing below throws.
        if (data == null) return

        binding.expression1GridCellView.setGridCellData(data.arithmeticExpressionCellList[0])
        binding.expression2GridCellView.setGridCellData(data.arithmeticExpressionCellList[1])
        binding.expression3GridCellView.setGridCellData(data.arithmeticExpressionCellList[2])

        binding.answer1GridCellView.setGridCellData(data.answerCellList[0])
        binding.answer2GridCellView.setGridCellData(data.answerCellList[1])
        binding.answer3GridCellView.setGridCellData(data.answerCellList[2])
    }


}
