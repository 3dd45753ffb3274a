/*
 * Shows a dimmed dialog asking the user to confirm cancelling a subscription. Button taps go to
 * the view model, which emits close and confirm events. The fragment dismisses itself on close.
 * Outside callers listen to onConfirmUnsubscribeObservable, which passes the view model's stream
 * straight through. All subscriptions exist only between onResume and onPause.
 */
package com.oblatro.lines.webtoweb.manage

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

@AndroidEntryPoint
class CancelSubscriptionDialogFragment : Hilt_CancelSubscriptionDialogFragment() {

    private var _binding: FragmentDialogCancelSubscriptionBinding? = null
    private val binding get() = _binding!!

    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * viewModels() scopes the view model to this fragment, so it and its subjects survive
     * configuration changes.
     */
    private val viewModel: CancelSubscriptionDialogFragmentViewModel by viewModels()

    val onConfirmUnsubscribeObservable: Observable<Unit>
        get() = viewModel.onConfirmUnsubscribeObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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

        // Nothing is changed when there is no dialog or window.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                val dimm = 0.7f

                dimAmount = dimm

                // The OR keeps the existing flags, and dimAmount has an effect only while
                // FLAG_DIM_BEHIND is set.
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // observeOn makes dismiss run on the main thread, whatever thread the subject emits on.
        resumedCompositeDisposable.add(viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            })

        // A tap emits close and then confirm through the view model, so the dialog dismisses and
        // callers learn of the confirmation.
        resumedCompositeDisposable.add(binding.unsubscribeButton.clicks()
            .subscribe {
                viewModel.unsubscribe()
            })

        resumedCompositeDisposable.add(binding.goBackButton.clicks()
            .subscribe {
                viewModel.goBack()
            })
    }

    override fun onPause() {
        super.onPause()

        // Events emitted while paused are lost, because the subjects do not replay.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    internal companion object {
        fun newInstance(): CancelSubscriptionDialogFragment {
            val fragment = CancelSubscriptionDialogFragment()
            return fragment
        }
    }
}
