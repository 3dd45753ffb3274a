/*
 * Shows a dialog that cannot be cancelled and closes only through its OK button, with the content
 * behind it dimmed to 0.7; OK clicks are handled only while the fragment is resumed.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.oblatro.lines.webtoweb.manage.databinding.FragmentDialogCancelSubscriptionFailureBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * Tells the user that the subscription could not be cancelled. The OK button closes it and
 * leaves the manage subscription dialog open, so the user can try again.
 */
@AndroidEntryPoint
class CancelSubscriptionFailureDialogFragment : Hilt_CancelSubscriptionFailureDialogFragment() {

    // onCreateView() - onDestroyView()
    private var _binding: FragmentDialogCancelSubscriptionFailureBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // onResume() - onPause()
    private val resumedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(): CancelSubscriptionFailureDialogFragment {
            return CancelSubscriptionFailureDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before the dialog is created, which DialogFragment does after onCreate.
        setStyle(STYLE_NORMAL, R.style.CancelSubscriptionTheme)
        // Back presses and touches outside the dialog no longer dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogCancelSubscriptionFailureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then the window is left
        // alone.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // dimAmount only takes effect with FLAG_DIM_BEHIND set; assigning attributes back
                // calls setAttributes, which applies both changes.
                dimAmount = 0.7f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.okButton.clicks()
            .subscribe { dismiss() }
            .also { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // Uses clear rather than dispose, so the same CompositeDisposable still accepts the
        // subscription added by the next onResume.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
