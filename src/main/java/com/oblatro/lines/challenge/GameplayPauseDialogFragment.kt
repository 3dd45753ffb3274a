/*
 * Shows a challenge's pause menu as a dialog and passes its three taps to
 * GameplayPauseDialogFragmentViewModel, which decides when the dialog closes. The click and close
 * subscriptions live only from onResume to onPause, so the view model is told about both and holds
 * any close that arrives while paused. The four public observables expose the view model's streams
 * so the host can react to leaving and log each choice.
 */
package com.oblatro.lines.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.challenge.databinding.FragmentDialogGameplayPauseBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.Unit

@AndroidEntryPoint
class GameplayPauseDialogFragment : Hilt_GameplayPauseDialogFragment() {

    companion object {
        fun newInstance(): GameplayPauseDialogFragment {
            return GameplayPauseDialogFragment()
        }
    }

    /**
     * Each getter reads the view model, so the host gets the view model's streams rather than ones
     * tied to this view.
     */
    val onLeaveChallengeObservable: Observable<Unit>
        get() = viewModel.onLeaveChallengeObservable

    val onLogContinuePlayingObservable: Observable<Unit>
        get() = viewModel.onLogContinuePlayingObservable

    val onLogRestartGameObservable: Observable<Unit>
        get() = viewModel.onLogRestartGameObservable

    val onLogLeaveChallengeObservable: Observable<Unit>
        get() = viewModel.onLogLeaveChallengeObservable

    private var _binding: FragmentDialogGameplayPauseBinding? = null
    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView, where
     * _binding is null.
     */
    private val binding
        get() = checkNotNull(_binding)
    private val viewModel by viewModels<GameplayPauseDialogFragmentViewModel>()

    /**
     * Is cleared, not disposed, in onPause, so the same container can take new subscriptions on
     * the next resume.
     */
    private val resumedCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style has to be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.GameplayPauseTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogGameplayPauseBinding.inflate(inflater, container, false)

        // Clips each layout's children to the layout's outline shape.
        binding.restartGameConstraintLayout.clipToOutline = true
        binding.leaveChallengeConstraintLayout.clipToOutline = true

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Closes may come from the ad callback in restartGame, so dismiss is moved to the main
        // thread whatever thread emits.
        val closeDisposable = viewModel
            .onCloseObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
            }
        resumedCompositeDisposable.add(closeDisposable)

        val continuePlayingDisposable = binding.continueColorPressPanelView
            .clicks()
            .subscribe {
                viewModel.continuePlaying()
            }
        resumedCompositeDisposable.add(continuePlayingDisposable)

        val restartGameDisposable = binding.restartGameConstraintLayout
            .clicks()
            .subscribe {
                viewModel.restartGame()
            }
        resumedCompositeDisposable.add(restartGameDisposable)

        val leaveChallengeDisposable = binding.leaveChallengeConstraintLayout
            .clicks()
            .subscribe {
                viewModel.leaveChallenge()
            }
        resumedCompositeDisposable.add(leaveChallengeDisposable)

        // Runs after the close subscription exists, because the view model may emit a held close
        // here and a PublishSubject drops emissions that have no subscriber.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()

        // From here until the next onResume, no close reaches this fragment; the view model holds
        // it instead.
        resumedCompositeDisposable.clear()

        viewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy; binding throws if read after this.
        _binding = null
    }

}
