/*
 * Room data-access object for the lines_2 unlocked-level table. It offers a one-shot read, a
 * change-driven Observable read, an insert, and a delete by level_id.
 */
package com.oblatro.lines.database.dao.lines2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblatro.lines.database.entities.lines2.Lines2UnlockedLevelEntity
import io.reactivex.Observable

@Dao
abstract class Lines2LevelDao {
    @Query("SELECT * FROM lines_2_unlocked_levels")
    abstract fun getUnlockedLevelIdList(): List<Long>

    @Query("SELECT * FROM lines_2_unlocked_levels")
    abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    /**
     * Default ABORT conflict handling applies, so a constraint-violating row throws instead of
     * being ignored.
     */
    @Insert
    abstract fun insertUnlockedLevel(unlockedLevelEntity: Lines2UnlockedLevelEntity)

    @Query("DELETE FROM lines_2_unlocked_levels WHERE level_id=:id")
    abstract fun deleteUnlockedPuzzle(id: Long)
}
