/*
 * Opens the old Equivalent progress file at schema version 1 so the import coordinator can read
 * its three id tables, all prefixed equivalent_.
 */
package com.oblatro.lines.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class EquivalentOpenHelper(
    context: Context,
    name: String
): SQLiteOpenHelper(context, name, null, 1) {

    /**
     * Runs only for a file with no schema version. IF NOT EXISTS prevents a failure if the tables
     * were already created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `equivalent_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `equivalent_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `equivalent_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
    }

    /**
     * The version is fixed at 1, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
