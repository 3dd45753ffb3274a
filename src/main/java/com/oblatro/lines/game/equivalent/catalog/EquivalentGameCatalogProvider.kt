/*
 * Reads this game's catalog from a bundled JSON asset with Gson and exposes it typed as
 * EquivalentGameCatalog. The typed getter casts whatever the base class holds, so it relies on
 * loadGameCatalog being the source of that value.
 */
package com.oblatro.lines.game.equivalent.catalog

import android.content.Context

import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStreamReader

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EquivalentGameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : GameCatalogProvider() {

    override val gameCatalog: EquivalentGameCatalog
        get() = super.gameCatalog as EquivalentGameCatalog

    override fun loadGameCatalog(): GameCatalog =
        InputStreamReader(context.assets.open("equivalent/catalog.json")).use {
            gson.fromJson(it, EquivalentGameCatalog::class.java)
        }

}
