/*
 * Reads one maze layout from the app's assets by id and parses it with the injected Gson. A single
 * shared instance serves the whole application.
 */
package com.oblatro.lines.game.mazeman.catalog

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MazeLayoutLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    fun loadMazeLayout(id: Long): MazeLayout {
        // For example, id 7 opens mazeman/puzzles/7.json. If that asset is missing, open throws.
        // Either way, use closes the reader and its stream.
        return InputStreamReader(context.assets.open("mazeman/puzzles/$id.json")).use { isr ->
            gson.fromJson(isr, MazeLayout::class.java)
        }
    }
}
