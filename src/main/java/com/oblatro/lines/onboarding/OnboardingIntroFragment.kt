/*
 * Shows the onboarding intro. It logs a view on creation, builds a message with the reward amount
 * highlighted, and while resumed forwards taps on the start panel to the view model's
 * startChallenge. The binding is valid only between onCreateView and onDestroyView. The click
 * subscription is added in onResume and cleared in onPause, so at most one is active at a time.
 */
package com.oblatro.lines.onboarding

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.databinding.FragmentChallengeIntroBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

@AndroidEntryPoint
class OnboardingIntroFragment : Hilt_OnboardingIntroFragment() {
    private val viewModel: OnboardingIntroFragmentViewModel by viewModels()

    companion object {
        fun newInstance() = OnboardingIntroFragment()
    }

    private var _binding: FragmentChallengeIntroBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onViewCreated, so returning from the back stack, which
        // recreates only the view, does not log again.
        viewModel.logScreenOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentChallengeIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val totalReward = viewModel.totalReward
        val message2 = SpannableString.valueOf(
            requireContext().getString(
                R.string.play_games_and_receive_a_prize_n_coins,
                totalReward
            ) + "  "
        )
        // Rebuilds the substring expected in the formatted resource; for example, totalReward 500
        // gives "500 coins!". If the localized text lacks it, index is -1 and the text is shown
        // unstyled.
        val awesomeText = String.format(Locale.getDefault(), "%d coins!", totalReward)
        val index = message2.indexOf(awesomeText)
        if (index != -1) {
            message2.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFA800")),
                index,
                index + awesomeText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // getFont may return null; a null typeface leaves the paint on its default font.
            val font = ResourcesCompat.getFont(
                requireContext(),
                com.oblatro.lines.utils.R.font.nunito_sans_black
            )
            // Setting the font in both draw and measure keeps the measured width consistent with
            // the glyphs actually drawn.
            message2.setSpan(object : MetricAffectingSpan() {
                override fun updateDrawState(paint: TextPaint) {
                    paint.typeface = font
                }

                override fun updateMeasureState(paint: TextPaint) {
                    paint.typeface = font
                }
            }, index, index + awesomeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.message2TextView.text = message2
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        resumedCompositeDisposable.add(
            binding.startChallengeColorPressPanelView.clicks().subscribe {
                viewModel.startChallenge()
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the subscription but leaves the composite reusable, so the next onResume
        // can add a new one.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so the fragment holds no detached views while on the
        // back stack.
        _binding = null
    }
}
