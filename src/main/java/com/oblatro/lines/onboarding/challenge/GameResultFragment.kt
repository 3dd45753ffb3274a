/*
 * Shows the result screen after an onboarding challenge game: the per-game reward, a title,
 * message and button text that depend on challenge progress, three feedback emoji choices and a
 * next button, all brought in by a staged animation. onViewCreated hides every animated view and
 * sets its starting values, and the first onResume for each view builds a three-stage sequence
 * from those values and starts it. onPause pauses the sequence, a later onResume resumes it, and
 * onDestroyView cancels it. View-model streams are subscribed from onStart to onStop and click
 * streams from onResume to onPause, each group in its own CompositeDisposable, so emoji taps and
 * the next tap only reach the view model while the screen is resumed.
 */
package com.oblatro.lines.onboarding.challenge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.challenge.databinding.FragmentChallengeGameResultBinding
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional

@AndroidEntryPoint
class GameResultFragment : Hilt_GameResultFragment() {

    companion object {
        fun newInstance(): GameResultFragment {
            return GameResultFragment()
        }
    }

    /**
     * Holds the running three-stage sequence; null means none has been built for the current view,
     * which is what revealResult checks before building one.
     */
    private var revealResultAnimator: Animator? = null

    private var _binding: FragmentChallengeGameResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private val viewModel: GameResultFragmentViewModel by viewModels()
    /**
     * Two containers because the two groups of subscriptions have different lifetimes; both are
     * emptied with clear(), which leaves the container usable for the next start or resume,
     * whereas dispose() would make later adds dispose at once.
     */
    private val startedCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Views faded in together in the second stage; filled here per view and emptied in
     * onDestroyView so a rebuilt view does not also animate the old, detached views.
     */
    private val bottomViewList: MutableList<View> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than a view callback, so returning from the back stack, which
        // rebuilds only the view, does not log again.
        viewModel.logScreenOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChallengeGameResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val perGameReward = viewModel.perGameReward
        // The same reward appears twice: as a plain number in the coin container and with a plus
        // sign in the rising text, e.g. a reward of 50 shows "50" and "+50".
        binding.rewardCoinTextView.text = perGameReward.toString()
        binding.gameRewardTextView.text = "+${perGameReward}"

        bottomViewList.add(binding.centerContentConstraintLayout)
        bottomViewList.add(binding.nextColorPressPanelView)
        bottomViewList.add(binding.nextTextView)

        // The values set here are the start values for the animators in revealResult, which read
        // each view's current property as the "from" value; e.g. the gift grows from scale 0.25 to
        // 1 and moves up from 196dp to 0.
        binding.radiantGlowImageView.alpha = 0f
        binding.radiantGlowImageView.visibility = View.GONE

        binding.giftImageView.rotation = 0f
        binding.giftImageView.translationY = 196f.dpToPx(requireContext())
        binding.giftImageView.scaleX = 0.25f
        binding.giftImageView.scaleY = 0.25f
        binding.giftImageView.visibility = View.GONE

        binding.gameRewardTextView.translationY = (-100f).dpToPx(requireContext())
        binding.gameRewardTextView.alpha = 0f
        binding.gameRewardTextView.visibility = View.GONE

        binding.coinConstraintLayout.scaleX = 0f
        binding.coinConstraintLayout.scaleY = 0f
        binding.coinConstraintLayout.alpha = 0f
        binding.coinConstraintLayout.visibility = View.GONE

        binding.ribbonFrameLayout.alpha = 0f
        binding.ribbonFrameLayout.visibility = View.GONE

        // Bottom views start hidden and transparent; the second stage's start listener makes them
        // visible before they fade in.
        bottomViewList.forEach { view ->
            view.alpha = 0f
            view.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Results are observed on the main thread because the handlers write to views.
        viewModel.challengeProgressObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progress -> showChallengeProgress(progress) }
            .apply {
                startedCompositeDisposable.add(this)
            }

