/*
 * Shows one feedback image, plus a label over a backdrop for the two challenge types, then
 * dismisses itself after a timed animation. newInstance puts the type in the arguments bundle, and
 * onCreate reads it before the view is built. The animator fades and scales the views in, holds,
 * and fades them out. When it ends, the dialog is dismissed and the view model tells the
 * coordinator. Lifecycle callbacks start the animator once, pause it on stop and resume it on
 * start.
 */
package com.oblatro.lines.puzzlefeedback

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.puzzlefeedback.PuzzleFeedback.Type
import com.oblatro.lines.puzzlefeedback.databinding.FragmentDialogPuzzleFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PuzzleFeedbackDialogFragment: Hilt_PuzzleFeedbackDialogFragment() {

    private var feedbackType: PuzzleFeedback.Type = PuzzleFeedback.Type.SUCCESS
    internal val viewModel: PuzzleFeedbackDialogFragmentViewModel by viewModels()

    private var _binding: FragmentDialogPuzzleFeedbackBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so instances should come from
        // newInstance.
        feedbackType = requireArguments().getSerializable(ARG_FEEDBACK_TYPE) as PuzzleFeedback.Type
        setStyle(STYLE_NORMAL, R.style.PuzzleFeedbackTheme)
        // Back presses and outside taps cannot close the dialog, so it closes only when the
        // animation ends.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogPuzzleFeedbackBinding.inflate(inflater, container, false)

        val imageResId = when(feedbackType) {
            Type.SUCCESS, Type.SUCCESS_CHALLENGE -> R.drawable.img_feedback_success
            Type.FAILURE -> R.drawable.img_feedback_failure
            Type.TIMEOUT -> R.drawable.img_feedback_timeout
            Type.TIMEOUT_ONBOARDING, Type.TIMEOUT_CHALLENGE -> R.drawable.img_feedback_timeout_challenge_onboarding
        }
        binding.feedbackImageView.setImageResource(imageResId)

        val labelResId: Int? = when(feedbackType) {
            Type.SUCCESS_CHALLENGE -> R.string.all_levels_completed
            Type.TIMEOUT_CHALLENGE -> R.string.time_is_up
            else -> null
        }
        // INVISIBLE rather than GONE keeps the label's layout space.
        binding.labelTextView.visibility = if (labelResId == null) View.INVISIBLE else View.VISIBLE
        if (labelResId != null) {
            binding.labelTextView.setText(labelResId)
           // Only labelled types get the parsed backdrop color; the rest leave the root
           // transparent.
           binding.root.setBackgroundColor(Color.parseColor("#DB000000"))
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        return binding.root
    }

    /**
     * Built lazily on first access in onStart, after onCreateView has set the binding, so the
     * views exist when the animators capture them.
     */
    private val feedbackAnimator by lazy {
        val animDuration =
            resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        val appearAnimatorSet = AnimatorSet().apply {
            duration = animDuration
            playTogether(
                ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.labelTextView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleY", 0f, 1f)
            )
        }
        val disappearAnimatorSet = AnimatorSet().apply {
            // With d the medium animation time, the sequence takes d to appear, holds for
            // FEEDBACK_DELAY of 400 ms, then takes d to disappear.
            startDelay = FEEDBACK_DELAY
            duration = animDuration
            playTogether(
                ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.labelTextView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(binding.feedbackImageView, "scaleY", 1f, 0f)
            )
        }
        AnimatorSet().apply {
            playSequentially(appearAnimatorSet, disappearAnimatorSet)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // dismiss runs before the view model call, so completion is signalled after the
                // dialog is asked to close.
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                    viewModel.onFeedbackShown()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Starting only once stops the appear phase from replaying each time the fragment comes
        // back to the foreground.
        if (!feedbackAnimator.isStarted) {
            feedbackAnimator.start()
        }
        // Resumes a sequence paused in onStop; it does nothing when the sequence is not paused.
        feedbackAnimator.resume()
    }

    override fun onStop() {
        super.onStop()
        feedbackAnimator.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until onCreateView runs again.
        _binding = null
    }

    companion object {
        private const val ARG_FEEDBACK_TYPE = "feedback_type"
        /**
         * Hold time in milliseconds between the appear and disappear phases.
         */
        const val FEEDBACK_DELAY = 400L

        fun newInstance(feedbackType: PuzzleFeedback.Type): PuzzleFeedbackDialogFragment {
            return PuzzleFeedbackDialogFragment().apply {
                // The enum type is Serializable, so onCreate can read it back with
                // getSerializable.
                arguments = bundleOf(
                    ARG_FEEDBACK_TYPE to feedbackType
                )
            }
        }
    }
}
