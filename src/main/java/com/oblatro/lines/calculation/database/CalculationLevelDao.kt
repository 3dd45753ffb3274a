/*
 * Room queries over the unlockedLevel table: read the unlocked level ids once or as a stream, add
 * one, or delete one by id.
 */
package com.oblatro.lines.calculation.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Observable

@Dao
abstract class CalculationLevelDao {

    @Query("SELECT levelId FROM unlockedLevel")
    abstract fun getUnlockedLevelIdList(): List<Long>

    @Query("SELECT levelId FROM unlockedLevel")
    abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    /**
     * Room's default conflict strategy aborts, so inserting an already unlocked level id throws.
     */
    @Insert
    abstract fun insertUnlockedLevel(unlockedLevelEntity: CalculationUnlockedLevelEntity)

    @Query("DELETE FROM unlockedLevel WHERE levelId = :id")
    abstract fun deleteUnlockedPuzzle(id: Long)
}
