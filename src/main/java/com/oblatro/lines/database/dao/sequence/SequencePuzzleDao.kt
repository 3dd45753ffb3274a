/*
 * Tracks unlocked puzzle ids in sequence_unlocked and solved puzzle ids in sequence_solved as two
 * independent single-column sets. Room generates every method from its annotation, and the inserts
 * skip ids that already exist.
 */
package com.oblatro.lines.database.dao.sequence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblatro.lines.database.entities.sequence.SequenceSolvedPuzzleEntity
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedPuzzleEntity
import io.reactivex.Observable

@Dao
abstract class SequencePuzzleDao {

	/**
	 * Re-emits the full list whenever sequence_unlocked changes, until the subscriber disposes.
	 */
	@Query("SELECT puzzleId FROM sequence_unlocked")
	abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

	@Query("SELECT puzzleId FROM sequence_unlocked")
	abstract fun getUnlockedPuzzleIdList(): List<Long>

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertUnlockedPuzzle(unlockedPuzzleEntity: SequenceUnlockedPuzzleEntity)

	@Query("DELETE FROM sequence_unlocked WHERE puzzleId=:puzzleId")
	abstract fun deleteUnlockedPuzzle(puzzleId: Long)

	@Query("SELECT puzzleId FROM sequence_solved")
	abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

	@Query("SELECT puzzleId FROM sequence_solved")
	abstract fun getSolvedPuzzleIdList(): List<Long>

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertSolvedPuzzle(solvedPuzzleEntity: SequenceSolvedPuzzleEntity)

	/**
	 * Deleting an id that has no row leaves the table unchanged.
	 */
	@Query("DELETE FROM sequence_solved WHERE puzzleId=:puzzleId")
	abstract fun deleteSolvedPuzzle(puzzleId: Long)

	@Query("SELECT EXISTS(SELECT 1 FROM sequence_unlocked WHERE puzzleId=:puzzleId)")
	abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean
}
