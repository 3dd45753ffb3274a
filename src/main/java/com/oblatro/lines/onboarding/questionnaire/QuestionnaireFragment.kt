/*
 * Runs an onboarding questionnaire. The view model emits which question to show and the answers
 * gathered so far. The fragment swaps a matching child question fragment into a frame and redraws
 * the avatar, goal and area images from the answers. Lifecycle callbacks on the child fragment
 * manager, registered in onCreate, subscribe each started child's events to the view model and
 * clear them when the child stops. The fragment's own view model subscriptions live from onStart
 * to onStop, and the view binding is valid only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.questionnaire.databinding.FragmentQuestionnaireBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class QuestionnaireFragment : Hilt_QuestionnaireFragment() {

    companion object {
        fun newInstance(): QuestionnaireFragment {
            return QuestionnaireFragment()
        }
    }

    private var _binding: FragmentQuestionnaireBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<QuestionnaireFragmentViewModel>()

    /**
     * Cleared rather than disposed in onStop, so the same container accepts new subscriptions on
     * the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Keyed by child fragment instance, so each child's subscriptions can be cleared on stop
     * without touching the others.
     */
    private val startedCompositeDisposableByFragmentMap = mutableMapOf<Fragment, CompositeDisposable>()

    // Forwards the events of each started child question fragment to the view model.
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        @SuppressLint("CheckResult")
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // getOrPut reuses the entry across stop/start cycles. onFragmentStopped only clears
            // it, and the entry is removed only when the child is destroyed.
            val fragmentCompositeDisposable = startedCompositeDisposableByFragmentMap
                .getOrPut(f) { CompositeDisposable() }

            val supportedFragment = f
            // Any other fragment type gets an empty composite and no subscriptions. Each supported
            // branch also forwards onOpenNextQuestionObservable, so a question can advance the
            // flow only while it is started.
            when (supportedFragment) {
                is GenderQuestionFragment -> {
                    fragmentCompositeDisposable.add(supportedFragment
                        .onGenderSelectedObservable
                        .subscribe { viewModel.onGenderSelected(it) })

                    fragmentCompositeDisposable.add(supportedFragment
                        .onOpenNextQuestionObservable
                        .subscribe { viewModel.openNextQuestion() })
                }
                is AgeQuestionFragment -> {
                    fragmentCompositeDisposable.add(supportedFragment
                        .onAgeBucketSelectedObservable
                        .subscribe { viewModel.onAgeBucketSelected(it) })

                    fragmentCompositeDisposable.add(supportedFragment
                        .onOpenNextQuestionObservable
                        .subscribe { viewModel.openNextQuestion() })
                }
                is PrimaryGoalQuestionFragment -> {
                    fragmentCompositeDisposable.add(supportedFragment
                        .onPrimaryGoalSelectedObservable
                        .subscribe { viewModel.onPrimaryGoalSelected(it) })

                    fragmentCompositeDisposable.add(supportedFragment
                        .onOpenNextQuestionObservable
                        .subscribe { viewModel.openNextQuestion() })
                }
                is ImprovementAreasQuestionFragment -> {
                    fragmentCompositeDisposable.add(supportedFragment
                        .onImprovementAreaSelectedObservable
                        .subscribe { viewModel.onImprovementAreaSelected(it) })

                    fragmentCompositeDisposable.add(supportedFragment
                        .onImprovementAreaUnselectedObservable
                        .subscribe { viewModel.onImprovementAreaUnselected(it) })

                    fragmentCompositeDisposable.add(supportedFragment
                        .onOpenNextQuestionObservable
                        .subscribe { viewModel.openNextQuestion() })
                }
            }
        }

        // clear() keeps the composite usable, so a restarted child can add to it again through the
        // getOrPut above.
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            val fragmentCompositeDisposable = startedCompositeDisposableByFragmentMap[f]
            fragmentCompositeDisposable?.clear()
        }

        // Dropping the entry keeps the map from holding destroyed fragments.
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            startedCompositeDisposableByFragmentMap.remove(f)
        }
    }

    val onFinishedObservable: Observable<QuestionnaireData>
        get() = viewModel.onFinishedObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true flag makes the callbacks fire for nested descendants as well. Registering in
        // onCreate means children restored after recreation are wired up before they start.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuestionnaireBinding.inflate(inflater, container, false)

        // Only on first creation; a view rebuilt from saved state shows the panel without the
        // entrance slide.
        if (savedInstanceState == null) {
            // Slide the question panel up from below once its height is known.
            binding.questionFrameLayout.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the animation runs once, on the first layout pass, when the
                    // real height is known.
                    binding.questionFrameLayout.removeOnLayoutChangeListener(this)
                    // Starts the panel one full height below its place. For example, with a height
                    // of 600 px it waits 200 ms and then decelerates from 600 to 0 over 500 ms.
                    binding.questionFrameLayout.translationY = binding.questionFrameLayout.height.toFloat()
                    binding.questionFrameLayout
                        .animate()
                        .setInterpolator(DecelerateInterpolator())
                        .setStartDelay(200L)
                        .setDuration(500L)
                        .translationY(0.toFloat())
                        .withStartAction {
                            binding.questionFrameLayout.visibility = View.VISIBLE
                        }
                        .start()
                }
            })
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // observeOn moves delivery to the main thread because both handlers touch views.
        startedCompositeDisposable.add(viewModel
            .questionnaireDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showQuestionnaireData(it) })

        startedCompositeDisposable.add(viewModel
            .questionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showQuestion(it) })
    }

    override fun onStop() {
        super.onStop()

        startedCompositeDisposable.clear()
        // Cancelling stops a running entrance animation while the fragment is stopped. Resetting
        // translationY keeps the panel from staying partly offscreen when it starts again.
        binding.questionFrameLayout.animate().cancel()
        binding.questionFrameLayout.translationY = 0f
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy; any later access through binding throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate, so the callbacks are removed once the fragment
        // is destroyed.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    /**
     * Each area image is shown only when its key is in improvementAreaSet. For example, the set
     * {"math", "memory"} shows those two images and hides the other five; keys not checked here
     * have no effect.
     */
    private fun showQuestionnaireData(data: QuestionnaireData) {
        binding.avatarImageView.setImageResource(Genders.getQuestionnaireGenderAvatar(data.gender))
        binding.goalImageView.setImageResource(Goals.getGoalOverlay(data.primaryGoal))

        binding.focusAreaImageView.visibility = if (data.improvementAreaSet.contains("focus")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.mathAreaImageView.visibility = if (data.improvementAreaSet.contains("math")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.languageAreaImageView.visibility = if (data.improvementAreaSet.contains("language")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.logicAreaImageView.visibility = if (data.improvementAreaSet.contains("logic")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.problemSolvingAreaImageView.visibility = if (data.improvementAreaSet.contains("problem_solving")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.memoryAreaImageView.visibility = if (data.improvementAreaSet.contains("memory")) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.musicAreaImageView.visibility = if (data.improvementAreaSet.contains("music")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showQuestion(question: String) {
        // An unrecognised question string throws, and because this runs in the main-thread
        // subscriber, it ends the subscription with an error.
        val fragment = when (question) {
            "gender" -> GenderQuestionFragment.newInstance()
            "age" -> AgeQuestionFragment.newInstance()
            "primary_goal" -> PrimaryGoalQuestionFragment.newInstance()
            "improvement_areas" -> ImprovementAreasQuestionFragment.newInstance()
            else -> throw IllegalArgumentException("Unknown question type: $question")
        }

        // replace removes the current question fragment, whose stop and destroy callbacks clear
        // its subscriptions and drop its map entry. A new instance is created for every emission,
        // even when the same question is emitted again.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.question_frame_layout, fragment)
            .commit()
    }
}
