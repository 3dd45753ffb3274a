/*
 * Shows the gender question of onboarding as three check boxes and a next button. The checked box
 * and the button come from the choice held in GenderQuestionFragmentViewModel, and taps are passed
 * back to it. Subscriptions last from onStart to onStop. The binding exists only between
 * onCreateView and onDestroyView. Hosts listen to the two exposed observables, which come straight
 * from the view model.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.oblatro.lines.onboarding.questionnaire.databinding.FragmentQuestionGenderBinding
import com.oblatro.lines.ui.R as UiR
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

@AndroidEntryPoint
internal class GenderQuestionFragment : Hilt_GenderQuestionFragment() {

	private var _binding: FragmentQuestionGenderBinding? = null
	/**
	 * Throws if read outside the span from onCreateView to onDestroyView, so use it only while the
	 * view exists.
	 */
	private val binding get() = _binding!!

	/**
	 * Cleared rather than disposed in onStop, so the same container can be filled again on the
	 * next onStart.
	 */
	private val startedCompositeDisposable = CompositeDisposable()

	private val viewModel by viewModels<GenderQuestionFragmentViewModel>()
	val onGenderSelectedObservable get() = viewModel.onGenderSelectedObservable

	val onOpenNextQuestionObservable get() = viewModel.onOpenNextQuestionObservable

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		_binding = FragmentQuestionGenderBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// The view model's behavior subject replays its latest value on subscribe, so the boxes
		// and button are redrawn at once on every start. Before any choice that value is an empty
		// string.
		startedCompositeDisposable += viewModel.genderObservable.subscribe {
			showGender(it)
		}
		// Each box reports its own fixed gender on any change event, whatever checked state the
		// event carries.
		startedCompositeDisposable += binding.maleGenderCheckBox.onCheckedChangedObservable
			.subscribe {
				viewModel.onGenderSelected(Genders.MALE)
			}
		startedCompositeDisposable += binding.femaleGenderCheckBox.onCheckedChangedObservable
			.subscribe {
				viewModel.onGenderSelected(Genders.FEMALE)
			}
		startedCompositeDisposable += binding.otherGenderCheckBox.onCheckedChangedObservable
			.subscribe {
				viewModel.onGenderSelected(Genders.NON_BINARY)
			}
		startedCompositeDisposable += binding.nextButton.clicks().subscribe {
			viewModel.openNextQuestion()
		}
	}

	override fun onStop() {
		super.onStop()
		// clear keeps the container usable, whereas dispose would make it dispose every later
		// addition immediately.
		startedCompositeDisposable.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		_binding = null
	}

	private fun showGender(gender: String) {
		// A known gender leaves exactly one box checked. Any other value, such as the initial
		// empty string, unchecks all three.
		binding.maleGenderCheckBox.checked = gender == Genders.MALE
		binding.femaleGenderCheckBox.checked = gender == Genders.FEMALE
		binding.otherGenderCheckBox.checked = gender == Genders.NON_BINARY
		// With no gender chosen the button offers to skip the question
		binding.nextButton.setText(if (gender.isBlank()) R.string.maybe_later else UiR.string.next)
		binding.nextButton.setBackgroundResource(if (gender.isBlank()) UiR.drawable.bg_purple_600_button_border else UiR.drawable.bg_purple_600_button)
	}

	companion object {

		fun newInstance() = GenderQuestionFragment()
	}
}
