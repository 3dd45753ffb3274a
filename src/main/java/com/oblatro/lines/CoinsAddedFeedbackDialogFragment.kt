/*
 * Shows a full-screen, non-cancelable dialog that announces a coin reward, fading in a dimmed
 * backdrop and a "+reward" badge and, when an offer is on, a panel offering double the coins.
 * Arguments passed to newInstance travel in the fragment's bundle and are read in onCreate, then
 * handed to the view model. The view model drives the flow through streams the fragment subscribes
 * to in onStart: a reveal event builds and plays the reveal animation, a hide event plays the exit
 * animation, and a close event dismisses. Each animation's end callback reports back to the view
 * model, which can then emit the next event. Click subscriptions live only between onResume and
 * onPause, and the view model's streams only between onStart and onStop.
 */
package com.oblatro.lines

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.databinding.FragmentDialogCoinsAddedFeedbackBinding
import com.oblatro.lines.game.GameType
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class CoinsAddedFeedbackDialogFragment : Hilt_CoinsAddedFeedbackDialogFragment() {

    private var _binding: FragmentDialogCoinsAddedFeedbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: CoinsAddedFeedbackDialogFragmentViewModel by viewModels()

    /**
     * Cleared, not disposed, in onStop so the same container can take new subscriptions on the
     * next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Cleared in onPause; onResume subscribes the clicks again.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Lazy because resources need an attached context; first read when an animator is built.
     */
    private val mediumAnimTime by lazy {
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }

    /**
     * Each animator is built once and kept, so onStop can pause it and a later onStart can resume
     * it mid-play.
     */
    private var revealRewardAnimator: Animator? = null
    private var hideRewardAnimator: Animator? = null

    private var reward: Int = 0
    private var withOffer: Boolean = false
    private var multiplied: Boolean = false
    /**
     * Null when the argument was not given or is not a GameType, since the cast is safe.
     */
    private var sourceGameType: GameType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CoinsFeedbackTheme)
        // Back presses and outside touches do not dismiss; only the view model's close event does.
        isCancelable = false
        reward = requireArguments().getInt(ARG_REWARD)
        withOffer = requireArguments().getBoolean(ARG_WITH_OFFER)
        multiplied = requireArguments().getBoolean(ARG_MULTIPLIED)
        sourceGameType = requireArguments().getSerializable(ARG_SOURCE_GAME_TYPE) as? GameType
        // The multiplied flag is not passed on; it only picks the badge background below.
        viewModel.init(reward, withOffer, sourceGameType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogCoinsAddedFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts invisible because the reveal animation fades these views in from 0.
        binding.backgroundFaderView.alpha = 0f

        binding.feedbackRewardTextView.text = "+$reward"
        binding.feedbackRewardTextView.alpha = 0f
        binding.feedbackRewardTextView.setBackgroundResource(if (multiplied) com.oblatro.lines.core.R.drawable.ic_coin_success_x2 else com.oblatro.lines.core.R.drawable.ic_coin_success)
        // The offer doubles the reward, e.g. a reward of 50 shows "Get 100".
        binding.offerSubtitleTextView.text = "Get ${reward * 2}"

        binding.offerGroup.visibility = if (withOffer) View.VISIBLE else View.GONE
        // A helper's visibility is applied to the views it references, but not its alpha, so each
        // one is hidden individually.
        binding.offerGroup.referencedIds
            .asSequence()
            .map { binding.root.findViewById<View>(it) }
            .forEach { it.alpha = 0f }

    }

    override fun onStart() {
        super.onStart()
        Log.d("ida_cns", "CoinsAddedFeedbackDialogFragment.onStart")

        // Continues an animation paused in onStop; does nothing before the animator exists.
        revealRewardAnimator?.resume()
        hideRewardAnimator?.resume()

        viewModel.offerTimeoutProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.claimOfferColorPressPanelView.progress = it }
            .let { startedCompositeDisposable.add(it) }

        viewModel.onRevealRewardObservable
            .subscribe {
                Log.d("ida_cns", "CoinsAddedFeedbackDialogFragment.OnRevealReward")
                assembleRevealRewardAnimator()
                revealRewardAnimator?.start()
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.onHideRewardObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("ida_cns", "CoinsAddedFeedbackDialogFragment.OnHideReward")
                assembleHideRewardAnimator()
                hideRewardAnimator?.start()
            }
            .let { startedCompositeDisposable.add(it) }

        viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dismiss() }
            .let { startedCompositeDisposable.add(it) }

        // Subscriptions come first so events sent by these calls are not missed; revealReward runs
        // on every start.
        viewModel.onStart()
        viewModel.revealReward()
    }

    override fun onResume() {
        super.onResume()
        Log.d("ida_cns", "CoinsAddedFeedbackDialogFragment.onResume")

        // throttleFirst passes the first tap and drops others within 400 ms, so a double tap
        // claims once.
        binding.claimOfferColorPressPanelView
            .clicks()
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.claimOffer() }
            .let { resumedCompositeDisposable.add(it) }

        binding.continueButton
            .clicks()
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .subscribe { viewModel.continuePlaying() }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        Log.d("ida_cns", "CoinsAddedFeedbackDialogFragment.onPause")
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        Log.d("ida_cns", "CoinsAddedFeedbackDialogFragment.onStop")

        // Pausing keeps the animation's position so onStart can resume it instead of restarting.
        revealRewardAnimator?.pause()
        hideRewardAnimator?.pause()

        viewModel.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun assembleRevealRewardAnimator() {
        // Reuses the existing animator, so a repeated reveal event restarts it without building a
        // second set.
        if (revealRewardAnimator != null) return

        revealRewardAnimator = AnimatorSet()
            .apply {
                // The set's duration is applied to every child animator.
                duration = mediumAnimTime
                playTogether(
                    buildList {
                        add(ObjectAnimator.ofFloat(binding.backgroundFaderView, "alpha", 0f, 1f))
                        add(ObjectAnimator.ofFloat(binding.feedbackRewardTextView, "alpha", 0f, 1f))
                        add(ObjectAnimator.ofFloat(binding.feedbackRewardTextView, "scaleX", 0f, 1f))
                        add(ObjectAnimator.ofFloat(binding.feedbackRewardTextView, "scaleY", 0f, 1f))
                        // Offer views are animated only when the offer group is shown.
                        if (withOffer) {
                            binding.offerGroup.referencedIds
                                .asSequence()
                                .map { binding.root.findViewById<View>(it) }
                                .map { ObjectAnimator.ofFloat(it, "alpha", 0f, 1f) }
                                .forEach(::add)
                        }
                    }
                )
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Android also calls this after a cancel, so the view model hears about it
                        // either way.
                        viewModel.onRewardRevealed()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
            }
    }

    private fun assembleHideRewardAnimator() {
        // Same guard as the reveal animator: the exit animation is built at most once.
        if (hideRewardAnimator != null) return

        hideRewardAnimator = AnimatorSet()
            .apply {

                // Phase one fades out the offer views; empty when there is no offer.
                val step1AnimatorList =
                    if (withOffer) binding.offerGroup.referencedIds
                        .asSequence()
                        .map { binding.root.findViewById<View>(it) }
                        .map { ObjectAnimator.ofFloat(it, "alpha", 1f, 0f) }
                        .toList()
                    else emptyList()

                // Margin in pixels; at a density of 2.625 this is 168 px.
                val offsetPx = 64f.dpToPx()

                // End values come from the current layout, e.g. a 1080 px root gives translationX
                // 540 - 168 = 372, shifting the badge right of centre, while translationY lifts
                // its unscaled top 168 px above the parent's top.
                val step2AnimatorList = listOf(
                    ObjectAnimator.ofFloat(binding.backgroundFaderView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.feedbackRewardTextView, "scaleX", 1f, 0.2f),
                    ObjectAnimator.ofFloat(binding.feedbackRewardTextView, "scaleY", 1f, 0.2f),
                    ObjectAnimator.ofFloat(
                        binding.feedbackRewardTextView,
                        "translationX",
                        0f,
                        binding.root.width / 2f - offsetPx
                    ),
                    ObjectAnimator.ofFloat(
                        binding.feedbackRewardTextView,
                        "translationY",
                        0f,
                        -(binding.feedbackRewardTextView.y + offsetPx)
                    ),
                )

                // With an offer the two phases play one after the other, each taking
                // mediumAnimTime; without one only the shrink-and-slide phase plays.
                if (step1AnimatorList.isNotEmpty())
                    playSequentially(
                        AnimatorSet().apply {
                            duration = mediumAnimTime
                            playTogether(step1AnimatorList)
                        },
                        AnimatorSet().apply {
                            duration = mediumAnimTime
                            playTogether(step2AnimatorList)
                        }
                    )
                else {
                    duration = mediumAnimTime
                    playTogether(step2AnimatorList)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Tells the view model the badge has left the screen, after which it may
                        // send its close event.
                        viewModel.onRewardHidden()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
            }
    }

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    companion object {
        private const val ARG_REWARD = "reward"
        private const val ARG_WITH_OFFER = "with_offer"
        private const val ARG_MULTIPLIED = "multiplied"
        private const val ARG_SOURCE_GAME_TYPE = "source_game_type"

        /**
         * Values go into the arguments bundle so they survive the fragment being recreated;
         * sourceGameType may be null.
         */
        fun newInstance(
            reward: Int,
            withOffer: Boolean = false,
            multiplied: Boolean = false,
            sourceGameType: GameType? = null
        ) = CoinsAddedFeedbackDialogFragment()
            .apply {
                arguments = bundleOf(
                    ARG_REWARD to reward,
                    ARG_WITH_OFFER to withOffer,
                    ARG_MULTIPLIED to multiplied,
                    ARG_SOURCE_GAME_TYPE to sourceGameType
                )
            }

    }

}
