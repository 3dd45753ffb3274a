/*
 * Parses the bundled questionnaire asset with the injected Gson. A fresh model is read on each
 * get() call, with nothing cached.
 */
package com.oblatro.lines.braintest.big5

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject

class Big5TestQuestionnaireDescriptionProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    fun get(): Big5TestQuestionnaireDescription {
        // open throws IOException if the asset is missing.
        val inputStream = context.assets.open("brain_tests/big_5_test/test_description.json")
        // use closes the reader, and with it the asset stream, even when parsing throws.
        return InputStreamReader(inputStream).use { reader ->
            gson.fromJson(reader, Big5TestQuestionnaireDescription::class.java)
        }
    }
}
