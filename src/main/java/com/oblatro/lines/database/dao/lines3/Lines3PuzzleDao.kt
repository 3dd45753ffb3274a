/*
 * Room data-access object for the lines_3 unlocked-puzzle and solved-puzzle tables. For each table
 * it gives a one-shot id-list read, a live Observable read, an insert and a delete keyed on
 * puzzle_id. A per-puzzle lookup checks the unlocked table alone.
 */
package com.oblatro.lines.database.dao.lines3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblatro.lines.database.entities.lines3.Lines3SolvedPuzzleEntity
import com.oblatro.lines.database.entities.lines3.Lines3UnlockedPuzzleEntity
import io.reactivex.Observable

@Dao
abstract class Lines3PuzzleDao {
    @Query("SELECT * FROM lines_3_unlocked_puzzles")
    abstract fun getUnlockedPuzzleIdList(): List<Long>

    @Query("SELECT * FROM lines_3_solved_puzzles")
    abstract fun getSolvedPuzzleIdList(): List<Long>

    @Query("SELECT * FROM lines_3_unlocked_puzzles")
    abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

    @Query("SELECT * FROM lines_3_solved_puzzles")
    abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

    @Query("SELECT * FROM lines_3_unlocked_puzzles WHERE puzzle_id=:puzzleId")
    abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean

    /**
     * Room's default ABORT strategy governs conflicts, so an insert that violates a constraint
     * throws.
     */
    @Insert
    abstract fun insertSolvedPuzzle(solvedPuzzleEntity: Lines3SolvedPuzzleEntity)

    @Insert
    abstract fun insertUnlockedPuzzle(unlockedPuzzleEntity: Lines3UnlockedPuzzleEntity)

    @Query("DELETE FROM lines_3_unlocked_puzzles WHERE puzzle_id=:puzzleId")
    abstract fun deleteUnlockedPuzzle(puzzleId: Long)

    /**
     * Deleting a puzzle_id with no solved row affects nothing and raises no error.
     */
    @Query("DELETE FROM lines_3_solved_puzzles WHERE puzzle_id=:puzzleId")
    abstract fun deleteSolvedPuzzle(puzzleId: Long)
}
