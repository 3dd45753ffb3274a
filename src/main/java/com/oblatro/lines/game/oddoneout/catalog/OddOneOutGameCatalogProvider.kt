/*
 * Reads the bundled odd-one-out catalog asset and maps it onto OddOneOutGameCatalog with Gson; one
 * instance of this provider is shared through injection.
 */
package com.oblatro.lines.game.oddoneout.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OddOneOutGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {

    override fun loadGameCatalog(): GameCatalog {
        // use closes the reader and the asset stream under it even when parsing throws; if the
        // asset is missing, open throws an IOException.
        return InputStreamReader(context.assets.open("oddoneout/catalog.json")).use {
            gson.fromJson(it, OddOneOutGameCatalog::class.java)
        }
    }
}
