/*
 * Runs a brain test flow inside one container view by swapping child fragments: a description
 * screen, a questionnaire, an answer-processing screen and a report. A lifecycle callback on the
 * child fragment manager subscribes to each child's event observables when that child starts.
 * Those subscriptions go into a per-child CompositeDisposable that is cleared when the child stops
 * and dropped when it is destroyed. Child events either call the view model or replace the current
 * child directly. The view model's own navigation streams are observed only between onStart and
 * onStop. onCreate must call viewModel.init before onViewCreated reads brainTestId and
 * analyticsSource for the first screen.
 */
package com.oblatro.lines.braintest.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.braintest.container.databinding.FragmentBrainTestBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
internal class BrainTestFragment : Hilt_BrainTestFragment() {

    companion object {
        private const val ARG_BRAIN_TEST_ID = "brain_test_id"
        private const val ARG_ANALYTICS_SOURCE = "analytics_source"

        /**
         * Both values go into the arguments bundle so they survive recreation; onCreate reads them
         * back with checkNotNull, so creating the fragment any other way fails there.
         */
        fun newInstance(brainTestId: String, analyticsSource: String): BrainTestFragment {
            return BrainTestFragment().apply {
                arguments = bundleOf(
                    ARG_BRAIN_TEST_ID to brainTestId,
                    ARG_ANALYTICS_SOURCE to analyticsSource
                )
            }
        }
    }

    private val viewModel: BrainTestFragmentViewModel by viewModels()

    private var _binding: FragmentBrainTestBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding: FragmentBrainTestBinding get() = checkNotNull(_binding)

    /**
     * Keyed by fragment instance, and getOrPut reuses the same container when a child is stopped
     * and started again, so subscriptions added on restart land in the container that
     * onFragmentStopped cleared.
     */
    private val fragmentStartedCompositeDisposableByFragmentMap = mutableMapOf<Fragment, CompositeDisposable>()
    private val startedCompositeDisposable = CompositeDisposable()

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Registered recursively in onCreate, so this also fires for fragments nested inside children.
     * Fragments matching no branch below still get a map entry but no subscriptions.
     */
    private val fragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(
                fm: FragmentManager,
                f: Fragment
            ) {
                val compositeDisposable = fragmentStartedCompositeDisposableByFragmentMap
                    .getOrPut(f, { CompositeDisposable() })

                // Close events mean different things per screen. On the report, close returns to
                // the description, while back-to-tests closes the whole flow. On the description
                // and questionnaire screens, close or exit closes the flow.
                when (f) {
                    is BrainTestDescriptionFragment -> {
                        compositeDisposable.add(f.onCloseObservable.subscribe {
                            viewModel.close()
                        })
                        compositeDisposable.add(f.onViewBrainTestResultObservable.subscribe {
                            viewModel.viewBrainTestResult(OpenBrainTestReportRequest.SourceType.TEST_DESCRIPTION)
                        })
                        compositeDisposable.add(f.onStartBrainTestObservable.subscribe {
                            // Navigates here directly instead of going through the view model,
                            // passing the emitted request on to the questionnaire.
                            openBrainTestQuestionnaire(it)
                        })
                    }

                    is BrainTestQuestionnaireContainerFragment -> {
                        compositeDisposable.add(f.onExitTestObservable.subscribe {
                            viewModel.close()
                        })
                        compositeDisposable.add(f.onFinishTestObservable.subscribe {
                            viewModel.finishTest()
                        })
                    }

                    is BrainTestAnswerProcessingFragment -> {
                        compositeDisposable.add(
                            f.onAnswerProcessingAnimationFinishedObservable.subscribe {
                                viewModel.onAnswerProcessingAnimationFinished()
                            }
                        )
                    }

                    is BrainTestReportContainerFragment -> {
                        compositeDisposable.add(f.onCloseObservable.subscribe {
                            openBrainTestDescription()
                        })
                        compositeDisposable.add(f.onBackToTestsObservable.subscribe {
                            viewModel.close()
                        })
                    }
                }
            }

            override fun onFragmentStopped(
                fm: FragmentManager,
                f: Fragment
            ) {
                // clear rather than dispose keeps the container usable for the next
                // onFragmentStarted of the same fragment.
                fragmentStartedCompositeDisposableByFragmentMap[f]?.clear()
            }

