/*
 * Room queries over the solvedPuzzle and unlockedPuzzle tables: each id list is offered as a
 * one-off read and as an Observable, alongside single-row inserts, deletes and an unlock check.
 */
package com.oblatro.lines.calculation.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Observable

@Dao
abstract class CalculationPuzzleDao {

    @Query("SELECT puzzleId FROM solvedPuzzle")
    abstract fun getSolvedPuzzleIdList(): List<Long>

    /**
     * Room emits the whole id list again whenever the solvedPuzzle table changes.
     */
    @Query("SELECT puzzleId FROM solvedPuzzle")
    abstract fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

    /**
     * The default abort strategy makes a second insert of the same puzzle id throw.
     */
    @Insert
    abstract fun insertSolvedPuzzle(solvedPuzzleEntity: CalculationSolvedPuzzleEntity)

    @Query("SELECT puzzleId FROM unlockedPuzzle")
    abstract fun getUnlockedPuzzleIdList(): List<Long>

    @Query("SELECT puzzleId FROM unlockedPuzzle")
    abstract fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

    /**
     * Yields false rather than failing when no row has this id.
     */
    @Query("SELECT EXISTS(SELECT * FROM unlockedPuzzle WHERE puzzleId = :puzzleId)")
    abstract fun getPuzzleUnlocked(puzzleId: Long): Boolean

    @Query("DELETE FROM unlockedPuzzle WHERE puzzleId = :puzzleId")
    abstract fun deleteUnlockedPuzzle(puzzleId: Long)

    @Query("DELETE FROM solvedPuzzle WHERE puzzleId = :puzzleId")
    abstract fun deleteSolvedPuzzle(puzzleId: Long)

    @Insert
    abstract fun insertUnlockedPuzzle(unlockedPuzzleEntity: CalculationUnlockedPuzzleEntity)
}
