/*
 * Hosts a two-step login screen in one child container: a form fragment first, then an outcome
 * fragment that replaces it once the form reports an outcome. Child fragments are tracked through
 * fragment-manager lifecycle callbacks registered in onCreate, which give each child its own
 * CompositeDisposable, filled on start, cleared on stop and disposed on destroy. Child events are
 * forwarded into the view model, and the view model's streams are exposed to whoever hosts this
 * fragment. The fragment's own subscriptions, to the close button and the outcome stream, exist
 * only between onStart and onStop.
 */
package com.oblatro.lines.webtoweb.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.webtoweb.login.databinding.FragmentWebLoginBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class WebLoginFragment : Hilt_WebLoginFragment() {

    companion object {
        /**
         * The source goes into arguments rather than a field so it survives recreation; onCreate
         * reads it back and defaults to an empty string if it is absent.
         */
        fun newInstance(analyticsSource: String) = WebLoginFragment().apply {
            arguments = bundleOf(
                ARG_ANALYTICS_SOURCE to analyticsSource,
            )
        }

        private const val ARG_ANALYTICS_SOURCE = "analytics_source"
    }

    private var _binding: FragmentWebLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and kept across configuration changes, so its state outlives the
     * view and the fragment instance.
     */
    private val viewModel by viewModels<WebLoginFragmentViewModel>()

    /**
     * Subscriptions held while [WebLoginFragment] is started.
     * Cleared in [onStop].
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Subscriptions to inner Fragments' observables, held while each inner Fragment is started.
     * [MutableMap.remove] + [CompositeDisposable.dispose] in [fragmentLifecycleCallbacks].
     */
    private val fragmentStartedCompositeDisposableByFragmentMap = mutableMapOf<Fragment, CompositeDisposable>()

    /**
     * These getters delegate to the view model, so a subscriber keeps receiving events after this
     * fragment is recreated.
     */
    val loginInProgressObservable: Observable<Boolean> get() = viewModel.loginInProgressObservable
    val onCloseObservable: Observable<Unit> get() = viewModel.onCloseObservable
    val onOpenSupportObservable: Observable<Unit> get() = viewModel.onOpenSupportObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track inner fragments to subscribe to their events while they are started.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        // Runs on every creation, but the view model ignores repeat calls, so the source from the
        // first creation is the one kept.
        viewModel.init(analyticsSource = requireArguments().getString(ARG_ANALYTICS_SOURCE, ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebLoginBinding.inflate(inflater, container, false)

        val result: View = binding.root
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show close button as circle.
        binding.closeFrameLayout.clipToOutline = true

        // Show initial w-w login form.
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the fragment manager restores whichever
            // child was showing, and adding the form again would replace a shown outcome.
            // commitNow makes the child exist before this method returns.
            childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragment_container_view,
                    WebLoginFormFragment.newInstance(viewModel.analyticsSource),
                )
                commitNow()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Added on each start and removed in onStop, so restarts never stack duplicate click
        // handlers.
        startedCompositeDisposable.add(binding.closeFrameLayout.clicks().subscribe {
            viewModel.closeByButton()
        })

        // The outcome stream is a publish subject, so an outcome emitted while this fragment is
        // stopped reaches no subscriber here.
        startedCompositeDisposable.add(viewModel.onShowLoginOutcomeObservable.subscribe { webLoginOutcome ->
            showLoginOutcome(webLoginOutcome)
        })
    }

    override fun onStop() {
        super.onStop()

        // clear rather than dispose, so the same container can take new subscriptions on the next
        // onStart.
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

    /**
     * Registered recursively, so nested children also pass through here, but only the two types
     * below get subscriptions; any other child just gets an empty container in the map.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // getOrPut reuses the same container when a child is stopped and started again.
            val startedCompositeDisposable =
                fragmentStartedCompositeDisposableByFragmentMap.getOrPut(f) { CompositeDisposable() }

            // Example: the form emits SUBSCRIPTION_ACTIVE, which reaches
            // viewModel.showLoginOutcome and then the subscription made in onStart, which calls
            // showLoginOutcome and swaps in the outcome fragment.
            when (f) {
                is WebLoginFormFragment -> {
                    startedCompositeDisposable.add(f.loginInProgressObservable.subscribe {
                        viewModel.setLoginInProgress(inProgress = it)
                    })
                    startedCompositeDisposable.add(f.onLoginOutcomeObservable.subscribe {
                        viewModel.showLoginOutcome(it)
                    })
                    startedCompositeDisposable.add(f.onForgotEmailObservable.subscribe {
                        viewModel.openSupport()
                    })
                    startedCompositeDisposable.add(f.onDontHaveWebAccountObservable.subscribe {
                        viewModel.closeByEvent()
                    })
                }
                is WebLoginOutcomeFragment -> {
                    startedCompositeDisposable.add(f.onContinueObservable.subscribe {
                        viewModel.closeByEvent()
                    })
                }
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            val startedCompositeDisposable = fragmentStartedCompositeDisposableByFragmentMap[f]

            // The map entry stays so that the next start reuses it.
            startedCompositeDisposable?.clear()
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // Removing the entry stops the map from holding destroyed fragments.
            fragmentStartedCompositeDisposableByFragmentMap.remove(f)?.dispose()
        }
    }

    private fun showLoginOutcome(webLoginOutcome: WebLoginOutcome) {
        // Not added to the back stack, so Back does not return to the form. Uses an asynchronous
        // commit with fade animations.
        childFragmentManager.beginTransaction().run {
            setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
            )
            replace(
                R.id.fragment_container_view,
                WebLoginOutcomeFragment.newInstance(webLoginOutcome),
            )

            commit()
        }
    }
}
