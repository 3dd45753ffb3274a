/*
 * Keeps two separate id sets for puzzles: unlocked ids in memory_eclipse_unlocked and solved ids
 * in memory_eclipse_solved. Each set has a change-driven stream, a one-shot read, an insert and a
 * delete. No query here links the two tables, so marking a puzzle solved neither unlocks it nor
 * removes it from the unlocked set.
 */
package com.oblatro.lines.database.dao.memory_eclipse

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseSolvedPuzzleEntity
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedPuzzleEntity
import io.reactivex.Observable

@Dao
abstract class MemoryEclipsePuzzleDao {

	@Query("SELECT puzzleId FROM memory_eclipse_unlocked")
	abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

	@Query("SELECT puzzleId FROM memory_eclipse_unlocked")
	abstract fun getUnlockedPuzzleIdList(): List<Long>

	/**
	 * IGNORE keeps the existing row when the puzzleId is already present, so repeated unlocks
	 * change nothing.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertUnlockedPuzzle(unlockedPuzzleEntity: MemoryEclipseUnlockedPuzzleEntity)

	@Query("DELETE FROM memory_eclipse_unlocked WHERE puzzleId=:puzzleId")
	abstract fun deleteUnlockedPuzzle(puzzleId: Long)

	@Query("SELECT puzzleId FROM memory_eclipse_solved")
	abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

	@Query("SELECT puzzleId FROM memory_eclipse_solved")
	abstract fun getSolvedPuzzleIdList(): List<Long>

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertSolvedPuzzle(solvedPuzzleEntity: MemoryEclipseSolvedPuzzleEntity)

	@Query("DELETE FROM memory_eclipse_solved WHERE puzzleId=:puzzleId")
	abstract fun deleteSolvedPuzzle(puzzleId: Long)

	/**
	 * EXISTS returns 0 or 1, which Room reads as false or true, so an absent id gives false.
	 */
	@Query("SELECT EXISTS(SELECT 1 FROM memory_eclipse_unlocked WHERE puzzleId=:puzzleId)")
	abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean
}
