/*
 * Shows static onboarding slides, each an image and a message picked by a numeric slide id that
 * the ViewModel emits. The ViewModel is initialized in onCreate. While the fragment is started, it
 * renders each emitted id on the main thread and forwards taps on the next panel to openNextSlide;
 * onStop drops both subscriptions. The host learns of completion through
 * onOnboardingCompleteObservable, which passes the ViewModel's stream through, and the view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.databinding.FragmentOnboardingStaticBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class StaticOnboardingFragment : Hilt_StaticOnboardingFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter throws if it is read
     * outside that span.
     */
    private var _binding: FragmentOnboardingStaticBinding? = null

    private val binding: FragmentOnboardingStaticBinding
        get() = _binding!!

    private val viewModel: StaticOnboardingFragmentViewModel by viewModels()
    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingStaticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // observeOn the main thread because showSlide writes to views; subscribing in onStart
        // pairs with the clear in onStop.
        viewModel.slideIdObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { slideIdRes -> showSlide(slideIdRes) }.also { startedCompositeDisposable.add(it) }
        binding.nextColorPressPanelView.clicks().subscribe { viewModel.openNextSlide() }.also { startedCompositeDisposable.add(it) }
    }

    override fun onStop() {
        super.onStop()

        // clear, not dispose, so the same composite takes the new subscriptions on the next
        // onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    val onOnboardingCompleteObservable: Observable<Unit>
        get() = viewModel.onOnboardingCompleteObservable

    private fun showSlide(slideId: Int) {
        // Logged before the id is mapped, so unknown ids are logged too.
        viewModel.logSlideShown(slideId)

        val iconRes: Int?
        val stringRes: Int?

        when (slideId) {
            1 -> {
                iconRes = R.drawable.img_onboarding_slide_1
                stringRes = R.string.boost_your_iq_with_brain_teasers
            }
            2 -> {
                iconRes = R.drawable.img_onboarding_slide_2
                stringRes = R.string.use_challenge_mode_to_test_yourself
            }
            3 -> {
                iconRes = R.drawable.img_onboarding_slide_3
                stringRes = R.string.play_hundreds_of_unique_levels
            }
            else -> {
                // For an unknown id, for example 4, both stay null and the image and text already
                // shown are left unchanged.
                iconRes = null
                stringRes = null
            }
        }
        if (iconRes != null) {
            binding.slideImageView.setImageResource(iconRes)
        }
        if (stringRes != null) {
            binding.messageTextView.setText(stringRes)
        }
    }

    companion object {

        fun newInstance() : StaticOnboardingFragment {
            return StaticOnboardingFragment()
        }
    }
}
