/*
 * Shows the subscription-management bottom sheet and routes its user actions through the view
 * model, which emits events that this fragment turns into child dialogs or a dismissal. Taps on
 * the close icon and cancel button reach the view model only while resumed, and its close, cancel,
 * success and failure streams are observed only while started. Child dialogs are tracked through
 * fragment lifecycle callbacks, so the confirm and OK streams of a child are subscribed only while
 * that child is started. Confirming in the cancel dialog starts the unsubscribe, and OK in the
 * success dialog closes this sheet.
 */
package com.oblatro.lines.webtoweb.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.CancelSubscriptionFailureDialogFragment
import com.oblatro.lines.CancelSubscriptionSuccessDialogFragment
import com.oblatro.lines.webtoweb.manage.databinding.FragmentDialogManageSubscriptionBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Hilt injects this fragment through the generated base class, and the view model comes from
 * viewModels, so this fragment's subscriptions are rebuilt on each start and resume.
 */
@AndroidEntryPoint
class ManageSubscriptionDialogFragment : Hilt_ManageSubscriptionDialogFragment() {

    companion object {
        fun newInstance(): ManageSubscriptionDialogFragment {
            return ManageSubscriptionDialogFragment()
        }

        /**
         * Tags under which each child dialog is shown in childFragmentManager.
         */
        private const val TAG_DIALOG_CANCEL_SUBSCRIPTION = "cancel_subscription"
        private const val TAG_DIALOG_CANCEL_SUBSCRIPTION_SUCCESS = "cancel_subscription_success"
        private const val TAG_DIALOG_CANCEL_SUBSCRIPTION_FAILURE = "cancel_subscription_failure"
    }

    private var _binding: FragmentDialogManageSubscriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel by viewModels<ManageSubscriptionDialogFragmentViewModel>()

    /**
     * Resumed subscriptions are cleared in onPause and started ones in onStop; clear, unlike
     * dispose, keeps each container usable for the next resume or start.
     */
    private val resumedCompositeDisposable = CompositeDisposable()
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * One subscription container per child fragment, kept across that child's stops and starts and
     * removed only when it is destroyed.
     */
    private val fragmentStartedCompositeDisposableByFragmentMap =
        mutableMapOf<Fragment, CompositeDisposable>()

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // getOrPut reuses the child's container when it restarts, so each live child has one
            // entry.
            val compositeDisposable = fragmentStartedCompositeDisposableByFragmentMap.getOrPut(f) {
                CompositeDisposable()
            }

            // Only the confirm dialog and the success dialog are wired; any other child, the
            // failure dialog included, gets an empty container.
            if (f is CancelSubscriptionDialogFragment) {
                compositeDisposable.add(f.onConfirmUnsubscribeObservable.subscribe {
                    viewModel.confirmUnsubscribe()
                })
            } else if (f is CancelSubscriptionSuccessDialogFragment) {
                compositeDisposable.add(f.onOkClickObservable.subscribe {
                    dismiss()
                })
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            // Clearing drops the child's subscriptions so no event is handled while it is stopped;
            // onFragmentStarted subscribes again.
            fragmentStartedCompositeDisposableByFragmentMap[f]?.clear()
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // Removing the entry drops the reference to the destroyed child along with its
            // subscriptions.
            fragmentStartedCompositeDisposableByFragmentMap.remove(f)?.dispose()
        }
    }

    /**
     * Lets outside callers watch whether a cancellation request is running.
     */
    val unsubscribeInProgressObservable get() = viewModel.unsubscribeInProgressObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recursive true makes fragments nested inside the child dialogs report here too;
        // registering in onCreate means children are seen before they start.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogManageSubscriptionBinding.inflate(
            inflater,
            container,
            false
        )
        // Clips the content to the root view's outline.
        binding.rootConstraintLayout.clipToOutline = true

        // Expands the sheet fully, at once if the root already has a current layout, otherwise
        // after its next layout pass; the cast throws ClassCastException if the dialog is not a
        // BottomSheetDialog.
        binding.root.run {
            if (isLaidOut && !isLayoutRequested) {
                ((dialog as BottomSheetDialog)).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the sheet is expanded once and not
                        // on every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        ((dialog as BottomSheetDialog)).behavior.state =
                            BottomSheetBehavior.STATE_EXPANDED
                    }
                })
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Each view-model event is observed on the main thread because showing child dialogs and
        // dismissing must run there; these subscriptions last from start to stop.
        startedCompositeDisposable.add(viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            })

        startedCompositeDisposable.add(viewModel.onCancelSubscriptionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                CancelSubscriptionDialogFragment
                    .newInstance()
                    .show(childFragmentManager, TAG_DIALOG_CANCEL_SUBSCRIPTION)
            })

        startedCompositeDisposable.add(viewModel.onSubscriptionCancelSuccessObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                CancelSubscriptionSuccessDialogFragment
                    .newInstance()
                    .show(childFragmentManager, TAG_DIALOG_CANCEL_SUBSCRIPTION_SUCCESS)
            })

        startedCompositeDisposable.add(viewModel.onSubscriptionCancelFailureObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                CancelSubscriptionFailureDialogFragment
                    .newInstance()
                    .show(childFragmentManager, TAG_DIALOG_CANCEL_SUBSCRIPTION_FAILURE)
            })
    }

    override fun onResume() {
        super.onResume()

        // Click streams are subscribed only while resumed and cleared in onPause, so taps made
        // while paused never reach the view model.
        resumedCompositeDisposable.add(
            binding.closeImageView.clicks()
                .subscribe {
                    viewModel.close()
                })

        resumedCompositeDisposable.add(
            binding.cancelButton.clicks()
                .subscribe {
                    viewModel.cancelSubscription()
                })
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

        // Unregistered here to match the registration in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }
}
