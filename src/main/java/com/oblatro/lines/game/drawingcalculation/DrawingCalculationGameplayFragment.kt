/*
 * Hosts a drawing calculation puzzle: it shows the problem text, a timeout progress bar and the
 * recognized handwriting, and sends ink touches, undo and check taps to the view model. The host
 * sees it through GameplayContainer, which exposes the view model's interaction, feedback and
 * ready streams. Display subscriptions run from onStart to onStop. Input subscriptions run from
 * resume to pause, which either the lifecycle or the host may call.
 */
package com.oblatro.lines.game.drawingcalculation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.drawingcalculation.databinding.FragmentDrawingCalculationGameplayBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class DrawingCalculationGameplayFragment : Hilt_DrawingCalculationGameplayFragment(), GameplayContainer {

    companion object {
        fun newInstance(): DrawingCalculationGameplayFragment {
            return DrawingCalculationGameplayFragment()
        }
    }

    private val viewModel: DrawingCalculationGameplayFragmentViewModel by viewModels()
    /**
     * Holds the display subscriptions; onStop clears them.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the input subscriptions; clear() rather than dispose() keeps it usable for the next
     * resume.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    /**
     * Both onResume and the host can call resume, so this flag stops a second call from adding
     * duplicate subscriptions that would forward each touch twice.
     */
    private var resumed = false
    private var _binding: FragmentDrawingCalculationGameplayBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    override val onInteractedObservable: Observable<Unit> get() = viewModel.onInteractedObservable

    /**
     * Each read builds a new merged stream, turning success events into SUCCESS feedback and
     * failure events into FAILURE feedback.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = Observable.merge(
            viewModel.onPuzzleSuccessObservable.map {
                PuzzleFeedback(PuzzleFeedback.Type.SUCCESS)
            },
            viewModel.onPuzzleFailureObservable.map {
                PuzzleFeedback(PuzzleFeedback.Type.FAILURE)
            }
        )

    override val onPuzzleReadyToInteractObservable get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onStart subscribes to the view model's streams.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawingCalculationGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        startedCompositeDisposable.add(viewModel.problemObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.problemTextView.text = it
            })
        startedCompositeDisposable.add(viewModel.timeoutProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The emitted value is used directly as the guideline's fractional position.
                binding.timeoutProgressGuideline.setGuidelinePercent(it)
            })
        startedCompositeDisposable.add(viewModel.recognizedTextObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.solutionTextView.text = it
            })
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
        // The view model receives each event before the view is reset on ACTION_UP, so the
        // finished stroke is handed over before the canvas is cleared.
        resumedCompositeDisposable.add(binding.inkDrawingView.onTouchEventObservable.subscribe { event ->
            viewModel.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                binding.inkDrawingView.reset()
            }
        })
        resumedCompositeDisposable.add(binding.undoConstraintLayout
            .clicks()
            .subscribe {
                viewModel.undo()
            })
        resumedCompositeDisposable.add(binding.checkConstraintLayout
            .clicks()
            .subscribe {
                viewModel.check()
            })

        // Resumes the view model only after the input handlers are in place.
        viewModel.resume()
    }

    override fun pause() {
        if (!resumed) {
            return
        }
        resumed = false
        resumedCompositeDisposable.clear()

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

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        // One tint list, built from the level's main color, is shared by the check button and the
        // progress view.
        val mainColorTintList = ColorStateList.valueOf(levelColorScheme.mainColor)
        binding.apply {
            checkConstraintLayout.backgroundTintList = mainColorTintList
            progressView.backgroundTintList = mainColorTintList
        }
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.openPuzzle(puzzleId, iteration)
    }

    override fun showTip() {
        viewModel.showTip()
    }

    override fun onNavigationClicked() {
        // Stops only the timer; the input subscriptions stay active until pause.
        viewModel.pauseTimer()
    }
}
