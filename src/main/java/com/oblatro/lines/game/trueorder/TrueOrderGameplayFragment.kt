/*
 * Runs a sorting-puzzle screen. Boards from the view model drive the puzzle view and the
 * sort-order label and icon. Check-button clicks and reorderings from the puzzle view go back to
 * the view model. Subscriptions are made in onStart and cleared in onStop, so they live only while
 * the fragment is started. The binding exists only between onCreateView and onDestroyView, and
 * every binding read outside that window throws.
 */
package com.oblatro.lines.game.trueorder

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.trueorder.catalog.TrueOrderLevelColorScheme
import com.oblatro.lines.game.trueorder.databinding.FragmentTrueOrderGameplayBinding
import com.oblatro.lines.game.trueorder.engine.SortOrder
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class TrueOrderGameplayFragment : Hilt_TrueOrderGameplayFragment(),
    GameplayContainer {

    companion object {
        fun newInstance(): TrueOrderGameplayFragment {
            return TrueOrderGameplayFragment()
        }
    }

    private val viewModel: TrueOrderGameplayFragmentViewModel by viewModels()
    private val startedCompositeDisposable = CompositeDisposable()

    private var _binding: FragmentTrueOrderGameplayBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, including
     * through onPuzzleReadyToInteractObservable, resume, pause and the other container methods.
     */
    private val binding get() = _binding!!

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() {
            // Success and failure streams are merged into one feedback stream, and each emission
            // is mapped to a PuzzleFeedback of the matching type.
            return Observable.merge(
                viewModel.onPuzzleSuccessObservable.map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) },
                viewModel.onPuzzleFailureObservable.map { PuzzleFeedback(PuzzleFeedback.Type.FAILURE) },
            )
        }
    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = binding.puzzleView.onPuzzleReadyToInteractObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrueOrderGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Boards are observed on the main thread before views are touched. Each board replaces the
        // puzzle view's board and picks the label text and icon from its sort order.
        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { board ->
                binding.puzzleView.board = board
                binding.sortingTextView.text = when (board.sortOrder) {
                    SortOrder.DESCENDING -> "Sort: Biggest first"
                    SortOrder.ASCENDING -> "Sort: Smallest first"
                }
                binding.sortingImageView.setImageResource(
                    when (board.sortOrder) {
                        SortOrder.DESCENDING -> R.drawable.ic_sort_biggest
                        SortOrder.ASCENDING -> R.drawable.ic_sort_smallest
                    }
                )
            }.also(startedCompositeDisposable::add)

        // Clicks are not throttled, so each click starts its own result check.
        binding.checkColorPressPanelView.clicks()
            .subscribe { viewModel.checkResult() }
            .also(startedCompositeDisposable::add)

        binding.puzzleView.onNewOrderObservable
            .subscribe { newOrder -> viewModel.onNewOrder(newOrder) }
            .also(startedCompositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * Both the lifecycle callbacks and the GameplayContainer methods call resume and pause, so
     * this flag makes a repeated call in the same direction a no-op.
     */
    private var resumed = false
    override fun resume() {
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
        // Any selected slab is reset when the fragment stops, before its subscriptions are
        // dropped.
        binding.puzzleView.resetSelectedSlab()

        // clear disposes the current subscriptions but leaves the container usable, so onStart can
        // add new ones after a restart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding read throws until onCreateView runs again.
        _binding = null
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        binding.sortingTextView.setTextColor(levelColorScheme.mainColor)
        binding.checkColorPressPanelView.mainColor = levelColorScheme.mainColor
        binding.checkColorPressPanelView.shadowColor = levelColorScheme.shadowColor
        binding.sortingImageView.imageTintList = ColorStateList.valueOf(levelColorScheme.mainColor)
        (levelColorScheme as? TrueOrderLevelColorScheme)?.let { colorScheme ->
            binding.puzzleView.applyColors(colorScheme.slabColor, colorScheme.mainColor)
        }
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        binding.puzzleView.showTip()
    }
}
