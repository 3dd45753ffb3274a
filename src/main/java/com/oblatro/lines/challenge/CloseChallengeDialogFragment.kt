/*
 * Shows a full-window dialog that asks whether to quit or continue a challenge, and passes both
 * button taps to its view model. Clicks and the view model's close stream are subscribed only
 * while the fragment is resumed, and a close event dismisses the dialog. The view model's confirm
 * stream is exposed so a host can react when the user chooses to quit. The view binding exists
 * only between view creation and view destruction.
 */
package com.oblatro.lines.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.challenge.databinding.FragmentDialogCloseChallengeBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class CloseChallengeDialogFragment : Hilt_CloseChallengeDialogFragment() {

    private var _binding: FragmentDialogCloseChallengeBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes while the
     * fragment stays alive.
     */
    private val viewModel: CloseChallengeDialogFragmentViewModel by viewModels()
    /**
     * Collects the onResume subscriptions; onPause clears it rather than disposing it, so the same
     * container is reused on the next resume.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    val onConfirmCloseChallengeObservable: Observable<Unit>
        get() = viewModel.onConfirmCloseChallengeObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ChallengeQuitTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDialogCloseChallengeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.attributes = window.attributes.apply {
                // Darkens the content behind the dialog to 70%, which works only together with the
                // FLAG_DIM_BEHIND flag added on the next line.
                dimAmount = 0.7f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.logScreenOpen()

        // The close subject can emit from any thread, so dismissal is moved to the main thread
        // before it touches the dialog.
        viewModel.onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
            .let { resumedCompositeDisposable.add(it) }

        binding.quitButton.clicks()
            .subscribe {
                viewModel.quitChallenge()
            }
            .let { resumedCompositeDisposable.add(it) }

        binding.continueButton.clicks()
            .subscribe {
                viewModel.continueChallenge()
            }
            .let { resumedCompositeDisposable.add(it) }
    }

    override fun onPause() {
        super.onPause()
        // While paused, the dialog ignores clicks and close events; the publish subjects do not
        // replay anything emitted in that time.
        resumedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view alive.
        _binding = null
    }

    companion object {
        fun newInstance(): CloseChallengeDialogFragment {
            return CloseChallengeDialogFragment()
        }
    }
}
