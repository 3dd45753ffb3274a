/*
 * Keeps the answers to a fixed sequence of four onboarding questions and publishes them as Rx
 * streams. Each answer handler changes one shared QuestionnaireData object and then emits that
 * same object again. openNextQuestion moves through questionList: it emits the next question key,
 * or emits the collected data on the finish stream once the last question is passed. All subjects
 * are serialized, so onNext calls made from different threads are delivered one at a time.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class QuestionnaireFragmentViewModel @Inject constructor(
)
    : ViewModel()
{
    companion object {
        private val questionList = listOf(
            "gender",
            "age",
            "primary_goal",
            "improvement_areas",
        )
    }

    private val questionnaireData = QuestionnaireData()
    /**
     * BehaviorSubject replays the latest value to new subscribers. Every emission is the same
     * mutable instance, so a subscriber also sees changes made after it received the object.
     */
    private val questionnaireDataSubject: Subject<QuestionnaireData> = BehaviorSubject.createDefault(questionnaireData).toSerialized()
    private var questionIndex = 0
    /**
     * Seeded with questionList[0], so any subscriber immediately receives "gender" as the current
     * question.
     */
    private val questionSubject: Subject<String> = BehaviorSubject.createDefault(questionList[questionIndex]).toSerialized()
    /**
     * PublishSubject does not replay, so a subscriber that arrives after the finish event never
     * receives it.
     */
    private val onFinishedSubject: Subject<QuestionnaireData> = PublishSubject.create<QuestionnaireData>().toSerialized()

    val questionnaireDataObservable: Observable<QuestionnaireData>
        get() = questionnaireDataSubject

    val questionObservable: Observable<String>
        get() = questionSubject

    val onFinishedObservable: Observable<QuestionnaireData>
        get() = onFinishedSubject

    fun onGenderSelected(gender: String) {
        questionnaireData.gender = gender
        refreshQuestionnaireData()
    }

    fun onAgeBucketSelected(ageBucket: String) {
        questionnaireData.ageBucket = ageBucket
        refreshQuestionnaireData()
    }

    fun onPrimaryGoalSelected(goal: String) {
        questionnaireData.primaryGoal = goal
        refreshQuestionnaireData()
    }

    fun onImprovementAreaSelected(area: String) {
        questionnaireData.improvementAreaSet.add(area)
        refreshQuestionnaireData()
    }

    fun onImprovementAreaUnselected(area: String) {
        questionnaireData.improvementAreaSet.remove(area)
        refreshQuestionnaireData()
    }

    /**
     * The guard makes the finish event fire at most once. With 4 questions, the call at index 3
     * moves to 4, which equals the size, and emits finish. Any later call returns at once.
     */
    fun openNextQuestion() {
        if (questionIndex >= questionList.size) return

        questionIndex += 1
        if (questionIndex == questionList.size) {
            onFinishedSubject.onNext(questionnaireData)
        } else {
            questionSubject.onNext(questionList[questionIndex])
        }
    }

    /**
     * Emits the shared instance itself, not a copy.
     */
    private fun refreshQuestionnaireData() {
        questionnaireDataSubject.onNext(questionnaireData)
    }
}
