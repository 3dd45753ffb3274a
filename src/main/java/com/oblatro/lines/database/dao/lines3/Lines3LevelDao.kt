/*
 * Room data-access object for the lines_3 unlocked-level table. It reads the rows once or as an
 * Observable, inserts a row, and removes the row matching level_id.
 */
package com.oblatro.lines.database.dao.lines3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblatro.lines.database.entities.lines3.Lines3UnlockedLevelEntity
import io.reactivex.Observable

@Dao
abstract class Lines3LevelDao {
    @Query("SELECT * FROM lines_3_unlocked_levels")
    abstract fun getUnlockedLevelIdList(): List<Long>

    /**
     * Emits again after every change Room tracks on this table, so the subscription stays current
     * until disposed.
     */
    @Query("SELECT * FROM lines_3_unlocked_levels")
    abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    @Insert
    abstract fun insertUnlockedLevel(unlockedLevelEntity: Lines3UnlockedLevelEntity)

    @Query("DELETE FROM lines_3_unlocked_levels WHERE level_id=:id")
    abstract fun deleteUnlockedPuzzle(id: Long)
}
