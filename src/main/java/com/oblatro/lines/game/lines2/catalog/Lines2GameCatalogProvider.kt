/*
 * Builds the game catalog by reading lines2/levels.json from assets and parsing it with Gson into
 * a Lines2GameCatalog.
 */
package com.oblatro.lines.game.lines2.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Lines2GameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {

    /**
     * Each call reopens and reparses the asset; nothing is cached here.
     */
    override fun loadGameCatalog(): GameCatalog {
        // use closes the reader even if parsing throws.
        return context.assets.open("lines2/levels.json").reader().use {
            gson.fromJson<Lines2GameCatalog>(it, Lines2GameCatalog::class.java)
        }
    }
}
