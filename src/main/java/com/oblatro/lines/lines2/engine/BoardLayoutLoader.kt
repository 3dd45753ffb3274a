/*
 * Reads a board layout by id from the app's bundled assets and parses it with the injected Gson.
 * The singleton keeps no state beyond its context and parser.
 */
package com.oblatro.lines.lines2.engine

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoardLayoutLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    @Throws(IOException::class)
    fun loadBoard(id: Long): BoardLayout {
        // Throws IOException when no asset matches the id; the path is the id plus .json under
        // lines2/boards.
        val inputStream = context.assets.open("lines2/boards/$id.json")
        // Closing the reader also closes the underlying asset stream
        val board = InputStreamReader(inputStream).use { reader ->
            gson.fromJson(reader, BoardLayout::class.java)
        }
        return board
    }
}
