/*
 * Injected singleton that builds a new LocalDatabaseGameDao for the given game type on each get
 * call, all sharing one LocalDatabase.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.game.GameType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalDatabaseGameDaoFactory @Inject constructor(
    private val localDatabase: LocalDatabase
) {

    operator fun get(gameType: GameType): LocalDatabaseGameDao {
        return LocalDatabaseGameDao(gameType, localDatabase)
    }

}
