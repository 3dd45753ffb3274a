/*
 * Loads a single puzzle layout from the app's assets, choosing the file by puzzle id.
 */
package com.oblatro.lines.game.paintpuzzle.catalog

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaintPuzzleLayoutLoader @Inject constructor(
        @ApplicationContext private val context: Context,
        private val gson: Gson
) {

    fun loadPuzzleLayout(id: Long): PaintPuzzleLayout {
        // The id is placed in the file name, so id 7 opens
        // paintpuzzle/puzzles/paintpuzzle_level_7.json. An id with no matching asset makes open
        // throw.
        val inputStream = context.assets.open("paintpuzzle/puzzles/paintpuzzle_level_$id.json")
        return InputStreamReader(inputStream).use { reader ->
            gson.fromJson(reader, PaintPuzzleLayout::class.java)
        }
    }
}
