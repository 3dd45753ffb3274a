/*
 * Hosts one brain-test questionnaire child fragment under a header with timer and question
 * progress, a pause menu and an ad banner, and passes commands between that child and the view
 * model. Lifecycle callbacks on the child manager subscribe to each started questionnaire's
 * progress and finish streams and drop those subscriptions when it stops. From onStart to onStop,
 * view model streams drive the child's start, timer pause and resume, and restart, while button
 * clicks are sent back to the view model. Banner visibility follows the view model only while
 * resumed.
 */
package com.oblatro.lines.braintest.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.appodeal.ads.Appodeal
import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment
import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragmentProvider
import com.oblatro.lines.braintest.base.QuestionnaireProgressData
import com.oblatro.lines.braintest.container.databinding.FragmentBrainTestQuestionnaireContainerBinding
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Create through newInstance: onCreate reads the brain test id argument with a non-null assertion
 * and throws if it is missing.
 */
@AndroidEntryPoint
class BrainTestQuestionnaireContainerFragment : Hilt_BrainTestQuestionnaireContainerFragment() {

    private val viewModel: BrainTestQuestionnaireContainerFragmentViewModel by viewModels()

    private var _binding: FragmentBrainTestQuestionnaireContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Subscriptions that touch it are cleared
     * in onPause and onStop, which both run before the view is destroyed.
     */
    private val binding get() = _binding!!

    /**
     * Set by injection before onCreate. onViewCreated uses it to build the child fragment for the
     * view model's brain test id.
     */
    @set:Inject
    lateinit var brainTestQuestionnaireFragmentProvider: BrainTestQuestionnaireFragmentProvider

