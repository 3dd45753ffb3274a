/*
 * Keeps the set of improvement areas the user has picked and turns picks into events. Select and
 * unselect calls update the set, re-emit it on improvementAreaSetObservable and announce the
 * single area; openNextQuestion logs the choice to analytics and then signals that the next
 * question should open.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ImprovementAreasQuestionFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
) : ViewModel() {
    /**
     * Insertion-ordered, so analytics lists areas in pick order; adding an existing area or
     * removing a missing one leaves it unchanged but still emits.
     */
    private val improvementAreaSet = mutableSetOf<String>()
    /**
     * Emits the live set object itself, starting with it empty; serialized so calls to onNext from
     * several threads are delivered one at a time.
     */
    private val improvementAreaSetSubject: Subject<Set<String>> = BehaviorSubject.createDefault<Set<String>>(improvementAreaSet).toSerialized()
    private val onImprovementAreaSelectedSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
    private val onImprovementAreaUnselectedSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
    private val onOpenNextQuestionSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val improvementAreaSetObservable: Observable<Set<String>>
        get() = improvementAreaSetSubject
    val onImprovementAreaSelectedObservable: Observable<String>
        get() = onImprovementAreaSelectedSubject
    val onImprovementAreaUnselectedObservable: Observable<String>
        get() = onImprovementAreaUnselectedSubject
    val onOpenNextQuestionObservable: Observable<Unit>
        get() = onOpenNextQuestionSubject

    fun onImprovementAreaSelected(area: String) {
        improvementAreaSet.add(area)
        improvementAreaSetSubject.onNext(improvementAreaSet)
        onImprovementAreaSelectedSubject.onNext(area)
    }

    fun onImprovementAreaUnselected(area: String) {
        improvementAreaSet.remove(area)
        improvementAreaSetSubject.onNext(improvementAreaSet)
        onImprovementAreaUnselectedSubject.onNext(area)
    }

    fun openNextQuestion() {
        // Nothing selected counts as interest in all areas
        val interestsParameter = improvementAreaSet
            .ifEmpty { setOf("all") }
            .joinToString(separator = ", ")

        analytics.log("onb_interests_complete", "interests" to interestsParameter)
        // Sent after the analytics log, so the event is recorded before anyone reacts by moving
        // on.
        onOpenNextQuestionSubject.onNext(Unit)
    }
}
