/*
 * Declares storage for per-test state keyed by test id: answers per question, last start time,
 * attempt count, remaining time, report JSON and whether report feedback was given. Plain getters
 * and setters read and write synchronously, while the Observable methods deliver the same data as
 * RxJava streams, either for one test or across all tests.
 */
package com.oblatro.lines.braintest.base

import io.reactivex.Observable
import java.util.Optional
import org.joda.time.DateTime

interface BrainTestDao {
    fun getTestAnswerListObservable(testId: String): Observable<List<BrainTestAnswer>>

    fun getTestAnswerList(testId: String): List<BrainTestAnswer>

    fun getAllTestAnswerListObservable(): Observable<List<BrainTestAnswer>>

    fun setTestLastStartTime(testId: String, dateTime: DateTime)

    fun getAllTestLastStartTimeObservable(): Observable<List<BrainTestLastStartTime>>

    fun deleteTestAnswers(testId: String)

    fun getTestAnswer(testId: String, questionId: Int): BrainTestAnswer?

    fun setTestAnswerValue(testId: String, questionId: Int, answer: String)

    fun getAttemptCount(testId: String): Int

    fun setAttemptCount(testId: String, count: Int)

    fun getRemainingTime(testId: String): Long?

    fun setRemainingTime(testId: String, remainingTimeMs: Long?)

    /**
     * The report is wrapped in Optional because an RxJava 2 Observable cannot emit null.
     */
    fun getTestReportJsonObservable(testId: String): Observable<Optional<String>>

    fun getTestReportJson(testId: String): String?

    fun setTestReportJson(testId: String, reportJson: String)

    fun getAllTestReportListObservable(): Observable<List<BrainTestReportContainer>>

    fun getReportFeedbackGiven(testId: String): Boolean

    fun setReportFeedbackGiven(testId: String, given: Boolean)
}
