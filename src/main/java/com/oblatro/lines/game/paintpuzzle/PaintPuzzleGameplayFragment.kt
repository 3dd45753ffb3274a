/*
 * Hosts a paint-puzzle board inside a gameplay container. It forwards the container's calls (level
 * id, colour scheme, puzzle loading, tips, pause and resume) to a view model and mirrors the view
 * model's streams onto the views. While started, it applies board, failure and refresh events on
 * the main thread and sends touch events and restart clicks back to the view model. onStop clears
 * all of these subscriptions. A restart button is enabled while any cell is filled, takes its
 * enabled colour from the level scheme, and pulses after a failure until a refresh cancels the
 * pulse.
 */
package com.oblatro.lines.game.paintpuzzle

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.paintpuzzle.databinding.FragmentPaintPuzzleGameplayBinding
import com.jakewharton.rxbinding3.view.clicks

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PaintPuzzleGameplayFragment : Hilt_PaintPuzzleGameplayFragment(), GameplayContainer {

    companion object {
        fun newInstance(): PaintPuzzleGameplayFragment {
            return PaintPuzzleGameplayFragment()
        }

        private const val RESTART_FAILURE_EASE_DURATION = 400L
    }

    private var _binding: FragmentPaintPuzzleGameplayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the animator listeners and
     * updateRestartButton may only run while the view exists.
     */
    private val binding: FragmentPaintPuzzleGameplayBinding get() = _binding!!

    private val viewModel: PaintPuzzleGameplayFragmentViewModel by viewModels()

    /**
     * Holds the subscriptions made in onStart; onStop clears it rather than disposing it, so the
     * same container can be filled again on the next start.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    // Pulses the restart button while no moves are left; cancelling resets it.
    private val restartValueAnimator = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
        duration = RESTART_FAILURE_EASE_DURATION
        // Reverse mode with infinite repeats swings the scale 1.0 to 1.1 and back, 400 ms per leg,
        // so only cancel or end stops it.
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                binding.restartTextView.text = "NO MOVES LEFT – RESTART"
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        // Applies the same value to both axes so the button grows and shrinks uniformly between
        // 1.0 and 1.1.
        addUpdateListener { it: ValueAnimator ->
            val value = it.animatedValue as Float
            binding.restartConstraintLayout.scaleX = value
            binding.restartConstraintLayout.scaleY = value
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            // Cancel is the only way the pulse stops here, so this listener restores the plain
            // label and the normal scale.
            override fun onAnimationCancel(p0: Animator) {
                binding.restartTextView.text = "RESTART"
                binding.restartConstraintLayout.scaleX = 1.0f
                binding.restartConstraintLayout.scaleY = 1.0f
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }

    private var resumed = false
    /**
     * Every assignment immediately repaints the button, so this must only be set while the binding
     * is live.
     */
    private var restartEnabled = false
        set(value) {
            field = value
            updateRestartButton()
        }
    private var restartEnabledColor = Color.parseColor("#39A153")
    private var restartDisableColor = Color.parseColor("#B9B8B7")

    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable

    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = viewModel.onPuzzleSuccessObservable.map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) }

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaintPuzzleGameplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clips the button's content to its outline.
        binding.restartConstraintLayout.clipToOutline = true
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable.add(viewModel.boardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.board = it
                // An empty board leaves restart disabled; one filled cell is enough to enable it.
                restartEnabled = it.cells.any { it.isFilled }
            })

        startedCompositeDisposable.add(viewModel.onPuzzleFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The first listener swaps in the no-moves label when the pulse starts.
                restartValueAnimator.start()
            })

        startedCompositeDisposable.add(viewModel.onPuzzleRefreshObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                restartValueAnimator.cancel()
            })

        // Touch events are passed straight through without switching schedulers.
        startedCompositeDisposable.add(binding.puzzleView.onPuzzleMotionEventObservable.subscribe { motionEvent ->
            viewModel.onPuzzleMotionEvent(motionEvent)
        })

        startedCompositeDisposable.add(binding.restartConstraintLayout.clicks().subscribe {
            // The running state of the pulse tells the view model whether this restart follows a
            // failure.
            viewModel.restartPuzzle(restartValueAnimator.isRunning)
        })
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun resume() {
        // Both onResume and the container may call this; the flag makes repeated calls no-ops, and
        // pause mirrors it.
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
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling must come before the binding is dropped, because the cancel listener writes
        // to the views.
        restartValueAnimator.cancel()
        _binding = null
    }

    override fun setCurrentLevelId(levelId: Long) {
        viewModel.setCurrentLevelId(levelId)
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        // Only the enabled colour follows the level; the disabled grey stays fixed.
        restartEnabledColor = levelColorScheme.mainColor
        updateRestartButton()

        viewModel.applyLevelColorScheme(levelColorScheme)
    }

    private fun updateRestartButton() {
        // The enabled state and the colour are set together, so the text and icon tint always
        // match the button's state.
        binding.restartConstraintLayout.setEnabled(restartEnabled)

        val restartColor = if (restartEnabled) {
            restartEnabledColor
        } else {
            restartDisableColor
        }
        binding.restartTextView.setTextColor(restartColor)
        binding.restartImageView.setImageTintList(ColorStateList.valueOf(restartColor))
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        viewModel.loadPuzzle(puzzleId, iteration, position)
    }

    override fun showTip() {
        viewModel.showTip()
    }

}
