/*
 * Shows a dimmed dialog asking whether to quit a challenge. Both buttons log the choice and
 * dismiss the dialog, and only the quit button emits on onQuitObservable, which callers subscribe
 * to. Click subscriptions exist only between onResume and onPause. A resumedOnce flag is saved to
 * the bundle and restored in onCreate, so a dialog that was already shown dismisses itself in
 * onStart when it is recreated.
 */
package com.oblatro.lines.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.oblatro.lines.Analytics
import com.oblatro.lines.challenge.databinding.FragmentDialogChallengeQuitBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeQuitDialogFragment : Hilt_ChallengeQuitDialogFragment() {

    /**
     * Set at the end of each onResume; if it is already true when onStart runs, the dialog is
     * dismissed.
     */
    private var resumedOnce = false

    @set:Inject
    lateinit var analytics: Analytics

    private var _binding: FragmentDialogChallengeQuitBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: FragmentDialogChallengeQuitBinding
        get() = _binding!!

    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * Serialized so emissions from different threads arrive one at a time; a PublishSubject
     * replays nothing, so a tap emitted before subscribing is lost.
     */
    private val onQuitSubject = PublishSubject.create<Unit>().toSerialized()
    val onQuitObservable: Observable<Unit>
        get() = onQuitSubject

    override fun getTheme() = R.style.ChallengeQuitTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, with its flag and subject subscribers, survives configuration
        // changes.
        retainInstance = true
        savedInstanceState?.let {
            resumedOnce = it.getBoolean(TAG_RESUMED_ONCE)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Darkens the content behind the dialog; 0.7 means 70% dim.
            params.dimAmount = 0.7f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
        if (resumedOnce) {
            // if rotated or screen recreated then dismiss
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogChallengeQuitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.log("view_challenge_alert")
        resumedCompositeDisposable.add(
            binding.quitButton.clicks().subscribe {
                analytics.log("tap_challenge_alert", "choice" to "quit")
                onQuitSubject.onNext(Unit)
                dismiss()
            }
        )
        resumedCompositeDisposable.add(
            binding.continueButton.clicks().subscribe {
                analytics.log("tap_challenge_alert", "choice" to "continue")
                dismiss()
            }
        )
        resumedOnce = true
    }

    override fun onPause() {
        super.onPause()
        // clear rather than dispose keeps the container usable, so the next onResume can add new
        // subscriptions.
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

    companion object {
        fun newInstance() = ChallengeQuitDialogFragment()

        private const val TAG_RESUMED_ONCE = "resumed_once"
    }
}
