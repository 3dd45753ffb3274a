/*
 * Room DAO over the unlocked_puzzles and solved_puzzles tables, both keyed by a game tag and a
 * puzzle id. Every query is scoped by game, and each list read exists both as a one-shot call and
 * as an Observable that Room re-emits when the table changes.
 */
package com.oblatro.lines.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.oblatro.lines.database.entities.SolvedPuzzleEntity
import com.oblatro.lines.database.entities.UnlockedPuzzleEntity

import io.reactivex.Observable

@Dao
abstract class PuzzleDao {
    @Query("SELECT puzzle_id FROM unlocked_puzzles WHERE game LIKE :game")
    abstract fun getUnlockedPuzzleIdListObservable(game: String): Observable<List<Long>>

    /**
     * A repeat insert replaces the row: the legacy game screens write the same rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnlockedPuzzle(unlockedPuzzleEntity: UnlockedPuzzleEntity)

    @Query("DELETE FROM unlocked_puzzles WHERE game LIKE :game AND puzzle_id LIKE :puzzleId")
    abstract fun deleteUnlockedPuzzle(game: String, puzzleId: Long)

    @Query("SELECT puzzle_id FROM solved_puzzles WHERE game LIKE :game")
    abstract fun getSolvedPuzzleIdListObservable(game: String): Observable<List<Long>>

    /**
     * Uses the default ABORT strategy rather than REPLACE, so with the (game, puzzle_id) key from
     * the 6→7 migration, recording an already solved puzzle again throws.
     */
    @Insert
    abstract fun insertSolvedPuzzle(solvedPuzzleEntity: SolvedPuzzleEntity)

    @Query("DELETE FROM solved_puzzles WHERE game LIKE :game AND puzzle_id LIKE :puzzleId")
    abstract fun deleteSolvedPuzzle(game: String, puzzleId: Long)

    @Query("SELECT puzzle_id FROM unlocked_puzzles WHERE game LIKE :game")
    abstract fun getUnlockedPuzzleIdList(game: String): List<Long>

    @Query("SELECT puzzle_id FROM solved_puzzles WHERE game LIKE :game")
    abstract fun getSolvedPuzzleIdList(game: String): List<Long>

    /**
     * COUNT(*) != 0 yields 1 or 0, which Room maps to true or false; no matching row gives false.
     */
    @Query("SELECT COUNT(*) != 0 FROM unlocked_puzzles WHERE game LIKE :game AND puzzle_id LIKE :puzzleId")
    abstract fun getPuzzleUnlocked(game: String, puzzleId: Long): Boolean

}
