/*
 * Supplies the rings GameCatalog by parsing rings/catalog.json from the app assets with the
 * injected Gson.
 */
package com.oblatro.lines.game.rings.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RingsGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
) : GameCatalogProvider() {

    /**
     * Opens and parses the asset on each call. use closes the stream after Gson returns, even if
     * parsing throws.
     */
    override fun loadGameCatalog(): GameCatalog {
        return context.assets.open("rings/catalog.json")
            .let(::InputStreamReader)
            .use { gson.fromJson(it, RingsGameCatalog::class.java) }
    }
}
