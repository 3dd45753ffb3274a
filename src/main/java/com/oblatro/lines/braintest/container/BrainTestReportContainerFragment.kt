/*
 * Hosts a brain test report screen. It reads a test id and a source type from its arguments,
 * passes them to its view model, and embeds a report child fragment that an injected provider
 * supplies. Clicks on the close frame and the next button go to the view model, whose close and
 * back-to-tests streams callers read through onCloseObservable and onBackToTestsObservable. A
 * child-fragment lifecycle callback subscribes to each started BrainTestReportFragment's
 * close-button visibility stream and shows or hides the close frame to match. Create the fragment
 * through newInstance, because onCreate requires the arguments it sets.
 */
package com.oblatro.lines.braintest.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.base.BrainTestReportFragment
import com.oblatro.lines.braintest.base.BrainTestReportFragmentProvider
import com.oblatro.lines.braintest.container.databinding.FragmentBrainTestReportContainerBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class BrainTestReportContainerFragment : Hilt_BrainTestReportContainerFragment() {

    /**
     * Backing view binding, set in onCreateView and nulled in onDestroyView so the fragment does
     * not keep the view hierarchy alive after the view is gone.
     */
    private var _binding: FragmentBrainTestReportContainerBinding? = null

    private val viewModel: BrainTestReportContainerFragmentViewModel by viewModels()

    /**
     * Non-null accessor that throws outside the window between onCreateView and onDestroyView, for
     * example if a subscription touches the view after it is destroyed.
     */
    private val binding: FragmentBrainTestReportContainerBinding
        get() = _binding!!

    /**
     * Holds the click subscriptions made in onStart and is cleared in onStop, so clicks are
     * handled only while the fragment is started.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * One disposable set per child fragment, reused across start and stop cycles: getOrPut creates
     * it on the first start, stop clears it and destroy removes the entry.
     */
    private val fragmentStartedCompositeDisposableByFragmentMap = mutableMapOf<Fragment, CompositeDisposable>()
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            val disposable = fragmentStartedCompositeDisposableByFragmentMap.getOrPut(f) { CompositeDisposable() }
            // Only BrainTestReportFragment children drive the close frame. throttleLast passes at
            // most the latest visibility value per 100 ms window, and observeOn moves the view
            // update to the main thread.
            when (f) {
                is BrainTestReportFragment -> disposable += f.closeButtonVisibleObservable
                    .throttleLast(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.closeFrameLayout.isVisible = it
                    }
                else -> {
                }
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            val disposable = fragmentStartedCompositeDisposableByFragmentMap[f]
            // clear disposes the current subscriptions but leaves the set usable, so the next
            // onFragmentStarted can add to it again.
            disposable?.clear()
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            fragmentStartedCompositeDisposableByFragmentMap.remove(f)
        }
    }

    /**
     * Reads through to the view model, which survives configuration changes, so subscribers get
     * the same stream after recreation.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.getOnCloseObservable()

    val onBackToTestsObservable: Observable<Unit>
        get() = viewModel.getOnBackToTestsObservable()

    /**
     * Hilt sets this through the annotated setter; onViewCreated uses it to build the child report
     * fragment.
     */
    @set:Inject
    lateinit var brainTestReportFragmentProvider: BrainTestReportFragmentProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments must be present: a missing id fails the !! check, and a missing or wrong
        // source fails the cast. Repeated init calls are ignored by the view model.
        viewModel.init(
            requireArguments().getString(ARG_BRAIN_TEST_ID)!!,
            requireArguments().getSerializable(ARG_SOURCE) as OpenBrainTestReportRequest.SourceType
        )

        // Passing true also reports nested descendants of the children. The callback is registered
        // in onCreate and unregistered in onDestroy, so it covers the children's whole lifecycle.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrainTestReportContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeFrameLayout.clipToOutline = true

        binding.titleTextView.setText(viewModel.getTestNameResId())

        // After recreation the child manager restores its fragments, so the report is added only
        // when the container is empty; otherwise a fresh instance would replace the restored one.
        // commitNow runs the transaction synchronously.
        if (childFragmentManager.findFragmentById(R.id.report_container_frame_layout) == null) {
            childFragmentManager.commitNow {
                replace(
                    R.id.report_container_frame_layout,
                    brainTestReportFragmentProvider.get(viewModel.brainTestId) as Fragment
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        startedCompositeDisposable += binding.closeFrameLayout.clicks()
            .subscribe {
                viewModel.close()
            }

        startedCompositeDisposable += binding.nextButton.clicks()
            .subscribe {
                viewModel.onActionButtonClick()
            }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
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

    companion object {

        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val ARG_BRAIN_TEST_ID = "brain_test_id"
        private const val ARG_SOURCE = "source"

        const val SOURCE_FINISHED_TEST = "finished_test"
        const val SOURCE_TEST_DESCRIPTION = "test_description"

        /**
         * bundleOf stores the enum source as a Serializable, which is why onCreate reads it back
         * with getSerializable.
         */
        fun newInstance(
            brainTestId: String,
            source: OpenBrainTestReportRequest.SourceType
        ) =
            BrainTestReportContainerFragment().apply {
                arguments = bundleOf(
                    ARG_BRAIN_TEST_ID to brainTestId,
                    ARG_SOURCE to source,
                )
            }
    }
}
