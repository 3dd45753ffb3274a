/*
 * Singleton that builds the lines3 catalog by deserializing the lines3/levels.json asset with
 * Gson.
 */
package com.oblatro.lines.game.lines3.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Lines3GameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {

    /**
     * Both the asset stream and its reader sit in use blocks, so they are closed even when parsing
     * throws.
     */
    override fun loadGameCatalog(): GameCatalog = context.assets.open("lines3/levels.json").use { input ->
        InputStreamReader(input).use { reader ->
            gson.fromJson(reader, Lines3GameCatalog::class.java)
        }
    }
}
