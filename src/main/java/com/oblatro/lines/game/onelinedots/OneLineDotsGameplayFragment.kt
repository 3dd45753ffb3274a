/*
 * Hosts a one-line-dots puzzle as a fragment behind GameplayContainer: touches, undo, restart,
 * tips and level or puzzle selection go to the view model, and each puzzle model it emits is drawn
 * and used to enable the buttons. Subscriptions are made in onStart and cleared in onStop, so they
 * exist only while the view binding is live. resume and pause are guarded by a flag, so the
 * lifecycle and an outside caller cannot notify the view model twice. When the puzzle position
 * changes, loadPuzzle puts the old model on a second view and slides the two views sideways.
 */
package com.oblatro.lines.game.onelinedots

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.onelinedots.catalog.OneLineDotLevelColorScheme
import com.oblatro.lines.game.onelinedots.databinding.FragmentOneLineDotsGameplayBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class OneLineDotsGameplayFragment : Hilt_OneLineDotsGameplayFragment(), GameplayContainer {

    private var _binding: FragmentOneLineDotsGameplayBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, since _binding is null
     * there.
     */
    private val binding get() = _binding!!

    override val onInteractedObservable: Observable<Unit> get() = viewModel.onInteractedObservable

    override val onPuzzleFeedbackObservable: Observable<PuzzleFeedback> get() = viewModel.onPuzzleFeedbackObservable
    override val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = viewModel.onPuzzleReadyToInteractObservable

    /**
     * Tracks whether the view model was last resumed, so viewModel.resume and viewModel.pause each
     * run once per change, whether onResume, onPause or the container caller triggers it.
     */
    private var resumed = false
    private val viewModel: OneLineDotsGameplayFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()

    private val buttonDisabledTextColor = Color.parseColor("#A59E87")
    private val buttonDisabledBackgroundColor = Color.parseColor("#E7E1D3")
    /**
     * The enabled colors are vars because applyLevelColorScheme replaces them per level, while the
     * disabled colors stay fixed.
     */
    private var buttonEnabledTextColor = Color.parseColor("#39A153")
    private var buttonEnabledBackgroundColor = Color.parseColor("#C5E8BE")

    /**
     * -1 means no puzzle has been loaded, so the first loadPuzzle shows its puzzle without a
     * slide.
     */
    private var currentPuzzlePosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOneLineDotsGameplayBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Every emitted model replaces the drawn puzzle and recomputes the button state, so the
        // buttons always match the latest model.
        startedCompositeDisposable.add(viewModel.puzzleModelObservable.subscribe { puzzleModel ->
            binding.puzzleView.puzzleModel = puzzleModel
            // Undo and restart are enabled only if at least one solution line is drawn and no tip
            // line is: 2 solution lines and 0 tip lines enables them, 2 and 1 disables them, 0 and
            // 0 disables them.
            val undoable = puzzleModel.solutionDrawnLineList.size > 0 && puzzleModel.tipDrawnLineList.isEmpty()
            binding.undoButton.isEnabled = undoable
            binding.restartButton.isEnabled = undoable
            // Enabling a button does not apply the custom colors, so they are set again after
            // every state change.
            updateButtonColors()
        })

        startedCompositeDisposable.add(binding.puzzleView.onTouchEventObservable.subscribe { event ->
            viewModel.onTouchEvent(event)
        })

        startedCompositeDisposable.add(binding.undoButton.clicks().subscribe {
            viewModel.undo()
        })

        startedCompositeDisposable.add(binding.restartButton.clicks().subscribe {
            viewModel.restart()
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

        // clear, unlike dispose, leaves the container usable, so onStart can add new subscriptions
        // after a restart.
        startedCompositeDisposable.clear()
        // A canceled ViewPropertyAnimator skips its end action, so the reset is done by hand: the
        // new puzzle is put back in place and the outgoing copy is hidden.
        with(binding.puzzleView) {
            animate().cancel()
            translationX = 0f
        }
        with(binding.puzzleViewB) {
            animate().cancel()
            visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding destroyed
        // views.
        _binding = null
    }

    override fun setCurrentLevelId(levelId: Long) {
        viewModel.setCurrentLevelId(levelId)
    }

    override fun setCurrentPuzzleNumber(puzzleNumber: Int) {
        viewModel.setCurrentPuzzleNumber(puzzleNumber)
    }

    override fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        // The cast throws ClassCastException for any other scheme type; after it, the scheme is
        // smart-cast for the lines below.
        levelColorScheme as OneLineDotLevelColorScheme
        // Both views get the colors, so the outgoing copy looks like the incoming puzzle during a
        // slide.
        for (puzzleView in sequenceOf(binding.puzzleView, binding.puzzleViewB)) {
            with(puzzleView) {
                layoutLineColor = levelColorScheme.figureColor
                solutionLineColor = levelColorScheme.mainColor
                nodeHighlightColor = levelColorScheme.shadowColor
            }
        }
        buttonEnabledTextColor = levelColorScheme.mainColor
        buttonEnabledBackgroundColor = levelColorScheme.buttonColor
        updateButtonColors()
    }

    private fun updateButtonColors() {
        for (button in sequenceOf(binding.undoButton, binding.restartButton)) {
            if (button.isEnabled) {
                with(button) {
                    setTextColor(buttonEnabledTextColor)
                    iconTint = ColorStateList.valueOf(buttonEnabledTextColor)
                    setBackgroundColor(buttonEnabledBackgroundColor)
                }
            } else {
                with(button) {
                    setTextColor(buttonDisabledTextColor)
                    iconTint = ColorStateList.valueOf(buttonDisabledTextColor)
                    setBackgroundColor(buttonDisabledBackgroundColor)
                }
            }
        }
    }

    override fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Read before the view model loads the next puzzle, so this is the model still on screen
        // and can be handed to puzzleViewB.
        val puzzleModel = binding.puzzleView.puzzleModel
        val prevPuzzlePosition = currentPuzzlePosition
        viewModel.loadPuzzle(puzzleId, iteration, position)
        currentPuzzlePosition = position

        // The previous puzzle is shown on puzzleViewB and slides out while the new one slides in.
        if (prevPuzzlePosition != -1 && prevPuzzlePosition != position) {
            binding.puzzleViewB.puzzleModel = puzzleModel

            // The slide distance is the view width, which is only valid after layout; otherwise
            // the same setup waits for the next layout pass.
            if (ViewCompat.isLaidOut(binding.puzzleView) && !binding.puzzleView.isLayoutRequested) {
                val width = binding.puzzleView.width
                with(binding.puzzleViewB) {
                    translationX = 0f
                }
                // The new puzzle starts one width off to one side and the old one leaves toward
                // the other side. With width 1080, going from position 2 to 3, puzzleView starts
                // at +1080 and puzzleViewB moves to -1080; going from 3 to 2 mirrors this.
                val translationX = if (prevPuzzlePosition < position) {
                    binding.puzzleView.translationX = width.toFloat()
                    -width.toFloat()
                } else {
                    binding.puzzleView.translationX = -width.toFloat()
                    width.toFloat()
                }
                // Both animators share a 300 ms linear timing, so the views move together with no
                // gap between them.
                binding.puzzleView.animate().apply {
                    duration = 300
                    interpolator = LinearInterpolator()
                    translationX(0f)
                }
                binding.puzzleViewB.animate().apply {
                    duration = 300
                    interpolator = LinearInterpolator()
                    translationX(translationX)
                    // puzzleViewB is shown only while it moves and is set to GONE when the slide
                    // ends normally.
                    withStartAction { binding.puzzleViewB.visibility = View.VISIBLE }
                    withEndAction { binding.puzzleViewB.visibility = View.GONE }
                }
            } else {
                // Runs on the next layout of puzzleView, when a real width is available.
                binding.puzzleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so later layout changes do not replay
                        // the slide.
                        view.removeOnLayoutChangeListener(this)
                        val width = binding.puzzleView.width
                        with(binding.puzzleViewB) {
                            translationX = 0f
                        }
                        val translationX = if (prevPuzzlePosition < position) {
                            binding.puzzleView.translationX = width.toFloat()
                            -width.toFloat()
                        } else {
                            binding.puzzleView.translationX = -width.toFloat()
                            width.toFloat()
                        }
                        binding.puzzleView.animate().apply {
                            duration = 300
                            interpolator = LinearInterpolator()
                            translationX(0f)
                        }
                        binding.puzzleViewB.animate().apply {
                            duration = 300
                            interpolator = LinearInterpolator()
                            translationX(translationX)
                            withStartAction { binding.puzzleViewB.visibility = View.VISIBLE }
                            withEndAction { binding.puzzleViewB.visibility = View.GONE }
                        }
                    }
                })
            }
        }
    }

    override fun showTip() {
        viewModel.showTip()
    }

    companion object {

        /**
         * Takes no arguments; the level and puzzle are given afterwards through setCurrentLevelId,
         * setCurrentPuzzleNumber and loadPuzzle.
         */
        fun newInstance(): OneLineDotsGameplayFragment {
            return OneLineDotsGameplayFragment()
        }
    }

}
