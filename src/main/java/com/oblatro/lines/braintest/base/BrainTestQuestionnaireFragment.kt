/*
 * Contract each brain test questionnaire screen fulfils: progress and finish streams, start and
 * restart, plus timer pause/resume hooks that do nothing unless overridden.
 */
package com.oblatro.lines.braintest.base

import androidx.fragment.app.Fragment
import io.reactivex.Observable

abstract class BrainTestQuestionnaireFragment : Fragment() {
    abstract val questionnaireProgressDataObservable: Observable<QuestionnaireProgressData>
    abstract val onFinishObservable: Observable<FinishTestReason>
    abstract fun startTest()
    abstract fun restartTest()
    open fun pauseTimer() {}
    open fun resumeTimer() {}
}
