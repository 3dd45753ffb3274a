/*
 * Shows a dimmed no-connection dialog and exposes cancel and try-again clicks as streams; either
 * button emits its event and then dismisses the dialog. The buttons are wired only between
 * onResume and onPause. resumedOnce is kept in memory through retainInstance and also saved in the
 * instance state. Once the dialog has been resumed, any later onStart dismisses it, for example
 * after returning from the background or after restore.
 */
package com.oblatro.lines.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.oblatro.lines.R
import com.oblatro.lines.databinding.FragmentDialogNoConnectionBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class NoConnectionDialogFragment : DialogFragment() {

    companion object {

        private const val TAG_RESUMED_ONCE = "resumed_once"

        fun newInstance(): NoConnectionDialogFragment = NoConnectionDialogFragment()
    }

    val onCancelObservable: Observable<Unit>
        get() = onCancelSubject

    val onTryAgainObservable: Observable<Unit>
        get() = onTryAgainSubject

    private var _binding: FragmentDialogNoConnectionBinding? = null
    private val binding: FragmentDialogNoConnectionBinding
        get() {
            return _binding!!
        }

    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the self-dismiss also works after
     * recreation from saved state.
     */
    private var resumedOnce: Boolean = false

    private val onCancelSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onTryAgainSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        if (savedInstanceState != null) {
            resumedOnce = savedInstanceState.getBoolean(TAG_RESUMED_ONCE)
        }
    }

    override fun getTheme(): Int {
        return R.style.NoConnectionTheme
    }

    override fun onStart() {
        super.onStart()
        // Dims the content behind the dialog by setting a 0.7 dim amount and adding
        // FLAG_DIM_BEHIND to the window flags.
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.dimAmount = 0.7F
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = attributes
        }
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

        // clear in onPause drops these subscriptions. PublishSubject hands each click only to the
        // subscribers present at that moment, so a click with no subscriber is lost.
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
        resumedCompositeDisposable.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(TAG_RESUMED_ONCE, resumedOnce)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding along with the view; reading binding after this, or before
        // onCreateView, throws through its !!.
        _binding = null
    }
}
