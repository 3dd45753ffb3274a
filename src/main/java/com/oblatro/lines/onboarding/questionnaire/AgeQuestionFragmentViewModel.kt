/*
 * Holds the age answer and turns UI actions into events and an analytics record. Each selection
 * goes both to a publish stream for outside listeners and to a replaying stream that keeps the
 * latest key and starts empty. Advancing logs the current key as a readable label, then emits the
 * next-question event.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class AgeQuestionFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
): ViewModel() {

    /**
     * The behavior subject replays the latest key, so blockingFirst in openNextQuestion returns at
     * once.
     */
    private val ageBucketSubject: Subject<String> = BehaviorSubject.createDefault("").toSerialized()
    private val onAgeBucketSelectedSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
    private val onOpenNextQuestionSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val ageSelectedObservable: Observable<Boolean>
        get() = ageBucketSubject.map { it.isNotBlank() }
    val onAgeBucketSelectedObservable: Observable<String> = onAgeBucketSelectedSubject
    val onOpenNextQuestionObservable: Observable<Unit> = onOpenNextQuestionSubject

    fun onAgeBucketSelected(ageBucket: String) {
        onAgeBucketSelectedSubject.onNext(ageBucket)
        ageBucketSubject.onNext(ageBucket)
    }

    fun openNextQuestion() {
        analytics.log(
            "onb_age_complete",
            "age" to when (ageBucketSubject.blockingFirst()) {
                AgeBuckets.AGE_UNDER_13 -> "under_13"
                AgeBuckets.AGE_13_17 -> "13-17"
                AgeBuckets.AGE_18_24 -> "18-24"
                AgeBuckets.AGE_25_34 -> "25-34"
                AgeBuckets.AGE_35_44 -> "35-44"
                AgeBuckets.AGE_45_60 -> "45-60"
                AgeBuckets.AGE_OVER_60 -> "over_60"
                else -> "skip"
            }
        )
        onOpenNextQuestionSubject.onNext(Unit)
    }
}
