/*
 * Implements GameDao over the local database by forwarding each call to its levelDao or puzzleDao,
 * adding the game string given at construction. Reads return id lists or Observables straight from
 * those daos, and single marks insert one entity. List marks repeat the same insert for each id
 * inside one runInTransaction block. The instance holds no state beyond its two constructor
 * values.
 */
package com.oblatro.lines.gamedaodatabase

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.SolvedPuzzleEntity
import com.oblatro.lines.database.entities.UnlockedLevelEntity
import com.oblatro.lines.database.entities.UnlockedPuzzleEntity
import com.oblatro.lines.gamedao.GameDao

import io.reactivex.Observable

/**
 * Every method passes game to the dao, either as an argument or inside the entity it builds, and
 * nothing here is cached between calls.
 */
class LocalDatabaseGameDao(
    private val game: String,
    private val localDatabase: LocalDatabase
) : GameDao {

    override fun getUnlockedLevelIdList(): List<Long> {
        return localDatabase.levelDao().getUnlockedLevelIdList(game)
    }

    override fun getUnlockedLevelIdListObservable(): Observable<List<Long>> {
        return localDatabase.levelDao().getUnlockedLevelIdListObservable(game)
    }

    override fun markLevelUnlocked(levelId: Long) {
        localDatabase.levelDao().insertUnlockedLevel(
            UnlockedLevelEntity(game = game, levelId = levelId)
        )
    }

    override fun markLevelListUnlocked(levelIdList: List<Long>) {
        // All inserts for the list run inside one runInTransaction call on the same database
        // rather than as separate calls; an empty list runs the block and inserts nothing.
        localDatabase.runInTransaction {
            levelIdList.forEach { levelId ->
                localDatabase.levelDao().insertUnlockedLevel(
                    UnlockedLevelEntity(game = game, levelId = levelId)
                )
            }
        }
    }

    override fun deleteUnlockedLevel(levelId: Long) {
        localDatabase.levelDao().deleteUnlockedLevel(game, levelId)
    }

    override fun getSolvedPuzzleIdList(): List<Long> {
        return localDatabase.puzzleDao().getSolvedPuzzleIdList(game)
    }

    override fun getSolvedPuzzleIdListObservable(): Observable<List<Long>> {
        return localDatabase.puzzleDao().getSolvedPuzzleIdListObservable(game)
    }

    override fun markPuzzleSolved(puzzleId: Long) {
        localDatabase.puzzleDao().insertSolvedPuzzle(
            SolvedPuzzleEntity(game = game, puzzleId = puzzleId)
        )
    }

    override fun markPuzzleListSolved(puzzleIdList: List<Long>) {
        // Same pattern as markLevelListUnlocked: one SolvedPuzzleEntity per id, all inserted
        // inside a single runInTransaction block.
        localDatabase.runInTransaction {
            puzzleIdList.forEach { puzzleId ->
                localDatabase.puzzleDao().insertSolvedPuzzle(
                    SolvedPuzzleEntity(game = game, puzzleId = puzzleId)
                )
            }
        }
    }

    override fun deleteSolvedPuzzle(puzzleId: Long) {
        localDatabase.puzzleDao().deleteSolvedPuzzle(game, puzzleId)
    }

    override fun getUnlockedPuzzleIdList(): List<Long> {
        return localDatabase.puzzleDao().getUnlockedPuzzleIdList(game)
    }

    override fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>> {
        return localDatabase.puzzleDao().getUnlockedPuzzleIdListObservable(game)
    }

    /**
     * The only per-id read: it hands the check for this game and puzzle id to puzzleDao instead of
     * searching the list from getUnlockedPuzzleIdList.
     */
    override fun getPuzzleUnlocked(puzzleId: Long): Boolean {
        return localDatabase.puzzleDao().getPuzzleUnlocked(game, puzzleId)
    }

    override fun markPuzzleUnlocked(puzzleId: Long) {
        localDatabase.puzzleDao().insertUnlockedPuzzle(
            UnlockedPuzzleEntity(game = game, puzzleId = puzzleId)
        )
    }

    override fun markPuzzleListUnlocked(puzzleIdList: List<Long>) {
        localDatabase.runInTransaction {
            puzzleIdList.forEach { puzzleId ->
                localDatabase.puzzleDao().insertUnlockedPuzzle(
                    UnlockedPuzzleEntity(game = game, puzzleId = puzzleId)
                )
            }
        }
    }

    override fun deleteUnlockedPuzzle(puzzleId: Long) {
        localDatabase.puzzleDao().deleteUnlockedPuzzle(game, puzzleId)
    }

}
