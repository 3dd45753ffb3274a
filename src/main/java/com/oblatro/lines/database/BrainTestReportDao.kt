/*
 * Room access to brain test reports: insert or replace, single lookup, and streams of one report
 * or of all reports.
 */
package com.oblatro.lines.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblatro.lines.database.entities.BrainTestReportEntity
import io.reactivex.Observable
import java.util.Optional

@Dao
abstract class BrainTestReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBrainTestReport(brainTestReportEntity: BrainTestReportEntity)

    @Query(
        "SELECT * FROM BrainTestReportEntity " +
                "WHERE testId = :testId " +
                "LIMIT 1"
    )
    /**
     * Returns null when the test has no report.
     */
    abstract fun getBrainTestReport(
        testId: String,
    ): BrainTestReportEntity?

    @Query(
        "SELECT * FROM BrainTestReportEntity " +
                "WHERE testId = :testId " +
                "LIMIT 1"
    )
    /**
     * The row is wrapped in Optional so the stream can signal that no report exists, since RxJava
     * streams cannot carry null.
     */
    abstract fun getBrainTestReportObservable(
        testId: String,
    ): Observable<Optional<BrainTestReportEntity>>

    @Query(
        "SELECT * FROM BrainTestReportEntity " +
                "ORDER BY testId "
    )
    /**
     * Emits all reports ordered by testId and emits again whenever the table changes.
     */
    abstract fun getAllBrainTestReportListObservable(): Observable<List<BrainTestReportEntity>>
}
