/*
 * Shows a settings screen and hands each tap to the view model, while the fragment re-exposes the
 * view model's observables so a host can react to them. Row visibility has two sources:
 * subscription and web-login rows follow view-model streams, and the test-console row follows a
 * boolean from the arguments. Subscriptions are grouped by lifecycle: visibility streams run from
 * onStart to onStop, and click streams run from onResume to onPause. The binding exists only
 * between onCreateView and onDestroyView, and both groups are cleared before the view is
 * destroyed.
 */
package com.oblatro.lines.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.settings.databinding.FragmentSettingsBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Null outside the view lifecycle; the non-null getter below throws if it is read after
     * onDestroyView.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel: SettingsFragmentViewModel by viewModels()

    /**
     * Holds the visibility subscriptions; onStop clears it.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Holds the click subscriptions; onPause clears it so taps are handled only while resumed.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Re-read from the arguments on every access. requireArguments throws if the fragment was
     * built without arguments, so create it through newInstance.
     */
    private val testConsoleEnabled: Boolean
        get() = requireArguments().getBoolean(ARG_TEST_CONSOLE_ENABLED)

    /**
     * These getters return the view model's streams unchanged and add no lifecycle handling, so
     * subscribers must dispose their own subscriptions.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable

    val onOpenManageSubscriptionObservable: Observable<Unit>
        get() = viewModel.onOpenManageSubscriptionObservable

    val onOpenPrivacyPolicyObservable: Observable<Unit>
        get() = viewModel.onOpenPrivacyPolicyObservable

    val onOpenSupportObservable: Observable<Unit>
        get() = viewModel.onOpenSupportObservable

    val onOpenTermsOfUseObservable: Observable<Unit>
        get() = viewModel.onOpenTermsOfUseObservable

    val onOpenRateUsObservable: Observable<Unit>
        get() = viewModel.onOpenRateUsObservable

    val onStartWebLoginObservable: Observable<Unit>
        get() = viewModel.onStartWebLoginObservable

    val onOpenTestConsoleObservable: Observable<Unit>
        get() = viewModel.onOpenTestConsoleObservable

    val onOpenDevConsoleObservable: Observable<Unit>
        get() = viewModel.onOpenDevConsoleObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // Clips children to the view's outline, so content stays inside its background shape.
        binding.backFrameLayout.clipToOutline = true
        binding.testConsoleConstraintLayout.isVisible = testConsoleEnabled
        // The dev console row is always hidden.
        binding.devConsoleConstraintLayout.isVisible = false

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Switched to the main thread because the subscriber touches views, which the stream might
        // otherwise update from another thread.
        startedCompositeDisposable.add(
                viewModel.manageSubscriptionVisibleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { visible ->
                            binding.manageSubscriptionConstraintLayout.isVisible = visible
                        }
        )

        startedCompositeDisposable.add(
                viewModel.webLoginVisibleVisibleObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { visible ->
                            binding.webLoginConstraintLayout.isVisible = visible
                        }
        )
    }

    override fun onResume() {
        super.onResume()

        // Each click stream forwards a tap to the matching view-model action.
        resumedCompositeDisposable.add(
                binding.backFrameLayout.clicks()
                        .subscribe { viewModel.close() }
        )

        resumedCompositeDisposable.add(
                binding.manageSubscriptionConstraintLayout.clicks()
                        .subscribe { viewModel.openManageSubscription() }
        )

        resumedCompositeDisposable.add(
                binding.privacyConstraintLayout.clicks()
                        .subscribe { viewModel.openPrivacyPolicy() }
        )

        resumedCompositeDisposable.add(
                binding.supportConstraintLayout.clicks()
                        .subscribe { viewModel.openSupport() }
        )

        resumedCompositeDisposable.add(
                binding.termsOfUseConstraintLayout.clicks()
                        .subscribe { viewModel.openTermsOfUse() }
        )

        resumedCompositeDisposable.add(
                binding.rateUsConstraintLayout.clicks()
                        .subscribe { viewModel.openRateUs() }
        )

        resumedCompositeDisposable.add(
                binding.webLoginConstraintLayout.clicks()
                        .subscribe { viewModel.startWebLogin() }
        )

        resumedCompositeDisposable.add(
                binding.testConsoleConstraintLayout.clicks()
                        .subscribe { viewModel.openTestConsole() }
        )

        resumedCompositeDisposable.add(
                binding.devConsoleConstraintLayout.clicks()
                        .subscribe { viewModel.openDevConsole() }
        )
    }

    override fun onPause() {
        super.onPause()

        // clear, unlike dispose, leaves the container reusable, so the next onResume can add new
        // subscriptions.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        // Runs before onDestroyView, so no visibility update can reach a released binding.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy; any later use of binding throws.
        _binding = null
    }

    companion object {

        private const val ARG_TEST_CONSOLE_ENABLED = "test_console_enabled"

        fun newInstance(
            testConsoleEnabled: Boolean,
        ): SettingsFragment {
            // The flag goes into the arguments bundle, which Android restores when it recreates
            // the fragment, unlike constructor parameters.
            return SettingsFragment()
                    .apply {
                        arguments = bundleOf(
                                ARG_TEST_CONSOLE_ENABLED to testConsoleEnabled
                        )
                    }
        }

    }

}
