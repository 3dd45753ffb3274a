/*
 * Declares per-game progress storage as three id sets: unlocked levels, solved puzzles and
 * unlocked puzzles. Each set has a one-shot list read, an Observable read, single and bulk
 * marking, and deletion, and only unlocked puzzles also offer a single-id membership check.
 */
package com.oblatro.lines.gamedao

import io.reactivex.Observable

interface GameDao {

    fun getUnlockedLevelIdList(): List<Long>

    fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    fun markLevelUnlocked(levelId: Long)

    fun markLevelListUnlocked(levelIdList: List<Long>)

    fun deleteUnlockedLevel(levelId: Long)

    fun getSolvedPuzzleIdList(): List<Long>

    fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>

    fun markPuzzleSolved(puzzleId: Long)

    fun markPuzzleListSolved(puzzleIdList: List<Long>)

    fun deleteSolvedPuzzle(puzzleId: Long)

    fun getUnlockedPuzzleIdList(): List<Long>

    fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>

    fun markPuzzleUnlocked(puzzleId: Long)

    fun markPuzzleListUnlocked(puzzleIdList: List<Long>)

    fun getPuzzleUnlocked(puzzleId: Long): Boolean

    fun deleteUnlockedPuzzle(puzzleId: Long)

}
