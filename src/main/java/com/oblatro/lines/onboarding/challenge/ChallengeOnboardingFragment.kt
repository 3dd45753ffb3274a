/*
 * Runs a challenge onboarding flow inside one frame layout, swapping in an intro, game
 * description, gameplay or result child fragment as the view model emits navigation events. While
 * the fragment is started, it subscribes to four view model streams, and each one replaces the
 * container's child with a fade. It then asks the view model to open the first screen. Child
 * lifecycle callbacks, registered in onCreate and removed in onDestroy, link the game description
 * child to the view model between that child's start and stop. The host learns of completion
 * through getOnOnboardingCompletedObservable.
 */
package com.oblatro.lines.onboarding.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.challenge.gamedescription.ChallengeGameDescriptionFragment
import com.oblatro.lines.onboarding.challenge.databinding.FragmentChallengeOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Extends the Hilt-generated base class, which performs field injection for this fragment.
 */
@AndroidEntryPoint
class ChallengeOnboardingFragment : Hilt_ChallengeOnboardingFragment() {

    private val viewModel: ChallengeOnboardingFragmentViewModel by viewModels()

    private var _binding: FragmentChallengeOnboardingBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * through the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Holds the subscriptions made in onStart; onStop clears them so each start subscribes afresh.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    /**
     * Registered as recursive in onCreate, so it also receives events for fragments nested below
     * direct children.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        // Holds only the game description child's subscriptions for its started period.
        private val gameDescriptionFragmentStartedCompositeDisposable = CompositeDisposable()

        override fun onFragmentCreated(
            fm: FragmentManager,
            f: Fragment,
            savedInstanceState: Bundle?
        ) {
            if (f is ChallengeGameDescriptionFragment) {
                // Runs for every description fragment instance that is created, so the log is
                // written once per instance.
                viewModel.logGameDescriptionScreenOpen()
            }
        }

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is ChallengeGameDescriptionFragment) {
                onGameDescriptionFragmentStarted(f)
            }
        }

        private fun onGameDescriptionFragmentStarted(f: ChallengeGameDescriptionFragment) {
            // Subscribed on each start of the child, so a child that is stopped and then restarted
            // gets new subscriptions after the previous set was cleared.
            viewModel.currentGameDescriptionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    f.showGameDescription(it)
                }
                .also {
                    gameDescriptionFragmentStartedCompositeDisposable.add(it)
                }
            f.getOnCloseObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.close()
                }
                .also {
                    gameDescriptionFragmentStartedCompositeDisposable.add(it)
                }
            f.onStartGameObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.startCurrentGame()
                }
                .also {
                    gameDescriptionFragmentStartedCompositeDisposable.add(it)
                }
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f is ChallengeGameDescriptionFragment) {
                // Requested on every resume, so one instance can ask for the tooltip more than
                // once.
                viewModel.showShuffleTooltip()
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            if (f is ChallengeGameDescriptionFragment) {
                onGameDescriptionFragmentStopped(f)
            }
        }

        private fun onGameDescriptionFragmentStopped(f: ChallengeGameDescriptionFragment) {
            // clear disposes all three subscriptions but keeps the container usable for the next
            // start.
            gameDescriptionFragmentStartedCompositeDisposable.clear()
        }
    }

    fun getOnOnboardingCompletedObservable(): Observable<Unit> {
        // The by viewModels() delegate resolves on first access and needs an attached fragment, so
        // calling this before attachment throws.
        return viewModel.onOnboardingCompletedObservable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onStart subscribes, so the view model is set up before any navigation event
        // is handled.
        viewModel.init()

        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentChallengeOnboardingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // All four subscriptions exist before openInitialScreen below, so the event it triggers
        // has a handler.
        viewModel.onOpenIntroObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onOpenIntro()
            }
            .also {
                startedCompositeDisposable.add(it)
            }
        viewModel.onOpenGameDescriptionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onOpenGameDescription()
            }
            .also {
                startedCompositeDisposable.add(it)
            }
        viewModel.onOpenGameObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onOpenGame()
            }
            .also {
                startedCompositeDisposable.add(it)
            }
        viewModel.onOpenGameResultObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onOpenGameResult()
            }
            .also {
                startedCompositeDisposable.add(it)
            }

        // Called on every start, so the view model chooses the screen again each time the fragment
        // returns to the foreground.
        viewModel.openInitialScreen()
    }

    override fun onStop() {
        super.onStop()

        // clear, unlike dispose, leaves the composite able to take the subscriptions added by the
        // next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding reference is dropped here.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate, so the callbacks stop once the fragment is
        // destroyed.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    private fun onOpenIntro() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            // replace removes whatever child the container holds, so only one step shows at a
            // time. Nothing is added to the back stack, so Back does not return to the previous
            // step.
            replace(
                R.id.onboarding_container_frame_layout,
                OnboardingIntroFragment.newInstance()
            )
            commit()
        }
    }

    private fun onOpenGameDescription() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(
                R.id.onboarding_container_frame_layout,
                ChallengeGameDescriptionFragment.newInstance()
            )
            commit()
        }
    }

    private fun onOpenGame() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(
                R.id.onboarding_container_frame_layout,
                GameplayFragment.newInstance()
            )
            commit()
        }
    }

    private fun onOpenGameResult() {
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(
                R.id.onboarding_container_frame_layout,
                GameResultFragment.newInstance()
            )
            commit()
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments bundle, so the view model holds all the state the
         * flow needs.
         */
        fun newInstance(): ChallengeOnboardingFragment {
            val fragment = ChallengeOnboardingFragment()

            return fragment
        }
    }
}
