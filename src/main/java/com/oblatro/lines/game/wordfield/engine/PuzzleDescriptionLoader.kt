/*
 * Reads one puzzle description per id from the app assets and parses it with Gson. Hilt supplies
 * the application context and the shared Gson instance.
 */
package com.oblatro.lines.game.wordfield.engine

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
    /**
     * Opens wordfield/puzzles/<id>.json. A missing asset makes open throw an IOException, and use
     * closes the reader even if parsing fails.
     */
    fun load(id: Long): PuzzleDescription =
        InputStreamReader(context.assets.open("wordfield/puzzles/${id}.json")).use { reader -> gson.fromJson(reader
            , PuzzleDescription::class.java) }
}
