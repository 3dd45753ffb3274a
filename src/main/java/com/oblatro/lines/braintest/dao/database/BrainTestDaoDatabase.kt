/*
 * Maps the brain-test storage interface onto the local database, converting between database
 * entities and domain objects in both directions. Answers, reports and last start times each go
 * through their own DAO. Remaining time, the feedback flag and the attempt count are kept as
 * strings in the shared configuration table, under keys made from a fixed prefix plus the test id.
 * Observable methods map each list the DAO emits into domain objects. Reads and writes go straight
 * through with no caching, so the calls carry no required order.
 */
package com.oblatro.lines.braintest.dao.database

import com.oblatro.lines.braintest.base.BrainTestAnswer
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestLastStartTime
import com.oblatro.lines.braintest.base.BrainTestReportContainer
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.BrainTestAnswerEntity
import com.oblatro.lines.database.entities.BrainTestLastStartTimeEntity
import com.oblatro.lines.database.entities.BrainTestReportEntity
import com.oblatro.lines.database.entities.ConfigurationEntryEntity

import io.reactivex.Observable

import java.util.Optional

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Holds no state besides the injected database; each public method fetches the DAO it needs from
 * it on every call.
 */
class BrainTestDaoDatabase @Inject constructor(private val localDatabase: LocalDatabase) : BrainTestDao {

    /**
     * Returns null when no row matches the test id and question id pair; otherwise the entity is
     * converted by toBrainTestAnswer.
     */
    override fun getTestAnswer(testId: String, questionId: Int): BrainTestAnswer? {
        return localDatabase.brainTestAnswerDao().getBrainTestAnswer(testId, questionId)
            ?.toBrainTestAnswer()
    }

    override fun getAllTestAnswerListObservable(): Observable<List<BrainTestAnswer>> {
        return localDatabase.brainTestAnswerDao().getAllBrainTestAnswerListObservable()
            .map { entityList ->
                entityList.map { it.toBrainTestAnswer() }
            }
    }

    override fun getTestAnswerList(testId: String): List<BrainTestAnswer> {
        return localDatabase.brainTestAnswerDao().getBrainTestAnswerList(testId).map { it.toBrainTestAnswer() }
    }

    override fun getTestAnswerListObservable(testId: String): Observable<List<BrainTestAnswer>> {
        return localDatabase.brainTestAnswerDao().getBrainTestAnswerListObservable(testId)
            .map { it.map { entity -> entity.toBrainTestAnswer() } }
    }

    /**
     * Copies test id, question id and answer field by field, and is shared by every answer read
     * path, so the mapping lives in one place.
     */
    private fun BrainTestAnswerEntity.toBrainTestAnswer(): BrainTestAnswer {
        return BrainTestAnswer(testId, questionId, answer)
    }

    override fun setTestAnswerValue(testId: String, questionId: Int, answer: String) {
        localDatabase.brainTestAnswerDao().insertBrainTestAnswer(
            BrainTestAnswerEntity(testId, questionId, answer)
        )
    }

    override fun deleteTestAnswers(testId: String) {
        localDatabase.brainTestAnswerDao().deleteBrainTestAnswers(testId)
    }

    override fun getTestReportJson(testId: String): String? {
        return localDatabase.brainTestReportDao().getBrainTestReport(testId)?.reportJson
    }

    override fun getAllTestReportListObservable(): Observable<List<BrainTestReportContainer>> {
        return localDatabase.brainTestReportDao().getAllBrainTestReportListObservable().map { entityList ->
            entityList.map {
                BrainTestReportContainer(it.testId, it.reportJson)
            }
        }
    }

    /**
     * The DAO emits an Optional entity; an absent entity, or one whose reportJson is null, becomes
     * Optional.empty(), so subscribers never receive a null value.
     */
    override fun getTestReportJsonObservable(testId: String): Observable<Optional<String>> {
        return localDatabase.brainTestReportDao().getBrainTestReportObservable(testId).map { entityOptional ->
            val entity = entityOptional.orElse(null)
            Optional.ofNullable(entity?.reportJson)
        }
    }

    override fun setTestReportJson(testId: String, reportJson: String) {
        localDatabase.brainTestReportDao().insertBrainTestReport(
            BrainTestReportEntity(testId, reportJson)
        )
    }

    /**
     * The value is stored as a decimal string; for example, 90000 ms is stored as "90000" and read
     * back with toLong. A missing entry yields null, and non-numeric text would make toLong throw
     * NumberFormatException.
     */
    override fun getRemainingTime(testId: String): Long? {
        return localDatabase.configurationDao().getConfigurationEntry(getRemainingTimeLocalConfigEntryId(testId))
            .orNull()?.value?.toLong()
    }

    override fun setRemainingTime(testId: String, remainingTimeMs: Long?) {
        val entryId = getRemainingTimeLocalConfigEntryId(testId)
        // Null deletes the entry instead of storing the text "null", so getRemainingTime
        // afterwards returns null rather than failing to parse.
        if (remainingTimeMs == null) {
            localDatabase.configurationDao().deleteEntry(entryId)
        } else {
            localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
                entryId,
                remainingTimeMs.toString()
            ))
        }
    }

    private fun getRemainingTimeLocalConfigEntryId(testId: String): String {
        // Builds one key per test, so test id "abc" gives "brain_test_remaining_time_abc"; the
        // three prefixes differ, so one test's entries never share a key.
        return "brain_test_remaining_time_$testId"
    }

    /**
     * toBoolean returns true only for "true", ignoring case; any other stored text, or a missing
     * entry, reads as false.
     */
    override fun getReportFeedbackGiven(testId: String): Boolean {
        return localDatabase.configurationDao().getConfigurationEntry(getReportFeedbackGivenLocalConfigEntryId(testId))
            .orNull()?.value?.toBoolean() ?: false
    }

    override fun setReportFeedbackGiven(testId: String, given: Boolean) {
        localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
            getReportFeedbackGivenLocalConfigEntryId(testId),
            given.toString()
        ))
    }

    private fun getReportFeedbackGivenLocalConfigEntryId(testId: String): String {
        return "brain_test_report_feedback_given_$testId"
    }

    /**
     * Stores an entity pairing the test id with the given DateTime through the last-start-time
     * DAO.
     */
    override fun setTestLastStartTime(testId: String, dateTime: DateTime) {
        localDatabase.brainTestLastStartTimeDao().insertBrainTestLastStartTime(
            BrainTestLastStartTimeEntity(testId, dateTime)
        )
    }

    /**
     * Each emission from the DAO is mapped into a new list of BrainTestLastStartTime values.
     */
    override fun getAllTestLastStartTimeObservable(): Observable<List<BrainTestLastStartTime>> {
        return localDatabase.brainTestLastStartTimeDao().getAllTestLastStartTimeObservable().map { entityList ->
            entityList.map { BrainTestLastStartTime(it.testId, it.dateTime) }
        }
    }

    /**
     * A missing entry reads as 0. Nothing is incremented here, so a new count must be computed
     * elsewhere and passed to setAttemptCount.
     */
    override fun getAttemptCount(testId: String): Int {
        return localDatabase.configurationDao().getConfigurationEntry(getAttemptCountLocalConfigEntryId(testId))
            .orNull()?.value?.toInt() ?: 0
    }

    override fun setAttemptCount(testId: String, count: Int) {
        localDatabase.configurationDao().insertConfigurationEntry(ConfigurationEntryEntity(
            getAttemptCountLocalConfigEntryId(testId),
            count.toString()
        ))
    }

    private fun getAttemptCountLocalConfigEntryId(testId: String): String {
        return "brain_test_attempt_count_$testId"
    }

}
