/*
 * Reads every puzzle from rings/puzzles.json into an in-memory list the first time one is
 * requested, then returns puzzles by their position in that list.
 */
package com.oblatro.lines.game.rings.catalog

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PuzzleDescriptionProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
) {

    /**
     * Stays empty until the first getPuzzleDescription call fills it.
     */
    private val puzzleDescriptionList: MutableList<PuzzleDescription> = mutableListOf()

    fun getPuzzleDescription(id: Long): PuzzleDescription {
        // Puzzles are read from the assets once, on first access.
        if (puzzleDescriptionList.isEmpty()) {
            // use closes the reader, and with it the asset stream, once Gson has parsed the
            // catalog.
            val catalog = context.assets.open("rings/puzzles.json")
                .let(::InputStreamReader)
                .use { gson.fromJson(it, PuzzleDescriptionCatalog::class.java) }
            puzzleDescriptionList.addAll(catalog.puzzleDescriptionList)
        }
        // The id is a zero-based index: id 2 returns the third puzzle in the file, and an id past
        // the end throws IndexOutOfBoundsException.
        return puzzleDescriptionList[id.toInt()]
    }
}
