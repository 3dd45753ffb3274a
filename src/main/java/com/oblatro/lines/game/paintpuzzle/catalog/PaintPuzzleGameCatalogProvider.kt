/*
 * Builds the paint puzzle catalog by parsing a bundled JSON asset with Gson.
 */
package com.oblatro.lines.game.paintpuzzle.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaintPuzzleGameCatalogProvider @Inject constructor(
        @ApplicationContext private val context: Context,
        private val gson: Gson
) : GameCatalogProvider() {

    override fun loadGameCatalog(): GameCatalog {
        val inputStream = context.assets.open("paintpuzzle/catalog.json")
        // use closes the reader, and with it the asset stream, even when parsing throws. If the
        // asset is missing, open throws before this point.
        return InputStreamReader(inputStream).use { reader ->
            gson.fromJson(reader, PaintPuzzleGameCatalog::class.java)
        }
    }
}
