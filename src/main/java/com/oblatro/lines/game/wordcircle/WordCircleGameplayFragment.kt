/*
 * Runs the word-circle puzzle screen as a GameplayContainer. Calls from the host (load, resume,
 * pause, reward, unlock-all) go to the view model, and the fragment passes on the view model's
 * event streams. Button clicks and circle touches go into the view model. PuzzleData snapshots
 * come back and are drawn by showPuzzleData. Subscriptions exist only from onStart to onStop, and
 * the binding exists only from onCreateView to onDestroyView.
 */
package com.oblatro.lines.game.wordcircle

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.base.GameplayContainer
import com.oblatro.lines.game.wordcircle.databinding.FragmentWordCircleGameplayBinding
import com.oblatro.lines.game.wordcircle.engine.PuzzleData
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class WordCircleGameplayFragment : Hilt_WordCircleGameplayFragment(), GameplayContainer
{
    companion object
    {
        fun newInstance(): WordCircleGameplayFragment
        {
            return WordCircleGameplayFragment()
        }

        // Reward key. onRewardRequest wraps it into a request, and grantReward checks incoming
        // rewards against it.
        private const val REWARD_SHOW_HINT = "SHOW_HINT"
    }

    private val viewModel: WordCircleGameplayFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()

    private var _binding: FragmentWordCircleGameplayBinding? = null
    // Throws when used outside the view's lifetime. The fragment lifecycle runs onStop before
    // onDestroyView, and onStop clears every subscription that reads the binding.
    private val binding get() = _binding!!
    // Set by resume and cleared by pause. Both the host and the fragment's own lifecycle can call
    // these, so the flag keeps each state change reaching the view model once.
    private var resumed: Boolean = false

    override val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = viewModel.onPuzzleReadyToInteractObservable
    override val onInteractedObservable: Observable<Unit>
        get() = viewModel.onInteractedObservable
    override val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = viewModel.onPuzzleSuccessObservable
    // Each hint-for-ad event from the view model becomes a new request that carries the same
    // SHOW_HINT key that grantReward recognizes.
    override val onRewardRequest: Observable<RewardedVideoRequest>
        get() = viewModel.onHintForAdRequestObservable.map {
            RewardedVideoRequest(AdReward(REWARD_SHOW_HINT), "rewarded_in_game_word_circle_show_hint")
        }

    override fun setUnlockAllEnabled(enabled: Boolean)
    {
        viewModel.setUnlockAllEnabled(enabled)
    }

    override fun grantReward(reward: String)
    {
        // Any reward string other than SHOW_HINT is ignored.
        when (reward)
        {
            REWARD_SHOW_HINT ->
            {
                viewModel.showRewardedHint()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Called in onCreate, so it runs once per fragment instance, not each time the view is
        // recreated.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        _binding = FragmentWordCircleGameplayBinding.inflate(inflater, container, false)

        binding.extraWordHintCloseFrameLayout.clipToOutline = true
        binding.helpButtonsHintCloseFrameLayout.clipToOutline = true

        binding.extraWordHintTextView.text = SpannableString(
            "Nice one! This word is correct,\nbut not in this level.\nYou've earned +1 hint for it\n(up to 10 each level)."
        ).apply {
            // indexOf finds only the first match. The span covers the range from index up to index
            // + length, and a phrase that is not found (-1) is skipped.
            for (textFragmentToColor in sequenceOf("not in this level.", "+1 hint"))
            {
                val index = indexOf(textFragmentToColor)

                if (index != -1)
                {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#1F98FF")),
                        index, index + textFragmentToColor.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        binding.helpButtonsHintTextView.text = SpannableString(
            "If you're stuck, just tap\nthe shuffle or hint button"
        ).apply {
            // Only the first "hint" gets colored. It sits after "shuffle", which starts at index
            // 30 because the first line plus its newline take 26 characters and "the " takes 4
            // more.
            for (textFragmentToColor in sequenceOf("shuffle", "hint"))
            {
                val index = indexOf(textFragmentToColor)

                if (index != -1)
                {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#1F98FF")),
                        index, index + textFragmentToColor.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // Outline clipping is turned off so the blurred oval can draw past its view bounds. The
        // 22dp radius is converted to pixels for this device.
        for (i in sequenceOf(binding.shuffleHighlightBlurOvalView, binding.hintHighlightBlurOvalView))
        {
            i.clipToOutline = false
            i.ovalColor = Color.parseColor("#2595FF")
            i.ovalRadius = dpToPx(22F, requireContext())
        }

        return binding.root
    }

    override fun onStart()
    {
        super.onStart()

        // throttleLast passes on only the latest snapshot in each 16 ms window, about one frame.
        // The result then moves to the main thread because views may only be changed there.
        startedCompositeDisposable.add(
            viewModel.puzzleDataObservable
                .throttleLast(16L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showPuzzleData(it.data) }
        )

        startedCompositeDisposable.add(
            binding.shuffleButton.clicks().subscribe {
                viewModel.shuffleLetters()
            }
        )

        startedCompositeDisposable.add(
            binding.hintButton.clicks().subscribe {
                viewModel.showHint()
            }
        )

        // Raw touch events go straight to the view model, which turns them into letter selection.
        startedCompositeDisposable.add(
            binding.wordCircleView.onMotionEventObservable.subscribe {
                viewModel.onWordCircleMotionEvent(it)
            }
        )

        // Tapping either the close button or the dimmed backdrop closes the extra-word hint.
        startedCompositeDisposable.add(
            Observable.merge(
                binding.extraWordHintCloseFrameLayout.clicks(),
                binding.extraWordHintBackgroundFrameLayout.clicks()
            ).subscribe {
                viewModel.closeExtraWordHint()
            }
        )

        startedCompositeDisposable.add(
            Observable.merge(
                binding.helpButtonsHintCloseFrameLayout.clicks(),
                binding.helpButtonsHintBackgroundFrameLayout.clicks()
            ).subscribe {
                viewModel.closeHelpButtonsHint()
            }
        )
    }

    override fun onResume()
    {
        super.onResume()

        // Uses the same guarded path as a resume call from the host, so both happening together
        // counts as one resume.
        resume()
    }

    override fun resume()
    {
        if (resumed)
        {
            return
        }

        resumed = true

        viewModel.resume()
    }

    override fun pause()
    {
        if (!resumed)
        {
            return
        }

        resumed = false

        viewModel.pause()
    }

    override fun onPause()
    {
        super.onPause()

        pause()
    }

    override fun onStop()
    {
        super.onStop()

        // clear rather than dispose, because a disposed CompositeDisposable refuses later adds and
        // the next onStart reuses this container.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view hierarchy be garbage-collected while the
        // fragment itself stays alive.
        _binding = null
    }

    override fun loadPuzzle(info: CurrentPuzzleInfo)
    {
        viewModel.loadPuzzle(info)
    }

    private fun showPuzzleData(data: PuzzleData?)
    {
        // No data yet means the views keep whatever they last showed.
        if (data == null)
        {
            return
        }

        binding.crosswordView.crossword = data.crossword

        binding.assembledWordTextView.text = data.assembledWord.value
        binding.assembledWordTextView.setBackgroundResource(
            if (data.assembledWord.wordFound)
            {
                R.drawable.bg_wc_assembled_word_ok
            }
            else
            {
                R.drawable.bg_wc_assembled_word
            }
        )
        binding.assembledWordTextView.alpha = data.assembledWord.alpha
        // The view model gives the offset in dp, and it is converted to pixels here.
        binding.assembledWordTextView.translationX = dpToPx(data.assembledWord.translationX, requireContext())

        binding.shuffleButton.visibility = if (data.shuffleEnabled) View.VISIBLE else View.GONE

        binding.hintButton.visibility = if (data.hintEnabled) View.VISIBLE else View.GONE
        binding.hintBadgeTextView.visibility = if (data.hintEnabled) View.VISIBLE else View.GONE
        // The badge shows "Ad" only when the count is zero and hints can still be earned by
        // watching an ad. For example, a count of 0 with adsHint false shows "0".
        binding.hintBadgeTextView.text = if (data.hintCount == 0 && data.adsHint) "Ad" else data.hintCount.toString()

        binding.wordCircleView.wordCircle = data.wordCircle

        // Visibility follows the alpha, so a fade driven by the view model also hides the overlay.
        // At alpha 0 the overlay is GONE and stops catching backdrop taps.
        binding.extraWordHintBackgroundFrameLayout.visibility = if (data.extraWordHintAlpha > 0F) View.VISIBLE else View.GONE
        binding.extraWordHintConstraintLayout.visibility = if (data.extraWordHintAlpha > 0F) View.VISIBLE else View.GONE
        binding.extraWordHintConstraintLayout.alpha = data.extraWordHintAlpha

        for (i in sequenceOf(
            binding.helpButtonsHintBackgroundFrameLayout,
            binding.helpButtonsHintConstraintLayout,
            binding.helpButtonsHintArrowLeftImageView,
            binding.helpButtonsHintArrowRightImageView))
        {
            // The backdrop, the bubble and both arrows share one alpha and one visibility.
            i.visibility = if (data.helpButtonsHintAlpha > 0F) View.VISIBLE else View.GONE
            i.alpha = data.helpButtonsHintAlpha
        }

        binding.shuffleHighlightBlurOvalView.run {
            alpha = data.shuffleHighlightAlpha
            // INVISIBLE rather than GONE keeps the layout stable. The glow stays hidden while its
            // button is disabled, even if the alpha is not zero.
            visibility = if (data.shuffleEnabled && data.shuffleHighlightAlpha != 0F) View.VISIBLE else View.INVISIBLE
        }

        binding.hintHighlightBlurOvalView.run {
            alpha = data.hintHighlightAlpha
            visibility = if (data.hintEnabled && data.hintHighlightAlpha != 0F) View.VISIBLE else View.INVISIBLE
        }
    }
}
