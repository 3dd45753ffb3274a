/*
 * Holds the chosen primary goal and announces selections and the request to move on, logging the
 * final choice to analytics first.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PrimaryGoalQuestionFragmentViewModel @Inject constructor(
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Starts as "", so blockingFirst in openNextQuestion returns at once and an untouched question
     * logs as skip.
     */
    private val goalSubject = BehaviorSubject.createDefault("").toSerialized()
    private val onPrimaryGoalSelectedSubject = PublishSubject.create<String>().toSerialized()
    private val onOpenNextQuestionSubject = PublishSubject.create<Unit>().toSerialized()

    val goalObservable: Observable<String>
        get() = goalSubject

    val onPrimaryGoalSelectedObservable: Observable<String>
        get() = onPrimaryGoalSelectedSubject

    val onOpenNextQuestionObservable: Observable<Unit>
        get() = onOpenNextQuestionSubject

    fun onPrimaryGoalSelected(goal: String) {
        // Selection listeners hear the goal before goalSubject subscribers such as showGoal run.
        onPrimaryGoalSelectedSubject.onNext(goal)
        goalSubject.onNext(goal)
    }

    fun openNextQuestion() {
        // Maps the stored goal key to its analytics value; anything else counts as skipped
        val goalName = when(goalSubject.blockingFirst()) {
            "brain_fitness" -> "brain_fitness"
            "test_my_iq_and_skills" -> "test_my_iq_&_skills"
            "fun_and_relax" -> "fun_&_relax"
            "other" -> "other"
            else -> "skip"
        }
        // E.g. a stored "fun_and_relax" logs main_goal as "fun_&_relax"; the next-question event
        // fires only after this log.
        analytics.log("onb_main_goal_complete", "main_goal" to goalName)
        onOpenNextQuestionSubject.onNext(Unit)
    }
}
