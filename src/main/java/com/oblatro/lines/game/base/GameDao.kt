/*
 * Contract for storing one game's progress: which puzzles are unlocked or solved and which levels
 * are unlocked. It offers single and list writes, deletes, one-off synchronous reads, and
 * Observable streams of the same id lists for callers that react to changes.
 */
package com.oblatro.lines.game.base

import io.reactivex.Observable

interface GameDao {
    fun markPuzzleUnlocked(puzzleId: Long)
    fun deleteUnlockedPuzzle(puzzleId: Long)
    fun getPuzzleUnlocked(puzzleId: Long): Boolean
    fun markPuzzleSolved(puzzleId: Long)
    fun deleteSolvedPuzzle(puzzleId: Long)

    fun getSolvedPuzzleIdList(): List<Long>
    fun getUnlockedPuzzleIdList(): List<Long>

    fun getSolvedPuzzleIdListObservable(): Observable<List<Long>>
    fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>>
    fun getUnlockedLevelIdListObservable(): Observable<List<Long>>

    fun markPuzzleListUnlocked(puzzleIdList: List<Long>)
    fun markPuzzleListSolved(puzzleIdList: List<Long>)

    fun markLevelUnlocked(levelId: Long)
    fun markLevelListUnlocked(levelIdList: List<Long>)
    fun deleteUnlockedLevel(levelId: Long)
    fun getUnlockedLevelIdList(): List<Long>
}
