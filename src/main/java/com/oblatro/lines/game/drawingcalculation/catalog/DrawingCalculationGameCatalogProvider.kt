/*
 * Reads the drawing-calculation catalog from the app's bundled asset file and turns it into a
 * DrawingCalculationGameCatalog with the injected Gson.
 */
package com.oblatro.lines.game.drawingcalculation.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DrawingCalculationGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
) : GameCatalogProvider() {

    /**
     * use closes the reader and the asset stream even when parsing throws; a missing asset fails
     * in assets.open with an IOException.
     */
    override fun loadGameCatalog(): GameCatalog {
        return InputStreamReader(context.assets.open("drawing_calculation/catalog.json"))
            .use { reader ->
                gson.fromJson(reader, DrawingCalculationGameCatalog::class.java)
            }
    }
}
