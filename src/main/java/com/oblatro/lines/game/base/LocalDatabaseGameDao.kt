/*
 * Implements GameDao on the local database. Every unlocked-level, solved-puzzle and
 * unlocked-puzzle row is keyed by the game type's name, so several games share the same tables
 * without mixing their data. Reads come either as a one-shot list or as an Observable from the
 * level or puzzle DAO. The list variants of the mark methods run all inserts inside a single
 * runInTransaction block, so the batch is committed together.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.SolvedPuzzleEntity
import com.oblatro.lines.database.entities.UnlockedLevelEntity
import com.oblatro.lines.database.entities.UnlockedPuzzleEntity
import com.oblatro.lines.game.GameType
import io.reactivex.Observable

class LocalDatabaseGameDao(
    gameType: GameType,
    private val localDatabase: LocalDatabase
) : GameDao {

    /**
     * The enum constant's name is the stored key, so renaming a GameType constant would leave rows
     * already saved under the old name unreachable.
     */
    private val game = gameType.name

    override fun getUnlockedLevelIdList(): List<Long> {
        return localDatabase.levelDao().getUnlockedLevelIdList(game)
    }

    override fun getUnlockedLevelIdListObservable(): Observable<List<Long>> {
        return localDatabase.levelDao().getUnlockedLevelIdListObservable(game)
    }

    override fun markLevelUnlocked(levelId: Long) {
        localDatabase.levelDao().insertUnlockedLevel(
            UnlockedLevelEntity(game, levelId)
        )
    }

    /**
     * An empty list still opens and commits a transaction, with no inserts.
     */
    override fun markLevelListUnlocked(levelIdList: List<Long>) {
        localDatabase.runInTransaction {
            for (levelId in levelIdList) {
                localDatabase.levelDao().insertUnlockedLevel(
                    UnlockedLevelEntity(game, levelId)
                )
            }
        }
    }

    override fun getSolvedPuzzleIdList(): List<Long> {
        return localDatabase.puzzleDao().getSolvedPuzzleIdList(game)
    }

    override fun getSolvedPuzzleIdListObservable(): Observable<List<Long>> {
        return localDatabase.puzzleDao().getSolvedPuzzleIdListObservable(game)
    }

    override fun markPuzzleSolved(puzzleId: Long) {
        localDatabase.puzzleDao().insertSolvedPuzzle(
            SolvedPuzzleEntity(game, puzzleId)
        )
    }

    override fun markPuzzleListSolved(puzzleIdList: List<Long>) {
        localDatabase.runInTransaction {
            for (puzzleId in puzzleIdList) {
                localDatabase.puzzleDao().insertSolvedPuzzle(
                    SolvedPuzzleEntity(game, puzzleId)
                )
            }
        }
    }

    override fun getUnlockedPuzzleIdList(): List<Long> {
        return localDatabase.puzzleDao().getUnlockedPuzzleIdList(game)
    }

    override fun getUnlockedPuzzleIdListObservable(): Observable<List<Long>> {
        return localDatabase.puzzleDao().getUnlockedPuzzleIdListObservable(game)
    }

    /**
     * Checks a single id, and only within this game's rows.
     */
    override fun getPuzzleUnlocked(puzzleId: Long): Boolean {
        return localDatabase.puzzleDao().getPuzzleUnlocked(game, puzzleId)
    }

    override fun markPuzzleUnlocked(puzzleId: Long) {
        localDatabase.puzzleDao().insertUnlockedPuzzle(
            UnlockedPuzzleEntity(game, puzzleId)
        )
    }

    override fun markPuzzleListUnlocked(puzzleIdList: List<Long>) {
        localDatabase.runInTransaction {
            for (puzzleId in puzzleIdList) {
                localDatabase.puzzleDao().insertUnlockedPuzzle(
                    UnlockedPuzzleEntity(game, puzzleId)
                )
            }
        }
    }

    /**
     * Removes only this game's row for the given id; rows of other games with the same id stay.
     */
    override fun deleteSolvedPuzzle(puzzleId: Long) {
        localDatabase.puzzleDao().deleteSolvedPuzzle(game, puzzleId)
    }

    override fun deleteUnlockedPuzzle(puzzleId: Long) {
        localDatabase.puzzleDao().deleteUnlockedPuzzle(game, puzzleId)
    }

    override fun deleteUnlockedLevel(levelId: Long) {
        localDatabase.levelDao().deleteUnlockedLevel(game, levelId)
    }
}
