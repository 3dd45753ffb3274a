/*
 * Loads the sequence game catalog by parsing a bundled JSON asset with the injected Gson. Hilt
 * keeps one provider for the whole app.
 */
package com.oblatro.lines.game.sequence.catalog

import android.content.Context

import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SequenceGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {
    override fun loadGameCatalog(): GameCatalog {
        // use closes the reader, and with it the asset stream, even when parsing throws. A missing
        // asset makes open throw an IOException.
        return InputStreamReader(context.assets.open("sequence/catalog.json"))
            .use { reader -> gson.fromJson(reader, SequenceGameCatalog::class.java) }
    }
}
