/*
 * Loads the general IQ questionnaire from a bundled asset and parses it with Gson on every call,
 * with no caching.
 */
package com.oblatro.lines.braintest.generaliq

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStreamReader
import javax.inject.Inject

class GeneralIqTestQuestionnaireDescriptionProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
) {

    fun get(): GeneralIqTestQuestionnaireDescription {
        val stream = context.assets.open("brain_tests/general_iq_test/test_description.json")
        val streamReader = InputStreamReader(stream)
        // use closes the reader and its stream. A missing asset throws from open, and an empty
        // document makes fromJson return null, which !! turns into an exception.
        return streamReader.use { gson.fromJson(it, GeneralIqTestQuestionnaireDescription::class.java) }!!
    }
}
