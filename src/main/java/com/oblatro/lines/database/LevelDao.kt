/*
 * Room DAO for the unlocked_levels table, where each row pairs a game tag with a level id; every
 * read, insert and delete is scoped by game.
 */
package com.oblatro.lines.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.oblatro.lines.database.entities.UnlockedLevelEntity

import io.reactivex.Observable

@Dao
abstract class LevelDao {
    @Query("SELECT level_id FROM unlocked_levels WHERE game LIKE :game")
    abstract fun getUnlockedLevelIdListObservable(game: String): Observable<List<Long>>

    /**
     * A repeat insert replaces the row: the legacy game screens write the same rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnlockedLevel(unlockedLevelEntity: UnlockedLevelEntity)

    /**
     * LIKE on the id compares its text form, so 12 matches only 12, not 120, and at most one row
     * is deleted per matching game.
     */
    @Query("DELETE FROM unlocked_levels WHERE game LIKE :game AND level_id LIKE :id")
    abstract fun deleteUnlockedLevel(game: String, id: Long)

    @Query("SELECT level_id FROM unlocked_levels WHERE game LIKE :game")
    abstract fun getUnlockedLevelIdList(game: String): List<Long>
}
