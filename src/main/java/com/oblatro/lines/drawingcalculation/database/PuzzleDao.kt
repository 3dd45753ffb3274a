/*
 * Room DAO over two id-only tables, unlocked puzzles and solved puzzles. Each table has a one-shot
 * id list, a stream that watches the table, a replacing insert and a delete by id.
 */
package com.oblatro.lines.drawingcalculation.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Observable

@Dao
abstract class PuzzleDao {
    /**
     * Unlocked puzzle
     */
    @Query("select puzzleId from unlocked_puzzle")
    abstract fun getUnlockedPuzzleIdList(): List<Long>

    /**
     * Emits again on every change to the unlocked puzzle table, so an observer follows unlocks
     * live.
     */
    @Query("select puzzleId from unlocked_puzzle")
    abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

    /**
     * exists yields 1 or 0, which Room maps to true or false; an id with no row gives false.
     */
    @Query("select exists(select puzzleId from unlocked_puzzle where puzzleId = :puzzleId)")
    abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean

    /**
     * With replace, unlocking the same id twice still leaves a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnlockedPuzzle(unlockedPuzzleEntity: UnlockedPuzzleEntity)

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("delete from unlocked_puzzle where puzzleId = :puzzleId")
    abstract fun deleteUnlockedPuzzle(puzzleId: Long)

    /**
     * Solved puzzle
     */
    @Query("select puzzleId from solved_puzzle")
    abstract fun getSolvedPuzzleIdList(): List<Long>

    @Query("select puzzleId from solved_puzzle")
    abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSolvedPuzzle(solvedPuzzleEntity: SolvedPuzzleEntity)

    @Query("delete from solved_puzzle where puzzleId = :puzzleId")
    abstract fun deleteSolvedPuzzle(puzzleId: Long)
}
