/*
 * Keeps the set of unlocked level ids as single-column rows in memory_eclipse_level_unlocked, and
 * Room generates each abstract method from its annotation.
 */
package com.oblatro.lines.database.dao.memory_eclipse

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedLevelEntity
import io.reactivex.Observable

@Dao
abstract class MemoryEclipseLevelDao {

	/**
	 * The stream emits the whole id list again each time the table changes.
	 */
	@Query("SELECT levelId FROM memory_eclipse_level_unlocked")
	abstract fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

	@Query("SELECT levelId FROM memory_eclipse_level_unlocked")
	abstract fun getUnlockedLevelIdList(): List<Long>

	/**
	 * IGNORE skips a levelId that is already stored, so unlocking twice is harmless.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertUnlockedLevel(unlockedLevelEntity: MemoryEclipseUnlockedLevelEntity)

	@Query("DELETE FROM memory_eclipse_level_unlocked WHERE levelId=:id")
	abstract fun deleteUnlockedPuzzle(id: Long)
}
