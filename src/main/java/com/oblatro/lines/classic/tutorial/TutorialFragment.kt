/*
 * Runs the tutorial puzzle screen: while the fragment is started it subscribes the puzzle view to
 * the view model's layout, solution and feedback streams and forwards back presses, back-button
 * clicks and puzzle touches to the view model. A one-time reveal scales and fades the info panel
 * and puzzle in on the first resume. Success or failure feedback shows a feedback image, tints the
 * drawn line, and schedules `proceed` or `clearSolution` 2000 ms later. All subscriptions and
 * scheduled actions share `startedCompositeDisposable`, which `onStop` clears.
 */
package com.oblatro.lines.classic.tutorial

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.oblatro.lines.PuzzleFeedbackType
import com.oblatro.lines.classic.databinding.FragmentClassicLinesTutorialBinding
import com.oblatro.lines.core.R
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment() {

    companion object {

        fun newInstance() = TutorialFragment()

        /**
         * Figure and main colors applied whenever the solution is reset to empty.
         */
        private val FIGURE_COLOR = Color.parseColor("#C5E8BE")
        private val MAIN_COLOR = Color.parseColor("#39A153")

    }

    private var _binding: FragmentClassicLinesTutorialBinding? = null
    /**
     * Non-null accessor valid only between `onCreateView` and `onDestroyView`; touching it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: TutorialFragmentViewModel by viewModels()

    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onTutorialCompleteObservable: Observable<Unit> get() = viewModel.onTutorialCompleteObservable

    /**
     * One animator is reused for both feedback tints; each use cancels it and sets new start and
     * end values first.
     */
    private val drawnLineColorAnimator = ValueAnimator().also { animator ->
        animator.duration = 200L
        animator.addUpdateListener { anim ->
            val value = anim.animatedValue as Int
            // The update listener reads `binding`, so `onDestroyView` cancels the animator before
            // nulling the binding.
            binding.puzzleView.solutionLineColor = value
        }
    }
    /**
     * Set on the first `onResume`, so a stop and restart keeps the views visible instead of
     * shrinking and revealing them again.
     */
    private var revealAnimationTriggered = false
    /**
     * Holds both stream subscriptions and the delayed feedback actions, so clearing it in `onStop`
     * also drops a `proceed` or `clearSolution` still waiting out its 2000 ms.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        // Registered with the fragment as lifecycle owner, so back presses reach
        // `viewModel.close()` only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClassicLinesTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Hides the views at zero scale and alpha before the first frame; `onResume` then animates
        // them to full size.
        if (!revealAnimationTriggered) {
            binding.infoConstraintLayout.scaleX = 0f
            binding.infoConstraintLayout.scaleY = 0f
            binding.infoConstraintLayout.alpha = 0f
            binding.puzzleView.scaleX = 0f
            binding.puzzleView.scaleY = 0f
            binding.puzzleView.alpha = 0f
        }
        // Subscriptions are made anew on every start because `onStop` clears them.
        startedCompositeDisposable.add(
            viewModel.puzzleLayoutObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.puzzleView.puzzleLayout = it }
        )
        startedCompositeDisposable.add(
            viewModel.puzzleSolutionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.puzzleView.puzzleSolution = it
                    // An empty solution is treated as a reset: the running tint is cancelled so it
                    // cannot overwrite the restored default colors.
                    if (it.lines.isEmpty()) {
                        drawnLineColorAnimator.cancel()
                        binding.puzzleView.layoutLineColor = FIGURE_COLOR
                        binding.puzzleView.solutionLineColor = MAIN_COLOR
                    }
                }
        )
        startedCompositeDisposable.add(
            viewModel.onShowPuzzleFeedbackObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showPuzzleFeedback)
        )
        startedCompositeDisposable.add(
            binding.backFrameLayout
                .clicks()
                .subscribe { viewModel.close() }
        )
        startedCompositeDisposable.add(
            binding.puzzleView.onPuzzleMotionEventObservable
                .subscribe(viewModel::onPuzzleMotionEvent)
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
        // Info panel fades in from 200 ms to 400 ms, then the puzzle from 400 ms to 700 ms, giving
        // a staggered reveal.
        if (!revealAnimationTriggered) {
            revealAnimationTriggered = true
            binding.infoConstraintLayout.animate().apply {
                startDelay = 200L
                duration = 200L
                interpolator = DecelerateInterpolator()
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
            }
            binding.puzzleView.animate().apply {
                startDelay = 400L
                duration = 300L
                interpolator = DecelerateInterpolator()
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending color updates that would otherwise dereference a null binding.
        drawnLineColorAnimator.cancel()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the back callback here as well as through the lifecycle owner.
        onBackPressedCallback.remove()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.close()
        }
    }

    private fun showPuzzleFeedback(feedbackType: PuzzleFeedbackType) {
        when (feedbackType) {
            PuzzleFeedbackType.SUCCESS -> {
                showFeedbackImage(R.drawable.img_feedback_success)
                drawnLineColorAnimator.cancel()
                // Starts from the line's current color so a tint interrupted mid-way continues
                // smoothly; `ArgbEvaluator` blends each channel instead of interpolating the
                // packed int as a plain number.
                drawnLineColorAnimator.setIntValues(
                    binding.puzzleView.solutionLineColor,
                    0xFF28CD33.toInt()
                )
                drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
                drawnLineColorAnimator.start()
                // After the image cycle finishes, moves the tutorial forward; skipped if the
                // fragment stops first.
                startedCompositeDisposable.add(
                    AndroidSchedulers.mainThread().scheduleDirect(
                        { viewModel.proceed() },
                        2000L,
                        TimeUnit.MILLISECONDS
                    )
                )
            }

            PuzzleFeedbackType.FAILURE -> {
                showFeedbackImage(R.drawable.img_feedback_failure)
                drawnLineColorAnimator.cancel()
                drawnLineColorAnimator.setIntValues(
                    binding.puzzleView.solutionLineColor,
                    0xFFE91145.toInt()
                )
                drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
                drawnLineColorAnimator.start()
                // On failure the drawn solution is cleared after the same 2000 ms so the user can
                // retry.
                startedCompositeDisposable.add(
                    AndroidSchedulers.mainThread().scheduleDirect(
                        { viewModel.clearSolution() },
                        2000L,
                        TimeUnit.MILLISECONDS
                    )
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun showFeedbackImage(imageResId: Int) {
        binding.feedbackImageView.visibility = View.VISIBLE
        binding.feedbackImageView.alpha = 0f
        binding.feedbackImageView.setImageResource(imageResId)
        binding.feedbackImageView.animate().apply {
            startDelay = 0L
            duration = 200L
            alpha(1f)
            // Chains the fade-out to the end of the fade-in, so each call runs the full
            // show-and-hide cycle.
            withEndAction { hideFeedbackImage() }
        }
    }

    /**
     * Default hold of 1400 ms makes the cycle 200 ms fade-in + 1400 ms hold + 400 ms fade-out =
     * 2000 ms, matching the delay before `proceed` or `clearSolution`.
     */
    private fun hideFeedbackImage(delay: Long = 1000L + 400L) {
        binding.feedbackImageView.animate().apply {
            startDelay = delay
            duration = 400L
            alpha(0f)
            withEndAction { binding.feedbackImageView.visibility = View.GONE }
        }
    }

}
