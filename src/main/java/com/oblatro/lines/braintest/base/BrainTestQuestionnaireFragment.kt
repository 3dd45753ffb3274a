package com.oblatro.lines.braintest.base

import androidx.fragment.app.Fragment
import io.reactivex.Observable

/**
 * pauseTimer and resumeTimer do nothing unless a subclass overrides them.
 */
abstract class BrainTestQuestionnaireFragment : Fragment() {
    abstract fun getQuestionnaireProgressDataObservable(): Observable<QuestionnaireProgressData>
    abstract fun getOnFinishObservable(): Observable<FinishTestReason>
    abstract fun startTest()
    abstract fun restartTest()
    open fun pauseTimer() {}
    open fun resumeTimer() {}
}
