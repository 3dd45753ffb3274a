/*
 * Loads the Save Dude catalog as a Hilt singleton by parsing a bundled JSON asset into
 * SaveDudeGameCatalog with Gson.
 */
package com.oblatro.lines.game.savedude.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveDudeGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {

    /**
     * Opens and parses the asset again on each call, because nothing is cached here. A missing
     * asset makes open throw, and malformed JSON makes Gson throw.
     */
    override fun loadGameCatalog(): SaveDudeGameCatalog {
        // use closes the reader, and with it the asset stream, even when parsing throws.
        return InputStreamReader(context.assets.open("save_dude/catalog.json"))
            .use { reader ->
                gson.fromJson(reader, SaveDudeGameCatalog::class.java)
            }
    }
}
