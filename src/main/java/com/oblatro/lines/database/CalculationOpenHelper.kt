/*
 * Opens the old Calculation progress file at schema version 1 so the import coordinator can read
 * its three id tables, whose names carry a calculation_ prefix.
 */
package com.oblatro.lines.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class CalculationOpenHelper(
    context: Context,
    name: String
): SQLiteOpenHelper(context, name, null, 1) {

    /**
     * Runs only when the file has no schema version yet. IF NOT EXISTS lets it succeed even when
     * the tables are already present.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `calculation_unlocked_levels` (`level_id` INTEGER NOT NULL, PRIMARY KEY(`level_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `calculation_unlocked_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `calculation_solved_puzzles` (`puzzle_id` INTEGER NOT NULL, PRIMARY KEY(`puzzle_id`))")
    }

    /**
     * The version is fixed at 1, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
