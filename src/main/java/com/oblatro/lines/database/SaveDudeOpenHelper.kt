/*
 * Opens the old SaveDude progress file at schema version 2 so the import coordinator can read its
 * three unprefixed id tables.
 */
package com.oblatro.lines.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SaveDudeOpenHelper(
    context: Context,
    name: String
): SQLiteOpenHelper(context, name, null, 2) {

    /**
     * Called for a file with no schema version. IF NOT EXISTS keeps it from failing when some of
     * the tables already exist.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
    }

    /**
     * Only the step from 1 to 2 is handled: it makes sure unlocked_levels exists, so the
     * coordinator's query on that table can run. Any other pair of versions does nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when {
            oldVersion == 1 && newVersion == 2 ->
                db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
        }
    }
}
