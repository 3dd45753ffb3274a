/*
 * Room data-access object over two tables: classic unlocked puzzles and classic solved puzzles.
 * Each table can be read once as an id list or watched as an Observable, gains rows through an
 * insert, and loses them through a delete keyed on puzzle_id. A single lookup checks one puzzle in
 * the unlocked table.
 */
package com.oblatro.lines.database.dao.classic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.oblatro.lines.database.entities.classic.ClassicSolvedPuzzleEntity
import com.oblatro.lines.database.entities.classic.ClassicUnlockedPuzzleEntity
import io.reactivex.Observable

@Dao
abstract class ClassicPuzzleDao {
    @Query("SELECT * FROM classic_unlocked_puzzles")
    abstract fun getUnlockedPuzzleIdList(): List<Long>

    /**
     * Room re-runs this query and emits a new list whenever the table changes, so subscribers see
     * inserts and deletes without polling.
     */
    @Query("SELECT * FROM classic_unlocked_puzzles")
    abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

    @Query("SELECT * FROM classic_solved_puzzles")
    abstract fun getSolvedPuzzleIdList(): List<Long>

    @Query("SELECT * FROM classic_solved_puzzles")
    abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

    @Query("SELECT * FROM classic_unlocked_puzzles WHERE puzzle_id=:puzzleId")
    abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean

    @Insert
    abstract fun insertSolvedPuzzle(classicSolvedPuzzleEntity: ClassicSolvedPuzzleEntity)

    /**
     * Uses Room's default ABORT conflict strategy, so a row that breaks a table constraint makes
     * the insert throw.
     */
    @Insert
    abstract fun insertUnlockedPuzzle(classicUnlockedPuzzleEntity: ClassicUnlockedPuzzleEntity)

    @Query("DELETE FROM classic_unlocked_puzzles WHERE puzzle_id=:puzzleId")
    abstract fun deleteUnlockedPuzzle(puzzleId: Long)

    @Query("DELETE FROM classic_solved_puzzles WHERE puzzle_id=:puzzleId")
    abstract fun deleteSolvedPuzzle(puzzleId: Long)
}
