/*
 * Room access to the unlocked_puzzles and solved_puzzles tables. Each table has the same trio of
 * operations: read all puzzle ids as a blocking list or as an Observable, insert one id, and
 * delete one id. Only unlocked puzzles also get a single-id membership check.
 */
package com.oblatro.lines.savedude.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class PuzzleDao {

    /**
     * EXISTS yields 1 or 0, which Room returns as true or false, so an unknown id gives false
     * rather than null.
     */
    @Query("SELECT EXISTS(SELECT puzzle_id FROM unlocked_puzzles WHERE puzzle_id = :puzzleId)")
    abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean

    @Query("SELECT puzzle_id FROM unlocked_puzzles")
    abstract fun getUnlockedPuzzleIdList(): List<Long>

    @Query("SELECT puzzle_id FROM unlocked_puzzles")
    abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

    /**
     * The default conflict strategy aborts, so re-inserting a stored id throws; the same holds for
     * insertSolvedPuzzle.
     */
    @Insert
    abstract fun insertUnlockedPuzzle(unlockedPuzzle: UnlockedPuzzleEntity)

    @Query("DELETE FROM unlocked_puzzles WHERE puzzle_id = :puzzleId")
    abstract fun deleteUnlockedPuzzle(puzzleId: Long)

    @Query("SELECT puzzle_id FROM solved_puzzles")
    abstract fun getSolvedPuzzleIdList(): List<Long>

    @Query("SELECT puzzle_id FROM solved_puzzles")
    abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

    @Insert
    abstract fun insertSolvedPuzzle(solvedPuzzle: SolvedPuzzleEntity)

    @Query("DELETE FROM solved_puzzles WHERE puzzle_id = :puzzleId")
    abstract fun deleteSolvedPuzzle(puzzleId: Long)

}
