/*
 * Shows the onboarding challenge intro and builds a reward message that styles the coin amount.
 * The view model logs the screen once, and clicks on the start panel go to it. The binding only
 * exists between onCreateView and onDestroyView. The click subscription is added in onResume and
 * cleared in onPause, so at most one is active while the screen is in front.
 */
package com.oblatro.lines.onboarding.challenge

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
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.challenge.databinding.FragmentChallengeIntroBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

@AndroidEntryPoint
class OnboardingIntroFragment : Hilt_OnboardingIntroFragment() {
    companion object {
        fun newInstance() = OnboardingIntroFragment()
    }

    private var _binding: FragmentChallengeIntroBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so view work must stay inside
     * that window.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<OnboardingIntroFragmentViewModel>()

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is in onCreate rather than onViewCreated, so coming back from the back stack, which
        // rebuilds only the view, does not log a second open.
        viewModel.logScreenOpen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChallengeIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reward = viewModel.totalReward

        val message2 =
            SpannableString.valueOf(
                requireContext().getString(R.string.play_games_and_receive_a_prize_n_coins, reward) + "  "
            )
        // Highlight the coin amount with color and a bold font
        val coinsInfo = String.format(Locale.getDefault(), "%d coins!", reward)
        // This returns -1 when the resource text lacks the exact "N coins!" phrase, for example in
        // a translation. The message then shows unstyled. For a reward of 500 it looks for "500
        // coins!".
        val coinsInfoBegin = message2.indexOf(coinsInfo)
        if (coinsInfoBegin != -1) {
            message2.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFA800")),
                coinsInfoBegin,
                coinsInfoBegin + coinsInfo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val typeface = ResourcesCompat.getFont(requireContext(), com.oblatro.lines.ui.R.font.signika_bold)

            // Setting the typeface in both the measure and the draw callbacks makes the line width
            // allow for the wider bold glyphs. Drawing alone would leave text clipped or
            // overlapping.
            message2.setSpan(object : MetricAffectingSpan() {
                override fun updateMeasureState(paint: TextPaint) {
                    paint.typeface = typeface
                }

                override fun updateDrawState(paint: TextPaint) {
                    paint.typeface = typeface
                }
            }, coinsInfoBegin, coinsInfoBegin + coinsInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.message2TextView.text = message2
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // A new subscription is made on every resume. Clearing it in onPause keeps taps from
        // stacking duplicate startChallenge calls.
        resumedCompositeDisposable.also { compositeDisposable ->
            binding.startChallengeColorPressPanelView
                .clicks()
                .subscribe {
                    viewModel.startChallenge()
                }
                .addTo(compositeDisposable)
        }
    }

    override fun onPause() {
        super.onPause()

        // clear() leaves the composite reusable for the next onResume. After dispose(), anything
        // added later would be disposed at once.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, for example while on the back stack, so dropping the
        // binding avoids holding the old view tree.
        _binding = null
    }
}
