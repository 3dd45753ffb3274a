/*
 * Reads one puzzle definition from the app assets by id and parses it with the injected Gson.
 */
package com.oblatro.lines.game.wordcircle.engine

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
     * For id 12 the path is wordcircle/puzzles/12.json; a missing asset makes open throw
     * IOException, and use closes the reader whether or not parsing succeeds.
     */
    fun load(id: Long): PuzzleDescription {
        return InputStreamReader(
            context.assets.open("$DIR_PATH/$id.json")
        ).use { reader ->
            gson.fromJson(reader, PuzzleDescription::class.java)
        }
    }

    companion object {
        private const val DIR_PATH = "wordcircle/puzzles"
    }
}
