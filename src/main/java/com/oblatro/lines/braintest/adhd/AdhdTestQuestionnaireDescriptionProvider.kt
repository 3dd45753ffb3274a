/*
 * Builds the ADHD questionnaire model by opening a bundled asset and parsing it with the injected
 * Gson.
 */
package com.oblatro.lines.braintest.adhd

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject

class AdhdTestQuestionnaireDescriptionProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    /**
     * Reads and parses the asset on every call, with no caching. The use block closes the reader
     * even if parsing throws, and a missing asset makes open throw an IOException.
     */
    fun get(): AdhdTestQuestionnaireDescription {
        return InputStreamReader(
            context.assets.open("brain_tests/adhd_test/test_description.json")
        ).use {
            gson.fromJson(it, AdhdTestQuestionnaireDescription::class.java)
        }
    }
}
