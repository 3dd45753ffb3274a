/*
 * Stores which sequence levels are unlocked as single-id rows in sequence_level_unlocked. It
 * offers a change-driven stream, a blocking read, an insert that ignores duplicates and a delete
 * by id.
 */
package com.oblatro.lines.database.dao.sequence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedLevelEntity
import io.reactivex.Observable

@Dao
abstract class SequenceLevelDao {

	@Query("SELECT levelId FROM sequence_level_unlocked")
	abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

	/**
	 * Blocks the calling thread and returns an empty list when no level is unlocked.
	 */
	@Query("SELECT levelId FROM sequence_level_unlocked")
	abstract fun getUnlockedLevelIdList(): List<Long>

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertUnlockedLevel(unlockedLevelEntity: SequenceUnlockedLevelEntity)

	@Query("DELETE FROM sequence_level_unlocked WHERE levelId=:id")
	abstract fun deleteUnlockedPuzzle(id: Long)
}
