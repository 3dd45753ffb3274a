/*
 * Builds a new LocalDatabaseGameDao for the game type on every get call, all sharing the one
 * injected LocalDatabase.
 */
package com.oblatro.lines.gamedaodatabase

import com.oblatro.lines.database.LocalDatabase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalDatabaseGameDaoFactory @Inject constructor(
    private val localDatabase: LocalDatabase
) {
    fun get(gameType: String): LocalDatabaseGameDao {
        return LocalDatabaseGameDao(gameType, localDatabase)
    }
}
