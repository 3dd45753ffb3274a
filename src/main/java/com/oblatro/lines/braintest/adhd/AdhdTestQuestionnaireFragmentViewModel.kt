/*
 * Drives the questionnaire screen. init loads the description and starts a subscription that logs
 * analytics once for each newly shown question. startTest resumes at the first unanswered
 * question, and restartTest first clears the stored answers. Navigation and answer selection load
 * QuestionData for a neighbouring index on the io scheduler, put it in the shared wrapper on the
 * main thread and re-emit that same wrapper through questionDataSubject, from which the question
 * and progress observables derive. Answering the last question emits on onFinishSubject instead of
 * loading another. init must run first, since every entry point returns early while the
 * description is null.
 */
package com.oblatro.lines.braintest.adhd

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.braintest.base.BrainTestAnswer
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.FinishTestReason
import com.oblatro.lines.braintest.base.QuestionnaireProgressData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject

class AdhdTestQuestionnaireFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val questionnaireDescriptionProvider: AdhdTestQuestionnaireDescriptionProvider,
    private val brainTestDao: BrainTestDao
) : ViewModel() {

    companion object {
        private const val BRAIN_TEST_ID = "adhd_test"
    }

    /**
     * Guards init so that a recreated fragment calling it again on the same ViewModel does not
     * subscribe twice and log twice.
     */
    private var initCalled = false
    private var questionnaireDescription: AdhdTestQuestionnaireDescription? = null
    private var questionnaireProgressData = QuestionnaireProgressData()
    /**
     * Single mutable holder shared by every emission: subscribers receive the same object each
     * time, with new data inside.
     */
    private val questionDataWrapper = QuestionData.Wrapper()
    /**
     * Replays the latest wrapper to late subscribers; toSerialized lets onNext be called from any
     * thread.
     */
    private val questionDataSubject = BehaviorSubject.create<QuestionData.Wrapper>().toSerialized()
    private val onFinishSubject = PublishSubject.create<FinishTestReason>().toSerialized()
    private val compositeDisposable = CompositeDisposable()

    private val questionData: QuestionData?
        get() = questionDataWrapper.data

    fun init() {
        if (initCalled)
            return

        initCalled = true
        questionnaireDescription = questionnaireDescriptionProvider.get()
        // Keyed on questionId because the emitted wrapper is always the same instance. Comparing
        // the wrapper itself would suppress every emission after the first, while the key logs one
        // open event for each newly shown question even when it is re-emitted.
        val disposable = questionDataSubject
            .distinctUntilChanged { it.data?.questionId }
            .filter { it.data != null }
            .subscribe {
                val questionData = it.data ?: return@subscribe
                analytics.log(
                    "test_task_open",
                    "test" to BRAIN_TEST_ID,
                    "task" to questionData.questionIndex + 1
                )
            }
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Overwrites and re-emits one shared QuestionnaireProgressData, so every emission is the same
     * object changed in place.
     */
    val questionnaireProgressDataObservable: Observable<QuestionnaireProgressData>
        get() = questionDataSubject
            .map {
                questionDataWrapper.data?.let { questionData ->
                    questionnaireProgressData.questionIndex = questionData.questionIndex
                    questionnaireProgressData.questionCount = questionData.questionCount
                }

                questionnaireProgressData
            }

    val questionDataObservable: Observable<QuestionData.Wrapper>
        get() = questionDataSubject

    val onFinishObservable: Observable<FinishTestReason>
        get() = onFinishSubject

    fun startTest() {
        val questionnaireDescription = questionnaireDescription?: return
        startQuestionnaire(questionnaireDescription)
    }

    fun restartTest() {
        val questionnaireDescription = questionnaireDescription?: return

        // Deletes the stored answers on io and only then starts, so the answer lookup sees an
        // empty list and the test opens at index 0.
        val disposable = Completable
            .fromRunnable {
                brainTestDao.deleteTestAnswers(BRAIN_TEST_ID)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startQuestionnaire(questionnaireDescription)
            }

        compositeDisposable.add(disposable)
    }

    private fun startQuestionnaire(questionnaireDescription: AdhdTestQuestionnaireDescription) {
        // firstOrError takes only the current answer list instead of following later changes, and
        // the Single fails if the stream completes empty.
        val disposable = brainTestDao.getTestAnswerListObservable(BRAIN_TEST_ID)
            .firstOrError()
            .flatMap {
                getNextQuestionDataSingle(questionnaireDescription, it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { questionData: QuestionData ->
                questionDataWrapper.data = questionData
                refreshQuestionData()
            }
        compositeDisposable.add(disposable)

        // Emits the current wrapper synchronously before the async load finishes; a wrapper with
        // null data is dropped by the analytics filter.
        refreshQuestionData()
    }

    private fun getNextQuestionDataSingle(
        questionnaireDescription: AdhdTestQuestionnaireDescription,
        answerList: List<BrainTestAnswer>
    ): Single<QuestionData> {
        // Counts answered questions in list order up to the first unanswered one, so the count
        // ends as that question's index. For example, answers to the first two of three questions
        // give index 2. Duplicate answers for one question count once, because the first match
        // continues the outer loop.
        var nextQuestionIndex = 0
        questionLoop@ for (question in questionnaireDescription.questionList) {
            for (answer in answerList) {
                if (question.id == answer.questionId) {
                    nextQuestionIndex++
                    continue@questionLoop
                }
            }

            // First question without an answer
            return getQuestionDataAtIndexSingle(questionnaireDescription, nextQuestionIndex)
        }

        // Every question is answered: start from the first one
        return getQuestionDataAtIndexSingle(questionnaireDescription, 0)
    }

    fun selectAnswer(answerValue: Int) {
        val questionData = questionData ?: return

        // Advances from the in-memory question and logs the chosen value; the answer is written
        // separately on io without waiting for the write.
        openNextQuestion(answerValue)

        val disposable = Completable
            .fromRunnable {
                brainTestDao.setTestAnswerValue(BRAIN_TEST_ID, questionData.questionId, answerValue.toString())
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
        compositeDisposable.add(disposable)
    }

    fun openPreviousQuestion() {
        val questionData = questionData ?: return

        // The first question has no previous index; this check keeps index - 1 from reaching -1.
        if (questionData.firstQuestion)
            return

        analytics.log(
            "test_back_tap",
            "test" to BRAIN_TEST_ID,
            "task" to questionData.questionIndex + 1
        )

        val questionnaireDescription = questionnaireDescription ?: return

        val disposable = getQuestionDataAtIndexSingle(
            questionnaireDescription,
            questionData.questionIndex - 1
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { questionData: QuestionData ->
                questionDataWrapper.data = questionData
                refreshQuestionData()
            }
        compositeDisposable.add(disposable)
    }

    fun openNextQuestion() {
        val questionData = questionData ?: return
        // -1 is logged when the user moves on without a selected answer.
        openNextQuestion(questionData.answerValue ?: -1)
    }

    private fun openNextQuestion(analyticsAnswerValue: Int) {
        val questionData = questionData ?: return

        analytics.log(
            "test_next_tap",
            "test" to BRAIN_TEST_ID,
            "task" to questionData.questionIndex + 1,
            "answer" to analyticsAnswerValue
        )

        // On the last question no index + 1 lookup is made, since it would be out of range;
        // finishing is signalled instead.
        if (questionData.lastQuestion) {
            onFinishSubject.onNext(FinishTestReason.ANSWERS)
            return
        }

        val questionnaireDescription = questionnaireDescription ?: return

        val disposable = getQuestionDataAtIndexSingle(
            questionnaireDescription,
            questionData.questionIndex + 1
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { questionData: QuestionData ->
                questionDataWrapper.data = questionData
                refreshQuestionData()
            }
        compositeDisposable.add(disposable)
    }

    private fun getQuestionDataAtIndexSingle(
        questionnaireDescription: AdhdTestQuestionnaireDescription,
        questionIndex: Int
    ): Single<QuestionData> {
        // The list lookup runs eagerly on the calling thread, before subscribeOn applies, so an
        // out-of-range index throws here rather than through the Single.
        val question = questionnaireDescription.questionList[questionIndex]
        return Single
            .fromCallable {
                // Optional wraps a possibly null DAO result because an Rx callable may not return
                // null; a missing answer becomes a null answerValue.
                Optional.ofNullable(
                    brainTestDao.getTestAnswer(BRAIN_TEST_ID, question.id)
                )
            }
            .map {
                QuestionData(
                    question.id,
                    question.textTestQuestion.imageId,
                    question.textTestQuestion.text,
                    question.textTestQuestion.color,
                    questionIndex,
                    questionnaireDescription.questionList.size,
                    it.orElse(null)?.answer?.toInt()
                )
            }
    }

    private fun refreshQuestionData() {
        questionDataSubject.onNext(questionDataWrapper)
    }
}
