/*
 * Singleton provider that reads the game catalog from a bundled asset and parses it with Gson into
 * a MemoryEclipseGameCatalog.
 */
package com.oblatro.lines.game.memoryeclipse.catalog

import android.content.Context

import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryEclipseGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {

    override fun loadGameCatalog() : GameCatalog {
        // AssetManager.open throws IOException if the asset is absent.
        val inputStream = context.assets.open("memory_eclipse/catalog.json")
        // use closes the reader and the stream it wraps, even when fromJson throws.
        return InputStreamReader(inputStream).use { gson.fromJson(it, MemoryEclipseGameCatalog::class.java) }
    }

}
