/*
 * Loads the word catalog from one fixed asset file and parses it with the injected Gson.
 */
package com.oblatro.lines.game.wordcircle.engine

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WordCatalogLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    /**
     * The file is read and parsed on every call; if the asset is missing, IOException propagates,
     * and use closes the reader in both cases.
     */
    fun load(): WordCatalog {
        return InputStreamReader(
            context.assets.open(FILE_PATH)
        ).use { reader ->
            gson.fromJson(reader, WordCatalog::class.java)
        }
    }

    companion object {
        private const val FILE_PATH = "wordcircle/words.json"
    }
}
