/*
 * Builds the calculation game catalog by reading a bundled JSON asset with Gson into
 * CalculationGameCatalog; injection shares one instance across the app.
 */
package com.oblatro.lines.game.calculation.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalculationGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {
    /**
     * use closes the reader and the asset stream even if parsing throws; a missing asset makes
     * open throw an IOException.
     */
    override fun loadGameCatalog(): GameCatalog =
        InputStreamReader(context.assets.open(GAME_CATALOG_FILE)).use { reader ->
            gson.fromJson(
                reader,
                CalculationGameCatalog::class.java
            )
        }

    private companion object {
        private const val GAME_CATALOG_FILE = "calculation/catalog.json"
    }
}
