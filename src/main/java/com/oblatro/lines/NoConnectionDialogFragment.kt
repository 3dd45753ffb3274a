/*
 * A "no connection" dialog with Cancel and Try Again buttons. Each tap emits an event for the host
 * and then dismisses the dialog. Click subscriptions exist only between onResume and onPause. A
 * resumedOnce flag, saved in the instance state, makes the dialog dismiss itself in onStart once
 * it has already been resumed. retainInstance keeps the same instance, and so the same subjects
 * and subscribers, across configuration changes.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.oblatro.lines.databinding.FragmentDialogNoConnectionBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class NoConnectionDialogFragment : DialogFragment() {

  companion object {
    fun newInstance() = NoConnectionDialogFragment()

    private const val TAG_RESUMED_ONCE = "resumed_once"
  }

  private var _binding: FragmentDialogNoConnectionBinding? = null

  /**
   * Only valid between onCreateView and onDestroyView; using it at other times throws.
   */
  private val binding: FragmentDialogNoConnectionBinding get() = _binding!!

  private var resumedOnce = false
  private val resumedCompositeDisposable = CompositeDisposable()

  /**
   * PublishSubject drops events that are emitted before anyone subscribes.
   */
  private val onCancelSubject = PublishSubject.create<Unit>().toSerialized()
  private val onTryAgainSubject = PublishSubject.create<Unit>().toSerialized()

  val onCancelObservable: Observable<Unit> get() = onCancelSubject
  val onTryAgainObservable: Observable<Unit> get() = onTryAgainSubject

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    retainInstance = true

    // Restores the flag when the fragment is recreated from saved state.
    if (savedInstanceState != null) {
      resumedOnce = savedInstanceState.getBoolean(TAG_RESUMED_ONCE)
    }
  }

  override fun getTheme(): Int {
    return R.style.NoConnectionTheme
  }

  override fun onStart() {
    super.onStart()

    // Reassigning the attributes applies a 0.7 dim behind the dialog.
    dialog?.window?.let { window ->
      window.attributes = window.attributes
        .apply {
          dimAmount = 0.7f
          flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
    }

    // Example: the dialog is shown and resumed, which sets the flag. The app is then backgrounded.
    // On return, onStart sees the flag as true and dismisses the dialog.
    if (resumedOnce) {
      dismiss()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDialogNoConnectionBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onResume() {
    super.onResume()

    resumedCompositeDisposable.addAll(
      binding.cancelButton.clicks().subscribe {
        onCancelSubject.onNext(Unit)
        dismiss()
      },
      binding.tryAgainButton.clicks().subscribe {
        onTryAgainSubject.onNext(Unit)
        dismiss()
      }
    )

    resumedOnce = true
  }

  override fun onPause() {
    super.onPause()

    // clear, not dispose, leaves the composite usable for the next onResume, so subscriptions do
    // not pile up.
    resumedCompositeDisposable.clear()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putBoolean(TAG_RESUMED_ONCE, resumedOnce)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Drops the binding so the view hierarchy is not held after it is destroyed.
    _binding = null
  }
}
