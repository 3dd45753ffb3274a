/*
 * Finds the generator provider registered for a test id in the injected map and returns what its
 * get yields; getValue throws NoSuchElementException for an id with no entry.
 */
package com.oblatro.lines.braintest.base

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class BrainTestReportGeneratorProvider
@Inject constructor(
        generatorProviderMap: Map<String, @JvmSuppressWildcards Provider<BrainTestReportGenerator>>
) {

    private val generatorProviderMap: Map<String, Provider<BrainTestReportGenerator>>

    init {
        this.generatorProviderMap = generatorProviderMap
    }

    fun get(brainTestId: String): BrainTestReportGenerator {
        val generatorProvider = generatorProviderMap.getValue(brainTestId)
        return generatorProvider.get()
    }
}
