/*
 * A singleton that loads the word field catalog from the bundled asset the generator writes, using
 * the injected Gson.
 */
package com.oblatro.lines.game.wordfield

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WordFieldGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {
    override fun loadGameCatalog(): GameCatalog {
        // Each call opens and parses the asset again, with no caching here; use closes the stream
        // even if parsing throws.
        return InputStreamReader(context.assets.open("wordfield/catalog.json")).use { reader ->
            gson.fromJson(reader, WordFieldGameCatalog::class.java)
        }
    }
}
