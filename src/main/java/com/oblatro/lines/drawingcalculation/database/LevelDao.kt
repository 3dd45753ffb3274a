/*
 * Room DAO that reads, inserts and deletes rows of the unlocked level table, keyed by level id.
 */
package com.oblatro.lines.drawingcalculation.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Observable

@Dao
abstract class LevelDao {
    /**
     * Unlocked level
     */
    @Query("select levelId from unlocked_level")
    abstract fun getUnlockedLevelIdList(): List<Long>

    /**
     * Room sends the full id list again each time the unlocked level table changes, unlike the
     * one-shot query above.
     */
    @Query("select levelId from unlocked_level")
    abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    /**
     * Because of the replace strategy, inserting an id that is already unlocked overwrites its row
     * and does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnlockedLevel(unlockedLevelEntity: UnlockedLevelEntity)

    @Query("delete from unlocked_level where levelId = :id")
    abstract fun deleteUnlockedPuzzle(id: Long)
}
