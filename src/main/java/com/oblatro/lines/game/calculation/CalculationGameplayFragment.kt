/*
 * Hosts the calculation puzzle view and exposes it to the game screen through GameplayContainer.
 * Container calls are forwarded to the view model, and the three interface observables come
 * straight from it. Board updates and touch events are wired up in onStart and dropped in onStop.
 * The view binding is valid only between onCreateView and onDestroyView. resume and pause are
 * guarded by a flag, so lifecycle callbacks and direct container calls can mix without reaching
 * the engine twice in a row.
 */
package com.oblatro.lines.game.calculation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.calculation.catalog.CalculationLevelColorScheme
import com.oblatro.lines.game.calculation.databinding.FragmentCalculationGameplayBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class CalculationGameplayFragment : Hilt_CalculationGameplayFragment(), GameplayContainer {
    companion object {
        /**
         * Takes no arguments, so no Bundle is attached.
         */
        fun newInstance(): CalculationGameplayFragment {
            return CalculationGameplayFragment()
        }
    }

    /**
     * Scoped to this fragment, so the same instance survives view recreation while the fragment
     * lives.
     */
    private val viewModel: CalculationGameplayFragmentViewModel by viewModels()
    private var _binding: FragmentCalculationGameplayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Container methods such as
     * applyLevelColorScheme must only be called while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * clear() is used rather than dispose(), which keeps the container usable for the next
     * onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private var resumed = false

    override val onInteractedObservable
        get() = viewModel.onInteractedObservable

    override val onPuzzleFeedbackObservable
        get() = viewModel.onPuzzleFeedbackObservable

    override val onPuzzleReadyToInteractObservable
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalculationGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The engine may emit off the main thread, so boards are moved to it before touching the
        // view.
        viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.board = it
            }.let(startedCompositeDisposable::add)

        binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe {
                viewModel.onPuzzleMotionEvent(it)
            }.let(startedCompositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * Makes repeated calls harmless: if the container calls resume() and then onResume runs, the
     * second call returns early and viewModel.resume runs once.
     */
    override fun resume() {
        if (resumed) return
        resumed = true
        viewModel.resume()
    }

    override fun pause() {
        if (!resumed) return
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

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        // Throws ClassCastException for any other scheme type. After it, levelColorScheme is
        // smart-cast, giving access to slab, main and figure colors.
        levelColorScheme as CalculationLevelColorScheme
        binding.puzzleView.run {
            setTimerBackgroundColor(levelColorScheme.slabColor)
            setTimerProgressColor(levelColorScheme.mainColor)
            setSeparatorLineColor(levelColorScheme.slabColor)
            setAnswerButtonBorder1Color(levelColorScheme.slabColor)
            setAnswerButtonBorder2Color(levelColorScheme.figureColor)
            setAnswerButtonBackgroundColor(levelColorScheme.slabColor)
        }
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        viewModel.showTip()
    }

    override fun onNavigationClicked() {
        // Only the timer is paused here. The resumed flag and the rest of the engine are left as
        // they are.
        viewModel.pauseTimer()
    }
}
