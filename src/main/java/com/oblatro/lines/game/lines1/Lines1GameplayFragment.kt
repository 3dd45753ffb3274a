/*
 * Hosts a line-drawing puzzle view and connects it to its view model. While the fragment is
 * started, it subscribes to layout, solution and result streams and sends touch events back to the
 * view model. On a success or failure result, it fades the drawn line to a result color and clears
 * the solution after a delay. A stopped-flag pair makes resume and pause idempotent, so lifecycle
 * callbacks and the container can both call them. Color state is kept in a field and reapplied
 * whenever the view is rebuilt.
 */
package com.oblatro.lines.game.lines1

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.common.base.Optional
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.lines1.databinding.FragmentLines1GameplayBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class Lines1GameplayFragment : Hilt_Lines1GameplayFragment(), GameplayContainer {

    private var _binding: FragmentLines1GameplayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * including from animator callbacks.
     */
    private val binding get() = _binding!!

    private val viewModel: Lines1GameplayFragmentViewModel by viewModels()

    /**
     * Default scheme used until applyLevelColorScheme replaces it; onViewCreated reads it, so a
     * scheme set earlier survives view recreation.
     */
    private var levelColorScheme = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )

    private val startedCompositeDisposable = CompositeDisposable()

    private var resumed = false

    /**
     * One animator is shared by success and failure, so each start cancels the previous fade
     * first; its updates write straight into the view and need a live binding.
     */
    private val drawnLineColorAnimator = ValueAnimator().apply {
        duration = 200
        addUpdateListener {
            binding.puzzleView.solutionLineColor = it.animatedValue as Int
        }
    }

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    /**
     * Each read builds a new merged stream that maps both result streams into one feedback type.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = Observable.merge(
            viewModel.onPuzzleSuccessObservable.map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) },
            viewModel.onPuzzleFailureObservable.map { PuzzleFeedback(PuzzleFeedback.Type.FAILURE) }
        )

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override val hintObservable: Observable<Optional<String>>
        get() = viewModel.hintObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLines1GameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.puzzleView) {
            layoutLineColor = levelColorScheme.figureColor
            solutionLineColor = levelColorScheme.mainColor
            nodeOuterColor = levelColorScheme.shadowColor
        }
    }

    override fun onStart() {
        super.onStart()

        // Subscriptions are cleared, not disposed, in onStop, so the same container can be
        // refilled on the next onStart.
        startedCompositeDisposable.add(
            viewModel.puzzleLayoutObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.puzzleView.puzzleLayout = it
                }
        )

        startedCompositeDisposable.add(
            viewModel.puzzleSolutionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.puzzleView.puzzleSolution = it
                    // An empty solution means the drawing was reset, so any running fade is
                    // stopped and the line goes back to the scheme's main color.
                    if (it.lines.isEmpty()) {
                        drawnLineColorAnimator.cancel()
                        binding.puzzleView.solutionLineColor = levelColorScheme.mainColor
                    }
                }
        )

        startedCompositeDisposable.add(
            viewModel.onPuzzleSuccessObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleSuccess()
                }
        )

        startedCompositeDisposable.add(
            viewModel.onPuzzleFailureObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showPuzzleFailure()
                }
        )

        // Touch events are forwarded as emitted, with no thread switch.
        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable.subscribe {
                viewModel.onPuzzleMotionEvent(it)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        // The flag stops duplicate calls, since onResume and the container may both call resume
        // before a pause.
        if (resumed) {
            return
        }

        resumed = true
        viewModel.resume()
    }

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

        // Also cancels pending delayed clearSolution tasks, so a puzzle stopped mid-feedback keeps
        // its solution until restarted.
        startedCompositeDisposable.clear()

        drawnLineColorAnimator.cancel()
        // Resets any partly faded color so the next start shows the main color.
        binding.puzzleView.solutionLineColor = levelColorScheme.mainColor
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showPuzzleSuccess() {
        drawnLineColorAnimator.cancel()
        // Starts from the current color, not the main color, so a fade that is interrupted
        // continues smoothly; ArgbEvaluator blends each channel, where plain int interpolation
        // would pass through unrelated colors.
        drawnLineColorAnimator.setIntValues(binding.puzzleView.solutionLineColor, PUZZLE_SUCCESS_COLOR)
        drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
        drawnLineColorAnimator.start()

        // Runs 1000 ms after the result, well after the 200 ms fade, so the result color stays
        // visible for about 800 ms before the clear.
        startedCompositeDisposable.add(
            AndroidSchedulers.mainThread().scheduleDirect({
                viewModel.clearSolution()
            }, PUZZLE_SUCCESS_DELAY, TimeUnit.MILLISECONDS)
        )
    }

    private fun showPuzzleFailure() {
        drawnLineColorAnimator.cancel()
        drawnLineColorAnimator.setIntValues(binding.puzzleView.solutionLineColor, PUZZLE_FAILURE_COLOR)
        drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
        drawnLineColorAnimator.start()

        startedCompositeDisposable.add(
            AndroidSchedulers.mainThread().scheduleDirect({
                viewModel.clearSolution()
            }, PUZZLE_FAILURE_DELAY, TimeUnit.MILLISECONDS)
        )
    }

    /**
     * Needs the view to exist because binding is read at once; the scheme is stored first so a
     * later onViewCreated reuses it.
     */
    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        this.levelColorScheme = levelColorScheme
        with(binding.puzzleView) {
            layoutLineColor = levelColorScheme.figureColor
            solutionLineColor = levelColorScheme.mainColor
            nodeOuterColor = levelColorScheme.shadowColor
        }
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
        private const val PUZZLE_SUCCESS_COLOR = -14103245
        private const val PUZZLE_FAILURE_COLOR = -1502907
        private const val PUZZLE_SUCCESS_DELAY = 1000L
        private const val PUZZLE_FAILURE_DELAY = 1000L

        /**
         * Takes no arguments; puzzles are loaded afterwards through loadPuzzle.
         */
        fun newInstance(): Lines1GameplayFragment {
            return Lines1GameplayFragment()
        }
    }
}
