/*
 * Runs a Big Five questionnaire that shows one question at a time. After init loads the
 * questionnaire description, startTest or restartTest finds the first unanswered question. Each
 * navigation call reads the target question's stored answer from the DAO on the IO scheduler. Back
 * on the main thread, it puts the result into one mutable wrapper and re-emits that wrapper. The
 * UI observes the wrapper stream, a progress stream derived from it, and a finish stream that
 * fires when the user moves past the last question. init must run first, or startTest, restartTest
 * and navigation return without doing anything.
 */
package com.oblatro.lines.braintest.big5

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
import io.reactivex.subjects.Subject

import java.util.Optional

import javax.inject.Inject

class Big5TestQuestionnaireFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val questionnaireDescriptionProvider: Big5TestQuestionnaireDescriptionProvider,
    private val brainTestDao: BrainTestDao,
) : ViewModel() {

    companion object {
        /**
         * Key under which answers are stored and deleted in the DAO, and the value of the "test"
         * analytics parameter.
         */
        private const val BRAIN_TEST_ID = "big5_test"
    }

    /**
     * Guards init so that a second call neither reloads the description nor adds a second
     * analytics subscription.
     */
    private var initCalled = false
    private var questionnaireDescription: Big5TestQuestionnaireDescription? = null
    /**
     * A single instance that questionnaireProgressDataObservable mutates and re-emits, so
     * subscribers receive the same object every time.
     */
    private var questionnaireProgressData = QuestionnaireProgressData()
    /**
     * The one wrapper whose data is replaced on each navigation; the same instance is pushed into
     * questionDataSubject each time, so observers must read data when it is emitted.
     */
    private val questionDataWrapper = QuestionData.Wrapper()
    /**
     * The behavior subject replays the latest wrapper to new subscribers, and toSerialized
     * serializes onNext calls that may come from different threads.
     */
    private val questionDataSubject: Subject<QuestionData.Wrapper> = BehaviorSubject.create<QuestionData.Wrapper>().toSerialized()
    /**
     * A publish subject, so a finish event reaches only observers subscribed when it fires and is
     * never replayed.
     */
    private val onFinishSubject: Subject<FinishTestReason> = PublishSubject.create<FinishTestReason>().toSerialized()
    private val compositeDisposable = CompositeDisposable()

    private fun getQuestionData() = questionDataWrapper.data

    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        questionnaireDescription = questionnaireDescriptionProvider.get()

        // Logs test_task_open once per change of question. The key selector compares questionId
        // rather than the wrapper because the same wrapper instance is re-emitted, and the filter
        // drops emissions whose data is still null.
        compositeDisposable.add(questionDataSubject
            .distinctUntilChanged { it.data?.questionId }
            .filter { it.data != null }
            .subscribe { questionDataWrapper ->
                val questionData = questionDataWrapper.data
                if (questionData != null) {
                    // The task number is 1-based, so questionIndex 0 is logged as task 1.
                    analytics.log(
                        "test_task_open",
                        "test" to BRAIN_TEST_ID,
                        "task" to questionData.questionIndex + 1
                    )
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending DAO loads and subscriptions so their callbacks stop updating the
        // wrapper or subjects.
        compositeDisposable.dispose()
    }

    /**
     * Each access builds a new mapped stream that copies index and count from the current wrapper
     * data into the shared progress object. While data is null, it emits that object with its
     * previous or default values.
     */
    val questionnaireProgressDataObservable: Observable<QuestionnaireProgressData> get() =
        questionDataSubject.map {
            val questionData = questionDataWrapper.data
            if (questionData != null) {
                questionnaireProgressData.questionIndex = questionData.questionIndex
                questionnaireProgressData.questionCount = questionData.questionCount
            }
            questionnaireProgressData
        }

    val questionDataObservable: Observable<QuestionData.Wrapper> get() = questionDataSubject
    val onFinishObservable: Observable<FinishTestReason> get() = onFinishSubject

    /**
     * Returns silently if init has not yet loaded the description.
     */
    fun startTest() {
        startQuestionnaire(
            questionnaireDescription = questionnaireDescription ?: return)
    }

    fun restartTest() {
        val questionnaireDescription = questionnaireDescription ?: return

        // Deletes all stored answers on the IO scheduler first, so startQuestionnaire, which runs
        // afterwards on the main thread, finds no answers and opens question 0.
        compositeDisposable.add(
            Completable.fromRunnable {
                brainTestDao.deleteTestAnswers(BRAIN_TEST_ID)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { startQuestionnaire(questionnaireDescription) }
        )
    }

    private fun startQuestionnaire(questionnaireDescription: Big5TestQuestionnaireDescription) {
        val brainTestAnswerListObservable = brainTestDao.getTestAnswerListObservable(BRAIN_TEST_ID)
        // Uses only the first answer list the DAO stream emits and picks the first question with
        // no stored answer. Example: with answers stored for questions 0 and 1, questionIndex
        // becomes 2. If every question is answered, questionIndex stays 0 and the test resumes at
        // the first question.
        val questionDataSingle = brainTestAnswerListObservable
            .firstOrError()
            .flatMap { brainTestAnswerList ->
                var questionIndex = 0
                for (i in questionnaireDescription.questionList.indices) {
                    val question = questionnaireDescription.questionList[i]

                    // Find first question without answer.
                    if (brainTestAnswerList.find { brainTestAnswer -> brainTestAnswer.questionId == question.id } == null) {
                        questionIndex = i
                        break
                    }
                }
                getQuestionDataAtIndexSingle(
                    questionnaireDescription = questionnaireDescription,
                    questionIndex = questionIndex
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(questionDataSingle.subscribe { questionData ->
            questionDataWrapper.data = questionData
            refreshQuestionData()
        })

        // Emits the wrapper at once with whatever data it currently holds, before the asynchronous
        // load completes; the loaded question is emitted again in the subscribe callback.
        refreshQuestionData()
    }

    /**
     * Advances first, logging answerValue, then writes the answer on the IO scheduler without
     * observing the result. The value is stored as a string and parsed back with toInt in
     * questionDataFor.
     */
    fun selectAnswer(answerValue: Int) {
        // Captured before advancing, so the answer is written for the question being answered, not
        // the next one.
        val questionData = getQuestionData() ?: return
        openNextQuestion(answerValue)
        compositeDisposable.add(
            Completable.fromRunnable {
                brainTestDao.setTestAnswerValue(
                    BRAIN_TEST_ID,
                    questionData.questionId,
                    answerValue.toString()
                )
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    fun openPreviousQuestion() {
        val questionData = getQuestionData()
        // Does nothing on the first question, so questionIndex - 1 never goes below 0 here.
        if (questionData == null || questionData.firstQuestion) {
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
                questionnaireDescription,
                questionData.questionIndex - 1
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { questionData ->
                    questionDataWrapper.data = questionData
                    refreshQuestionData()
                })
    }

    /**
     * Moves on without choosing a new answer; logs the already stored answer, or -1 when the
     * question has none.
     */
    fun openNextQuestion() {
        val questionData = getQuestionData() ?: return

        val answerValue = questionData.answerValue
        openNextQuestion(
            analyticsAnswerValue = answerValue ?: -1
        )
    }

    private fun openNextQuestion(analyticsAnswerValue: Int) {
        val questionData = getQuestionData()
        if (questionData == null) {
            return
        }
        analytics.log(
            "test_next_tap",
            "test" to BRAIN_TEST_ID,
            "task" to questionData.questionIndex + 1,
            "answer" to analyticsAnswerValue
        )

        // On the last question no further question is loaded; a finish with reason ANSWERS is
        // signalled instead, so questionIndex + 1 stays within the list.
        if (questionData.lastQuestion) {
            onFinishSubject.onNext(FinishTestReason.ANSWERS)
            return
        }

        questionnaireDescription ?: return
        compositeDisposable.add(
            getQuestionDataAtIndexSingle(
                questionnaireDescription = questionnaireDescription!!,
                questionIndex = questionData.questionIndex + 1
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { questionData ->
                    questionDataWrapper.data = questionData
                    refreshQuestionData()
                })
    }

    /**
     * questionList[questionIndex] is read synchronously when the Single is built, so an
     * out-of-range index throws at once. The DAO read runs lazily on whatever scheduler the caller
     * subscribes on.
     */
    private fun getQuestionDataAtIndexSingle(
        questionnaireDescription: Big5TestQuestionnaireDescription,
        questionIndex: Int
    ): Single<QuestionData> {
        val question = questionnaireDescription.questionList[questionIndex]

        return Single
            .fromCallable {
                // java.util.Optional is used because Single.map does not support nullable value.
                Optional.ofNullable(
                    brainTestDao.getTestAnswer(
                        BRAIN_TEST_ID,
                        question.id
                    )
                )
            }
            .map { answer ->
                questionDataFor(question, questionIndex, questionnaireDescription, answer)
            }
    }

    /**
     * Builds the view state for one question. questionCount is the full list size, and answerValue
     * is the stored string parsed as Int, or null when no answer exists.
     */
    private fun questionDataFor(
        question: Big5TestQuestionnaireDescription.Question,
        i: Int,
        description: Big5TestQuestionnaireDescription,
        answerOptional: Optional<BrainTestAnswer>
    ): QuestionData {
            // java.util.Optional is used because Single.map does not support nullable value.
            val answer = answerOptional.orElse(null)
            val questionData = QuestionData(
                questionId = question.id,
                questionImageId = question.textTestQuestion.imageId,
                questionText = question.textTestQuestion.text,
                questionTextColor = question.textTestQuestion.color,
                questionIndex = i,
                questionCount = description.questionList.size,
                answerValue = answer?.answer?.toInt()
            )
           return questionData
    }

    /**
     * Pushes the same wrapper instance again so subscribers read its current data.
     */
    private fun refreshQuestionData() {
        questionDataSubject.onNext(questionDataWrapper)
    }
}
