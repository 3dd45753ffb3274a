/*
 * Shows a three-step progress screen with a percent counter while a brain test's answer is
 * processed, plus an Appodeal banner at the bottom. The fragment is built through newInstance with
 * a test id, and onCreate passes that id to the view model. From onStart to onStop it redraws the
 * view from the percent the view model emits. From onResume to onPause it resumes the view model's
 * animation and shows or hides the banner according to whether ads are disabled. The host listens
 * for the view model's finish event through this fragment.
 */
package com.oblatro.lines.braintest.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.braintest.container.databinding.FragmentBrainTestAnswerProcessingBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class BrainTestAnswerProcessingFragment : Hilt_BrainTestAnswerProcessingFragment() {

    companion object {
        /**
         * Bundle key that newInstance writes the test id under and onCreate reads it from, so both
         * must use this constant.
         */
        private const val ARG_BRAIN_TEST_ID = "brain_test_id"

        /**
         * Use this factory rather than the constructor, because onCreate calls requireArguments()
         * and asserts that the id is non-null.
         */
        fun newInstance(brainTestId: String): BrainTestAnswerProcessingFragment =
            BrainTestAnswerProcessingFragment().apply {
                arguments = bundleOf(ARG_BRAIN_TEST_ID to brainTestId)
            }
    }

    /**
     * Cleared in onStop, which pairs it with the subscriptions added in onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Cleared in onPause, which pairs it with the subscriptions added in onResume, so the banner
     * is not changed while the fragment is paused.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    private val viewModel: BrainTestAnswerProcessingFragmentViewModel by viewModels()

    private var _binding: FragmentBrainTestAnswerProcessingBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView. Every use of it falls after the
     * view exists and before it is destroyed.
     */
    private val binding get() = _binding!!

    /**
     * Passes the view model's finish event through without replay, so a host must subscribe before
     * the animation ends to receive it.
     */
    val onAnswerProcessingAnimationFinishedObservable: Observable<Unit>
        get() = viewModel.onAnswerProcessingAnimationFinishedObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init ignores every call after the first, so a fragment recreated over the same view
        // model keeps the original id.
        viewModel.init(
            brainTestId = requireArguments().getString(ARG_BRAIN_TEST_ID)!!
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBrainTestAnswerProcessingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Appodeal.setBannerViewId(binding.bannerView.id)
    }

    override fun onStart() {
        super.onStart()

        viewModel.logScreenOpen()
        // The percent subject replays its latest value, so subscribing again after onStop redraws
        // the current progress at once.
        startedCompositeDisposable.add(
            viewModel.answerProcessingPercentObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showProgress(it) }
        )

        // Only the view model's first call starts the animation, so later onStart calls continue
        // the running one.
        viewModel.startAnimation()
    }

    override fun onResume() {
        super.onResume()

        // Paired with pause in onPause, so progress stops while the screen is not in front.
        viewModel.resume()

        // Applies the current banner state synchronously before subscribing. This blocks the main
        // thread until the ads-disabled observable emits its first value.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())

        resumedCompositeDisposable.add(
            viewModel.bannerVisibleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adjustAdBanner(it) }
        )
    }

    override fun onPause() {
        super.onPause()

        viewModel.pause()

        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped so the fragment holds no destroyed views; binding throws until the next
        // onCreateView.
        _binding = null
    }

    private fun showProgress(progress: Int) {
        binding.progressTextView.text = progress.toString()
        binding.backgroundCircularProgressBar.progress = progress.toFloat()
        binding.circularProgressBar.progress = progress.toFloat()

        // Each step shows a spinner while it is the current one and a check image once passed
        val step1Passed = progress >= 33
        binding.step1CircularProgressBar.isInvisible = step1Passed
        binding.step1ImageView.isInvisible = !step1Passed

        val step2Passed = progress >= 66
        // The step 2 spinner shows only from 33 to 65. At 50, step1Passed is true and step2Passed
        // is false, so the spinner is visible and the check is hidden. At 20 both are hidden while
        // the step 1 spinner shows.
        binding.step2CircularProgressBar.isInvisible = !(!step2Passed && step1Passed)
        binding.step2ImageView.isInvisible = !step2Passed

        val step3Passed = progress >= 100
        // The same pattern puts the step 3 spinner on screen from 66 to 99. At 100 all three
        // checks show and no spinner does.
        binding.step3CircularProgressBar.isInvisible = !(!step3Passed && step2Passed)
        binding.step3ImageView.isInvisible = !step3Passed
    }

    private fun adjustAdBanner(isVisible: Boolean) {
        if (isVisible) {
            binding.bannerView.isVisible = true
            // Shows the ad in the view whose id onViewCreated registered with Appodeal.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_test")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            // Set to gone rather than invisible, so the hidden banner takes no layout space.
            binding.bannerView.isGone = true
        }
    }
}
