/*
 * Loads the maze game's catalog from the asset mazeman/catalog.json, as a singleton given the
 * application context and Gson. It parses straight into MazeManGameCatalog, so each level entry
 * becomes a MazeManLevelDescription.
 */
package com.oblatro.lines.game.mazeman.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MazeManGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {
    /**
     * Nothing is cached here: every call reopens and reparses the file. A missing or unreadable
     * asset throws from open.
     */
    override fun loadGameCatalog(): GameCatalog {
        return InputStreamReader(context.assets.open("mazeman/catalog.json")).use { isr ->
            gson.fromJson(isr, MazeManGameCatalog::class.java)
        }
    }
}
