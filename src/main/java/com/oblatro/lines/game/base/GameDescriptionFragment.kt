/*
 * Shows a game description screen with a logo, header colours, genre, name and up to three facts,
 * plus close, shuffle and start buttons, two dice and a shuffle tooltip. Button clicks go to the
 * view model, and the host listens for close, shuffle and start events through the exposed
 * observables, then drives the screen through the public show and adjust methods. Dice-roll events
 * are subscribed from onStart to onStop, and click streams from onResume to onPause. The binding
 * exists only between onCreateView and onDestroyView, so any public method called outside that
 * window throws.
 */
package com.oblatro.lines.game.base

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.databinding.FragmentChallengeGameDescriptionBinding
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class GameDescriptionFragment :
    Hilt_GameDescriptionFragment() {

    companion object {
        fun newInstance() = GameDescriptionFragment()
    }

    private val viewModel: GameDescriptionFragmentViewModel by viewModels()

    private var _binding: FragmentChallengeGameDescriptionBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!
    
    /**
     * Both sets are emptied with clear() rather than dispose(), so they can take new subscriptions
     * when the fragment starts or resumes again.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * The pulse currently running, kept so it can be paused, resumed and cancelled; null when no
     * pulse is active.
     */
    private var shuffleTooltipPulseAnimator : Animator? = null

    val onCloseObservable
        get() = viewModel.onCloseObservable
    
    val onShuffleObservable
        get() = viewModel.onShuffleObservable
    
    val onStartGameObservable
        get() = viewModel.onStartGameObservable
    
    override fun onCreateView(
            inflater: LayoutInflater, 
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChallengeGameDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        
        // Switched to the main thread because rollDices touches views.
        startedCompositeDisposable.add(
            viewModel.onRollDicesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rollDices() }
        )
    }
    
    override fun onResume() {
        super.onResume()
        
        // Continues a pulse that onPause paused.
        shuffleTooltipPulseAnimator?.resume()
        
        // Clicks are only forwarded while the fragment is resumed; each resume adds fresh
        // subscriptions, which onPause clears.
        resumedCompositeDisposable.add(
            binding.closeFrameLayout.clicks()
                .subscribe { viewModel.close() }
        )
        
        resumedCompositeDisposable.add(
            binding.shuffleFrameLayout.clicks()
                .subscribe { viewModel.shuffle() }
        )
        
        resumedCompositeDisposable.add(
            binding.startColorPressPanelView.clicks()
                .subscribe { viewModel.start() }
        )
    }
    
    override fun onPause() {
        super.onPause()

        shuffleTooltipPulseAnimator?.pause()
        
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling first stops pending animations from touching the binding after it is nulled;
        // withEndAction runnables do not run on cancel.
        binding.shuffleTooltipView
            .animate()
            .cancel()
        cancelShuffleTooltipPulseAnimation()
        
        _binding = null
    }
    
    fun showGameDescription(description: GameDescription) {
        binding.gameLogoImageView.setImageResource(description.gameLogoLargeResId)
        
        // One resolved colour is used for both the main and shadow colour of the header.
        var headerPanelColor = ContextCompat.getColor(
                binding.headerPanelView.context,
                description.gameLogoBackgroundColorResId
        )
        binding.headerPanelView.mainColor = headerPanelColor
        binding.headerPanelView.shadowColor = headerPanelColor

        binding.gameGenreTextView.setText(description.gameGenreResId)
        binding.gameGenreFrameLayout.setBackgroundResource(description.gameGenreBackgroundResId)
        
        binding.gameNameTextView.setText(description.gameNameResId)
        
        // Facts past the third are ignored, and a missing fact leaves that row's views as they
        // were.
        description.factList.getOrNull(0)?.let { fact ->
            binding.gameDescriptionItem1ImageView.setImageResource(fact.iconResId)
            binding.gameDescriptionItem1TextView.text = getStyledText(fact.textResId)
        }
        
        description.factList.getOrNull(1)?.let { fact ->
            binding.gameDescriptionItem2ImageView.setImageResource(fact.iconResId)
            binding.gameDescriptionItem2TextView.text = getStyledText(fact.textResId)
        }
        
        description.factList.getOrNull(2)?.let { fact ->
            binding.gameDescriptionItem3ImageView.setImageResource(fact.iconResId)
            binding.gameDescriptionItem3TextView.text = getStyledText(fact.textResId)
        }
    }
    
    /**
     * Uses indexOf, so only the first occurrence of each prefix is bolded. For example, "Fun fact:
     * cats sleep" gets the bold font on indexes 0 to 9. If the font cannot be loaded, the plain
     * text is returned.
     */
    private fun getStyledText(@StringRes textResId: Int): CharSequence {
        val text = SpannableString(getString(textResId))
        val prefixList = arrayOf("Did you know:", "Fun fact:")
        ResourcesCompat.getFont(requireContext(), com.oblatro.lines.utils.R.font.nunito_sans_extra_bold)?.let { font ->
            prefixList.forEach { prefix ->
                text.indexOf(prefix)
                        .takeIf { index -> index != -1 }
                        ?.let { index ->
                            text.setSpan(
                                    TypefaceSpanCompat(font), 
                                    index,
                                    index + prefix.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
            }
        }
        return text
    }

    fun setShuffleForRewardedVideoIconVisible(visible: Boolean) {
        binding.rewardedImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }
    
    fun adjustShuffleButtonStatus(status: ShuffleButtonStatus) {
        // For GONE, alpha is reset and the method returns before isEnabled is touched, so the
        // enabled state keeps its previous value.
        binding.shuffleFrameLayout.visibility = if (status == ShuffleButtonStatus.GONE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        
        if (status == ShuffleButtonStatus.GONE) {
            binding.shuffleFrameLayout.alpha = 1F
            return
        }
        
        // DIMMED looks like DISABLED at alpha 0.2 but stays clickable.
        binding.shuffleFrameLayout.isEnabled = when(status) {
            ShuffleButtonStatus.ACTIVE, ShuffleButtonStatus.DIMMED -> true
            ShuffleButtonStatus.DISABLED, ShuffleButtonStatus.GONE -> false
        }
        
        binding.shuffleFrameLayout.animate()
            .setDuration(200L)
            .alpha(
              when(status) {
                  ShuffleButtonStatus.ACTIVE -> 1F
                  ShuffleButtonStatus.DIMMED, ShuffleButtonStatus.DISABLED -> 0.2F
                  // This branch cannot be reached because of the early return; it exists only to
                  // make the when exhaustive.
                  ShuffleButtonStatus.GONE -> 1F
              }
            )
            .start()
    }

    fun adjustStartGameButtonStatus(enabled: Boolean) {
        // Both views are toggled; the click subscription listens on the press panel.
        binding.startConstraintLayout.isEnabled = enabled
        binding.startColorPressPanelView.isEnabled = enabled
        
        binding.startConstraintLayout.animate()
                .setDuration(200L)
                .alpha(if (enabled) 1F else 0.2F)
                .start()
    }
    
    fun showShuffleTooltip(tooltip: ShuffleTooltip) {
        binding.shuffleTooltipView.let { tooltipView ->
            tooltipView.message = when(tooltip.message) {
                ShuffleTooltip.Message.WANT_ANOTHER_GAME -> getString(com.oblatro.lines.view.R.string.want_another_game)
                ShuffleTooltip.Message.MAX_SHUFFLE_LIMIT -> "You can only shuffle ${tooltip.maxShuffleCount} times"
            }
            // Resets the view to its starting state: invisible, scaled to zero and pivoted at
            // bottom centre, so it grows upward from its base. Setting translationY back to zero
            // undoes the upward slide from hideShuffleTooltip. The pivot uses the current size,
            // which is zero if the view has not been laid out yet.
            tooltipView.visibility = View.VISIBLE
            tooltipView.alpha = 0f
            tooltipView.pivotX = tooltipView.width / 2F
            tooltipView.pivotY = tooltipView.height.toFloat()
            tooltipView.scaleX = 0f
            tooltipView.scaleY = 0f
            tooltipView.translationY = 0F
            
            binding.shuffleTooltipView.animate()
                    .setDuration(250L)
                    .alpha(1F)
                    .scaleX(1F)
                    .scaleY(1F)
                    .withEndAction {
                        // Runs only if the pop-in finishes normally; hideShuffleTooltip cancels
                        // the pop-in, which stops a pulse from starting after a hide.
                        if (tooltip.withPulse) {
                            startShuffleTooltipPulse()
                        }
                    }
                    .start()
        }
    }
    
    private fun startShuffleTooltipPulse() {
        // Ensures only one pulse animator exists at a time.
        cancelShuffleTooltipPulseAnimation()
        // Each run waits 500 ms, then scales 1 to 1.2 to 1 over 500 ms and repeats once. One cycle
        // therefore takes about 1500 ms and pulses twice before onAnimationEnd starts it again.
        ValueAnimator.ofFloat(1F, 1.2F, 1F)
                .apply {
                    startDelay = 500
                    duration = 500
                    repeatCount = 1
                    addUpdateListener {
                        val scale = it.animatedValue as Float
                        binding.shuffleTooltipView.scaleX = scale
                        binding.shuffleTooltipView.scaleY = scale
                    }
                    // Restart the pulse after every run until it gets cancelled
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            animator.start()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }

                    })
                    start()
                    // Stored so that pause, resume and cancel can reach it.
                    shuffleTooltipPulseAnimator = this
                }
    }
    
    fun hideShuffleTooltip() {
        // Cancels the pulse and the pop-in before fading out, so neither can override the hide
        // animation's scale or alpha.
        cancelShuffleTooltipPulseAnimation()

        binding.shuffleTooltipView
                .animate()
                .cancel()

        // Fades out while sliding up 32 dp. The view ends INVISIBLE rather than GONE, so it keeps
        // its layout space.
        binding.shuffleTooltipView
                .animate()
                .setStartDelay(0)
                .setDuration(250L)
                .alpha(0F)
                .translationY(-32F.dpToPx(requireContext()))
                .withEndAction {
                    binding.shuffleTooltipView.visibility = View.INVISIBLE
                }
                .start()
    }

    private fun cancelShuffleTooltipPulseAnimation() {
        // Listeners are removed before cancel() because cancelling fires onAnimationEnd, which
        // would otherwise start the pulse again.
        shuffleTooltipPulseAnimator?.let {
            it.apply {
                removeAllListeners()
                cancel()
            }
            
            shuffleTooltipPulseAnimator = null
        }
    }

    /**
     * rotationBy is relative, so each roll turns the dice a further 180 degrees from wherever they
     * stopped.
     */
    private fun rollDices() {
        binding.dice1ImageView
            .animate()
            .rotationBy(-180f)
            .setDuration(400L)
            .start()
        
        binding.dice2ImageView
            .animate()
            .rotationBy(-180f)
            .setDuration(400L)
            .start()
    }

    /**
     * Passes the host's answer on whether a shuffle actually began to the view model.
     */
    fun onShuffleRequestResult(shuffleStarted: Boolean) {
        viewModel.onShuffleRequestResult(shuffleStarted)
    }
    
}
