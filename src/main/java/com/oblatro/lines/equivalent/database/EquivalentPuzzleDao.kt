/*
 * Reads and writes the solved and unlocked puzzle id tables. Each read comes either as a one-off
 * list or as a Room observable that emits again when its table changes.
 */
package com.oblatro.lines.equivalent.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class EquivalentPuzzleDao {

    /**
     * Unlike the unlocked queries, this one has no order by, so the row order is unspecified.
     */
    @Query("select puzzle_id from solved_puzzles")
    abstract fun getSolvedPuzzleIdList(): List<Long>

    @Query("select puzzle_id from solved_puzzles")
    abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

    @Query("select puzzle_id from unlocked_puzzles order by puzzle_id")
    abstract fun getUnlockedPuzzleIdList(): List<Long>

    @Query("select puzzle_id from unlocked_puzzles order by puzzle_id")
    abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

    /**
     * Returns true only when a row with this id exists, for example false for an id that was never
     * inserted.
     */
    @Query("select exists(select 1 from unlocked_puzzles where puzzle_id = :puzzleId)")
    abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean

    /**
     * With REPLACE, marking an already solved or unlocked puzzle overwrites the row instead of
     * failing on the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSolvedPuzzle(solvedPuzzleEntity: EquivalentSolvedPuzzleEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnlockedPuzzle(unlockedPuzzleEntity: EquivalentUnlockedPuzzleEntity)

    @Query("delete from solved_puzzles where puzzle_id = :puzzleId")
    abstract fun deleteSolvedPuzzle(puzzleId: Long)

    @Query("delete from unlocked_puzzles where puzzle_id = :puzzleId")
    abstract fun deleteUnlockedPuzzle(puzzleId: Long)

}
