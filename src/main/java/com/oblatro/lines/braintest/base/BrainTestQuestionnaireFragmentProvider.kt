/*
 * Builds the questionnaire fragment for a test id by looking up an injected map of fragment
 * providers keyed by test id.
 */
package com.oblatro.lines.braintest.base

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class BrainTestQuestionnaireFragmentProvider @Inject constructor(
    @Named("brain_test_questionnaire_fragment") private val fragmentProviderMap:
        Map<String, @JvmSuppressWildcards Provider<BrainTestQuestionnaireFragment>>
) {
    fun get(brainTestId: String): BrainTestQuestionnaireFragment {
        // getValue throws NoSuchElementException for an id missing from the map; otherwise that
        // id's provider is asked for a fragment.
        return fragmentProviderMap.getValue(brainTestId).get()
    }

    companion object {
        const val NAME_BRAIN_TEST_QUESTIONNAIRE_FRAGMENT =
            "brain_test_questionnaire_fragment"
    }
}
