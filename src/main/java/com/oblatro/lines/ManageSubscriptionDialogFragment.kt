/*
 * Runs a subscription-management dialog: close and cancel clicks go to the view model, and the
 * view model's streams open child dialogs for confirming the cancel, reporting success or failure,
 * and showing progress. Confirming in the cancel dialog calls confirmUnsubscribe, and OK in the
 * success dialog dismisses this fragment. Subscriptions follow the lifecycle: click streams live
 * from onResume to onPause, view model streams from onStart to onStop, and each child dialog's
 * stream from that child's start to its stop. Child tracking needs the callbacks registered in
 * onCreate and removed in onDestroy.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblatro.lines.databinding.FragmentDialogManageSubscriptionBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class ManageSubscriptionDialogFragment : Hilt_ManageSubscriptionDialogFragment() {

  companion object {

    fun newInstance() = ManageSubscriptionDialogFragment()

    private const val TAG_DIALOG_CANCEL_SUBSCRIPTION = "cancel_subscription"
    private const val TAG_DIALOG_CANCEL_SUBSCRIPTION_FAILURE = "cancel_subscription_failure"
    private const val TAG_DIALOG_CANCEL_SUBSCRIPTION_SUCCESS = "cancel_subscription_success"
    private const val TAG_DIALOG_PROGRESS = "progress"
  }

  private var _binding: FragmentDialogManageSubscriptionBinding? = null

  private val viewModel: ManageSubscriptionDialogFragmentViewModel by viewModels()

  private val resumedCompositeDisposable = CompositeDisposable()
  private val startedCompositeDisposable = CompositeDisposable()
  private val cancelSubscriptionDialogFragmentStartedCompositeDisposable = CompositeDisposable()
  private val cancelSubscriptionSuccessDialogFragmentStartedCompositeDisposable = CompositeDisposable()

  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because _binding is null.
   */
  private val binding get() = _binding!!

  /**
   * Watches child dialogs to subscribe to their confirm and OK streams. Each child type has its
   * own composite, so stopping one child clears only that child's subscription.
   */
  private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
      if (f is CancelSubscriptionDialogFragment) {
        val disposable: Disposable = f.onConfirmUnsubscribeObservable
            .subscribe { viewModel.confirmUnsubscribe() }
        cancelSubscriptionDialogFragmentStartedCompositeDisposable.add(disposable)
      } else if (f is CancelSubscriptionSuccessDialogFragment) {
        val disposable: Disposable = f.onOkClickObservable
            .subscribe { dismiss() }
        cancelSubscriptionSuccessDialogFragmentStartedCompositeDisposable.add(disposable)
      }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
      if (f is CancelSubscriptionDialogFragment) {
        // clear rather than dispose keeps the composite usable when the same dialog starts again,
        // for example after a configuration change.
        cancelSubscriptionDialogFragmentStartedCompositeDisposable.clear()
      } else if (f is CancelSubscriptionSuccessDialogFragment) {
        cancelSubscriptionSuccessDialogFragmentStartedCompositeDisposable.clear()
      }
    }

  }

  // region lifecycle methods

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The true flag also reports fragments nested inside child fragments, not just direct
    // children.
    childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDialogManageSubscriptionBinding.inflate(inflater, container, false)
    binding.rootConstraintLayout.clipToOutline = true

    val view = binding.root
    // If a layout pass has already finished, the sheet can be expanded at once. The cast assumes
    // the fragment's dialog is a BottomSheetDialog.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
      val dialog = this.dialog as BottomSheetDialog
      dialog.behavior.state = STATE_EXPANDED
    } else {
      // expand the bottom sheet once the first layout pass is done
      view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View, left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          // Removing the listener first makes the expansion happen only once, not on every later
          // layout change such as a resize.
          view.removeOnLayoutChangeListener(this)
          val dialog = this@ManageSubscriptionDialogFragment.dialog as BottomSheetDialog
          dialog.behavior.state = STATE_EXPANDED
        }
      })
    }
    return binding.root
  }

  // region view model binding methods

  override fun onStart() {
    super.onStart()

    // Each stream is moved to the main thread because showing and dismissing fragments touches
    // views and the fragment manager.
    val disposable1: Disposable = viewModel.unsubscribeInProgressObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { adjustProgressDialog(it) }
    startedCompositeDisposable.add(disposable1)

    val disposable2: Disposable = viewModel.onCloseObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { dismiss() }
    startedCompositeDisposable.add(disposable2)

    // The confirm dialog is opened here rather than on the click, so the view model decides
    // whether confirmation is needed.
    val disposable3: Disposable = viewModel.onCancelSubscriptionObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          CancelSubscriptionDialogFragment.newInstance()
              .show(childFragmentManager, TAG_DIALOG_CANCEL_SUBSCRIPTION)
        }
    startedCompositeDisposable.add(disposable3)

    val disposable4: Disposable = viewModel.onSubscriptionCancelSuccessObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          CancelSubscriptionSuccessDialogFragment.newInstance()
              .show(childFragmentManager, TAG_DIALOG_CANCEL_SUBSCRIPTION_SUCCESS)
        }
    startedCompositeDisposable.add(disposable4)

    val disposable5: Disposable = viewModel.onSubscriptionCancelFailureObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          CancelSubscriptionFailureDialogFragment.newInstance()
              .show(childFragmentManager, TAG_DIALOG_CANCEL_SUBSCRIPTION_FAILURE)
        }
    startedCompositeDisposable.add(disposable5)
  }

  // endregion view model binding methods

  // region view binding methods

  override fun onResume() {
    super.onResume()

    // Clicks are bound only while resumed, so taps during pause never reach the view model.
    val disposable1: Disposable = binding.closeImageView.clicks()
      .subscribe { viewModel.close() }
    resumedCompositeDisposable.add(disposable1)

    val disposable2: Disposable = binding.cancelButton.clicks()
        .subscribe { viewModel.cancelSubscription() }
    resumedCompositeDisposable.add(disposable2)
  }

  // endregion view binding methods

  override fun onPause() {
    super.onPause()
    // clear disposes the current subscriptions but leaves the composite reusable for the next
    // onResume; dispose would make later adds dispose immediately.
    resumedCompositeDisposable.clear()
  }

  override fun onStop() {
    super.onStop()
    // Stops view model events from opening dialogs while the fragment is stopped, when fragment
    // transactions could fail after state is saved.
    startedCompositeDisposable.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view reference so the destroyed view hierarchy is not retained while the fragment
    // lives on.
    _binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registration in onCreate so the callbacks don't outlive this fragment.
    childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
  }

  // endregion lifecycle methods

  private fun adjustProgressDialog(inProgress: Boolean) {
    if (inProgress) {
      // The tag lookup prevents stacking; two true emissions in a row, for example, still show a
      // single progress dialog.
      if (childFragmentManager.findFragmentByTag(TAG_DIALOG_PROGRESS) == null) {
        ProgressDialogFragment
            .newInstance()
            .show(childFragmentManager, TAG_DIALOG_PROGRESS)
      }
    } else {
      (childFragmentManager.findFragmentByTag(TAG_DIALOG_PROGRESS) as? ProgressDialogFragment)?.dismiss()
    }
  }

}
