/*
 * Turns onboarding screen calls into one-shot navigation and result events. Each public method
 * pushes onto its own serialized PublishSubject, and the fragment reads that subject through a
 * read-only Observable. The usual path is openInitialScreen (intro), then onIntroFinished
 * (questionnaire), then onQuestionnaireFinished (completion info), while startWebLogin can fire at
 * any point. A PublishSubject replays nothing, so an event emitted before the fragment subscribes
 * is lost.
 */
package com.oblatro.lines.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class QuestionnaireOnboardingFragmentViewModel @Inject constructor(
    private val analytics: Analytics
) : ViewModel() {

    /**
     * toSerialized makes onNext calls from different threads reach subscribers one at a time
     * instead of overlapping.
     */
    private val onOpenIntroSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenQuestionnaireSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOnboardingCompletedSubject: Subject<QuestionnaireOnboardingCompletedInfo> = PublishSubject.create<QuestionnaireOnboardingCompletedInfo>().toSerialized()
    private val onStartWebLoginSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Set on the first call, so the onb_start event is logged at most once for the life of this
     * ViewModel.
     */
    private var logScreenOpenCalled = false

    val onOpenIntroObservable: Observable<Unit> = onOpenIntroSubject
    val onOpenQuestionnaireObservable: Observable<Unit> = onOpenQuestionnaireSubject
    val onOnboardingCompletedObservable: Observable<QuestionnaireOnboardingCompletedInfo> = onOnboardingCompletedSubject
    val onStartWebLoginObservable: Observable<Unit> = onStartWebLoginSubject

    fun logScreenOpen() {
        if (logScreenOpenCalled) return
        logScreenOpenCalled = true
        analytics.log("onb_start")
    }

    private var openInitialScreenCalled = false

    /**
     * The flag survives fragment view recreation because the ViewModel does, so the intro is only
     * opened on the first call.
     */
    fun openInitialScreen() {
        if (openInitialScreenCalled) {
            return
        } else {
            openInitialScreenCalled = true
            onOpenIntroSubject.onNext(Unit)
        }
    }

    fun onIntroFinished() {
        onOpenQuestionnaireSubject.onNext(Unit)
    }

    /**
     * The improvement area set is copied into a list that follows the set's iteration order;
     * gender and primary goal pass through unchanged.
     */
    fun onQuestionnaireFinished(questionnaireData: QuestionnaireData) {
        onOnboardingCompletedSubject.onNext(
            QuestionnaireOnboardingCompletedInfo(
                questionnaireData.gender,
                questionnaireData.primaryGoal,
                questionnaireData.improvementAreaSet.toList()
            )
        )
    }

    fun startWebLogin() {
        onStartWebLoginSubject.onNext(Unit)
    }
}
