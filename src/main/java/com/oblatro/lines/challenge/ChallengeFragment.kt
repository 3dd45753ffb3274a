/*
 * Hosts a challenge flow in one container, swapping between description, gameplay and result child
 * screens and showing pause and close-confirmation dialogs on demand. The view model drives
 * navigation: its open-screen streams are subscribed in onStart, and each emission runs a fragment
 * transaction or shows a dialog. Child events flow back the other way through lifecycle callbacks
 * registered in onCreate. These subscribe to a child's observables when it starts and clear that
 * child's own disposable when it stops. Back presses go to a view-model close method chosen by
 * whichever child occupies the container.
 */
package com.oblatro.lines.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.challenge.databinding.FragmentChallengeBinding
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameDescriptionFragment
import com.oblatro.lines.game.base.ShuffleButtonStatus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@AndroidEntryPoint
class ChallengeFragment : Hilt_ChallengeFragment() {

    companion object {
        /**
         * Tags under which each dialog is added to the child fragment manager.
         */
        private const val TAG_DIALOG_GAMEPLAY_PAUSE = "gameplay_pause"
        private const val TAG_DIALOG_CLOSE_CHALLENGE = "close_challenge"

        /**
         * Argument key read back in onStart; the stored value may be null.
         */
        private const val ARG_GAME_TYPE = "game_type"

        /**
         * Passing null stores a null argument, so onStart hands null to openInitialScreen.
         */
        fun newInstance(
            gameType: GameType?
        ): ChallengeFragment = ChallengeFragment().apply {
            arguments = bundleOf(
                ARG_GAME_TYPE to gameType
            )
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation and
     * configuration changes.
     */
    internal val viewModel by viewModels<ChallengeFragmentViewModel>()

    /**
     * toSerialized serializes onNext calls made from different threads; being a PublishSubject, it
     * gives late subscribers no earlier events.
     */
    private val onScheduleChallengeNotificationSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private var _binding: FragmentChallengeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Holds the view-model subscriptions made in onStart, cleared in onStop.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    private val resumedCompositeDisposable = CompositeDisposable()

    /**
     * One container per child type, so stopping one child drops only its own subscriptions; clear
     * rather than dispose keeps each container reusable for the child's next start.
     */
    private val gameDescriptionFragmentStartedCompositeDisposable = CompositeDisposable()
    private val gameplayFragmentStartedCompositeDisposable = CompositeDisposable()
    private val gameResultFragmentStartedCompositeDisposable = CompositeDisposable()
    private val gameplayPauseDialogFragmentStartedCompositeDisposable = CompositeDisposable()
    private val closeChallengeDialogFragmentStartedCompositeDisposable = CompositeDisposable()

    /**
     * Null when the container holds another screen or nothing, so callers must handle its absence.
     */
    internal val gameplayFragment: GameplayFragment?
        get() = childFragmentManager.findFragmentById(R.id.container_frame_layout).let { currentFragment ->
            currentFragment as? GameplayFragment
        }

    /**
     * Forwards the view model's close stream to whoever hosts this fragment.
     */
    val onCloseObservable: Observable<Unit>
        get() = viewModel.onCloseObservable
    /**
     * Exposes the subject only as an Observable, so outside code can listen but not emit.
     */
    val onScheduleChallengeNotificationObservable: Observable<Unit>
        get() = onScheduleChallengeNotificationSubject

    /**
     * Each child start adds subscriptions and the matching stop clears them, so a child that
     * restarts never holds duplicate subscriptions.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // Fragments of any other type fall through with no action.
            when {
                f is GameDescriptionFragment -> {
                    onGameDescriptionFragmentStarted(f)
                }
                f is GameplayFragment -> {
                    onGameplayFragmentStarted(f)
                }
                f is GameResultFragment -> {
                    onGameResultFragmentStarted(f)
                }
                f is GameplayPauseDialogFragment -> {
                    onGameplayPauseDialogFragmentStarted(f)
                }
                f is CloseChallengeDialogFragment -> {
                    onCloseChallengeDialogFragmentStarted(f)
                }
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            when (f) {
                is GameDescriptionFragment -> {
                    gameDescriptionFragmentStartedCompositeDisposable.clear()
                }
                is GameplayFragment -> {
                    gameplayFragmentStartedCompositeDisposable.clear()
                }
                is GameResultFragment -> {
                    gameResultFragmentStartedCompositeDisposable.clear()
                }
                is GameplayPauseDialogFragment -> {
                    gameplayPauseDialogFragmentStartedCompositeDisposable.clear()
                }
                is CloseChallengeDialogFragment -> {
                    closeChallengeDialogFragmentStartedCompositeDisposable.clear()
                }
            }
        }

        private fun onGameDescriptionFragmentStarted(f: GameDescriptionFragment) {
            // Runs on every start of the description screen, including returns from the
            // background, so the open is logged each time.
            viewModel.logGameDescriptionScreenOpen()

            f.setShuffleForRewardedVideoIconVisible(true)

            gameDescriptionFragmentStartedCompositeDisposable.add(
                viewModel.currentGameDescriptionObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { gameDescription -> f.showGameDescription(gameDescription) }
            )

            // Example: an altered list (true) maps to GONE, hiding the shuffle button; false maps
            // to ACTIVE.
            gameDescriptionFragmentStartedCompositeDisposable.add(
                viewModel.gameListAlteredObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isAltered ->
                        val shuffleButtonStatus = when {
                            isAltered -> ShuffleButtonStatus.GONE
                            else -> ShuffleButtonStatus.ACTIVE
                        }
                        f.adjustShuffleButtonStatus(shuffleButtonStatus)
                    }
            )

            gameDescriptionFragmentStartedCompositeDisposable.add(
                viewModel.onShuffleRequestResultObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isViewShuffled -> f.onShuffleRequestResult(isViewShuffled) }
            )

            // The description's own close, shuffle and start events are forwarded to the view
            // model on the main thread.
            gameDescriptionFragmentStartedCompositeDisposable.add(
                f.onCloseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.closeGameDescription() }
            )

            gameDescriptionFragmentStartedCompositeDisposable.add(
                f.onShuffleObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.shuffleCurrentGame() }
            )

            gameDescriptionFragmentStartedCompositeDisposable.add(
                f.onStartGameObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.startCurrentGame() }
            )
        }

        // Gameplay and result screens forward only their close events, each to its own view-model
        // method.
        private fun onGameplayFragmentStarted(f: GameplayFragment) {
            gameplayFragmentStartedCompositeDisposable.add(
                f.onCloseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.closeGameplayScreen() }
            )
        }

        private fun onGameResultFragmentStarted(f: GameResultFragment) {
            gameResultFragmentStartedCompositeDisposable.add(
                f.onCloseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.closeGameResultScreen() }
            )
        }

        private fun onGameplayPauseDialogFragmentStarted(f: GameplayPauseDialogFragment) {
            // Leaving from the pause dialog and confirming in the close dialog both end in
            // confirmCloseChallenge.
            gameplayPauseDialogFragmentStartedCompositeDisposable.add(
                f.onLeaveChallengeObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.confirmCloseChallenge() }
            )

            // Logging events go to whichever gameplay screen is current; when none is, the ?.
            // skips the call.
            gameplayPauseDialogFragmentStartedCompositeDisposable.add(f.onLogContinuePlayingObservable.subscribe {
                gameplayFragment?.logContinuePlaying()
            })
            gameplayPauseDialogFragmentStartedCompositeDisposable.add(f.onLogRestartGameObservable.subscribe {
                gameplayFragment?.logRestartGame()
            })
            gameplayPauseDialogFragmentStartedCompositeDisposable.add(f.onLogLeaveChallengeObservable.subscribe {
                gameplayFragment?.logLeaveChallenge()
            })
        }

        private fun onCloseChallengeDialogFragmentStarted(f: CloseChallengeDialogFragment) {
            closeChallengeDialogFragmentStartedCompositeDisposable.add(
                f.onConfirmCloseChallengeObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.confirmCloseChallenge() }
            )
        }
    }

    /**
     * Added with this fragment as lifecycle owner, so it is active only while this fragment is
     * started; being enabled, it consumes every back press in that window.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            // The screens are added without a back stack, so the callback rather than the fragment
            // manager decides what back does.
            val currentFragment = childFragmentManager.findFragmentById(R.id.container_frame_layout)
            when {
                currentFragment is GameDescriptionFragment -> {
                    viewModel.closeGameDescription()
                }
                currentFragment is GameplayFragment -> {
                    viewModel.closeGameplayScreen()
                }
                currentFragment is GameResultFragment -> {
                    viewModel.closeGameResultScreen()
                }
                else -> viewModel.close()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The true flag makes the callbacks also fire for fragments nested inside the children.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Day-complete events are re-emitted on the subject without a thread switch.
        startedCompositeDisposable.add(
            viewModel.onDayCompleteObservable.subscribe { onScheduleChallengeNotificationSubject.onNext(Unit) }
        )
        // Navigation streams are observed on the main thread because transactions and dialog show
        // must run there.
        startedCompositeDisposable.add(
            viewModel.onOpenGameplayPauseDialogObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { openGameplayPauseDialog() }
        )
        startedCompositeDisposable.add(
            viewModel.onOpenCloseChallengeDialogObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { openCloseChallengeDialog() }
        )
        startedCompositeDisposable.add(
            viewModel.onOpenGameDescriptionObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { openGameDescription() }
        )
        startedCompositeDisposable.add(
            viewModel.onOpenGameObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { openGame() }
        )
        startedCompositeDisposable.add(
            viewModel.onOpenGameResultObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe { openGameResult() }
        )

        // Runs after every subscription above exists, so any event the view model emits in
        // response is received; it runs on every start, not only the first.
        viewModel.openInitialScreen(requireArguments().getSerializable(ARG_GAME_TYPE) as? GameType)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

        // Cleared rather than disposed so the container stays reusable on the next resume.
        resumedCompositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()

        // Pairs with onStart, so navigation events are ignored while stopped.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference while the fragment itself may live on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes both registrations made in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        onBackPressedCallback.remove()
    }

    private fun openGameplayPauseDialog() {
        // No check for an already shown dialog, so each emission adds a new instance.
        GameplayPauseDialogFragment.newInstance()
            .show(childFragmentManager, TAG_DIALOG_GAMEPLAY_PAUSE)
    }

    private fun openCloseChallengeDialog() {
        CloseChallengeDialogFragment.newInstance()
            .show(childFragmentManager, TAG_DIALOG_CLOSE_CHALLENGE)
    }

    private fun openGameDescription() {
        // Replaces whatever the container holds with a fresh instance. commit is asynchronous, so
        // gameplayFragment sees the new screen only after the transaction executes.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.container_frame_layout, GameDescriptionFragment.newInstance())
        }.commit()
    }

    private fun openGame() {
        // Same replace pattern; a new gameplay instance starts each time.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.container_frame_layout, GameplayFragment.newInstance())
        }.commit()
    }

    private fun openGameResult() {
        // Same replace pattern; the result screen discards the gameplay instance.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(R.id.container_frame_layout, GameResultFragment.newInstance())
        }.commit()
    }
}
