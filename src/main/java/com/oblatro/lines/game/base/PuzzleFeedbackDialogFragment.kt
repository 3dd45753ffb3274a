/*
 * Shows a non-cancelable feedback dialog for one PuzzleFeedback.Type: an image, with an optional
 * label and dimmed background, fades and scales in, stays for FEEDBACK_DELAY, then fades out.
 * newInstance puts the type in the arguments, onCreate reads it, and onCreateView picks resources
 * from it. When the combined animation ends, the dialog dismisses itself and signals
 * PuzzleFeedbackCoordinator through the view model, which releases any
 * showPuzzleFeedbackObservable waiter. The animation pauses in onStop and resumes in onStart.
 */
package com.oblatro.lines.game.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.PuzzleFeedback.Type
import com.oblatro.lines.game.base.databinding.FragmentDialogPuzzleFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PuzzleFeedbackDialogFragment : Hilt_PuzzleFeedbackDialogFragment() {

    private var feedbackType: Type = Type.SUCCESS
    private var _binding: FragmentDialogPuzzleFeedbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window.
     */
    private val binding get() = _binding!!
    internal val viewModel by viewModels<PuzzleFeedbackDialogFragmentViewModel>()

    /**
     * Built on first use in onStart, after onCreateView, because it captures views from binding.
     */
    private val feedbackAnimator: Animator by lazy {
        val animationDuration =
            resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

        val showAnimatorSet = AnimatorSet().apply {
            duration = animationDuration
            playTogether(
                ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.labelTextView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleY", 0f, 1f),
            )
        }

        val hideAnimatorSet = AnimatorSet().apply {
            // The hide phase starts FEEDBACK_DELAY (400 ms) after the show phase ends. The whole
            // sequence lasts twice the medium animation time plus 400 ms.
            startDelay = FEEDBACK_DELAY
            duration = animationDuration
            playTogether(
                ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.labelTextView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleY", 1f, 0f),
            )
        }

        AnimatorSet().apply {
            playSequentially(showAnimatorSet, hideAnimatorSet)
            // dismiss runs before the coordinator is signaled, so a waiter continues only once the
            // dialog is closing.
            doOnEnd {
                dismiss()
                viewModel.onFeedbackShown()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the arguments set by newInstance.
        feedbackType = requireArguments().getSerializable(ARG_FEEDBACK_TYPE) as Type

        setStyle(STYLE_NORMAL, R.style.PuzzleFeedbackTheme)
        // Back presses and outside taps cannot close it, so only the end of the animation
        // dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDialogPuzzleFeedbackBinding.inflate(inflater, container, false)

        val imageRes = when (feedbackType) {
            Type.SUCCESS,
            Type.SUCCESS_CHALLENGE,
            -> R.drawable.img_feedback_success
            Type.FAILURE -> R.drawable.img_feedback_failure
            Type.TIMEOUT -> R.drawable.img_feedback_timeout
            Type.TIMEOUT_ONBOARDING,
            Type.TIMEOUT_CHALLENGE,
            -> R.drawable.img_feedback_timeout_challenge_onboarding
        }
        binding.feedbackImageView.setImageResource(imageRes)

        // Only SUCCESS_CHALLENGE and TIMEOUT_CHALLENGE get a label and a dimmed background. Other
        // types keep the label INVISIBLE, so it still takes its layout space, over a transparent
        // background.
        val labelRes = when (feedbackType) {
            Type.SUCCESS_CHALLENGE -> R.string.all_levels_completed
            Type.TIMEOUT_CHALLENGE -> R.string.time_is_up
            else -> null
        }
        binding.labelTextView.visibility = if (labelRes == null) View.INVISIBLE else View.VISIBLE
        if (labelRes != null) {
            binding.labelTextView.setText(labelRes)
            binding.root.setBackgroundColor(Color.parseColor("#DB000000"))
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Starts only once. Later onStart calls just resume it after onStop paused it, and resume
        // does nothing if the animator is not paused.
        if (!feedbackAnimator.isStarted) {
            feedbackAnimator.start()
        }
        feedbackAnimator.resume()
    }

    override fun onStop() {
        super.onStop()
        feedbackAnimator.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    companion object {

        fun newInstance(feedbackType: Type): PuzzleFeedbackDialogFragment {
            return PuzzleFeedbackDialogFragment().apply {
                arguments = bundleOf(ARG_FEEDBACK_TYPE to feedbackType)
            }
        }

        private const val ARG_FEEDBACK_TYPE = "feedback_type"

        /**
         * Milliseconds the feedback stays fully visible between fade-in and fade-out.
         */
        const val FEEDBACK_DELAY = 400L
    }
}
