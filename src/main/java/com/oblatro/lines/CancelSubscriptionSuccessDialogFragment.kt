/*
 * Shows a success dialog that the user can leave only with its OK button. A click tells the host
 * through onOkClickObservable and then dismisses the dialog. The subject lives in the fragment
 * itself, so each new instance starts with a fresh stream. The binding lives from onCreateView to
 * onDestroyView, and the click subscription lives from onResume to onPause.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.oblatro.lines.webtoweb.manage.databinding.FragmentDialogCancelSubscriptionSuccessBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.Unit

@AndroidEntryPoint
class CancelSubscriptionSuccessDialogFragment : Hilt_CancelSubscriptionSuccessDialogFragment() {

    /**
     * This subject is not serialized. It is fed only from the click handler below.
     */
    private val onOkClickSubject: Subject<Unit> = PublishSubject.create<Unit>()

    val onOkClickObservable: Observable<Unit> = onOkClickSubject

    // onCreateView() - onDestroyView()
    private var _binding: FragmentDialogCancelSubscriptionSuccessBinding? = null
    /**
     * This throws outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    // onResume() - onPause()
    private val resumedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(): CancelSubscriptionSuccessDialogFragment {
            return CancelSubscriptionSuccessDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CancelSubscriptionTheme)
        // Back presses and taps outside the dialog do not close it, so OK is the only way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogCancelSubscriptionSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists from onStart on. Dimming at 0.7 with the flag OR-ed in leaves the
        // other window flags intact.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                dimAmount = 0.7f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }

    override fun onResume() {
        super.onResume()

        //  -------------------------------------------------------------------------------------------------------------------------------------
        // | okButton clicks                                                                                                                     |
        //  -------------------------------------------------------------------------------------------------------------------------------------

        binding.okButton.clicks()
            .subscribe {
                // onNext reaches the host's subscribers before dismiss() is called, so the host
                // handles the click while the dialog is still showing.
                onOkClickSubject.onNext(Unit)
                dismiss()
            }
            .also {
                resumedCompositeDisposable.add(it)
            }
    }

    override fun onPause() {
        super.onPause()
        // clear() keeps the container reusable for the subscription added on the next onResume.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released because the view is gone while the fragment may remain.
        _binding = null
    }
}
