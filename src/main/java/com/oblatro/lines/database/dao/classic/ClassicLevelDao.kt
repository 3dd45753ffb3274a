/*
 * Room data-access object for the classic unlocked-level table. It reads the rows once or as a
 * stream that re-emits on change, inserts a row, and deletes by level_id.
 */
package com.oblatro.lines.database.dao.classic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblatro.lines.database.entities.classic.ClassicUnlockedLevelEntity
import io.reactivex.Observable

@Dao
abstract class ClassicLevelDao {
    @Query("SELECT * FROM classic_unlocked_levels")
    abstract fun getUnlockedLevelIdList(): List<Long>

    @Query("SELECT * FROM classic_unlocked_levels")
    abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    @Insert
    abstract fun insertUnlockedLevel(classicUnlockedLevelEntity: ClassicUnlockedLevelEntity)

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM classic_unlocked_levels WHERE level_id=:id")
    abstract fun deleteUnlockedPuzzle(id: Long)
}
