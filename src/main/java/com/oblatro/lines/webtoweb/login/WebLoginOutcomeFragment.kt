/*
 * Shows the result of a web login in one of two layouts, chosen by the WebLoginOutcome that
 * newInstance stores in the arguments, and reports taps on the continue button to subscribers of
 * onContinueObservable. onViewCreated reads the outcome once to pick the icon, the title and
 * whether the message is shown. The click subscription lives only between onStart and onStop, and
 * the binding only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.webtoweb.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.oblatro.lines.webtoweb.login.databinding.FragmentWebLoginOutcomeBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@AndroidEntryPoint
class WebLoginOutcomeFragment : Hilt_WebLoginOutcomeFragment() {

    private var _binding: FragmentWebLoginOutcomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; every use here falls inside that
     * window.
     */
    private val binding get() = _binding!!

    /**
     * A PublishSubject does not replay, so a subscriber sees only taps made after it subscribes.
     */
    private val onContinueSubject: Subject<Unit> = PublishSubject.create<Unit>()
    val onContinueObservable: Observable<Unit>
        get() = onContinueSubject

    private val startedCompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebLoginOutcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no arguments were set, and the cast throws if the key holds
        // no WebLoginOutcome, so the fragment must be created through newInstance.
        val outcome = requireArguments().getSerializable(ARG_OUTCOME) as WebLoginOutcome

        binding.iconImageView.setImageResource(
            when (outcome) {
                WebLoginOutcome.SUBSCRIPTION_ACTIVE -> com.oblatro.lines.ui.R.drawable.ic_web_to_web_checkmark
                WebLoginOutcome.SUBSCRIPTION_INACTIVE -> com.oblatro.lines.ui.R.drawable.ic_web_to_web_info
            }
        )

        binding.titleTextView.setText(
            when (outcome) {
                WebLoginOutcome.SUBSCRIPTION_ACTIVE -> R.string.your_premium_access_is_activated
                WebLoginOutcome.SUBSCRIPTION_INACTIVE -> R.string.your_subscription_is_no_longer_active
            }
        )

        // The message is shown only for SUBSCRIPTION_INACTIVE; SUBSCRIPTION_ACTIVE hides it.
        binding.messageTextView.isVisible = when (outcome) {
            WebLoginOutcome.SUBSCRIPTION_ACTIVE -> false
            WebLoginOutcome.SUBSCRIPTION_INACTIVE -> true
        }
    }

    override fun onStart() {
        super.onStart()

        // Subscribing in onStart and clearing in onStop means taps are not observed while stopped,
        // and restarts do not stack up duplicate subscriptions.
        startedCompositeDisposable.add(binding.continueButton.clicks()
            .subscribe {
                onContinueSubject.onNext(Unit)
            })
    }

    override fun onStop() {
        super.onStop()

        // clear disposes the current subscriptions but keeps the container usable, so the next
        // onStart can add to it again.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    internal companion object {
        private const val ARG_OUTCOME = "outcome"

        fun newInstance(outcome: WebLoginOutcome): WebLoginOutcomeFragment {
            val fragment = WebLoginOutcomeFragment()
            // The enum is stored as a Serializable under ARG_OUTCOME, so it comes back with the
            // arguments when the fragment is recreated.
            fragment.arguments = bundleOf(ARG_OUTCOME to outcome)
            return fragment
        }
    }
}
