/*
 * Reads a puzzle's board description from the bundled JSON asset named by its id and parses it
 * with Gson into a BoardAsset.
 */
package com.oblatro.lines.memory_eclipse.engine

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.memory_eclipse.engine.puzzle.BoardAsset
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryEclipsePuzzleLoader
@Inject constructor(
        @ApplicationContext private val context: Context,
        private val gson: Gson
) {

    fun loadPuzzle(id: Long): BoardAsset {
        context.assets.open("memory_eclipse/levels/$id.json")
            .reader()
            .use {
                // use closes the reader even when parsing throws; id 14 reads
                // memory_eclipse/levels/14.json.
                return gson.fromJson(it, BoardAsset::class.java)
            }
    }
}
