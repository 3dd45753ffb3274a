/*
 * Loads the game catalog by parsing the bundled asset onelinedots/catalog.json with the injected
 * Gson into a OneLineDotsGameCatalog. As a singleton, one provider instance holding the
 * application context is shared.
 */
package com.oblatro.lines.game.onelinedots.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OneLineDotsGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context, private val gson: Gson
) : GameCatalogProvider() {
    override fun loadGameCatalog(): GameCatalog {
        // use closes the reader, and with it the asset stream, even when parsing throws; if the
        // asset is missing, open throws an IOException.
        return InputStreamReader(context.assets.open("onelinedots/catalog.json")).use {
            gson.fromJson(it, OneLineDotsGameCatalog::class.java)
        }
    }
}
