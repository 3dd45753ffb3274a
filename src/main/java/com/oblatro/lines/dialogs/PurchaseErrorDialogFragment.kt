/*
 * Shows a dimmed dialog whose message is chosen from the PurchaseError passed to newInstance; its
 * only button, OK, dismisses it. It reuses the no-connection theme and the same lifecycle scheme.
 * The OK click is wired only while the dialog is resumed. A saved resumedOnce flag makes any start
 * after a first resume dismiss the dialog. Unlike the no-connection dialog, it exposes no event
 * streams; the cancel subject is private and nothing emits to it.
 */
package com.oblatro.lines.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.oblatro.lines.R
import com.oblatro.lines.databinding.FragmentDialogPurchaseErrorBinding
import com.oblatro.lines.purchase.PurchaseError
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@AndroidEntryPoint
class PurchaseErrorDialogFragment : Hilt_PurchaseErrorDialogFragment() {

    companion object {

        private const val TAG_RESUMED_ONCE = "resumed_once"

        fun newInstance(purchaseError: PurchaseError): PurchaseErrorDialogFragment {
            return PurchaseErrorDialogFragment().apply {
                // The enum goes into the bundle as a Serializable and is cast back in
                // onViewCreated, so newInstance is the expected way to build this fragment.
                arguments = bundleOf(
                    ARG_PURCHASE_ERROR to purchaseError
                )
            }
        }

        private const val ARG_PURCHASE_ERROR = "purchase_error"
    }

    private var _binding: FragmentDialogPurchaseErrorBinding? = null
    private val binding: FragmentDialogPurchaseErrorBinding
        get() {
            // Valid only between onCreateView and onDestroyView; outside that span the !! throws.
            return _binding!!
        }

    private var resumedOnce: Boolean = false

    private val onCancelSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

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
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.dimAmount = 0.7F
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = attributes
        }
        // resumedOnce is true after any earlier resume, including one restored from saved state,
        // so this start dismisses the dialog instead of showing it again.
        if (resumedOnce) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogPurchaseErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without arguments. The when has one
        // branch per PurchaseError value, so a new value needs its own message here.
        val purchaseError = requireArguments().getSerializable(ARG_PURCHASE_ERROR) as PurchaseError
        binding.messageTextView.setText(
            when (purchaseError) {
                PurchaseError.NO_PREMIUM -> R.string.sorry_looks_like_you_don_t_have_an_active_premium_plan
                PurchaseError.NO_CONNECTION -> R.string.sorry_there_are_some_problems_with_internet_connection_please_try_later
                PurchaseError.OTHER -> R.string.sorry_something_went_wrong_please_try_later
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // Only OK is wired. It simply dismisses the dialog, and the subscription is cleared in
        // onPause.
        resumedCompositeDisposable.add(
            binding.okButton.clicks().subscribe {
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
        _binding = null
    }
}
