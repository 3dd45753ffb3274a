/*
 * Runs an onboarding flow by swapping child screens (intro, game description, gameplay, result) in
 * one container, driven by navigation streams from the view model. onStart subscribes to four
 * navigation streams and only then calls openInitialScreen, so an event emitted by that call has a
 * subscriber. A child-fragment lifecycle callback, registered in onCreate, wires any
 * GameDescriptionFragment to the view model both ways while it is started and drops those links
 * when it stops. Subscriptions sit in CompositeDisposables that are cleared on stop, and the view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.game.base.GameDescriptionFragment
import com.oblatro.lines.onboarding.databinding.FragmentChallengeOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes and is shared by the lifecycle methods and the child callbacks.
     */
    private val viewModel: OnboardingFragmentViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep the view
     * hierarchy after its view is gone.
     */
    private var _binding: FragmentChallengeOnboardingBinding? = null

    /**
     * Throws NullPointerException if read outside that window, for example in onCreate or after
     * onDestroyView.
     */
    private val binding
        get() = _binding!!

    /**
     * Holds the four navigation subscriptions made in onStart; clear() in onStop disposes them but
     * leaves the container usable for the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Registered recursively, so it also sees fragments nested inside child fragments, not just
     * direct children.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        // A single container shared by every GameDescriptionFragment instance, so stopping any one
        // of them clears all subscriptions in it.
        private val gameDescriptionFragmentStartedCompositeDisposable = CompositeDisposable()

        // Fires once per fragment instance, so the screen-open log counts creations, not starts; a
        // child recreated after a configuration change logs again.
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is GameDescriptionFragment) {
                viewModel.logGameDescriptionScreenOpen()
            }
        }

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is GameDescriptionFragment) {
                onGameDescriptionFragmentStarted(f)
            }
        }

        // Pushes six view model streams into the child on the main thread and routes three child
        // events back to view model actions. It runs on every start, so without the clear on stop
        // each restart would add duplicate handlers.
        private fun onGameDescriptionFragmentStarted(f: GameDescriptionFragment) {
            var disposable = viewModel.currentGameDescriptionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { f.showGameDescription(it) }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            disposable = viewModel.shuffleButtonStatusObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { f.adjustShuffleButtonStatus(it) }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            disposable = viewModel.startGameButtonEnabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { f.adjustStartGameButtonStatus(it) }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            disposable = viewModel.onShuffleRequestResultObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { f.onShuffleRequestResult(it) }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            disposable = viewModel.onShowShuffleTooltipObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { f.showShuffleTooltip(it) }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            disposable = viewModel.onHideShuffleTooltipObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { f.hideShuffleTooltip() }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            // From here on the direction reverses: user actions in the child call into the view
            // model.
            disposable = f.onCloseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.close() }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            disposable = f.onShuffleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.shuffleCurrentGame() }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)

            disposable = f.onStartGameObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.startCurrentGame() }
            gameDescriptionFragmentStartedCompositeDisposable.add(disposable)
        }

        // Resumed always follows started, so the subscriptions above are live when the tooltip is
        // requested; this repeats on every resume.
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f is GameDescriptionFragment) {
                viewModel.showShuffleTooltip()
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if (f is GameDescriptionFragment) {
                onGameDescriptionFragmentStopped(f)
            }
        }

        private fun onGameDescriptionFragmentStopped(f: GameDescriptionFragment) {
            gameDescriptionFragmentStartedCompositeDisposable.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including re-creation after a configuration change, while the
        // same view model instance may survive it.
        viewModel.init()

        // Registered before any child transaction is committed in onStart, so the first
        // GameDescriptionFragment's created and started events are caught.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        _binding = FragmentChallengeOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        var disposable = viewModel.onOpenIntroObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openIntro()
            }
        startedCompositeDisposable.add(disposable)

        disposable = viewModel.onOpenGameDescriptionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openGameDescription()
            }
        startedCompositeDisposable.add(disposable)

        disposable = viewModel.onOpenGameObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openGame()
            }
        startedCompositeDisposable.add(disposable)

        disposable = viewModel.onOpenGameResultObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openGameResult()
            }
        startedCompositeDisposable.add(disposable)

        viewModel.openInitialScreen()
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate so the callback does not outlive this fragment.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    /**
     * Each open method swaps a fresh instance into the same container with a fade and no back
     * stack entry, so Back does not step between onboarding screens; commit() is scheduled rather
     * than run immediately.
     */
    private fun openIntro() {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.onboarding_container_frame_layout, OnboardingIntroFragment.newInstance())
            .commit()
    }

    private fun openGameDescription() {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.onboarding_container_frame_layout, GameDescriptionFragment.newInstance())
            .commit()
    }

    private fun openGame() {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.onboarding_container_frame_layout, GameplayFragment.newInstance())
            .commit()
    }

    private fun openGameResult() {
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.onboarding_container_frame_layout, GameResultFragment.newInstance())
            .commit()
    }

    companion object {
        fun newInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }
}
