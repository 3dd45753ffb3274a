/*
 * Runs a guided puzzle screen by binding view model streams to the puzzle view, an outcome overlay
 * and a feedback image, and sending puzzle touches and clicks on the next panel back to the view
 * model. Every subscription, plus a delayed solution clear, goes into one CompositeDisposable that
 * is filled in onStart and cleared in onStop. The binding and the two view lists are set up in
 * onCreateView and released in onDestroyView, and all UI callbacks assume they run between those
 * two calls. The host learns that onboarding has ended through getOnOnboardingCompleteObservable.
 */
package com.oblatro.lines.onboarding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import com.oblatro.lines.core.R as CoreR
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingClassicLinesBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ClassicLinesOnboardingFragment : Hilt_ClassicLinesOnboardingFragment() {

    private var _binding: FragmentOnboardingClassicLinesBinding? = null

    private val viewModel: ClassicLinesOnboardingFragmentViewModel by viewModels()
    /**
     * Throws if read outside the onCreateView to onDestroyView window, which is why animations
     * whose callbacks read it are cancelled before _binding is set to null.
     */
    private val binding get() = _binding!!
    /**
     * Filled in onCreateView and emptied in onDestroyView, so a recreated view never adds
     * duplicates or keeps old views alive.
     */
    private val inProgressViewList = mutableListOf<View>()
    private val outcomeViewList = mutableListOf<View>()
    /**
     * Only the duration and the update listener are fixed here; start and end colors and the
     * evaluator are set before each start in showPuzzleFeedback.
     */
    private val drawnLineColorAnimator = ValueAnimator().apply {
        duration = 200
        addUpdateListener {
            val colorInt = it.animatedValue as Int
            binding.puzzleView.solutionLineColor = colorInt
        }
    }

    /**
     * clear() rather than dispose() is used on this, so the same container can accept new
     * subscriptions on the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate, so it runs once per fragment instance rather than once per view
        // creation.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingClassicLinesBinding.inflate(
            inflater,
            container,
            false
        )
        inProgressViewList.add(binding.infoImageView)
        inProgressViewList.add(binding.infoTextView)
        inProgressViewList.add(binding.puzzleView)
        outcomeViewList.add(binding.outcomeFaderView)
        outcomeViewList.add(binding.outcomeTextView)
        outcomeViewList.add(binding.nextColorPressPanelView)
        outcomeViewList.add(binding.nextTextView)
        outcomeViewList.add(binding.nextImageView)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.tutorialStatusObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showTutorialStatus(it) }
            .let { startedCompositeDisposable.add(it) }
        // Each view model stream is moved to the main thread because its subscriber changes views.
        viewModel.puzzleLayoutObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.puzzleLayout = it
            }
            .let { startedCompositeDisposable.add(it) }
        viewModel.puzzleSolutionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.puzzleView.puzzleSolution = it
                // An empty solution resets the colors; the running tween is cancelled first so its
                // next update can't overwrite the reset values.
                if (it.lines.isEmpty()) {
                    drawnLineColorAnimator.cancel()
                    binding.puzzleView.layoutLineColor = FIGURE_COLOR
                    binding.puzzleView.solutionLineColor = MAIN_COLOR
                }
            }
            .let { startedCompositeDisposable.add(it) }
        viewModel.onShowPuzzleFeedbackObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showPuzzleFeedback(it) }
            .let { startedCompositeDisposable.add(it) }
        // Touch events are forwarded as the puzzle view emits them, with no thread switch.
        binding.puzzleView.onPuzzleMotionEventObservable
            .subscribe { viewModel.onPuzzleMotionEvent(it) }
            .let { startedCompositeDisposable.add(it) }
        binding.nextColorPressPanelView
            .clicks()
            .subscribe { viewModel.proceed() }
            .let { startedCompositeDisposable.add(it) }
    }

    override fun onStop() {
        super.onStop()
        // Also cancels a pending delayed clearSolution, so a failure shown just before stopping
        // does not clear the puzzle later.
        startedCompositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        drawnLineColorAnimator.cancel()
        binding.feedbackImageView.animate().cancel()
        inProgressViewList.clear()
        outcomeViewList.clear()
        _binding = null
    }

    fun getOnOnboardingCompleteObservable(): Observable<Unit> =
        viewModel.onOnboardingCompleteObservable

    private fun showTutorialStatus(status: ClassicLinesOnboardingTutorialStatus) {
        when (status) {
            ClassicLinesOnboardingTutorialStatus.IN_PROGRESS -> {
                hideViewList(viewList = outcomeViewList)
                binding.starsAnimationView.visibility = View.GONE
            }
            ClassicLinesOnboardingTutorialStatus.COMPLETE -> {
                showViewList(viewList = outcomeViewList)
                binding.starsAnimationView.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    private fun showViewList(
        viewList: List<View>
    ) {
        // The view is made visible before its 200 ms fade to full alpha so the fade can be seen;
        // starting this also replaces an alpha fade already running on the view.
        viewList.asSequence().forEach { view ->
            view.visibility = View.VISIBLE
            view.animate().apply {
                startDelay = 0L
                duration = 200L
                alpha(1f)
            }
        }
    }

    private fun hideViewList(
        viewList: List<View>
    ) {
        // GONE is set only in the end action, so the view fades out before it leaves the layout.
        // An end action is skipped when its animation is cancelled, so a hide cut short by a show
        // leaves the view visible.
        viewList.asSequence().forEach { view ->
            view.animate().apply {
                startDelay = 0L
                duration = 200L
                alpha(0f)
                withEndAction {
                    view.visibility = View.GONE
                }
            }
        }
    }

    private fun showPuzzleFeedback(feedbackType: FeedbackType) {
        when (feedbackType) {
            FeedbackType.SUCCESS -> {
                showFeedbackImage(imageResId = CoreR.drawable.img_feedback_success)
                drawnLineColorAnimator.cancel()
                // Starts from the current line color, so a new result that arrives mid-tween
                // continues smoothly from the color on screen.
                drawnLineColorAnimator.setIntValues(
                    binding.puzzleView.solutionLineColor,
                    -0xd732cd
                )
                drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
                drawnLineColorAnimator.start()
            }
            FeedbackType.FAILURE -> {
                showFeedbackImage(imageResId = CoreR.drawable.img_feedback_failure)
                drawnLineColorAnimator.cancel()
                drawnLineColorAnimator.setIntValues(
                    binding.puzzleView.solutionLineColor,
                    -0x16eebb
                )
                drawnLineColorAnimator.setEvaluator(ArgbEvaluator())
                drawnLineColorAnimator.start()
                // Clears the drawn solution 2000 ms after a failure, which matches the feedback
                // image's full cycle of 200 + 1400 + 400 ms. If the view model then emits an empty
                // solution, the subscriber above restores the default colors.
                AndroidSchedulers.mainThread().scheduleDirect(
                    { viewModel.clearSolution() },
                    2000L,
                    TimeUnit.MILLISECONDS
                ).let {
                    startedCompositeDisposable.add(it)
                }
            }
            else -> Unit
        }
    }

    /**
     * Alpha is reset to 0 before each fade-in, so repeated feedback always starts from hidden. Its
     * end action chains straight into hideFeedbackImage.
     */
    private fun showFeedbackImage(@DrawableRes imageResId: Int) {
        binding.feedbackImageView.visibility = View.VISIBLE
        binding.feedbackImageView.alpha = 0f
        binding.feedbackImageView.setImageResource(imageResId)
        binding.feedbackImageView.animate()
            .apply {
                startDelay = 0L
                duration = 200L
                alpha(1f)
                withEndAction { hideFeedbackImage() }
            }
    }

    /**
     * With the default delay, the image stays fully shown for 1400 ms, fades out over 400 ms, and
     * is then set to GONE.
     */
    private fun hideFeedbackImage(
        delay: Long = 1400L
    ) {
        binding.feedbackImageView.animate()
            .apply {
                startDelay = delay
                duration = 400L
                alpha(0f)
                withEndAction {
                    binding.feedbackImageView.visibility = View.GONE
                }
            }
    }

    companion object {

        /**
         * These two colors are restored whenever an empty solution arrives: FIGURE_COLOR for the
         * layout lines and MAIN_COLOR for the drawn lines.
         */
        private val FIGURE_COLOR = Color.parseColor("#C5E8BE")
        private val MAIN_COLOR = Color.parseColor("#39A153")

        /**
         * Takes no arguments, so the fragment depends only on state its view model creates in
         * init.
         */
        fun newInstance(): ClassicLinesOnboardingFragment {
            return ClassicLinesOnboardingFragment()
        }
    }
}
