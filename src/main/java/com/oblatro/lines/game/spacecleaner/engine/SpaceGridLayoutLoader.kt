/*
 * Loads puzzle layouts bundled as JSON assets and parses them with Gson into SpaceGridLayout. One
 * shared instance uses the application context.
 */
package com.oblatro.lines.game.spacecleaner.engine

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpaceGridLayoutLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    fun load(id: Long): SpaceGridLayout {
        // The asset is found by numeric id, for example id 7 reads spacecleaner/puzzles/7.json. A
        // missing file makes open throw an IOException.
        val resourceName = "spacecleaner/puzzles/$id.json"
        val inputStream = context.assets.open(resourceName)
        val reader = InputStreamReader(inputStream)
        // use closes the reader, and with it the asset stream, even if parsing fails.
        return reader.use { inputStreamReader ->
            gson.fromJson(inputStreamReader, SpaceGridLayout::class.java)
        }
    }

}