    /**
     * Holds one container per child fragment. Stopping a child clears its container, which stays
     * reusable for its next start. Destroying the child removes its entry, so the map does not
     * keep finished fragments.
     */
    private val fragmentStartedCompositeDisposableByFragmentMap = mutableMapOf<Fragment, CompositeDisposable>()

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            val compositeDisposable = fragmentStartedCompositeDisposableByFragmentMap.getOrPut(f) { CompositeDisposable() }
            if (f is BrainTestQuestionnaireFragment) {
                compositeDisposable.add(
                    f.questionnaireProgressDataObservable.throttleLast(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                        viewModel.setQuestionNumber(it.questionIndex + 1)
                        showQuestionnaireProgressData(it)
                    }
                )
                compositeDisposable.add(
                    f.onFinishObservable.subscribe(viewModel::finishTest)
                )
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            fragmentStartedCompositeDisposableByFragmentMap[f]?.clear()
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            fragmentStartedCompositeDisposableByFragmentMap.remove(f)
        }

    }

    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Prints only minutes and seconds, each as at least two digits. Period(125000) gives 2 min 5
     * s, shown as "02:05". Period(3700000) puts 1 h into hours, which are not printed, so it shows
     * "01:40".
     */
    private val periodFormatter = org.joda.time.format.PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendMinutes()
        .appendSeparator(":")
        .appendSeconds()
        .toFormatter()

    val onExitTestObservable: Observable<Unit> get() = viewModel.onExitTestObservable

    val onFinishTestObservable: Observable<Unit> get() = viewModel.onFinishTestObservable

    /**
     * Looked up again on every call. It is null when the frame is empty or holds some other
     * fragment type, and then the forwarded commands in onStart do nothing.
     */
    private val brainTestQuestionnaireFragment get() = childFragmentManager.findFragmentById(R.id.questionnaire_container_frame_layout) as? BrainTestQuestionnaireFragment

    fun pauseTest() {
        viewModel.pauseTest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val brainTestId = requireArguments().getString(ARG_BRAIN_TEST_ID)!!
        viewModel.init(brainTestId)
        // Passing true also reports fragments nested inside the child. The callbacks stay
        // registered until onDestroy.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBrainTestQuestionnaireContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Appodeal.setBannerViewId(binding.bannerView.id)
        // Adds a child only if the frame is empty, so a child restored after recreation is kept.
        // commitNow adds it synchronously, so it exists before onStart forwards start commands.
        if (childFragmentManager.findFragmentById(R.id.questionnaire_container_frame_layout) == null) {
            childFragmentManager.beginTransaction().replace(R.id.questionnaire_container_frame_layout, brainTestQuestionnaireFragmentProvider.get(viewModel.brainTestId))
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.logScreenOpen()
        // Every stream is subscribed before viewModel.startTest at the end of this method, so
        // events caused by that call reach these handlers.
        startedCompositeDisposable.add(viewModel.pauseMenuVisibleObservable.subscribe {
            binding.pauseMenuConstraintLayout.visibility = if (it) View.VISIBLE else View.GONE
        })
        startedCompositeDisposable.add(viewModel.onStartTestObservable.subscribe {
            brainTestQuestionnaireFragment?.startTest()
        })
        startedCompositeDisposable.add(viewModel.onResumeTestTimerObservable.subscribe {
            brainTestQuestionnaireFragment?.resumeTimer()
        })
        startedCompositeDisposable.add(viewModel.onPauseTestTimerObservable.subscribe {
            brainTestQuestionnaireFragment?.pauseTimer()
        })
        startedCompositeDisposable.add(viewModel.onRestartTestObservable.subscribe {
            brainTestQuestionnaireFragment?.restartTest()
        })
        startedCompositeDisposable.add(binding.pauseImageView.clicks().subscribe {
            viewModel.pauseTest()
        })
        startedCompositeDisposable.add(binding.resumeButton.clicks().subscribe {
            viewModel.resumeTest()
        })
        startedCompositeDisposable.add(binding.restartButton.clicks().subscribe {
            viewModel.restartTest()
        })
        startedCompositeDisposable.add(binding.exitButton.clicks().subscribe {
            viewModel.exitTest()
        })
        viewModel.startTest()
    }

    override fun onResume() {
        super.onResume()
        // blockingFirst applies the current banner state at once and blocks the main thread until
        // the stream has a value. Later changes then come from the subscription.
        adjustAdBanner(viewModel.bannerVisibleObservable.blockingFirst())
        resumedCompositeDisposable.add(viewModel.bannerVisibleObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { adjustAdBanner(it) })
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
        // Hides the banner whenever the fragment leaves the resumed state. onResume shows it again
        // if the view model still allows it.
        adjustAdBanner(false)
    }

    override fun onStop() {
        super.onStop()
        // Puts the test into the paused state each time the screen stops, before the command
        // subscriptions are cleared.
        viewModel.pauseTest()
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    private fun showQuestionnaireProgressData(progressData: QuestionnaireProgressData) {
        // A negative remaining time means the test has no timer
        val showTimer = progressData.remainingTime >= 0
        binding.timerTextView.visibility = if (showTimer) View.VISIBLE else View.GONE
        if (showTimer) {
            binding.timerTextView.text = periodFormatter.print(org.joda.time.Period(progressData.remainingTime))
        }
        // questionIndex starts at 0, so index 2 of 10 questions displays "Question 3/10".
        binding.questionnaireProgressTextView.text = "Question ${progressData.questionIndex + 1}/${progressData.questionCount}"
        binding.questionnaireProgressTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // With no timer, the text is tied to the start of the progress panel and has no end
            // margin. With a timer, that start tie is removed and a 16 dp end margin is added.
            startToStart = if (showTimer) ConstraintLayout.LayoutParams.UNSET else R.id.questionnaire_progress_panel_view
            marginEnd = if (showTimer) dpToPx(16f, requireContext()).roundToInt() else 0
        }
    }

    private fun adjustAdBanner(adVisible: Boolean) {
        if (adVisible) {
            binding.bannerView.visibility = View.VISIBLE
            // Shows the banner for the "banner_test" placement. The view is made visible first,
            // and in the hide branch it is hidden only after Appodeal.hide.
            Appodeal.show(requireActivity(), Appodeal.BANNER_VIEW, "banner_test")
        } else {
            Appodeal.hide(requireActivity(), Appodeal.BANNER_VIEW)
            binding.bannerView.visibility = View.GONE
        }
    }

    companion object {

        private const val ARG_BRAIN_TEST_ID = "brain_test_id"

        /**
         * The id passes through the arguments bundle, so it is still available when the system
         * recreates the fragment.
         */
        fun newInstance(brainTestId: String) = BrainTestQuestionnaireContainerFragment().apply {
            arguments = bundleOf(ARG_BRAIN_TEST_ID to brainTestId)
        }
    }

}
