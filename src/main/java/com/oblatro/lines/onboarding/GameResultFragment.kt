/*
 * Shows the onboarding game result screen: it fills in the reward amount, hides the reveal views,
 * then plays a three-stage reveal animation once the fragment is resumed. Between onStart and
 * onStop it subscribes to two view model streams. One sets the title, message and button text from
 * the challenge progress, and the other highlights the chosen feedback emoji. Between onResume and
 * onPause, clicks on the three emoji panels and the next panel are passed to the view model. The
 * reveal animator is kept in a field so it can be paused, resumed and cancelled with the
 * lifecycle, and so it is built only once per view.
 */
package com.oblatro.lines.onboarding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.common.base.Optional
import com.oblatro.lines.onboarding.databinding.FragmentChallengeGameResultBinding
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameResultFragment : Hilt_GameResultFragment() {

    companion object {
        /**
         * Takes no arguments; all screen data comes from the view model.
         */
        fun newInstance(): GameResultFragment = GameResultFragment()
    }

    private val viewModel: GameResultFragmentViewModel by viewModels()

    /**
     * Set in onCreateView and reset to null in onDestroyView, so the binding exists only while the
     * view does.
     */
    private var _binding: FragmentChallengeGameResultBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Holds the onStart subscriptions, which onStop disposes. Calling clear rather than dispose
     * keeps the container usable, so the next onStart can add to it again.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the onResume click subscriptions, which onPause clears the same way.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Stays non-null from the first revealResult until onDestroyView, and while it is set
     * revealResult does nothing.
     */
    private var revealResultAnimator: Animator? = null

    /**
     * Views that fade in together in the second reveal stage. onDestroyView empties it, so a
     * recreated view does not add a second set.
     */
    private val bottomViewList = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so it logs once per fragment creation, not each time the view is
        // recreated.
        viewModel.logScreenOpen()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentChallengeGameResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reward appears twice, for example 50 becomes "50" in the coin badge and "+50" in the
        // floating text.
        val perGameReward = viewModel.getPerGameReward()

        binding.rewardCoinTextView.text = "$perGameReward"
        binding.gameRewardTextView.text = "+$perGameReward"

        bottomViewList.add(binding.centerContentConstraintLayout)
        bottomViewList.add(binding.nextColorPressPanelView)
        bottomViewList.add(binding.nextTextView)

        // Every reveal view starts GONE and is made VISIBLE by its stage's onAnimationStart. The
        // alpha, scale and offsets set here become the animators' start values.
        binding.radiantGlowImageView.run {
            alpha = 0f
            visibility = View.GONE
        }

        binding.giftImageView.run {
            rotation = 0f
            // The gift starts 196dp below its place at quarter size, and stage one brings it to an
            // offset of 0 and full size.
            translationY = dpToPx(196f, requireContext())
            scaleX = 0.25f
            scaleY = 0.25f
            visibility = View.GONE
        }

        binding.gameRewardTextView.run {
            // The reward text starts 100dp above its place and drops into position in stage two.
            translationY = dpToPx(-100f, requireContext())
            alpha = 0f
            visibility = View.GONE
        }

        binding.coinConstraintLayout.run {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
            visibility = View.GONE
        }

        binding.ribbonFrameLayout.run {
            alpha = 0f
            visibility = View.GONE
        }

        bottomViewList.forEach {
            it.alpha = 0f
            it.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()

        // Progress is drawn on the main thread until onStop disposes the subscription.
        viewModel.challengeProgressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showChallengeProgress(it)
                }.also {
                    startedCompositeDisposable.add(it)
                }

        // The highlight follows the view model state, not the raw clicks.
        viewModel.selectedEmojiObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showSelectedEmoji(it)
                }.also {
                    startedCompositeDisposable.add(it)
                }
    }

    override fun onResume() {
        super.onResume()

        // Clicks change no UI directly; the new selection comes back through
        // selectedEmojiObservable.
        binding.angryEmojiFrameLayout.clicks().subscribe {
            viewModel.selectFeedbackEmoji(FeedbackEmojiType.ANGRY)
        }.also {
            resumedCompositeDisposable.add(it)
        }

        binding.neutralEmojiFrameLayout.clicks().subscribe {
            viewModel.selectFeedbackEmoji(FeedbackEmojiType.NEUTRAL)
        }.also {
            resumedCompositeDisposable.add(it)
        }

        binding.happyEmojiFrameLayout.clicks().subscribe {
            viewModel.selectFeedbackEmoji(FeedbackEmojiType.HAPPY)
        }.also {
            resumedCompositeDisposable.add(it)
        }

        binding.nextColorPressPanelView.clicks().subscribe {
            viewModel.proceed()
        }.also {
            resumedCompositeDisposable.add(it)
        }

        // Continues a reveal that onPause froze. On the first resume the field is null and
        // revealResult builds the animator; on later resumes revealResult returns at once.
        revealResultAnimator?.resume()

        revealResult()
    }

    override fun onPause() {
        super.onPause()

        // Clicks are ignored while paused, and the reveal holds its current frame.
        resumedCompositeDisposable.clear()
        revealResultAnimator?.pause()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        bottomViewList.clear()
        // Cancelling and clearing the field lets the next view, reset by onViewCreated, play its
        // own reveal from the start.
        revealResultAnimator?.cancel()
        revealResultAnimator = null
        _binding = null
    }

    // Plays the reveal in three sequential stages: glow and gift, bottom views and reward, then coin and ribbon.
    private fun revealResult() {
        // Prevents a second sequence when onResume runs again.
        if (revealResultAnimator != null) {
            return
        }

        // Stage one lasts 600 ms: the glow fades in while the gift grows from 0.25 to 1 and rises
        // from 196dp to 0. Each start value is read from the view's current property.
        val revealRadiantGlowAndGiftAnimation = AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(binding.radiantGlowImageView, "alpha", binding.radiantGlowImageView.alpha, 1f),
                    ObjectAnimator.ofFloat(binding.giftImageView, "scaleX", binding.giftImageView.scaleX, 1f),
                    ObjectAnimator.ofFloat(binding.giftImageView, "scaleY", binding.giftImageView.scaleY, 1f),
                    ObjectAnimator.ofFloat(binding.giftImageView, "translationY", binding.giftImageView.translationY, 0f)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.radiantGlowImageView.visibility = View.VISIBLE
                    binding.giftImageView.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }
            })

            startDelay = 0L
            duration = 600L
        }

        // Stage two waits 200 ms, then over 450 ms fades in the bottom views and the reward text,
        // drops the text into place and tilts the gift to -15 degrees.
        val revealBottomAndRewardAnimation = AnimatorSet().apply {
            val animator = mutableListOf<Animator>().apply {
                bottomViewList.forEach {
                    add(ObjectAnimator.ofFloat(it, "alpha", it.alpha, 1f))
                }

                add(ObjectAnimator.ofFloat(binding.gameRewardTextView, "alpha", binding.gameRewardTextView.alpha, 1f))
                add(ObjectAnimator.ofFloat(binding.gameRewardTextView, "translationY", binding.gameRewardTextView.translationY, 0f))
                add(ObjectAnimator.ofFloat(binding.giftImageView, "rotation", binding.giftImageView.rotation, -15f))
            }

            playTogether(animator)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    bottomViewList.forEach {
                        it.visibility = View.VISIBLE
                    }
                    binding.gameRewardTextView.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }
            })

            startDelay = 200L
            duration = 450L
        }

        // Stage three waits 500 ms, then over 300 ms shrinks and fades out the gift and the reward
        // text while the coin badge grows in and the ribbon fades in. Unlike the earlier stages,
        // it uses fixed start values.
        val revealingFinishAnimation = AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(binding.giftImageView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.giftImageView, "scaleX", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.giftImageView, "scaleY", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.gameRewardTextView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.gameRewardTextView, "scaleX", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.gameRewardTextView, "scaleY", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.coinConstraintLayout, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(binding.coinConstraintLayout, "scaleX", 0f, 1f),
                    ObjectAnimator.ofFloat(binding.coinConstraintLayout, "scaleY", 0f, 1f),
                    ObjectAnimator.ofFloat(binding.ribbonFrameLayout, "alpha", 0f, 1f)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.coinConstraintLayout.visibility = View.VISIBLE
                    binding.ribbonFrameLayout.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }
            })

            startDelay = 500L
            duration = 300L
        }

        // The outer set gives no duration of its own, so each stage keeps its own duration.
        // Counting each stage's start delay, the whole reveal lasts about 0+600 + 200+450 +
        // 500+300 = 2050 ms.
        revealResultAnimator = AnimatorSet().apply {
            playSequentially(revealRadiantGlowAndGiftAnimation, revealBottomAndRewardAnimation, revealingFinishAnimation)
            start()
        }
    }

    private fun showChallengeProgress(progress: OnboardingProgress) {
        // The last game is when the position equals the total. For example, 3 of 3 shows "claim
        // reward", while 2 of 3 shows "play next game".
        if (progress.currentGamePosition == progress.totalGameCount) {
            binding.resultTitleTextView.setText(R.string.congratulation)
            binding.resultMessageTextView.setText(R.string.you_have_passed_all_levels_and_earned_your_reward)
            binding.nextTextView.setText(R.string.claim_reward)
        } else {
            binding.resultTitleTextView.setText(R.string.don_t_stop_to_level_up)
            binding.resultMessageTextView.setText(R.string.pass_even_more_levels_to_earn_bigger_prize)
            binding.nextTextView.setText(R.string.play_next_game)
        }
    }

    private fun showSelectedEmoji(emojiOptional: Optional<FeedbackEmojiType>) {
        // An absent Optional gives null, which matches no type, so all three panels get the
        // default background.
        val selectedEmoji = emojiOptional.orNull()

        // Each panel is compared with the same value, so at most one panel shows the selected
        // background.
        binding.angryEmojiFrameLayout.setBackgroundResource(if (FeedbackEmojiType.ANGRY == selectedEmoji) {
            R.drawable.bg_emoji_selected
        } else {
            R.drawable.bg_emoji_default
        })

        binding.neutralEmojiFrameLayout.setBackgroundResource(if (FeedbackEmojiType.NEUTRAL == selectedEmoji) {
            R.drawable.bg_emoji_selected
        } else {
            R.drawable.bg_emoji_default
        })

        binding.happyEmojiFrameLayout.setBackgroundResource(if (FeedbackEmojiType.HAPPY == selectedEmoji) {
            R.drawable.bg_emoji_selected
        } else {
            R.drawable.bg_emoji_default
        })
    }
}
