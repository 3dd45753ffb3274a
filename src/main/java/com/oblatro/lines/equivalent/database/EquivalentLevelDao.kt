/*
 * Reads and writes unlocked level ids, either as a one-off sorted list or as a Room observable
 * that emits again whenever the table changes.
 */
package com.oblatro.lines.equivalent.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class EquivalentLevelDao {

    /**
     * Blocking Room queries throw on the main thread unless the builder allows it, and this
     * builder does not.
     */
    @Query("select level_id from unlocked_levels order by level_id")
    abstract fun getUnlockedLevelIdList(): List<Long>

    @Query("select level_id from unlocked_levels order by level_id")
    abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    /**
     * REPLACE turns inserting an id that is already present into an overwrite rather than a
     * constraint failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnlockedLevel(unlockedLevelEntity: EquivalentUnlockedLevelEntity)

    /**
     * Removes the unlocked_levels row with this level id. An absent id changes nothing.
     */
    @Query("delete from unlocked_levels where level_id = :id")
    abstract fun deleteUnlockedPuzzle(id: Long)
}
