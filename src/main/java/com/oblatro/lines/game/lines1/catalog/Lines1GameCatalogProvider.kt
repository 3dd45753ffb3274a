/*
 * Loads the catalog from the app asset lines1/catalog.json and parses it with the injected Gson
 * into a Lines1GameCatalog.
 */
package com.oblatro.lines.game.lines1.catalog

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Lines1GameCatalogProvider @Inject constructor(
  @ApplicationContext private val context: Context,
  private val gson: Gson
) : GameCatalogProvider() {

  /**
   * use closes the reader, and with it the asset stream, even if parsing throws; a missing asset
   * makes open throw an IOException.
   */
  override fun loadGameCatalog(): GameCatalog = context.assets
      .open("lines1/catalog.json")
      .let { InputStreamReader(it) }
      .use { gson.fromJson(it, Lines1GameCatalog::class.java) }
}
