/*
 * Shows a multi-choice screen of six improvement-area checkboxes and a next button, and relays the
 * user's picks to a view model. While the fragment is started, each checkbox's checked-state
 * change becomes a select or unselect call carrying a fixed area key, and the view model's current
 * set is pushed back to redraw every checkbox and the button. Subscriptions live from onStart to
 * onStop, and the binding only from onCreateView to onDestroyView. The three public observables
 * pass the view model's events straight through so a host can react to picks and to moving on.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.questionnaire.databinding.FragmentQuestionImprovementAreasBinding
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class ImprovementAreasQuestionFragment : Hilt_ImprovementAreasQuestionFragment() {

    /**
     * Holds the view binding only while the view exists; onDestroyView sets it back to null.
     */
    private var _binding: FragmentQuestionImprovementAreasBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only touched from
     * onStart, the click handlers and showImprovementAreaSet.
     */
    private val binding get() = _binding!!

    /**
     * A Lazy, hence every use goes through .value; the view model outlives the view, so the
     * selected set is kept when the view is rebuilt.
     */
    private val viewModel = viewModels<ImprovementAreasQuestionFragmentViewModel>()
    /**
     * Gathers each subscription made in onStart so onStop can drop them all at once; clear rather
     * than dispose keeps it usable for the next onStart.
     */
    private val startedCompositeDisposable = CompositeDisposable()

    val onImprovementAreaSelectedObservable: Observable<String>
        get() = viewModel.value.onImprovementAreaSelectedObservable
    val onImprovementAreaUnselectedObservable: Observable<String>
        get() = viewModel.value.onImprovementAreaUnselectedObservable
    val onOpenNextQuestionObservable: Observable<Unit>
        get() = viewModel.value.onOpenNextQuestionObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentQuestionImprovementAreasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The set subject replays its latest value on subscribe, so each start redraws the
        // checkboxes from the set the view model already holds.
        startedCompositeDisposable.add(viewModel.value.improvementAreaSetObservable.subscribe { showImprovementAreaSet(it) })
        // Each area key here must match the string tested in showImprovementAreaSet, or a box
        // would not reflect its own selection.
        startedCompositeDisposable.add(binding.mathCheckBox.onCheckedChangedObservable.subscribe {
            if (it) {
                viewModel.value.onImprovementAreaSelected("math")
            } else {
                viewModel.value.onImprovementAreaUnselected("math")
            }
        })
        startedCompositeDisposable.add(binding.languageCheckBox.onCheckedChangedObservable.subscribe {
            if (it) {
                viewModel.value.onImprovementAreaSelected("language")
            } else {
                viewModel.value.onImprovementAreaUnselected("language")
            }
        })
        startedCompositeDisposable.add(binding.logicCheckBox.onCheckedChangedObservable.subscribe {
            if (it) {
                viewModel.value.onImprovementAreaSelected("logic")
            } else {
                viewModel.value.onImprovementAreaUnselected("logic")
            }
        })
        startedCompositeDisposable.add(binding.problemSolvingCheckBox.onCheckedChangedObservable.subscribe {
            if (it) {
                viewModel.value.onImprovementAreaSelected("problem_solving")
            } else {
                viewModel.value.onImprovementAreaUnselected("problem_solving")
            }
        })
        startedCompositeDisposable.add(binding.memoryCheckBox.onCheckedChangedObservable.subscribe {
            if (it) {
                viewModel.value.onImprovementAreaSelected("memory")
            } else {
                viewModel.value.onImprovementAreaUnselected("memory")
            }
        })
        startedCompositeDisposable.add(binding.focusCheckBox.onCheckedChangedObservable.subscribe {
            if (it) {
                viewModel.value.onImprovementAreaSelected("focus")
            } else {
                viewModel.value.onImprovementAreaUnselected("focus")
            }
        })
        // The view model decides what happens on next, including the analytics event; the fragment
        // only forwards the click.
        startedCompositeDisposable.add(binding.nextButton.clicks().subscribe { viewModel.value.openNextQuestion() })
    }

    override fun onStop() {
        super.onStop()
        // Stops all checkbox and button handling while not started, so no view model calls arrive
        // from a stopped screen.
        startedCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sets each checkbox from the set and picks the button state: an empty set shows
     * like_it_all_caps on a bordered background, while for example {"memory"} checks only the
     * memory box and shows next on a filled background.
     */
    private fun showImprovementAreaSet(improvementAreaSet: Set<String>) {
        binding.mathCheckBox.checked = improvementAreaSet.contains("math")
        binding.languageCheckBox.checked = improvementAreaSet.contains("language")
        binding.logicCheckBox.checked = improvementAreaSet.contains("logic")
        binding.problemSolvingCheckBox.checked = improvementAreaSet.contains("problem_solving")
        binding.memoryCheckBox.checked = improvementAreaSet.contains("memory")
        binding.focusCheckBox.checked = improvementAreaSet.contains("focus")

        binding.nextButton.setText(if (improvementAreaSet.isEmpty()) {
            R.string.like_it_all_caps
        } else {
            com.oblatro.lines.ui.R.string.next
        })
        binding.nextButton.setBackgroundResource(if (improvementAreaSet.isEmpty()) {
            com.oblatro.lines.ui.R.drawable.bg_purple_600_button_border
        } else {
            com.oblatro.lines.ui.R.drawable.bg_purple_600_button
        })
    }

    companion object {

        fun newInstance(): ImprovementAreasQuestionFragment {
            return ImprovementAreasQuestionFragment()
        }
    }
}
