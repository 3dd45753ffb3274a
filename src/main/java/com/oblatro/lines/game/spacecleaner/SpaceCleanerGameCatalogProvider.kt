/*
 * Loads the bundled space cleaner catalog from the app assets when asked, parsing it with the
 * injected Gson into a SpaceCleanerGameCatalog.
 */
package com.oblatro.lines.game.spacecleaner

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpaceCleanerGameCatalogProvider @Inject constructor(
        @ApplicationContext private val context: Context,
        private val gson: Gson
) : GameCatalogProvider() {

    override fun loadGameCatalog(): GameCatalog {
        // This path matches the spacecleaner/catalog.json the generator writes. use closes the
        // reader and with it the asset stream.
        val catalogStream = context.assets.open("spacecleaner/catalog.json")
        return InputStreamReader(catalogStream)
                .use { gson.fromJson(it, SpaceCleanerGameCatalog::class.java) }
    }
}
