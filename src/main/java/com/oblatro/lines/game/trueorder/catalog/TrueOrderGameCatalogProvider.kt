/*
 * Loads the catalog for this game from a bundled asset by parsing its JSON with Gson into
 * TrueOrderGameCatalog. Hilt supplies the application context and the Gson instance, and provides
 * one shared provider instance.
 */
package com.oblatro.lines.game.trueorder.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrueOrderGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {
    /**
     * Opens and parses the asset on every call; nothing here caches the result. The use block
     * closes the reader and the asset stream even if parsing throws. If the path is missing,
     * assets.open throws an IOException.
     */
    override fun loadGameCatalog(): GameCatalog {
        return InputStreamReader(context.assets.open("trueorder/catalog.json")).use {
            gson.fromJson(it, TrueOrderGameCatalog::class.java)
        }
    }
}
