/*
 * Shows a confirmation dialog for cancelling a subscription and routes its two buttons through a
 * view model, which decides when the dialog closes and when confirmation is announced. A confirm
 * click makes the view model emit a close event, which this fragment turns into dismiss(), and a
 * confirm event, which the host reads through onConfirmUnsubscribeObservable. The view binding
 * exists only between onCreateView and onDestroyView. The click and close subscriptions exist only
 * between onResume and onPause.
 */
package com.oblatro.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.webtoweb.manage.databinding.FragmentDialogCancelSubscriptionBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.Unit

@AndroidEntryPoint
class CancelSubscriptionDialogFragment : Hilt_CancelSubscriptionDialogFragment() {

    private val viewModel by viewModels<CancelSubscriptionDialogFragmentViewModel>()

    /**
     * The stream belongs to the view model rather than the fragment. The host subscribes to the
     * view model's subject, and emissions come only after it subscribes.
     */
    val onConfirmUnsubscribeObservable: Observable<Unit> get() = viewModel.onConfirmUnsubscribeObservable

    // onCreateView() - onDestroyView()
    private var _binding: FragmentDialogCancelSubscriptionBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView. Touch the views only
     * inside that window.
     */
    private val binding get() = _binding!!

    // onResume() - onPause()
    private val resumedCompositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(): CancelSubscriptionDialogFragment {
            return CancelSubscriptionDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.CancelSubscriptionTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogCancelSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dimming is applied in onStart because the dialog's window exists by then. The flag
        // is OR-ed in so that other window flags stay set. A dimAmount of 0.7 darkens most of what
        // lies behind.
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
        // | viewModel.onCloseObservable                                                                                                         |
        //  -------------------------------------------------------------------------------------------------------------------------------------

        viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The close subject is serialized and may emit from any thread, so observeOn moves
                // dismiss() onto the main thread.
                dismiss()
            }
            .also {
                // Adding each subscription here lets onPause drop all three at once. onResume then
                // adds fresh ones, so the subscriptions never pile up across pause and resume.
                resumedCompositeDisposable.add(it)
            }

        //  -------------------------------------------------------------------------------------------------------------------------------------
        // | unsubscribeButton clicks                                                                                                            |
        //  -------------------------------------------------------------------------------------------------------------------------------------

        binding.unsubscribeButton.clicks()
            .subscribe {
                // The view model emits close first and confirm second. Confirmation reaches the
                // host directly, while the dismiss goes through observeOn.
                viewModel.unsubscribe()
            }
            .also {
                resumedCompositeDisposable.add(it)
            }

        //  -------------------------------------------------------------------------------------------------------------------------------------
        // | goBackButton clicks                                                                                                                 |
        //  -------------------------------------------------------------------------------------------------------------------------------------

        binding.goBackButton.clicks()
            .subscribe {
                viewModel.goBack()
            }
            .also {
                resumedCompositeDisposable.add(it)
            }
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but keeps the container usable. dispose()
        // would leave it unusable, and every later add() would be disposed at once.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // views that were destroyed.
        _binding = null
    }
}
