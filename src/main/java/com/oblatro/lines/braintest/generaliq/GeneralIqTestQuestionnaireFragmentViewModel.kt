/*
 * Drives a timed, resumable general IQ questionnaire: it loads the question list, restores saved
 * answers and remaining time through the DAO, and publishes state to the fragment through
 * subjects. Call init() first, then startTest() or restartTest(), because both return silently
 * without the loaded description. Every question change mutates one shared wrapper and re-emits
 * it, and progress combines that wrapper with the countdown value from a ValueAnimator. Answers
 * and paused time are written on the io scheduler, and results are applied on the main thread. The
 * test ends through onFinishSubject, either when the timer runs out or after the last question is
 * answered.
 */
package com.oblatro.lines.braintest.generaliq

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestDescriptionProvider
import com.oblatro.lines.braintest.base.FinishTestReason
import com.oblatro.lines.braintest.base.QuestionnaireProgressData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Optional

import javax.inject.Inject

class GeneralIqTestQuestionnaireFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val questionnaireDescriptionProvider: GeneralIqTestQuestionnaireDescriptionProvider,
    private val brainTestDescriptionProvider: BrainTestDescriptionProvider,
    private val brainTestDao: BrainTestDao
) : ViewModel() {
    companion object {
        private const val BRAIN_TEST_ID = "general_iq"
    }

    /**
     * The ViewModel outlives fragment recreation, so this flag stops a second init() from
     * reloading the description and adding a duplicate analytics subscription.
     */
    private var initCalled = false
    private var questionnaireDescription: GeneralIqTestQuestionnaireDescription? = null
    private var timerAnimator: Animator? = null

    private val brainTestDescription = brainTestDescriptionProvider.get(BRAIN_TEST_ID)
    private var questionnaireProgressData = QuestionnaireProgressData()
    /**
     * A single mutable holder: navigation replaces its data, and selectAnswer mutates the answers
     * inside it. The same instance is then re-emitted, so observers always read the current state.
     */
    private val questionDataWrapper = QuestionData.Wrapper()
    private val questionDataSubject = BehaviorSubject.create<QuestionData.Wrapper>().toSerialized()
    /**
     * -1 marks that no countdown value exists yet. It also gives combineLatest a starting value,
     * so progress emits as soon as the first question data arrives.
     */
    private val remainingTimeMsSubject = BehaviorSubject.createDefault(-1L)

    internal val onFinishSubject = PublishSubject.create<FinishTestReason>().toSerialized()

    private val questionData: QuestionData?
        get() = questionDataWrapper.data

    private val compositeDisposable = CompositeDisposable()

    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        questionnaireDescription = questionnaireDescriptionProvider.get()

        // Keyed on questionId, so "test_task_open" is logged once per question shown, not again
        // when selecting an answer re-emits the same question.
        compositeDisposable.add(
            questionDataSubject
                .distinctUntilChanged { questionDataWrapper -> questionDataWrapper.data?.questionId }
                .filter { questionDataWrapper -> questionDataWrapper.data != null }
                .subscribe { questionDataWrapper ->
                    questionDataWrapper.data?.let { questionData ->
                        analytics.log(
                            "test_task_open",
                            "test" to BRAIN_TEST_ID,
                            "task" to questionData.questionIndex + 1
                        )
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    val questionnaireProgressDataObservable: Observable<QuestionnaireProgressData> get() {
        // The same QuestionnaireProgressData instance is updated and returned on each emission.
        // While the wrapper has no data, the previous values are returned unchanged.
        return Observable.combineLatest(
            questionDataSubject,
            remainingTimeMsSubject,
            BiFunction<QuestionData.Wrapper, Long, QuestionnaireProgressData> { questionDataWrapper, remainingTimeMs ->
                questionDataWrapper.data?.run {
                    questionnaireProgressData.questionIndex = questionIndex
                    questionnaireProgressData.questionCount = questionCount
                    questionnaireProgressData.remainingTime = remainingTimeMs
                }

                return@BiFunction questionnaireProgressData
            }
        )
    }

    val questionDataObservable: Observable<QuestionData.Wrapper> get() {
        return questionDataSubject
    }

    val onFinishObservable: Observable<FinishTestReason> get() {
        return onFinishSubject
    }

    fun resumeTimer() {
        timerAnimator?.resume()
    }

    fun pauseTimer() {
        val timerAnimator = timerAnimator
        if (timerAnimator == null || !timerAnimator.isStarted) {
            return
        }

        timerAnimator.pause()

        // On the io thread, blockingFirst reads the BehaviorSubject's current value without
        // waiting. The -1 placeholder is stored as null, meaning no saved time.
        compositeDisposable.add(
            Completable
                .fromRunnable {
                    val remainingTime = remainingTimeMsSubject.blockingFirst()
                    brainTestDao.setRemainingTime(
                        BRAIN_TEST_ID,
                        if (remainingTime != -1L) remainingTime else null
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    fun startTest() {
        val questionnaireDescription = this.questionnaireDescription ?: return
        startQuestionnaire(questionnaireDescription)
    }

    fun restartTest() {
        val questionnaireDescription = this.questionnaireDescription ?: return
        compositeDisposable.add(
            Completable
                .fromRunnable {
                    // Clearing answers and saved time first means startQuestionnaire resumes at
                    // index 0 and startTimer falls back to the full duration.
                    brainTestDao.deleteTestAnswers(BRAIN_TEST_ID)
                    brainTestDao.setRemainingTime(BRAIN_TEST_ID, null)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    startQuestionnaire(questionnaireDescription)
                }
        )
    }

    private fun startQuestionnaire(questionnaireDescription: GeneralIqTestQuestionnaireDescription) {
        compositeDisposable.add(
            brainTestDao
                .getTestAnswerListObservable(BRAIN_TEST_ID)
                .firstOrError()
                .flatMap { answerList ->
                    // Resume at the first unanswered question, or at the start if all are answered
                    var firstNotAnsweredQuestionIndex = 0
                    var i = 0
                    // i counts consecutive answered questions from the start, so it equals the
                    // index of the first unanswered one. For example, if questions 0 and 1 have
                    // answers, i is 2 when question 2 finds no match.
                    loop@ for (question in questionnaireDescription.questionList) {
                        for (answer in answerList) {
                            if (question.questionId == answer.questionId) {
                                i++
                                continue@loop
                            }
                        }

                        firstNotAnsweredQuestionIndex = i
                        break@loop
                    }

                    getQuestionDataAtIndexSingle(questionnaireDescription, firstNotAnsweredQuestionIndex)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { questionData ->
                    questionDataWrapper.data = questionData
                    // Progress and the question UI only get real data from here, and the timer
                    // starts only once a question is on screen.
                    refreshQuestionData()

                    startTimer()
                }
        )
        // Emits the wrapper right away, before the asynchronous load finishes, so subscribers get
        // a value even if it still holds earlier or null data.
        refreshQuestionData()
    }

    private fun startTimer() {
        // On Android, cancel() also calls onAnimationEnd, so listeners are removed first to stop a
        // stale animator from finishing the test with TIMER.
        timerAnimator?.apply {
            removeAllListeners()
            cancel()
        }

        if (brainTestDescription.timerEnabled) {
            compositeDisposable.add(
                Single
                    .fromCallable {
                        // Uses the saved remaining time if there is one, otherwise the full
                        // duration. For example, 30 minutes gives 30 × 60 × 1000 = 1,800,000 ms.
                        brainTestDao.getRemainingTime(BRAIN_TEST_ID) ?: (brainTestDescription.maxDurationMinutes * 60 * 1000L)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { remainingTimeMs ->
                        timerAnimator = ValueAnimator
                            .ofInt(remainingTimeMs.toInt(), 0)
                            .also { valueAnimator ->
                                valueAnimator.interpolator = LinearInterpolator()
                                // The value animates linearly from remainingTimeMs to 0 over
                                // exactly remainingTimeMs, so the animated value tracks real
                                // remaining milliseconds. About 1 s after starting at 1,800,000,
                                // it reads about 1,799,000.
                                valueAnimator.duration = remainingTimeMs
                                valueAnimator.addUpdateListener { valueAnimator ->
                                    val elapsedRemainingTimeMs = valueAnimator.animatedValue as Int
                                    remainingTimeMsSubject.onNext(elapsedRemainingTimeMs.toLong())
                                }
                                valueAnimator.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animator: Animator?) {
                                    }

                                    override fun onAnimationEnd(animator: Animator?) {
                                        // Reached only when the countdown completes naturally,
                                        // because the code cancels this animator only after
                                        // removing its listeners.
                                        onFinishSubject.onNext(FinishTestReason.TIMER)
                                    }

                                    override fun onAnimationCancel(animator: Animator?) {
                                    }

                                    override fun onAnimationStart(animator: Animator?) {
                                    }
                                })
                                valueAnimator.start()
                            }
                    }
            )
        }
    }

    fun selectAnswer(answerIndex: Int) {
        val questionData = questionData ?: return
        // Re-selecting the current answer returns early, which avoids a redundant refresh and DAO
        // write.
        if (questionData.answerList[answerIndex].selected) {
            return
        }

        // Only one answer can be selected, so all others are cleared before marking answerIndex.
        questionData.answerList.forEach { answerData -> answerData.selected = false }
        questionData.answerList[answerIndex].selected = true
        refreshQuestionData()

        compositeDisposable.add(
            Completable
                .fromRunnable {
                    // The answer id is stored as a string, and getQuestionDataAtIndexSingle parses
                    // it back with toInt to restore the selection.
                    brainTestDao.setTestAnswerValue(
                        BRAIN_TEST_ID,
                        questionData.questionId,
                        questionData.answerList[answerIndex].answerId.toString()
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    fun openPreviousQuestion() {
        val questionData = questionData ?: return
        // Question 0 has no predecessor, so this guard keeps index - 1 from going negative.
        if (questionData.firstQuestion) {
            return
        }

        analytics.log(
            "test_back_tap",
            "test" to BRAIN_TEST_ID,
            "task" to questionData.questionIndex + 1
        )

        val questionnaireDescription = questionnaireDescription ?: return
        compositeDisposable.add(
            getQuestionDataAtIndexSingle(
                questionnaireDescription = questionnaireDescription,
                index = questionData.questionIndex - 1
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { questionData ->
                    questionDataWrapper.data = questionData
                    refreshQuestionData()
                }
        )
    }

    fun openNextQuestion() {
        val questionData = questionData ?: return
        // Moving forward needs a selected answer, so every question passed has an answer saved.
        if (!questionData.answerSelected) {
            return
        }

        analytics.log(
            "test_next_tap",
            "test" to BRAIN_TEST_ID,
            "task" to questionData.questionIndex + 1,
            "answer" to (questionData.answerList.find { answerData -> answerData.selected }?.answerId ?: -1)
        )

        if (questionData.lastQuestion) {
            // Listeners are removed before cancelling, so onAnimationEnd does not also emit TIMER
            // alongside ANSWERS.
            timerAnimator?.apply {
                removeAllListeners()
                cancel()
            }

            onFinishSubject.onNext(FinishTestReason.ANSWERS)
            return
        }

        val questionnaireDescription = questionnaireDescription ?: return
        compositeDisposable.add(
            getQuestionDataAtIndexSingle(
                questionnaireDescription = questionnaireDescription,
                index = questionData.questionIndex + 1
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { questionData ->
                    questionDataWrapper.data = questionData
                    refreshQuestionData()
                }
        )
    }

    private fun getQuestionDataAtIndexSingle(
        questionnaireDescription: GeneralIqTestQuestionnaireDescription,
        index: Int
    ): Single<QuestionData> {
        // The lookup runs on the calling thread when the Single is built, before the io scheduler
        // applies. Only the DAO read inside fromCallable runs on io.
        val question = questionnaireDescription.questionList[index]
        // RxJava 2 does not allow null values, so the nullable DAO result is wrapped in Optional
        // and unwrapped in map.
        return Single
            .fromCallable { Optional.ofNullable(brainTestDao.getTestAnswer(BRAIN_TEST_ID, question.questionId)) }
            .map { optionalAnswer ->
                val answer = optionalAnswer.orElse(null)
                // Null when no answer is saved, so no AnswerData is marked selected. Otherwise,
                // only the answer whose id equals the parsed value is selected.
                val answerIdOrNull = answer?.answer?.toInt()
                return@map QuestionData(
                    questionId = question.questionId,
                    questionIndex = index,
                    questionCount = questionnaireDescription.questionList.size,
                    answerList = question.answerIdList.map { answerId ->
                        QuestionData.AnswerData(answerId = answerId)
                            .apply { selected = (answerIdOrNull != null && answerIdOrNull == answerId) }
                    }
                )
            }
    }

    private fun refreshQuestionData() {
        // The BehaviorSubject keeps this wrapper as its latest value and replays it to subscribers
        // that join later, such as a recreated fragment.
        questionDataSubject.onNext(questionDataWrapper)
    }
}
