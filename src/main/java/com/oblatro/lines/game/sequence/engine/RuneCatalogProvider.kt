/*
 * Loads the rune catalog once from the app's assets and serves its icons and color schemes by id.
 * init must run before any getter, because the getters read a lateinit property that throws until
 * it is set. Repeated init calls do nothing. Lookups use getValue, so an unknown id throws instead
 * of returning null.
 */
package com.oblatro.lines.game.sequence.engine

import android.content.Context
import android.graphics.Path
import com.google.gson.Gson
import com.oblatro.lines.utils.Initializable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class RuneCatalogProvider @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val gson: Gson
) : Initializable {
    private lateinit var runeCatalog: RuneCatalog
    private var initCalled = false

    override fun init() {
        if (!initCalled) {
            initCalled = true
            val inputStream = context.assets.open("sequence/runes.json")
            runeCatalog = InputStreamReader(inputStream).use { inputStreamReader ->
                gson.fromJson(inputStreamReader, RuneCatalog::class.java)
            }
            // This changes the fill type in place on the shared Path objects, so every later
            // getRuneIcon caller gets even-odd filling. Any other fill_type string leaves the path
            // as it was deserialized.
            for (pathInfo in runeCatalog.iconMap.values
                .asSequence()
                .flatMap { icon -> icon.pathInfoList }
                .filter { pathInfo -> pathInfo.fillType == "evenOdd" }
            ) {
                pathInfo.data.fillType = Path.FillType.EVEN_ODD
            }
        }
    }

    fun getAvailableSchemeIdList(): List<Int> {
        return runeCatalog.colorSchemeMap.keys.toList()
    }

    fun getRuneIcon(runeId: Int): RuneCatalog.Icon {
        return runeCatalog.iconMap.getValue(runeId)
    }

    fun getRuneColorScheme(schemeId: Int): RuneCatalog.ColorScheme {
        return runeCatalog.colorSchemeMap.getValue(schemeId)
    }
}