        viewModel.selectedEmojiObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { emojiOptional -> showSelectedEmoji(emojiOptional) }
            .apply {
                startedCompositeDisposable.add(this)
            }
    }

    override fun onResume() {
        super.onResume()
        // Click streams live only while resumed, so no selection or proceed call reaches the view
        // model while the screen is paused or covered.
        binding.angryEmojiFrameLayout
            .clicks()
            .subscribe { viewModel.selectFeedbackEmoji(FeedbackEmojiType.ANGRY) }
            .apply {
                resumedCompositeDisposable.add(this)
            }

        binding.neutralEmojiFrameLayout
            .clicks()
            .subscribe { viewModel.selectFeedbackEmoji(FeedbackEmojiType.NEUTRAL) }
            .apply {
                resumedCompositeDisposable.add(this)
            }

        binding.happyEmojiFrameLayout
            .clicks()
            .subscribe { viewModel.selectFeedbackEmoji(FeedbackEmojiType.HAPPY) }
            .apply {
                resumedCompositeDisposable.add(this)
            }

        binding.nextColorPressPanelView
            .clicks()
            .subscribe { viewModel.proceed() }
            .apply {
                resumedCompositeDisposable.add(this)
            }

        // On the first resume for a view the field is still null, so this does nothing and
        // revealResult builds the sequence.
        revealResultAnimator?.resume()
        revealResult()
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        // Pausing keeps the sequence's progress so the next onResume continues from the same point
        // instead of restarting.
        revealResultAnimator?.pause()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomViewList.clear()
        // Cancelled before the binding is cleared so no later stage can start and have its start
        // listener read a cleared binding.
        revealResultAnimator?.cancel()
        revealResultAnimator = null
        _binding = null
    }

    private fun revealResult() {
        // Only the first call for a view builds and starts the sequence; later calls return here,
        // and onResume has already resumed the paused set. onDestroyView sets the field back to
        // null, so a recreated view builds a new sequence.
        if (revealResultAnimator != null) {
            return
        }

        // Stage one (600 ms): the gift grows to full size and rises to its resting place while the
        // glow fades in.
        val revealGiftAnimatorSet = AnimatorSet().apply {
            playTogether(
                //show gift container
                ObjectAnimator.ofFloat(binding.radiantGlowImageView, View.ALPHA, binding.giftImageView.alpha, 1f),
                ObjectAnimator.ofFloat(binding.giftImageView, View.SCALE_X, binding.giftImageView.scaleX, 1f),
                ObjectAnimator.ofFloat(binding.giftImageView, View.SCALE_Y, binding.giftImageView.scaleY, 1f),
                ObjectAnimator.ofFloat(binding.giftImageView, View.TRANSLATION_Y, binding.giftImageView.translationY, 0f)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Views are GONE at this point, so animating alpha or scale alone would never
                    // show them; they are made visible as the stage begins.
                    binding.radiantGlowImageView.visibility = View.VISIBLE
                    binding.giftImageView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            // Inside the sequence each stage's delay counts from the end of the stage before, so
            // the whole reveal takes about 600 + 200 + 450 + 500 + 300 = 2050 ms.
            startDelay = 0
            duration = 600
        }

        // Stage two (450 ms after a 200 ms delay): the bottom views fade in, the reward text fades
        // in and drops from -100dp to 0, and the gift tilts to -15 degrees.
        val revealResultAnimatorSet = AnimatorSet()
        val revealBottomViewsWithReward = mutableListOf<Animator>()
        bottomViewList.forEach { view ->
            // show bottom views
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f)
            revealBottomViewsWithReward.add(animator)
        }
        //show reward
        revealBottomViewsWithReward.add(
            ObjectAnimator.ofFloat(binding.gameRewardTextView, View.ALPHA, binding.gameRewardTextView.alpha, 1f)
        )
        revealBottomViewsWithReward.add(
            ObjectAnimator.ofFloat(binding.gameRewardTextView, View.TRANSLATION_Y, binding.gameRewardTextView.translationY, 0f)
        )

        revealBottomViewsWithReward.add(
            ObjectAnimator.ofFloat(binding.giftImageView, View.ROTATION, binding.giftImageView.rotation, -15f)
        )

        revealResultAnimatorSet.apply {
            playTogether(revealBottomViewsWithReward)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    bottomViewList.forEach { view ->
                        view.visibility = View.VISIBLE
                    }
                    binding.gameRewardTextView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            startDelay = 200
            duration = 450
        }

        // Stage three uses fixed "from" values instead of the views' current ones, because at
        // build time the gift is still at scale 0.25; the fixed values match where stages one and
        // two leave the gift and the reward text. Properties are given by name, so the animator
        // reaches each view's matching setter such as setAlpha.
        val changeGiftToReward = AnimatorSet().apply {
            playTogether(
                // hide gift
                ObjectAnimator.ofFloat(binding.giftImageView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.giftImageView, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(binding.giftImageView, "scaleY", 1f, 0f),

                // hide reward text
                ObjectAnimator.ofFloat(binding.gameRewardTextView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(binding.gameRewardTextView, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(binding.gameRewardTextView, "scaleY", 1f, 0f),

                //show reward container
                ObjectAnimator.ofFloat(binding.coinConstraintLayout, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.coinConstraintLayout, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(binding.coinConstraintLayout, "scaleY", 0f, 1f),

                //show reward ribbon
                ObjectAnimator.ofFloat(binding.ribbonFrameLayout, "alpha", 0f, 1f)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The coin container and ribbon are GONE until this stage starts, as with the
                    // earlier stages.
                    binding.coinConstraintLayout.visibility = View.VISIBLE
                    binding.ribbonFrameLayout.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            startDelay = 500
            duration = 300
        }

        // Each stage starts only after the previous one has finished, so the gift appears, the
        // results and reward follow, and the gift then gives way to the coin.
        val sequentialAnimatorSet = AnimatorSet().apply {
            playSequentially(
                revealGiftAnimatorSet,
                revealResultAnimatorSet,
                changeGiftToReward
            )
        }
        sequentialAnimatorSet.start()

        // Stored so the pause, resume and destroy callbacks can control the sequence and so
        // revealResult does not build a second one while the view lives.
        this.revealResultAnimator = sequentialAnimatorSet
    }

    private fun showChallengeProgress(progress: OnboardingProgress) {
        // Only when the current position equals the total is this treated as the final game; e.g.
        // position 3 of 3 shows the congratulation and claim-reward texts, while 2 of 3 asks the
        // player to continue.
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
        // An empty Optional becomes null, which equals no emoji type, so all three backgrounds
        // fall back to the default; otherwise exactly the matching one is marked selected.
        val selectedEmoji = emojiOptional.orElse(null)
        val angryBackground = if (FeedbackEmojiType.ANGRY == selectedEmoji) {
            R.drawable.bg_emoji_selected
        } else {
            R.drawable.bg_emoji_default
        }
        binding.angryEmojiFrameLayout.setBackgroundResource(angryBackground)

        val neutralBackground = if (FeedbackEmojiType.NEUTRAL == selectedEmoji) {
            R.drawable.bg_emoji_selected
        } else {
            R.drawable.bg_emoji_default
        }
        binding.neutralEmojiFrameLayout.setBackgroundResource(neutralBackground)

        val happyBackground = if (FeedbackEmojiType.HAPPY == selectedEmoji) {
            R.drawable.bg_emoji_selected
        } else {
            R.drawable.bg_emoji_default
        }
        binding.happyEmojiFrameLayout.setBackgroundResource(happyBackground)
    }
}
