/*
 * Stores when each brain test was last started and streams all rows ordered by testId.
 */
package com.oblatro.lines.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblatro.lines.database.entities.BrainTestLastStartTimeEntity
import io.reactivex.Observable

@Dao
abstract class BrainTestLastStartTimeDao {

    /**
     * A row that conflicts is replaced, so each test keeps only its latest start time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBrainTestLastStartTime(entity: BrainTestLastStartTimeEntity)

    @Query("SELECT * FROM BrainTestLastStartTimeEntity " +
            "ORDER BY testId ")
    abstract fun getAllTestLastStartTimeObservable(): Observable<List<BrainTestLastStartTimeEntity>>
}
