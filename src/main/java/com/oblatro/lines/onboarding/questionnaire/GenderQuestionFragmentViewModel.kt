/*
 * Holds the current gender answer and turns selections and next taps into events for the host.
 * genderSubject keeps the latest value and starts empty. The two publish subjects emit only to
 * current subscribers. toSerialized lets every subject accept calls from any thread.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

internal class GenderQuestionFragmentViewModel @Inject constructor(
	private val analytics: Analytics,
) : ViewModel() {

	private val genderSubject: Subject<String> = BehaviorSubject.createDefault("").toSerialized()
	val genderObservable: Observable<String> get() = genderSubject

	private val onGenderSelectedSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
	val onGenderSelectedObservable: Observable<String> get() = onGenderSelectedSubject
	private val onOpenNextQuestionSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
	val onOpenNextQuestionObservable: Observable<Unit> get() = onOpenNextQuestionSubject

	fun onGenderSelected(gender: String) {
		// Hosts hear the selection before the fragment redraws from genderSubject.
		onGenderSelectedSubject.onNext(gender)
		genderSubject.onNext(gender)
	}

	fun openNextQuestion() {
		// Returns at once, because the behavior subject always holds a value.
		val gender = genderSubject.blockingFirst()

		analytics.log(
			"onb_gender_complete",
			"gender" to when (gender) {
				Genders.MALE -> "male"
				Genders.FEMALE -> "female"
				Genders.NON_BINARY -> "other"
				else -> "skip"
			}
		)
		// Skipping still reports an answer. A blank gender is sent as NOT_SPECIFIED before the
		// next question opens.
		if (gender.isBlank()) {
			onGenderSelectedSubject.onNext(Genders.NOT_SPECIFIED)
		}
		onOpenNextQuestionSubject.onNext(Unit)
	}
}
