/*
 * Shows the primary-goal onboarding question as four check boxes that act as a single choice,
 * backed by a view model that holds the chosen goal. A tap on a box sends that box's fixed key to
 * the view model. The view model's goal stream then feeds showGoal, which checks only the matching
 * box and switches the button between skip and next. Subscriptions live only from onStart to
 * onStop, and the binding exists only between onCreateView and onDestroyView.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.questionnaire.databinding.FragmentQuestionPrimaryGoalBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class PrimaryGoalQuestionFragment : Hilt_PrimaryGoalQuestionFragment() {

    private val viewModel by viewModels<PrimaryGoalQuestionFragmentViewModel>()

    private val startedCompositeDisposable = CompositeDisposable()
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentQuestionPrimaryGoalBinding? = null

    val onPrimaryGoalSelectedObservable: Observable<String>
        get() = viewModel.onPrimaryGoalSelectedObservable

    val onOpenNextQuestionObservable: Observable<Unit>
        get() = viewModel.onOpenNextQuestionObservable

    private val binding: FragmentQuestionPrimaryGoalBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuestionPrimaryGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The goal stream replays its latest value on subscribe, so the first start runs
        // showGoal("") with all boxes unchecked and the skip button, and a view recreated with the
        // same view model shows the kept choice.
        startedCompositeDisposable.add(viewModel.goalObservable.subscribe { showGoal(it) })
        // The key is sent on every tap whatever the box toggled to, so tapping a checked box flips
        // it off and showGoal at once checks it again; a goal can be changed but not cleared here.
        startedCompositeDisposable.add(
            binding.brainFitnessCheckBox.onCheckedChangedObservable
                .subscribe { viewModel.onPrimaryGoalSelected("brain_fitness") }
        )
        startedCompositeDisposable.add(
            binding.testMyIqAndSkillsCheckBox.onCheckedChangedObservable
                .subscribe { viewModel.onPrimaryGoalSelected("test_my_iq_and_skills") }
        )
        startedCompositeDisposable.add(
            binding.funAndRelaxCheckBox.onCheckedChangedObservable
                .subscribe { viewModel.onPrimaryGoalSelected("fun_and_relax") }
        )
        startedCompositeDisposable.add(
            binding.otherCheckBox.onCheckedChangedObservable
                .subscribe { viewModel.onPrimaryGoalSelected("other") }
        )
        startedCompositeDisposable.add(
            binding.nextButton.clicks().subscribe { viewModel.openNextQuestion() }
        )
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose keeps the container usable for the next onStart.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showGoal(goal: String) {
        binding.brainFitnessCheckBox.checked = "brain_fitness" == goal
        binding.testMyIqAndSkillsCheckBox.checked = "test_my_iq_and_skills" == goal
        binding.funAndRelaxCheckBox.checked = "fun_and_relax" == goal
        binding.otherCheckBox.checked = "other" == goal
        binding.nextButton.setText(if (goal.isBlank()) R.string.skip_caps else com.oblatro.lines.ui.R.string.next)
        binding.nextButton.setBackgroundResource(
            if (goal.isBlank()) {
                com.oblatro.lines.ui.R.drawable.bg_purple_600_button_border
            } else {
                com.oblatro.lines.ui.R.drawable.bg_purple_600_button
            }
        )
    }

    companion object {
        fun newInstance(): PrimaryGoalQuestionFragment {
            return PrimaryGoalQuestionFragment()
        }
    }
}
