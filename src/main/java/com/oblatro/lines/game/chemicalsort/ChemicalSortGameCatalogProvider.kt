/*
 * Reads the bundled chemicalsort/catalog.json asset and parses it with Gson into a
 * ChemicalSortGameCatalog. Each call opens and parses the file again, and use closes the reader
 * even when parsing throws.
 */
package com.oblatro.lines.game.chemicalsort

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChemicalSortGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
) : GameCatalogProvider() {

    override fun loadGameCatalog(): GameCatalog {
        return InputStreamReader(context.assets.open("chemicalsort/catalog.json"))
            .use {
                gson.fromJson(it, ChemicalSortGameCatalog::class.java)
            }
    }
}
