/*
 * Reads the catalog JSON from the app's assets and uses Gson to turn it into a
 * FakeFaceGameCatalog, which is returned as the base GameCatalog type.
 */
package com.oblatro.lines.game.fakeface.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FakeFaceGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {
    override fun loadGameCatalog(): GameCatalog {
        val catalogStream = context.assets.open("fakeface/catalog.json")
        // use closes the reader, and the asset stream with it, even when parsing throws.
        return InputStreamReader(catalogStream).use { reader ->
            gson.fromJson(reader, FakeFaceGameCatalog::class.java)
        }
    }
}
