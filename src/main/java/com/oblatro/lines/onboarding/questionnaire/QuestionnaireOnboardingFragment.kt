/*
 * Hosts onboarding as child fragments that replace one another in a single container: an intro
 * screen and a questionnaire screen. Which child is shown depends on open events from the view
 * model. Lifecycle callbacks on childFragmentManager subscribe to a child's event streams when
 * that child starts. They pass those events to the view model and clear the subscriptions when the
 * child stops, keeping one CompositeDisposable per child in a map. The fragment's own
 * subscriptions to the view model's open streams are made in onStart and cleared in onStop. The
 * view model's completion and web-login streams are re-exposed so the host can observe them.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.questionnaire.databinding.FragmentQuestionnaireOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class QuestionnaireOnboardingFragment : Hilt_QuestionnaireOnboardingFragment() {

    companion object {
        fun newInstance(): QuestionnaireOnboardingFragment {
            return QuestionnaireOnboardingFragment()
        }
    }

    private var _binding: FragmentQuestionnaireOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: QuestionnaireOnboardingFragmentViewModel by viewModels()

    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Keyed by child fragment instance. getOrPut reuses the existing composite when the same child
     * starts again after a stop.
     */
    private val startedCompositeDisposableByFragmentMap = mutableMapOf<Fragment, CompositeDisposable>()
    /**
     * Registered with recursive set to true, so nested descendants also reach onFragmentStarted.
     * Fragments of any other type get a map entry with no subscriptions.
     */
    private val fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {

            val compositeDisposable = startedCompositeDisposableByFragmentMap.getOrPut(f) { CompositeDisposable() }

            when (f) {
                is IntroFragment -> with(f) {
                    // No observeOn is applied here, so the view model methods run on whichever
                    // thread the child emits on.
                    compositeDisposable.add(
                        onStartWebLoginObservable.subscribe {
                            viewModel.startWebLogin()
                        }
                    )
                    compositeDisposable.add(
                        onFinishedObservable.subscribe {
                            viewModel.onIntroFinished()
                        }
                    )
                }
                is QuestionnaireFragment -> with(f) {
                    compositeDisposable.add(
                        onFinishedObservable.subscribe {
                            viewModel.onQuestionnaireFinished(it)
                        }
                    )
                }
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {

            // clear() disposes the subscriptions but leaves the composite reusable, which lets a
            // later start add to the same entry.
            startedCompositeDisposableByFragmentMap[f]?.clear()
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {

            // Removing the entry drops the map's reference to the destroyed child.
            startedCompositeDisposableByFragmentMap.remove(f)
        }
    }

    val onOnboardingCompletedObservable: Observable<QuestionnaireOnboardingCompletedInfo>
        get() = viewModel.onOnboardingCompletedObservable

    val onStartWebLoginObservable: Observable<Unit>
        get() = viewModel.onStartWebLoginObservable

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Registration happens in onCreate, so the callbacks are in place before any child is
        // added in onStart. It is paired with the unregister call in onDestroy.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = FragmentQuestionnaireOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {

        super.onStart()

        startedCompositeDisposable.add(
            viewModel.onOpenIntroObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openIntro()
                }
        )

        startedCompositeDisposable.add(
            viewModel.onOpenQuestionnaireObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openQuestionnaire()
                }
        )

        // Both open streams are subscribed before the initial screen is requested, so the
        // resulting open event has an observer.
        viewModel.logScreenOpen()
        viewModel.openInitialScreen()
    }

    override fun onStop() {

        super.onStop()

        // Uses clear rather than dispose, so the next onStart can add new subscriptions to the
        // same composite.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {

        super.onDestroyView()

        _binding = null
    }

    override fun onDestroy() {

        super.onDestroy()

        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    private fun openIntro() {

        // replace removes the current child from the container. This triggers its stop and destroy
        // callbacks, which clear its subscriptions and drop its map entry.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(
                R.id.onboarding_container_frame_layout,
                IntroFragment.newInstance()
            )
            .commit()
    }

    private fun openQuestionnaire() {

        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )
            .replace(
                R.id.onboarding_container_frame_layout,
                QuestionnaireFragment.newInstance()
            )
            .commit()
    }
}
