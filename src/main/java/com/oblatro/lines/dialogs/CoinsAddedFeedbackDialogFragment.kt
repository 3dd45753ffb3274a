/*
 * Shows a non-cancelable dialog that reveals a coin reward, can offer to double it, then animates
 * the reward away and closes. newInstance packs the reward settings into arguments. onCreate reads
 * them back and hands them to the view model, and onViewCreated sets every animated view to
 * transparent. From onStart the fragment follows view-model streams: a reveal event builds and
 * runs the fade-in animator, whose end reports onRewardRevealed; a hide event runs the fly-away
 * animator, whose end reports onRewardHidden; a close event dismisses. Button clicks are wired
 * only while resumed, and animators pause in onStop and resume in onStart.
 */
package com.oblatro.lines.dialogs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.R
import com.oblatro.lines.databinding.FragmentDialogCoinsAddedFeedbackBinding
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class CoinsAddedFeedbackDialogFragment : Hilt_CoinsAddedFeedbackDialogFragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentDialogCoinsAddedFeedbackBinding? = null

    /**
     * Throws IllegalStateException when read outside that window, for example if a stream event
     * arrives after the view has been destroyed.
     */
    private val binding
        get() = checkNotNull(_binding)

    private val viewModel: CoinsAddedFeedbackDialogFragmentViewModel by viewModels()

    /**
     * These defaults are always overwritten from the arguments in onCreate.
     */
    private var reward: Int = 0
    private var withOffer: Boolean = false
    private var multiplied: Boolean = false
    private var sourceGameType: String? = null

    /**
     * Each disposable is tied to one lifecycle pair: this one is cleared in onStop and the next
     * one in onPause. clear() rather than dispose() leaves them usable for the next onStart or
     * onResume.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Lazy, because resources can only be read once the fragment is attached. The platform's
     * medium animation duration is given in milliseconds.
     */
    private val mediumAnimTime by lazy {
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }
    /**
     * Each animator is built at most once, on its first event, and kept so onStop and onStart can
     * pause and resume it.
     */
    private var revealRewardAnimator: Animator? = null
    private var hideRewardAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With isCancelable false, back presses and outside touches do not dismiss the dialog;
        // only the close stream does.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CoinsFeedbackTheme)
        isCancelable = false

        // requireArguments throws if the fragment was created without the bundle that newInstance
        // sets. The source game type may be null.
        reward = requireArguments().getInt(ARG_REWARD)
        withOffer = requireArguments().getBoolean(ARG_WITH_OFFER)
        multiplied = requireArguments().getBoolean(ARG_MULTIPLIED)
        sourceGameType = requireArguments().getString(ARG_SOURCE_GAME_TYPE)

        viewModel.init(reward, withOffer, sourceGameType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDialogCoinsAddedFeedbackBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Starts fully transparent so the reveal animator's 0 to 1 fade has nothing to jump from.
        binding.backgroundFaderView.alpha = 0f

        // For a reward of 50 this shows "+50".
        binding.feedbackRewardTextView.text = "+$reward"
        binding.feedbackRewardTextView.alpha = 0f
        // The multiplied flag only swaps the coin background to its x2 variant.
        binding.feedbackRewardTextView.setBackgroundResource(
            if (multiplied) com.oblatro.lines.ui.R.drawable.ic_coin_success_x2 else
                com.oblatro.lines.ui.R.drawable.ic_coin_success
        )

        // The offer is twice the reward, so a reward of 50 reads "Get 100".
        binding.offerSubtitleTextView.text = "Get ${reward * 2}"
        binding.offerGroup.visibility = if (withOffer) View.VISIBLE else View.GONE
        // Each view the group references is looked up by id and set to alpha 0 on its own, so the
        // reveal animator can fade it in.
        binding.offerGroup.referencedIds.asSequence()
            .map {
                binding.root.findViewById<View>(it)
            }
            .forEach {
                it.alpha = 0f
            }
    }

    override fun onStart() {

        super.onStart()

        Log
            .d("ida_cns", "CoinsAddedFeedbackDialogFragment.onStart")

        // Continues animators paused in onStop from where they stopped. Both are null before their
        // first event.
        revealRewardAnimator?.resume()
        hideRewardAnimator?.resume()

        // Moved to the main thread because each value is written into a view.
        startedCompositeDisposable.add(
            viewModel
                .offerTimeoutProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.claimOfferColorPressPanelView.progress = it
                }
        )

        // Unlike the other subscriptions here, this one has no observeOn, so the animator is built
        // and started on whatever thread the stream emits on.
        startedCompositeDisposable.add(
            viewModel
                .onRevealRewardObservable
                .subscribe {

                    Log
                        .d("ida_cns", "CoinsAddedFeedbackDialogFragment.OnRevealReward")

                    // Builds the animator only on the first event; later events restart the same
                    // instance.
                    assembleRevealRewardAnimator()

                    revealRewardAnimator?.start()
                }
        )

        startedCompositeDisposable.add(
            viewModel
                .onHideRewardObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    Log
                        .d("ida_cns", "CoinsAddedFeedbackDialogFragment.OnHideReward")

                    assembleHideRewardAnimator()

                    hideRewardAnimator?.start()
                }
        )

        startedCompositeDisposable.add(
            viewModel
                .onCloseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismiss()
                }
        )

        // The subscriptions above are registered before these calls, so events these calls emit
        // are already observed.
        viewModel.onStart()

        // Runs on every onStart, including a return from the background.
        viewModel.revealReward()
    }

    override fun onResume() {

        super.onResume()

        Log
            .d("ida_cns", "CoinsAddedFeedbackDialogFragment.onResume")

        // Clicks are observed only while resumed. throttleFirst passes the first tap and drops any
        // others within 400 ms, so a double tap calls claimOffer once.
        resumedCompositeDisposable.add(
            binding.claimOfferColorPressPanelView
                .clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    viewModel.claimOffer()
                }
        )

        resumedCompositeDisposable.add(
            binding.continueButton
                .clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    viewModel.continuePlaying()
                }
        )
    }

    override fun onPause() {
        super.onPause()

        Log
            .d("ida_cns", "CoinsAddedFeedbackDialogFragment.onPause")

        // clear() keeps the disposable reusable when onResume subscribes again.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {

        super.onStop()

        Log
            .d("ida_cns", "CoinsAddedFeedbackDialogFragment.onStop")

        // A paused animator does not fire onAnimationEnd, so the view model hears of a finished
        // reveal or hide only after onStart resumes it.
        revealRewardAnimator?.pause()
        hideRewardAnimator?.pause()

        viewModel.onStop()

        // Clearing here stops stream events from reaching the binding once the fragment is no
        // longer started.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

    companion object {

        private const val ARG_REWARD = "reward"
        private const val ARG_WITH_OFFER = "with_offer"
        private const val ARG_MULTIPLIED = "multiplied"
        private const val ARG_SOURCE_GAME_TYPE = "source_game_type"

        /**
         * The values go into the arguments bundle so they are still there when the framework
         * recreates the fragment.
         */
        fun newInstance(
            reward: Int,
            withOffer: Boolean = false,
            multiplied: Boolean = false,
            sourceGameType: String? = null
        ) =
            CoinsAddedFeedbackDialogFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_REWARD to reward,
                        ARG_WITH_OFFER to withOffer,
                        ARG_MULTIPLIED to multiplied,
                        ARG_SOURCE_GAME_TYPE to sourceGameType
                    )
                }
    }

    /**
     * Fades in the background and the reward text and scales the text up from 0 to full size. When
     * withOffer is true it also fades in every view the offer group references. The set's duration
     * applies to every child, so all of them run together. The early return keeps the first
     * instance for pause and resume.
     */
    private fun assembleRevealRewardAnimator() {

        if (revealRewardAnimator != null)
            return

        revealRewardAnimator =
            AnimatorSet()
                .apply {

                    duration = mediumAnimTime

                    playTogether(

                        mutableListOf<Animator>(
                            ObjectAnimator.ofFloat(
                                binding.backgroundFaderView,
                                "alpha",
                                0f, 1f
                            ),
                            ObjectAnimator.ofFloat(
                                binding.feedbackRewardTextView,
                                "alpha",
                                0f, 1f
                            ),
                            ObjectAnimator.ofFloat(
                                binding.feedbackRewardTextView,
                                "scaleX",
                                0f, 1f
                            ),
                            ObjectAnimator.ofFloat(
                                binding.feedbackRewardTextView,
                                "scaleY",
                                0f, 1f
                            )
                        )
                            .apply {

                                // Without an offer the group is GONE, so its views are not
                                // animated.
                                if (withOffer) {
                                    addAll(
                                        binding.offerGroup.referencedIds.asSequence()
                                            .map {
                                                binding.root.findViewById<View>(it)
                                            }
                                            .map {
                                                ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
                                            }
                                            .toList()
                                    )
                                }
                            }
                    )

                    addListener(object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {

                        }

                        // Animator also calls onAnimationEnd after a cancel, so a cancelled reveal
                        // still reports onRewardRevealed.
                        override fun onAnimationEnd(animation: Animator) {
                            viewModel.onRewardRevealed()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                }
    }

    /**
     * Builds the exit animation. With an offer, the offer views fade out first, and then the
     * reward shrinks and moves while the background fades. Without an offer, only the second stage
     * plays.
     */
    private fun assembleHideRewardAnimator() {

        if (hideRewardAnimator != null)
            return

        hideRewardAnimator =
            AnimatorSet().apply {

                val hideOfferItemAnimators =
                    if (withOffer) {
                        binding.offerGroup.referencedIds.asSequence()
                            .map {
                                binding.root.findViewById<View>(it)
                            }
                            .map {
                                ObjectAnimator.ofFloat(it, "alpha", 1f, 0f)
                            }
                            .toList()
                    } else {
                        emptyList()
                    }

                // Shrinks the reward to 20% and moves it right by half the root width minus 64 dp,
                // and up by its own y plus 64 dp. With a 1080 px root at density 3, it moves 540 −
                // 192 = 348 px right. From y = 600 it moves 792 px up. These targets are measured
                // once, when the animator is first built.
                val moveRewardToCenterAnimator =
                    listOf(

                        ObjectAnimator.ofFloat(
                            binding.backgroundFaderView,
                            "alpha",
                            1f, 0f
                        ),

                        ObjectAnimator.ofFloat(
                            binding.feedbackRewardTextView,
                            "scaleX",
                            1f, 0.2f
                        ),
                        ObjectAnimator.ofFloat(
                            binding.feedbackRewardTextView,
                            "scaleY",
                            1f, 0.2f
                        ),

                        ObjectAnimator.ofFloat(
                            binding.feedbackRewardTextView,
                            "translationX",
                            0f,
                            binding.root.width / 2f - dpToPx(64f)
                        ),
                        ObjectAnimator.ofFloat(
                            binding.feedbackRewardTextView,
                            "translationY",
                            0f,

                            -(binding.feedbackRewardTextView.y + dpToPx(64f))
                        ),
                    )

                // With an offer, the total time is twice mediumAnimTime (two stages of 400 ms give
                // 800 ms if the config value is 400). Without one, it is a single mediumAnimTime.
                if (hideOfferItemAnimators.isNotEmpty()) {

                    val hideOfferItemsAnimatorSet =
                        AnimatorSet()
                            .apply {

                                duration = mediumAnimTime

                                playTogether(hideOfferItemAnimators)
                            }

                    val moveRewardToCenterAnimatorSet =
                        AnimatorSet()
                            .apply {

                                duration = mediumAnimTime

                                playTogether(moveRewardToCenterAnimator)
                            }

                    // The reward starts moving only after every offer view has finished fading
                    // out.
                    playSequentially(hideOfferItemsAnimatorSet, moveRewardToCenterAnimatorSet)

                } else {

                    // Here the duration is set on the outer set, which applies it to every child
                    // animator.
                    duration = mediumAnimTime

                    playTogether(moveRewardToCenterAnimator)
                }

                addListener(
                    object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                            // The end callback reports the finished hide to the view model. As
                            // with the reveal, a cancel also reaches this callback.
                            viewModel.onRewardHidden()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    }
                )
            }
    }
}
