/*
 * Room access to the unlocked_levels table: reads every unlocked level id, either once as a
 * blocking list or as an Observable, and adds or removes single ids.
 */
package com.oblatro.lines.savedude.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class LevelDao {

    @Query("SELECT level_id FROM unlocked_levels")
    abstract fun getUnlockedLevelIdList(): List<Long>

    @Query("SELECT level_id FROM unlocked_levels")
    abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    /**
     * The default conflict strategy aborts, so inserting a level id that is already stored throws.
     */
    @Insert
    abstract fun insertUnlockedLevel(unlockedLevel: UnlockedLevelEntity)

    @Query("DELETE FROM unlocked_levels WHERE level_id = :id")
    abstract fun deleteUnlockedPuzzle(id: Long)

}
