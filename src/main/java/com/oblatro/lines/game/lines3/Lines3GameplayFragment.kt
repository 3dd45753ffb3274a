/*
 * Runs one puzzle screen. It inflates a view binding, feeds view-model streams into the puzzle,
 * timer and move-count views while started, and forwards touches and container commands to the
 * view model. All subscriptions share one CompositeDisposable, filled in onStart and cleared in
 * onStop. Resume and pause pass through a flag, so lifecycle callbacks and outside container calls
 * don't repeat each other. A countdown shows the timer first; when it completes, the timer fades
 * out and the move counter fades in.
 */
package com.oblatro.lines.game.lines3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.lines3.databinding.FragmentLines3GameplayBinding
import com.oblatro.lines.game.lines3.engine.StartTimerInfo
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class Lines3GameplayFragment : Hilt_Lines3GameplayFragment(), GameplayContainer {

    companion object {
        private const val FADE_ANIM_DURATIONS = 250L
        fun newInstance() =
            Lines3GameplayFragment()
    }

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    /**
     * Each read builds a new merged stream, tagging success and failure emissions with their
     * PuzzleFeedback type.
     */
    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = Observable.merge(
            viewModel.onPuzzleSuccessObservable.map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) },
            viewModel.onPuzzleFailureObservable.map { PuzzleFeedback(PuzzleFeedback.Type.FAILURE) }
        )

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    private val viewModel by viewModels<Lines3GameplayFragmentViewModel>()

    private val startedCompositeDisposable: CompositeDisposable = CompositeDisposable()

    private var _binding: FragmentLines3GameplayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Shared by resume and pause so each side's work runs once per transition, whoever calls it.
     */
    private var resumed = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLines3GameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Emissions are moved to the main thread because the views below may only be changed
        // there.
        startedCompositeDisposable.add(viewModel.boardObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { board ->
                binding.puzzleView.board = board
            })

        startedCompositeDisposable.add(viewModel.onStartTimerObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { onStartTimer(it) })

        startedCompositeDisposable.add(viewModel.onMovesCountObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.moveCountView.updateMovesCount(it)
            })

        startedCompositeDisposable.add(viewModel.onPuzzleSuccessObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.moveCountView.animateMoves()
            })

        // Only down, move and up reach the view model; any other masked action falls through the
        // when with no effect.
        startedCompositeDisposable.add(binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe { event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> viewModel.onTouchDown(event.x, event.y)
                    MotionEvent.ACTION_MOVE -> viewModel.onTouchMove(event.x, event.y)
                    MotionEvent.ACTION_UP -> viewModel.onTouchUp()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        // Returns early if already resumed, so an outside resume() followed by onResume (or the
        // reverse) calls viewModel.onResume only once.
        if (resumed) return
        resumed = true

        viewModel.onResume()

        binding.moveCountView.resume()
        binding.timerView.resume()
    }

    override fun pause() {
        if (!resumed) return
        resumed = false

        viewModel.onPause()

        binding.moveCountView.pause()
        binding.timerView.pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the subscriptions but keeps the container usable, so the next onStart
        // can add to it again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    /**
     * Uses binding, so it needs the view to exist.
     */
    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        binding.moveCountView.regularBackgroundColor = levelColorScheme.mainColor
        binding.moveCountView.regularTextColor = levelColorScheme.mainColor
        binding.timerView.setProgressBackgroundColor(levelColorScheme.shadowColor)
        binding.timerView.setProgressColor(levelColorScheme.mainColor)
        binding.puzzleView.mainColor = levelColorScheme.mainColor
        binding.puzzleView.figureColor = levelColorScheme.figureColor
        binding.puzzleView.puzzleBackgroundColor = levelColorScheme.bg2Color
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        viewModel.showTip()
    }

    private fun onStartTimer(startTimerInfo: StartTimerInfo) {
        binding.timerView.startCountdown(
            duration = startTimerInfo.duration,
            delay = startTimerInfo.delay
        ) {
            // Only a callback value of exactly 1f, the completed countdown, starts the swap to the
            // move counter.
            if (it == 1f) {
                onEndTimer()
            }
        }

        // Sets the starting alphas at once, so onEndTimer's fades run from full timer to hidden
        // and from hidden counter to full.
        binding.timerView.alpha = 1f
        binding.moveCountView.alpha = 0f
    }

    private fun onEndTimer() {
        binding.timerView
            .animate()
            .alpha(0f)
            .setDuration(FADE_ANIM_DURATIONS)
            .start()

        binding.moveCountView
            .animate()
            .alpha(1f)
            .setDuration(FADE_ANIM_DURATIONS)
            .start()
    }
}
