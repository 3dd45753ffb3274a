/*
 * Shows an email login form, passes what the user types and taps to a view model, and draws the
 * view model's state back onto the views. onCreate hands the analytics source from the arguments
 * to the view model, and onViewCreated styles the two link texts once per view. onStart connects
 * view events to view-model calls and view-model streams to view updates, and onStop removes all
 * of those subscriptions. Login progress, the login outcome and the two link events are passed
 * through as observables so a host can react to them, and network failures show up as a dialog.
 */
package com.oblatro.lines.webtoweb.login

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.webtoweb.login.databinding.FragmentWebLoginFormBinding
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class WebLoginFormFragment : Hilt_WebLoginFormFragment() {

    companion object {
        /**
         * Tag under which the failure dialog is added to the child fragment manager.
         */
        private const val TAG_DIALOG_NETWORK_FAILURE = "dialog_network_failure"

        private const val ARG_ANALYTICS_SOURCE = "analytics_source"

        /**
         * Puts the analytics source into the arguments that onCreate reads; a fragment built with
         * the bare constructor would make requireArguments throw there.
         */
        fun newInstance(analyticsSource: String): WebLoginFormFragment {
            return WebLoginFormFragment().apply {
                arguments = bundleOf(
                    ARG_ANALYTICS_SOURCE to analyticsSource
                )
            }
        }
    }

    private var _binding: FragmentWebLoginFormBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: WebLoginFormFragmentViewModel by viewModels()

    /**
     * Holds the subscriptions made in onStart; it is cleared, not disposed, in onStop, so the same
     * container can be filled again on the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * These getters pass the view model's streams straight through, so a host subscribes to the
     * fragment without reaching the view model.
     */
    val loginInProgressObservable: Observable<Boolean>
        get() = viewModel.loginInProgressObservable

    val onLoginOutcomeObservable: Observable<WebLoginOutcome>
        get() = viewModel.onLoginOutcomeObservable

    val onForgotEmailObservable: Observable<Unit>
        get() = viewModel.onForgotEmailObservable

    val onDontHaveWebAccountObservable: Observable<Unit>
        get() = viewModel.onDontHaveWebAccountObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument falls back to an empty string, not null.
        viewModel.init(
            analyticsSource = requireArguments().getString(ARG_ANALYTICS_SOURCE, "")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebLoginFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forgotEmailTextView.apply {
            clipToOutline = true
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.noAccountTextView.apply {
            clipToOutline = true
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.logScreenOpen()

        // Focus the email field and show the keyboard after a short delay.
        binding.emailTextInputEditText.postDelayed({
            // The runnable can fire after onDestroyView has cleared the binding, so it returns
            // early instead of throwing.
            if (_binding == null) return@postDelayed
            binding.emailTextInputEditText.requestFocus()

            ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                ?.showSoftInput(binding.emailTextInputEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)

        // Sets or removes the error text on the email field as the view model marks the email
        // invalid or valid.
        startedCompositeDisposable.add(viewModel.emailErrorActiveObservable
            .subscribe {
                binding.emailTextInputLayout.error = if (it) {
                    getString(R.string.please_make_sure_your_email_is_correct)
                } else {
                    null
                }
            })

        startedCompositeDisposable.add(viewModel.continueEnabledObservable
            .subscribe {
                binding.continueButton.isEnabled = it
            })

        // delay emits on RxJava's computation scheduler by default, so the stream is moved back to
        // the main thread before the dialog is shown.
        startedCompositeDisposable.add(viewModel.onLoginNetworkFailureObservable
            // Short delay before showing the failure dialog.
            .delay(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showNetworkFailureDialog()
            })

        // Only the keyboard's Done action starts login; any other action is ignored.
        startedCompositeDisposable.add(binding.emailTextInputEditText.editorActions()
            .subscribe { actionId ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    startLogin()
                }
            })

        startedCompositeDisposable.add(binding.emailTextInputEditText.textChanges()
            .subscribe {
                viewModel.checkEmail(it.trim())
            })

        startedCompositeDisposable.add(binding.forgotEmailTextView.clicks()
            .subscribe {
                viewModel.forgotEmail()
            })

        startedCompositeDisposable.add(binding.continueButton.clicks()
            .subscribe {
                startLogin()
            })

        startedCompositeDisposable.add(binding.noAccountTextView.clicks()
            .subscribe {
                viewModel.dontHaveWebAccount()
            })
    }

    override fun onStop() {
        super.onStop()

        // Removes everything added in onStart so no view updates or dialogs fire while the
        // fragment is stopped, and so the next onStart does not add duplicate subscriptions.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment no longer holds on to the destroyed view hierarchy.
        _binding = null
    }

    private fun startLogin() {
        // Null text becomes an empty string, so login always gets a non-null, trimmed email, in
        // the same form checkEmail receives.
        val email = binding.emailTextInputEditText.text?.toString()?.trim().orEmpty()

        viewModel.login(email)
    }

    private fun showNetworkFailureDialog() {
        // Dialog with a fixed message and an OK button that only closes it.
        class NetworkFailureDialogFragment : DialogFragment() {
            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                return AlertDialog.Builder(requireContext())
                    .setMessage(R.string.sorry_there_are_some_problems_with_internet_connection_please_try_later)
                    .setPositiveButton(com.oblatro.lines.ui.R.string.ok, null)
                    .create()
            }
        }

        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        NetworkFailureDialogFragment()
            .show(childFragmentManager, TAG_DIALOG_NETWORK_FAILURE)
    }
}
