/*
 * Shows a brain test's description screen. The fragment passes the test id and analytics source
 * from its arguments to the view model in onCreate. While started, it renders the view model's
 * description stream and sends taps on the back, expand, results and start views back to the view
 * model. The three public observables only expose the view model's streams for a host to subscribe
 * to. Subscriptions live from onStart to onStop, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.oblatro.lines.braintest.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.base.BrainTestDescriptionFormattingUtils
import com.oblatro.lines.braintest.container.databinding.FragmentBrainTestDescriptionBinding
import com.oblatro.lines.ui.R as UiR
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class BrainTestDescriptionFragment: Hilt_BrainTestDescriptionFragment() {

    companion object {
        private const val ARG_BRAIN_TEST_ID = "brain_test_id"
        private const val ARG_ANALYTICS_SOURCE = "analytics_source"

        /**
         * Both values go into the arguments bundle so they survive fragment recreation; onCreate
         * requires both, and a missing one throws through the !! there.
         */
        fun newInstance(brainTestId: String, analyticsSource: String): BrainTestDescriptionFragment {
            val fragment = BrainTestDescriptionFragment()
            fragment.arguments = bundleOf(
                ARG_BRAIN_TEST_ID to brainTestId,
                ARG_ANALYTICS_SOURCE to analyticsSource,
            )
            return fragment
        }
    }

    //region Properties

    private var _binding: FragmentBrainTestDescriptionBinding? = null

    private val viewModel: BrainTestDescriptionFragmentViewModel by viewModels()
    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null then.
     */
    private val binding: FragmentBrainTestDescriptionBinding get() = _binding!!

    /**
     * Cleared rather than disposed in onStop, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * viewModels() creates the view model lazily, so reading any of these getters first may be
     * what creates it.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onStartBrainTestObservable: Observable<StartBrainTestRequest> get() = viewModel.onStartBrainTestObservable
    val onViewBrainTestResultObservable: Observable<Unit> get() = viewModel.onViewBrainTestResultObservable

    //endregion

    //region Fragment lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init runs in onCreate, before any onStart subscription, so the description stream
        // already has its id and source when it is observed.
        val brainTestId = requireArguments().getString(ARG_BRAIN_TEST_ID)!!
        val analyticsSource = requireArguments().getString(ARG_ANALYTICS_SOURCE)!!
        viewModel.init(brainTestId, analyticsSource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBrainTestDescriptionBinding.inflate(inflater, container, false)

        // Makes each tappable container clip its children to its own outline, such as a rounded
        // background shape.
        binding.backFrameLayout.clipToOutline = true
        binding.expandLinearLayout.clipToOutline = true
        binding.resultsConstraintLayout.clipToOutline = true

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.logScreenOpen()

        // throttleLast emits only the newest item per 16 ms window, so three updates within one
        // window give a single render of the last. It also delivers on the computation scheduler,
        // which is why observeOn moves rendering back to the main thread.
        startedCompositeDisposable.add(
            viewModel.getBrainTestDescriptionObservable()
                .throttleLast(16, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showDescription(it) }
        )

        // Each tap only notifies the view model; any visible change comes back through the
        // description stream or the public observables.
        startedCompositeDisposable.add(binding.backFrameLayout.clicks().subscribe { viewModel.close() })
        startedCompositeDisposable.add(binding.expandLinearLayout.clicks().subscribe { viewModel.toggleExpandAboutSection() })
        startedCompositeDisposable.add(binding.resultsConstraintLayout.clicks().subscribe { viewModel.viewBrainTestReport() })
        startedCompositeDisposable.add(binding.startButton.clicks().subscribe { viewModel.startBrainTest() })

    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the binding is not kept past the view's lifetime.
        _binding = null
    }

    //endregion

    //region Private methods

    private fun showDescription(content: BrainTestDescriptionScreenInfo) = with(binding) {
        brainTestLogoImageView.setImageResource(content.descriptionHeaderResId)

        brainTestNameTextView.setText(content.nameResId)

        testDurationTextView.text = BrainTestDescriptionFormattingUtils.formatDuration(requireContext(), content.minDurationMinutes, content.maxDurationMinutes)
        testQuesionCountTextView.text = BrainTestDescriptionFormattingUtils.formatQuestionCount(requireContext(), content.questionCount)

        aboutSection1TextView.setText(content.descriptionTextSection1ResId)

        aboutSection2TextView.setText(content.descriptionTextSection2ResId)
        // GONE removes section 2 from layout entirely while collapsed, instead of leaving empty
        // space.
        aboutSection2TextView.visibility = if (content.aboutSectionExpanded) View.VISIBLE else View.GONE

        expandTextView.setText(if (content.aboutSectionExpanded) R.string.show_less else R.string.show_more)
        expandImageView.setImageResource(if (content.aboutSectionExpanded) UiR.drawable.ic_arrow_up else UiR.drawable.ic_arrow_down)

        resultsConstraintLayout.visibility = if (content.hasTestReport) View.VISIBLE else View.GONE

        resultsTitleTextView.setText(if (content.hasScore) R.string.your_score else R.string.your_resuts)

        // The lock depends only on reportUnlocked, whether or not a score exists.
        scoreLockImageView.visibility = if (!content.reportUnlocked) View.VISIBLE else View.GONE

        // Visible only when both flags hold: with a score but a locked report, the lock shows and
        // the value hides. The text is still set whenever score is non-null.
        scoreValueTextView.visibility = if (content.hasScore && content.reportUnlocked) View.VISIBLE else View.GONE
        content.score?.let { score ->
            scoreValueTextView.text = score.toString()
        }

        whatYouGetItem1ImageView.setImageResource(content.promise1IconResId)
        whatYouGetItem1TextView.setText(content.promise1TextResId)

        whatYouGetItem2ImageView.setImageResource(content.promise2IconResId)
        whatYouGetItem2TextView.setText(content.promise2TextResId)

        whatYouGetItem3ImageView.setImageResource(content.promise3IconResId)
        whatYouGetItem3TextView.setText(content.promise3TextResId)

        // This when over the enum is exhaustive, so adding a MainActionType won't compile until it
        // gets a label here.
        startButton.setText(
            when (content.mainActionType) {
                BrainTestDescriptionScreenInfo.MainActionType.START_TEST -> UiR.string.start_test
                BrainTestDescriptionScreenInfo.MainActionType.CONTINUE_TEST -> UiR.string.continue_test
                BrainTestDescriptionScreenInfo.MainActionType.RETAKE_TEST -> UiR.string.retake_test
                BrainTestDescriptionScreenInfo.MainActionType.GET_RESULTS -> UiR.string.get_my_results
            }
        )
    }

    //endregion
}
