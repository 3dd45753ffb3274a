/*
 * Reads a puzzle's JSON from the app assets by numeric id and parses it with Gson into a
 * PuzzleDescription.
 */
package com.oblatro.lines.game.chemicalsort.engine

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PuzzleDescriptionLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    fun load(id: Long): PuzzleDescription {
        // A missing asset makes open throw an IOException, and use closes the reader even if
        // parsing fails.
        return InputStreamReader(context.assets.open("chemicalsort/puzzles/${id}.json")).use { reader ->
            gson.fromJson(reader, PuzzleDescription::class.java)
        }
    }
}
