/*
 * Loads the packaged word-circle level catalog from the app's assets for the shared
 * GameCatalogProvider base, parsing wordcircle/catalog.json with the injected Gson into a
 * WordCircleGameCatalog.
 */
package com.oblatro.lines.game.wordcircle

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WordCircleGameCatalogProvider @Inject constructor(
        @ApplicationContext private val context: Context,
        private val gson: Gson
) : GameCatalogProvider() {
    override fun loadGameCatalog(): GameCatalog {
        // No charset is passed to InputStreamReader, so the platform default charset decodes the
        // file.
        return InputStreamReader(context.assets.open("wordcircle/catalog.json")).use { reader ->
            gson.fromJson(reader, WordCircleGameCatalog::class.java)
        }
    }
}
