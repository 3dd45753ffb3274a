/*
 * Opens the old PaintPuzzle progress file at schema version 1 so the import coordinator can query
 * its three unprefixed id tables.
 */
package com.oblatro.lines.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class PaintPuzzleOpenHelper(
    context: Context,
    name: String
): SQLiteOpenHelper(context, name, null, 1) {

    /**
     * Runs only for a file with no schema version. IF NOT EXISTS lets it pass when the tables are
     * already present.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
    }

    /**
     * With a single version, no upgrade step exists.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