            override fun onFragmentDestroyed(
                fm: FragmentManager,
                f: Fragment
            ) {
                // Subscriptions were already cleared in onFragmentStopped, which precedes
                // destruction, so this only drops the fragment reference and its container.
                fragmentStartedCompositeDisposableByFragmentMap.remove(f)
            }
        }

    /**
     * Passes the view model stream straight through for the host; no thread switch is applied
     * here.
     */
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable

    val onOpenBrainTestReportPaywallObservable: Observable<BrainTestReportPaywallRequest>
        get() = viewModel.onOpenBrainTestReportPaywallObservable

    /**
     * Lets the host return from the report to the description screen, the same as back or close on
     * the report.
     */
    fun closeBrainTestReport() {
        openBrainTestDescription()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val testId = checkNotNull(requireArguments().getString(ARG_BRAIN_TEST_ID))
        val source = checkNotNull(requireArguments().getString(ARG_ANALYTICS_SOURCE))
        viewModel.init(brainTestId = testId, analyticsSource = source)

        childFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            true
        )

        // Bound to this fragment's lifecycle, so the callback only intercepts back while this
        // fragment is started. Handling depends on which child is currently in the container.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            when (childFragmentManager.findFragmentById(R.id.brain_test_container)) {
                is BrainTestQuestionnaireContainerFragment -> {
                    val fragment = (childFragmentManager.findFragmentById(R.id.brain_test_container)
                            as BrainTestQuestionnaireContainerFragment)
                    // Back during the questionnaire pauses the test instead of leaving it; exiting
                    // then comes through onExitTestObservable.
                    fragment.pauseTest()
                }
                is BrainTestAnswerProcessingFragment -> {
                    // Back is ignored while answers are being processed.
                }
                is BrainTestReportContainerFragment -> {
                    openBrainTestDescription()
                }
                else -> {
                    // Covers the description screen and an empty container: back closes the whole
                    // flow.
                    viewModel.close()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrainTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child manager restores the previous child. Only an empty container
        // gets the description, so a restored questionnaire or report is not replaced. commitNow
        // makes the child exist before this method returns.
        if (childFragmentManager.findFragmentById(R.id.brain_test_container) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.brain_test_container,
                    BrainTestDescriptionFragment.newInstance(
                        viewModel.brainTestId,
                        viewModel.analyticsSource
                    )
                )
                commitNow()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Moved to the main thread because fragment transactions must run there. Subscribed here
        // and cleared in onStop, so no navigation runs while this fragment is stopped.
        startedCompositeDisposable.add(
            viewModel.onOpenAnswerProcessingScreenObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The emitted value is ignored; the test id comes from the view model.
                    openBrainTestAnswerProcessing(viewModel.brainTestId)
                })

        startedCompositeDisposable.add(
            viewModel.onOpenBrainTestReportScreenObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openBrainTestReport(it)
                }
        )
    }

    override fun onStop() {
        super.onStop()

        // clear rather than dispose, so onStart can add to the same container again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from onCreate so the callbacks stop firing for this instance.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    /**
     * Uses an asynchronous commit, unlike the commitNow in onViewCreated. Replacing stops and
     * destroys the current child, which clears its subscriptions through the lifecycle callbacks.
     * A new description instance is built each time from the view model's id and source.
     */
    private fun openBrainTestDescription() {
        childFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    android.R.animator.fade_in,
                    android.R.animator.fade_out
                )
                replace(
                    R.id.brain_test_container,
                    BrainTestDescriptionFragment
                        .newInstance(viewModel.brainTestId, viewModel.analyticsSource)
                )
            }.commit()
    }

    /**
     * Only testId from the request reaches the questionnaire.
     */
    private fun openBrainTestQuestionnaire(request: StartBrainTestRequest) {
        childFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    android.R.animator.fade_in,
                    android.R.animator.fade_out
                )
                replace(
                    R.id.brain_test_container,
                    BrainTestQuestionnaireContainerFragment.newInstance(request.testId)
                )
            }
            .commit()
    }

    /**
     * Called from the view model's answer-processing stream, with the id taken from the view model
     * rather than the event.
     */
    private fun openBrainTestAnswerProcessing(testId: String) {
        childFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    android.R.animator.fade_in,
                    android.R.animator.fade_out
                )
                replace(
                    R.id.brain_test_container,
                    BrainTestAnswerProcessingFragment.newInstance(testId)
                )
            }
            .commit()
    }

    /**
     * Both the id and the source come from the request, so the report reflects whoever asked for
     * it rather than the values stored in the view model.
     */
    private fun openBrainTestReport(request: OpenBrainTestReportRequest) {
        childFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    android.R.animator.fade_in,
                    android.R.animator.fade_out
                )
                replace(
                    R.id.brain_test_container,
                    BrainTestReportContainerFragment.newInstance(
                        brainTestId = request.brainTestId,
                        source = request.source
                    )
                )
            }
            .commit()
    }
}
