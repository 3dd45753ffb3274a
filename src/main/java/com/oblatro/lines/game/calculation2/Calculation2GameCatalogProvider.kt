/*
 * Supplies the calculation catalog by parsing the bundled asset with Gson; the base class runs
 * this once on an io thread.
 */
package com.oblatro.lines.game.calculation2

import android.content.Context
import com.google.gson.Gson
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.GameCatalogProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton class Calculation2GameCatalogProvider @Inject constructor(
    @ApplicationContext private val context: Context, private val gson: Gson) : GameCatalogProvider() {
  /**
   * The reader uses the platform default charset, and a missing asset or malformed JSON throws
   * inside the background load.
   */
  override fun loadGameCatalog(): GameCatalog = InputStreamReader(context.assets.open("calculation2/catalog.json"))
      .use { gson.fromJson(it, Calculation2GameCatalog::class.java) }
}
