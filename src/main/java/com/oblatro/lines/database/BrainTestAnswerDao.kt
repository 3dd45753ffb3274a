/*
 * Room access to brain test answers, stored per testId and questionId: inserts, reactive and
 * blocking reads ordered by question, single lookups, and per-test deletion.
 */
package com.oblatro.lines.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblatro.lines.database.entities.BrainTestAnswerEntity
import io.reactivex.Observable

@Dao
abstract class BrainTestAnswerDao {

    /**
     * If a row conflicts with an existing one, the existing row is replaced rather than the insert
     * failing, so saving an answer again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBrainTestAnswer(brainTestAnswerEntity: BrainTestAnswerEntity)

    @Query(
        "SELECT * FROM BrainTestAnswerEntity " +
                "WHERE testId = :testId " +
                "ORDER BY questionId "
    )
    /**
     * Emits the whole ordered list again each time the table changes.
     */
    abstract fun getBrainTestAnswerListObservable(testId: String): Observable<List<BrainTestAnswerEntity>>

    @Query(
        "SELECT * FROM BrainTestAnswerEntity " +
                "ORDER BY testId, questionId "
    )
    /**
     * Sorts by testId first and then questionId, so each test's answers stay together.
     */
    abstract fun getAllBrainTestAnswerListObservable(): Observable<List<BrainTestAnswerEntity>>

    @Query(
        "SELECT * FROM BrainTestAnswerEntity " +
                "WHERE testId = :testId " +
                "ORDER BY questionId "
    )
    /**
     * Blocking form of the per-test query, returning the current list once.
     */
    abstract fun getBrainTestAnswerList(testId: String): List<BrainTestAnswerEntity>

    @Query(
        "SELECT * FROM BrainTestAnswerEntity " +
                "WHERE testId = :testId AND " +
                "questionId = :questionId " +
                "LIMIT 1"
    )
    /**
     * Returns null when that question has no stored answer.
     */
    abstract fun getBrainTestAnswer(testId: String, questionId: Int): BrainTestAnswerEntity?

    @Query(
        "DELETE FROM BrainTestAnswerEntity " +
                "WHERE testId = :testId"
    )
    /**
     * Removes every answer for one test, and does nothing if there are none.
     */
    abstract fun deleteBrainTestAnswers(testId: String)
}
