/*
 * Returns a report fragment for a test id by asking the matching entry of the injected,
 * name-qualified provider map; getValue throws NoSuchElementException when the id has no entry.
 */
package com.oblatro.lines.braintest.base

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class BrainTestReportFragmentProvider
@Inject constructor(
        @Named(NAME_BRAIN_TEST_REPORT_FRAGMENT) private val fragmentProviderMap: Map<String, @JvmSuppressWildcards Provider<BrainTestReportFragment>>
) {

    companion object {
        const val NAME_BRAIN_TEST_REPORT_FRAGMENT: String = "brain_test_report_fragment"
    }

    fun get(brainTestId: String): BrainTestReportFragment = fragmentProviderMap.getValue(brainTestId).get()
}
